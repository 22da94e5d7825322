package com.talsavan.daily.baitao.show;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.me.adapter.RewardListAdapter;
import com.talsavan.daily.baitao.show.adapter.OrderListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FoundTabTest extends BackendScreenTest {

    @Test
    public void theFoundTabShowsTheShareFeedAndThePeriodsJoined() throws Exception {
        shareOrder(1001, "耳机音质很好");
        // MainActivity.startWithTab(ctx, "found") reaching the running MainActivity
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        MainActivity main = controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("switch_tab", "found")).get();
        View[] root = new View[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ShowPagerFragment) root[0] = f.getView();
            return root[0] != null && count(root[0], OrderListAdapter.class) == 1;
        });
        // the second tab: the periods the user joined, here the order's own
        find(root[0], ViewPager2.class).setCurrentItem(1, false);
        waitFor(() -> count(root[0], RewardListAdapter.class) == 1);
    }
}
