package com.talsavan.daily.baitao.reward;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.me.adapter.RewardListAdapter;
import com.talsavan.daily.baitao.show.BackendScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardDetailTest extends BackendScreenTest {

    @Test
    public void aDrawnPeriodShowsMyTicketsItsWinnersAndTheWinnersPage() {
        long other = server.userId(server.login("wx-other"));
        server.addOrder(other, 1004, 1, 1);
        server.addOrder(me, 1004, 1, 1);
        String period = server.currentPeriod();
        server.draw(period);

        Activity host = show(Activity.class, null);
        RewardDetailActivity.start(host, period, false);
        RewardDetailActivity detail = show(RewardDetailActivity.class,
                shadowOf(host).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        // header, my tickets (title row + my product), winners (rule row, two winners, "more" row):
        // each of the period's four products has a winner, the catalog's buyers' and ours
        waitFor(() -> count(root, ConcatAdapter.class) == 7);
        assertTrue(((TextView) root.findViewById(R.id.title)).getText().toString().contains(period));

        RecyclerView rewards = list(root, ConcatAdapter.class);
        rewards.measure(0, 0);
        rewards.layout(0, 0, 1000, 8000);
        rewards.findViewById(R.id.spread).performClick();
        PeriodRewardsActivity winners = show(PeriodRewardsActivity.class,
                shadowOf(detail).getNextStartedActivity());
        waitFor(() -> count(winners.getWindow().getDecorView(), ParticipationRecordAdapter.class) == 4);
    }

    @Test
    public void theOlderRewardListShowsThePeriodsJoined() {
        server.addOrder(me, 1005, 2, 1);
        RewardListActivity list = show(RewardListActivity.class, null);
        waitFor(() -> count(list.getWindow().getDecorView(), RewardListAdapter.class) == 1);
    }
}
