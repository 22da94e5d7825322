/*
 * Drives the home search page end to end against the backend: a product is added, search is
 * entered from the home tab, and the test checks the hot words, the results and the history row of
 * a padded query, that a blank query adds no history, and that the history shows on a second visit
 * and is cleared through a confirming action sheet. The steps share the database's history rows,
 * so their order matters: the blank search is checked against the single row the first search
 * left.
 */
package com.talsavan.daily.baitao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.binding.ActionSheetBinding;
import com.talsavan.daily.baitao.binding.SearchPageBinding;
import com.talsavan.daily.baitao.binding.TabPagerBinding2;
import com.talsavan.daily.baitao.database.AppDatabase;
import com.talsavan.daily.baitao.home.search.HomeSearchActivity;
import com.talsavan.daily.baitao.home.search.HomeSearchAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeSearchTest extends HomeTestBase {

    @Test
    public void searchShowsHotWordsFindsProductsAndKeepsTheHistory() {
        // The product named with 蓝牙 gives the query below something to find.
        addProduct(3001, "测试蓝牙音箱", "11", "hot");
        MainActivity main = main("home");
        TabPagerBinding2.bind(fragment(main, "home").requireView()).divider.performClick();
        SearchPageBinding search = SearchPageBinding.bind(root(start(HomeSearchActivity.class)));
        // Three hot words are expected, one of them 耳机.
        waitFor(() -> search.firstFlowLayout.getChildCount() == 3);
        assertTrue(text(search.firstFlowLayout).contains("耳机"));

        // The surrounding spaces check that the query is trimmed: the stored history row must read
        // 蓝牙 without them.
        search.searchInput.setText(" 蓝牙 ");
        search.hintText.performClick();
        // Once the results show, the list holds two HomeSearchAdapter rows and the hot-word group
        // is hidden.
        waitFor(() -> count(search.recyclerView, HomeSearchAdapter.class) == 2);
        assertEquals(View.GONE, search.firstGroup.getVisibility());
        assertEquals("蓝牙", AppDatabase.Companion.getInstance().getHomeHistoryDao().getAllHomeHistory().get(0).getContent());
        // blank input searches nothing and stores nothing
        search.searchInput.setText("  ");
        search.hintText.performClick();
        // Still one row, the one left by the trimmed search.
        assertEquals(1, AppDatabase.Companion.getInstance().getHomeHistoryDao().getAllHomeHistory().size());

        // the history shows on the next visit, and its clear button empties it
        SearchPageBinding again = SearchPageBinding.bind(root(show(HomeSearchActivity.class, null)));
        assertTrue(text(again.secondFlowLayout).contains("蓝牙"));
        // The clear button opens an action sheet, and its title text is the confirming choice.
        again.secondImage.performClick();
        ActionSheetBinding.bind(root(ShadowDialog.getLatestDialog())).titleText.performClick();
        assertEquals(0, AppDatabase.Companion.getInstance().getHomeHistoryDao().getAllHomeHistory().size());
        assertEquals(View.GONE, again.secondGroup.getVisibility());
    }
}
