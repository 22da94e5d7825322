/*
 * Opens the main screen's found tab against the in-memory backend and waits for one shared order
 * in the feed, then for one joined period on the pager's second page.
 */
package com.talsavan.daily.baitao.show;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.talsavan.daily.baitao.me.adapter.RewardListAdapter;
import com.talsavan.daily.baitao.show.adapter.OrderListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundTabTest extends BackendScreenTest {

    @Test
    public void theFoundTabShowsTheShareFeedAndThePeriodsJoined() throws Exception {
        // The order behind this share has one code in the current period, so it adds one period to
        // the user's joined periods.
        shareOrder(1001, "耳机音质很好");
        View root = fragment(main("found"), "found").getView();
        waitFor(() -> count(root, OrderListAdapter.class) == 1);
        // the second tab: the periods the user joined, here the order's own
        find(root, ViewPager2.class).setCurrentItem(1, false);
        waitFor(() -> count(root, RewardListAdapter.class) == 1);
    }
}
