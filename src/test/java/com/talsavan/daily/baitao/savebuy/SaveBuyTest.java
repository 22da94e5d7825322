/*
 * Robolectric tests of the save_buy tab and what it opens: the category lists with load-more and
 * scroll-to-top, the featured header, a platform's deal page, search with history, and the deal
 * paging in DealViewModel and DealCache. Tests can add their own deals by writing JSON into the
 * backend server's private catalog. They poll with waitFor until lists reach the expected item
 * counts, and they find child fragments with shown() and resumed(). Expected counts add the
 * catalog's own deals to those the test adds.
 */
package com.talsavan.daily.baitao.savebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talsavan.daily.baitao.BackendTest;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.EmptyStateListBinding;
import com.talsavan.daily.baitao.binding.SearchTabBinding;
import com.talsavan.daily.baitao.binding.ShopProfileBinding;
import com.talsavan.daily.baitao.database.AppDatabase;
import com.talsavan.daily.baitao.savebuy.adapter.SkuAdapter;
import com.talsavan.daily.baitao.savebuy.adapter.SkuListAdapter;
import com.talsavan.daily.baitao.savebuy.sale.DealCache;
import com.talsavan.daily.baitao.savebuy.sale.DealViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

/** The save_buy tab and the screens it opens, over the backend stand-in (its catalog deals plus the test's own). */
public class SaveBuyTest extends BackendTest {

    @Test
    public void theTabListsEachCategoryLoadsMoreAndScrollsBackToTop() throws Exception {
        // 12 deals from source 0 in the hotItem category; with the catalog's 2 hotItem deals that
        // makes 14.
        addDeals(12, 0, "hotItem", "热销款");
        SaveBuyFragment tab = openTab();
        View hot = shown(tab, BuyListFragment.class);
        // The first page holds 10; load-more brings the other 4.
        waitFor(() -> count(hot, SkuAdapter.class) == 10);
        find(hot, SmartRefreshLayout.class).autoLoadMore();
        waitFor(() -> count(hot, SkuAdapter.class) == 14);
        // one line down, the to-top button shows; a tap brings the list back
        RecyclerView list = list(hot, SkuAdapter.class);
        // Scrolls to the last item, far enough that the to-top button appears.
        list.smoothScrollToPosition(13);
        View toTop = tab.getView().findViewById(R.id.to_top);
        waitFor(() -> toTop.getVisibility() == View.VISIBLE);
        toTop.performClick();
        // Done only when the button hides again and the first column shows position 0.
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
        // The header's first featured deal is named 直降30.
        waitFor(() -> "直降30".equals(head.nameOne.getText().toString()));
        head.footerLayout.performClick();
        Activity recommend = start(RecommendActivity.class);
        // The recommended list holds 4 deals.
        waitFor(() -> count(recommend.getWindow().getDecorView(), SkuListAdapter.class) == 4);
    }

    @Test
    public void aPlatformPageListsThatPlatformsDealsAndSearchesIt() throws Exception {
        // The type extra picks the platform, here pdd.
        Activity pdd = show(SaveBuyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaveBuyDetailActivity.class).putExtra("type", "pdd"));
        waitFor(() -> count(pdd.getWindow().getDecorView(), SkuListAdapter.class) == 1);
        // The search entry opens the search screen limited to pdd through the channel extra.
        EmptyStateListBinding.bind(root(pdd)).container.performClick();
        Intent search = shadowOf(pdd).getNextStartedActivity();
        assertEquals(SearchSkuActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("pdd", search.getStringExtra("channel"));
        // a page that fails to load (a deal the stand-in can't read) is asked for again by the next load-more
        addDeals(12, 1, "none", "拼团款");
        SmartRefreshLayout refresh = find(root(pdd), SmartRefreshLayout.class);
        refresh.autoRefresh();
        // The refresh loads the first page of 10 of the 13 pdd deals.
        waitFor(() -> count(pdd.getWindow().getDecorView(), SkuListAdapter.class) == 10);
        // A deal whose source is not a number breaks the next page's load.
        deals().add(JsonParser.parseString("{\"source\":\"?\"}"));
        refresh.autoLoadMore();
        DealViewModel vm = new ViewModelProvider((FragmentActivity) pdd).get(DealViewModel.class);
        // The failed load leaves the secondary items empty.
        waitFor(() -> vm.getSecondaryItems().getValue() == null);
        deals().remove(deals().size() - 1);
        // Waits for the refresh layout to be idle, so the next autoLoadMore starts a new load.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // With the bad deal gone, the retried page brings the total to 13, one from the catalog
        // and the 12 added.
        waitFor(() -> count(pdd.getWindow().getDecorView(), SkuListAdapter.class) == 13);
    }

    @Test
    public void aSearchKeepsItsHistoryShowsHotWordsAndJumpsToThePlatformWithResults() throws Exception {
        // One deal named 测试款0 from source 0, so the second search below finds it only on tab 0.
        addDeals(1, 0, "none", "测试款");
        // Clears stored history so the search opens with none.
        AppDatabase.Companion.getInstance().getHistoryDao().deleteAll();
        SaveBuyFragment tab = openTab();
        ShopProfileBinding.bind(shown(tab, BuyHeadFragment.class)).headerLayout.performClick();
        FragmentActivity search = start(SearchSkuActivity.class);
        SearchTabBinding b = SearchTabBinding.bind(root(search));
        // Three hot words show, along with the empty state and no history.
        waitFor(() -> b.flowLayout1.getChildCount() == 3 && b.emptyGroup.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.historyGroup.getVisibility());
        b.searchInput.setText("保温杯");
        b.titleText.performClick();
        // The search is saved as the newest history entry, which shows at once.
        assertEquals("保温杯", AppDatabase.Companion.getInstance().getHistoryDao().getAllHistory().get(0).content);
        assertEquals(View.VISIBLE, b.historyGroup.getVisibility());
        assertEquals(1, b.flowLayout2.getChildCount());
        // only the JD tab has a result, so the search opened from the header moves there
        waitFor(() -> b.viewPager.getCurrentItem() == 2);
        // Index 2 counts only resumed SearchResultFragments, so it is the third one resumed.
        waitFor(() -> count(resumed(search, SearchResultFragment.class, 2).getView(), SkuListAdapter.class) == 1);
        // a second search with results on 淘宝 alone moves there, and JD shows none of the first search's
        b.searchInput.setText("测试款");
        b.titleText.performClick();
        waitFor(() -> b.viewPager.getCurrentItem() == 0);
        assertEquals(1, count(resumed(search, SearchResultFragment.class, 0).getView(), SkuListAdapter.class));
        assertEquals(0, count(resumed(search, SearchResultFragment.class, 2).getView(), SkuListAdapter.class));
    }

    @Test
    public void theDealLayerPagesByTheServersNextPageAndKeepsTheAvatarPage() {
        DealViewModel vm = new DealViewModel();
        vm.loadItemsByType("hotItem", 1, 10);
        waitFor(() -> vm.getTopItems().getValue() != null);
        // The catalog holds two hotItem deals, so one page of 10 takes both and the page moves on
        // to 2.
        assertEquals(2, vm.getTopItems().getValue().size());
        assertEquals(2, vm.getPage());
        // Resets the shared cache's page, since DealCache is a singleton that other tests may have
        // moved on.
        DealCache.INSTANCE.setPrimaryPage(1);
        DealCache.INSTANCE.loadPrimaryItems(1, 30);
        waitFor(() -> DealCache.INSTANCE.getPrimaryPage() == 2);
        assertTrue(DealCache.INSTANCE.getPrimaryItems().getValue().size() >= 2);
        // the stand-in's users fit on one page: the next one is empty and starts the paging over
        DealCache.INSTANCE.loadPrimaryItems(2, 30);
        waitFor(() -> DealCache.INSTANCE.getPrimaryPage() == 1 && DealCache.INSTANCE.getPrimaryItems().getValue().isEmpty());
    }

    private SaveBuyFragment openTab() {
        // Permissions are granted before the tab opens.
        grantPermissions();
        return (SaveBuyFragment) fragment(main("save_buy"), "save_buy");
    }

    /** Adds n deals of one platform (source) and category to the stand-in's catalog. */
    private void addDeals(int n, int source, String type, String name) throws Exception {
        for (int i = 0; i < n; i++) {
            // Ids run from 3000 up; names are the prefix with the index; prices, discount and
            // coupon are fixed.
            deals().add(JsonParser.parseString(String.format(
                    "{\"id\":%d,\"name\":\"%s%d\",\"source\":%d,\"price\":2000,\"discount\":1500,\"coupon\":500,"
                            + "\"types\":[\"%s\"],\"featured\":false,\"snapUpStatus\":3,\"photo\":\"\"}", 3000 + i, name, i, source, type)));
        }
    }

    private JsonArray deals() throws Exception {
        // The catalog is a private JSON object in BackendServer; its deals array is changed in
        // place, and the server reads the change.
        Field cat = BackendServer.class.getDeclaredField("cat");
        cat.setAccessible(true);
        return ((JsonObject) cat.get(server)).getAsJsonArray("deals");
    }

    /** The view of the parent's resumed child fragment of that type, once there is one. */
    private static View shown(Fragment parent, Class<? extends Fragment> type) {
        // A one-slot array, since the lambda can only capture effectively final locals.
        View[] view = new View[1];
        waitFor(() -> {
            // Only resumed fragments count, so a page not yet shown is skipped; with several
            // matches the last one wins.
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) view[0] = f.getView();
            return view[0] != null;
        });
        return view[0];
    }

    private static <T extends Fragment> T resumed(FragmentActivity activity, Class<T> type, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The post-decrement skips index matching fragments; if there are fewer, the method
            // returns null.
            if (type.isInstance(f) && f.isResumed() && index-- == 0) return type.cast(f);
        }
        return null;
    }
}
