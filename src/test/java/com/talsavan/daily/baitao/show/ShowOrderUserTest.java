/*
 * Shares an order, then opens that user's page and waits for his name and his one share. It opens
 * the share's second photo in the photo viewer, then pages to the won and joined periods, each
 * holding one entry.
 */
package com.talsavan.daily.baitao.show;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.show.adapter.OrderListAdapter;
import com.talsavan.daily.baitao.show.adapter.RewardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowOrderUserTest extends BackendScreenTest {

    @Test
    public void aUsersPageShowsHisSharesWinsAndPeriodsAndOpensAPhoto() throws Exception {
        shareOrder(1002, "手环很准");
        Activity host = show(Activity.class, null);
        // The page is built from the intent that launch starts on host, read back through
        // Robolectric's shadow of host on the next line.
        ShowOrderUserActivity.launch(host, me, 0, true);
        ShowOrderUserActivity page = show(ShowOrderUserActivity.class,
                shadowOf(host).getNextStartedActivity());
        View root = page.getWindow().getDecorView();
        String name = server.user(me).get("name").getAsString();
        // The expected name is read from the backend's own record of the user, so the check does
        // not depend on the name login gave him.
        waitFor(() -> name.contentEquals(((TextView) root.findViewById(R.id.name)).getText()) && count(root, OrderListAdapter.class) == 1);

        // the second photo of the share opens the viewer on it
        RecyclerView shares = list(root, OrderListAdapter.class);
        // order_img_2 is the share's second photo, and shareOrder sent two (p1 and p2), so the
        // viewer should hold two pages and open on index 1.
        shares.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_img_2).performClick();
        Intent photos = shadowOf(page).getNextStartedActivity();
        PhotoActivity viewer = show(PhotoActivity.class, photos);
        ViewPager pager = find(viewer.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // the won periods, then the periods joined: one each
        ViewPager2 tabs = find(root, ViewPager2.class);
        // The backend's won() counts status 5 as won, and 5 is the received state of shareOrder's
        // order. So the same order appears both among the won periods and among the joined ones.
        tabs.setCurrentItem(1, false);
        waitFor(() -> count(view(page, RewardFragment.class), RewardAdapter.class) == 1);
        tabs.setCurrentItem(2, false);
        waitFor(() -> count(view(page, ParticipationFragment.class), RewardAdapter.class) == 1);
    }

    /**
     * Returns the view of the first fragment of the given type that has one, or a blank new view
     * while none does, so the polled condition has a view to count in rather than null.
     */
    static View view(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return f.getView();
        return new View(activity);
    }
}
