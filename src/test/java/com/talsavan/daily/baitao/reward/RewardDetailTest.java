package com.talsavan.daily.baitao.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.TicketResultBinding;
import com.talsavan.daily.baitao.dialog.AnimatedDialog;
import com.talsavan.daily.baitao.dialog.RedEnvelopeDialog;
import com.talsavan.daily.baitao.me.adapter.RewardListAdapter;
import com.talsavan.daily.baitao.show.BackendScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardDetailTest extends BackendScreenTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDrawnPeriodShowsMyTicketsItsWinnersAndTheWinnersPage() {
        // with the catalog's buyers, each of 1001, 1002 and 1005 has a code 1000001 and a code 1000002;
        // the two codes added here have lost already, so whatever the date the draw falls on a catalog buyer's code
        long other = server.userId(server.login("wx-other"));
        server.addOrder(other, 1002, 1, 6);
        server.addOrder(me, 1005, 1, 6);
        String period = server.currentPeriod();
        server.draw(period);

        RewardDetailActivity detail = detail(period);
        View root = detail.getWindow().getDecorView();
        // header, my tickets (title row + my product), winners (rule row, two of the three, "more" row)
        waitFor(() -> count(root, ConcatAdapter.class) == 7);
        assertTrue(((TextView) root.findViewById(R.id.title)).getText().toString().contains(period));

        RecyclerView rewards = list(root, ConcatAdapter.class);
        rewards.measure(0, 0);
        rewards.layout(0, 0, 1000, 8000);
        // a winner's product picture loads through Fresco from the stand-in once the list is drawn
        SimpleDraweeView picture = rewards.findViewById(R.id.product_img);
        rewards.draw(new Canvas(Bitmap.createBitmap(1000, 8000, Bitmap.Config.ARGB_8888)));
        waitFor(() -> picture.getHierarchy().hasImage());
        // each listed winner holds the drawn code
        assertEquals(3, text(rewards).split(detail.getString(R.string.reward_winner_product_price_type1), -1).length);
        rewards.findViewById(R.id.spread).performClick();
        PeriodRewardsActivity winners = show(PeriodRewardsActivity.class,
                shadowOf(detail).getNextStartedActivity());
        waitFor(() -> count(winners.getWindow().getDecorView(), ParticipationRecordAdapter.class) == 3);
    }

    // a lost period's lucky red envelope: its ad plays, then the claim pays a consolation per code
    @Test
    public void aLostTicketsLuckyRewardIsPaidAfterItsAd() {
        server.addOrder(me, 1003, 2, 6);
        String period = server.currentPeriod();
        server.draw(period);
        RewardDetailActivity detail = detail(period);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> count(root, ConcatAdapter.class) > 3);
        RecyclerView rewards = list(root, ConcatAdapter.class);
        rewards.measure(0, 0);
        rewards.layout(0, 0, 1000, 8000);
        for (int i = 0; i < rewards.getChildCount(); i++)    // my lost ticket's button
            if (text(rewards.getChildAt(i)).contains(detail.getString(R.string.reward_detail_button_lucky_receive)))
                TicketResultBinding.bind(rewards.getChildAt(i)).headerText.performClick();
        Dialog pulse = ShadowDialog.getLatestDialog();
        assertTrue(pulse instanceof AnimatedDialog);
        find(pulse.getWindow().getDecorView(), ImageView.class).performClick();
        // the claim's envelope shows the consolation (10 a code), above the page's reload
        Dialog[] envelope = new Dialog[1];
        waitFor(() -> (envelope[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RedEnvelopeDialog).findFirst().orElse(null)) != null);
        assertEquals(20, server.user(me).get("amount").getAsLong());
        assertTrue(envelope[0].isShowing() && text(envelope[0].getWindow().getDecorView()).contains("0.2"));
    }

    @Test
    public void theOlderRewardListShowsThePeriodsJoined() {
        server.addOrder(me, 1005, 2, 1);
        RewardListActivity list = show(RewardListActivity.class, null);
        waitFor(() -> count(list.getWindow().getDecorView(), RewardListAdapter.class) == 1);
    }

    private RewardDetailActivity detail(String period) {
        Activity host = show(Activity.class, null);
        RewardDetailActivity.start(host, period, false);
        return show(RewardDetailActivity.class, shadowOf(host).getNextStartedActivity());
    }
}
