package com.talsavan.daily.baitao.savebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.EmptyStateListBinding;
import com.talsavan.daily.baitao.binding.SearchTabBinding;
import com.talsavan.daily.baitao.binding.ShopProfileBinding;
import com.talsavan.daily.baitao.database.AppDatabase;
import com.talsavan.daily.baitao.http.NetworkInitializer;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.savebuy.adapter.SkuAdapter;
import com.talsavan.daily.baitao.savebuy.adapter.SkuListAdapter;
import com.talsavan.daily.baitao.savebuy.sale.DealCache;
import com.talsavan.daily.baitao.savebuy.sale.DealViewModel;
import com.talsavan.daily.baitao.util.AppSettings;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The save_buy tab and the screens it opens, over the backend stand-in (its catalog deals plus the test's own). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveBuyTest {
    private BackendServer server;
    private App app;

    @Before
    public void startBackend() throws Exception {
        app = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        Field instance = App.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, app);
        MMKV.initialize(app);
        server = BackendServer.start(0);
        System.setProperty("baitao.server", server.baseUrl());
        NetworkInitializer.setUp();
        NetworkInitializer.start();
        String token = server.login("wx-savebuy");
        AppSettings.setToken(token);
        AppSettings.setUserId(String.valueOf(server.userId(token)));
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("baitao.server");
    }

    @Test
    public void theTabListsEachCategoryLoadsMoreAndScrollsBackToTop() throws Exception {
        addDeals(12, 0, "hotItem", "热销款");
        SaveBuyFragment tab = openTab();
        View hot = shown(tab, BuyListFragment.class);
        waitFor(() -> count(hot, SkuAdapter.class) == 10);
        find(hot, SmartRefreshLayout.class).autoLoadMore();
        waitFor(() -> count(hot, SkuAdapter.class) == 14);
        // one line down, the to-top button shows; a tap brings the list back
        RecyclerView list = list(hot, SkuAdapter.class);
        list.smoothScrollToPosition(13);
        View toTop = tab.getView().findViewById(R.id.to_top);
        waitFor(() -> toTop.getVisibility() == View.VISIBLE);
        toTop.performClick();
        waitFor(() -> toTop.getVisibility() == View.GONE
                && ((StaggeredGridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPositions(null)[0] == 0);
        // the billions-subsidies tab: the one deal of that category
        find(tab.getView(), ViewPager.class).setCurrentItem(1, false);
        waitFor(() -> count(shown(tab, BuyListFragment.class), SkuAdapter.class) == 1);
    }

    @Test
    public void theHeaderShowsTheFeaturedDealsAndOpensTheRecommendedList() {
        SaveBuyFragment tab = openTab();
        ShopProfileBinding head = ShopProfileBinding.bind(shown(tab, BuyHeadFragment.class));
        waitFor(() -> "直降30".equals(head.nameOne.getText().toString()));
        head.footerLayout.performClick();
        Activity recommend = started(tab.requireActivity());
        assertTrue(recommend instanceof RecommendActivity);
        waitFor(() -> count(recommend.getWindow().getDecorView(), SkuListAdapter.class) == 4);
    }

    @Test
    public void aPlatformPageListsThatPlatformsDealsAndSearchesIt() {
        Activity pdd = Robolectric.buildActivity(SaveBuyDetailActivity.class,
                new Intent(app, SaveBuyDetailActivity.class).putExtra("type", "pdd")).setup().get();
        waitFor(() -> count(pdd.getWindow().getDecorView(), SkuListAdapter.class) == 1);
        EmptyStateListBinding.bind(((ViewGroup) pdd.findViewById(android.R.id.content)).getChildAt(0)).container.performClick();
        Intent search = shadowOf(pdd).getNextStartedActivity();
        assertEquals(SearchSkuActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("pdd", search.getStringExtra("channel"));
    }

    @Test
    public void searchResultsLoadMorePastTheFirstPage() throws Exception {
        addDeals(15, 0, "none", "测试款");
        FragmentActivity search = Robolectric.buildActivity(SearchSkuActivity.class,
                new Intent(app, SearchSkuActivity.class).putExtra("channel", "tb")).setup().get();
        SearchTabBinding b = SearchTabBinding.bind(((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> resumed(search, SearchResultFragment.class, 2) != null);
        b.searchInput.setText("测试");
        b.titleText.performClick();
        View tb = resumed(search, SearchResultFragment.class, 0).getView();
        waitFor(() -> count(tb, SkuListAdapter.class) == 10);
        find(tb, SmartRefreshLayout.class).autoLoadMore();
        waitFor(() -> count(tb, SkuListAdapter.class) == 15);
    }

    @Test
    public void theDealLayerPagesByTheServersNextPageAndKeepsTheAvatarPage() {
        DealViewModel vm = new DealViewModel();
        vm.loadItemsByType("hotItem", 1, 10);
        waitFor(() -> vm.getTopItems().getValue() != null);
        assertEquals(2, vm.getTopItems().getValue().size());
        assertEquals(2, vm.getPage());
        int page = DealCache.INSTANCE.getPrimaryPage();
        DealCache.INSTANCE.loadPrimaryItems(page, 30);
        waitFor(() -> DealCache.INSTANCE.getPrimaryPage() == page + 1);
        assertTrue(DealCache.INSTANCE.getPrimaryItems().getValue().size() >= 2);
    }

    private SaveBuyFragment openTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class).setup();
        // as a push or another screen asks for the tab, whatever the launch flow still shows
        MainActivity main = launched.newIntent(new Intent(app, MainActivity.class).putExtra("switch_tab", "save_buy")).get();
        Fragment[] tab = new Fragment[1];
        waitFor(() -> (tab[0] = resumed(main, SaveBuyFragment.class, 0)) != null);
        return (SaveBuyFragment) tab[0];
    }

    /** Adds n deals of one platform (source) and category to the stand-in's catalog. */
    private void addDeals(int n, int source, String type, String name) throws Exception {
        Field cat = BackendServer.class.getDeclaredField("cat");
        cat.setAccessible(true);
        for (int i = 0; i < n; i++) {
            ((JsonObject) cat.get(server)).getAsJsonArray("deals").add(JsonParser.parseString(String.format(
                    "{\"id\":%d,\"name\":\"%s%d\",\"source\":%d,\"price\":2000,\"discount\":1500,\"coupon\":500,"
                            + "\"types\":[\"%s\"],\"featured\":false,\"snapUpStatus\":3,\"photo\":\"\"}", 3000 + i, name, i, source, type)));
        }
    }

    private Activity started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the parent's resumed child fragment of that type, once there is one. */
    private static View shown(Fragment parent, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) view[0] = f.getView();
            return view[0] != null;
        });
        return view[0];
    }

    private static <T extends Fragment> T resumed(FragmentActivity activity, Class<T> type, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && index-- == 0) return type.cast(f);
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static int count(View root, Class<?> adapter) {
        RecyclerView rv = list(root, adapter);
        return rv == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static RecyclerView list(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
