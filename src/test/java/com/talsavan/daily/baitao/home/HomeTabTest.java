/*
 * Checks the home tab's pager against the backend: the tabs built from the server's categories,
 * the recommend page with its product and banner, a category list paged by a load-more, the empty
 * state once the server stops, and the header's ticker before and after a draw. page() looks
 * through the home fragment's child fragments for a given type and, when a name is passed, the one
 * whose "name" argument matches, returning its view or null. The waits can therefore poll until a
 * page has been created and laid out.
 */
package com.talsavan.daily.baitao.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.base.EmptyAdapter;
import com.talsavan.daily.baitao.binding.SkuListBinding;
import com.talsavan.daily.baitao.binding.TabPagerBinding2;
import com.talsavan.daily.baitao.home.adapter.SkuListAdapter;
import com.talsavan.daily.baitao.util.LiveEventBus;
import com.talsavan.daily.baitao.view.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2400dp")
public class HomeTabTest extends HomeTestBase {

    static View page(MainActivity main, Class<?> type, String name) {
        for (Fragment f : fragment(main, "home").getChildFragmentManager().getFragments())
            if (type.isInstance(f) && (name == null || name.equals(f.requireArguments().getString("name")))) return f.getView();
        return null;
    }

    @Test
    public void homeTabShowsTheCategoriesTheHeaderAndEachCategorysList() throws Exception {
        addProduct(3001, "测试蓝牙音箱", "11", "hot");
        // Twenty-two lamps, ids 3100 to 3121, all in category 12; with the one the catalog already
        // has, that list holds 23, which is 20 on the first page and 3 after the load-more.
        for (int i = 0; i < 22; i++) addProduct(3100 + i, "测试台灯" + i, "12", "none");
        MainActivity main = main("home");
        TabLayout tabs = TabPagerBinding2.bind(fragment(main, "home").requireView()).tabLayout;
        // hot, sale, the server's four categories, with new after the first of them
        waitFor(() -> tabs.getTabCount() == 7 && text(tabs).contains("数码"));
        // The recommend page exists only after the tabs are built, so the null check comes before
        // its text is read.
        waitFor(() -> page(main, RecommendFragment.class, null) != null && text(page(main, RecommendFragment.class, null)).contains("测试蓝牙音箱"));
        waitFor(() -> find(page(main, RecommendFragment.class, null), Banner.class).getVisibility() == View.VISIBLE);

        // 家电 (the catalog's one and 22 more): a first page of 20, the rest on load-more
        tabs.getTabAt(4).select();
        waitFor(() -> page(main, SkuListFragment.class, "家电") != null && count(page(main, SkuListFragment.class, "家电"), SkuListAdapter.class) == 20);
        loadMore(SkuListBinding.bind(page(main, SkuListFragment.class, "家电")).refreshLayout);
        waitFor(() -> count(page(main, SkuListFragment.class, "家电"), SkuListAdapter.class) == 23);
        // without the server, a list that can't load shows the empty state
        server.stop();
        tabs.getTabAt(6).select();
        waitFor(() -> page(main, SkuListFragment.class, "食品") != null && list(page(main, SkuListFragment.class, "食品"), EmptyAdapter.class) != null);
    }

    // the header's ticker: no one before the draw; after it, the holder of the drawn code
    @Test
    public void theTickerNamesOnlyADrawnPeriodsWinner() {
        MainActivity main = main("home");
        // A one-element array lets the wait's lambda keep the header fragment it finds.
        MainPageHeaderFragment[] header = new MainPageHeaderFragment[1];
        // The header sits one level deeper: it is searched among the child fragments of each of
        // the home fragment's children.
        waitFor(() -> page(main, RecommendFragment.class, null) != null && find(page(main, RecommendFragment.class, null), Banner.class).getVisibility() == View.VISIBLE
                && (header[0] = (MainPageHeaderFragment) fragment(main, "home").getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof MainPageHeaderFragment).findFirst().orElse(null)) != null);
        runFor(500);   // the ticker's first request, answered
        // Before any draw the ticker has nothing to name.
        assertTrue(header[0].broadcasts.isEmpty());
        // server.draw draws the current period and returns the winning code.
        String code = server.draw(server.currentPeriod());
        LiveEventBus.getInstance().get("event_refresh_head_frag").setValue(true);   // as a pull down does
        waitFor(() -> !header[0].broadcasts.isEmpty());
        // Every ticker entry must name the holder of that code, so its first buy code equals it.
        assertTrue(header[0].broadcasts.stream().allMatch(p -> p.buyCode.get(0).equals(code)));
    }
}
