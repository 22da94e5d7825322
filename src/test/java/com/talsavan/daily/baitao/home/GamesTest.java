package com.talsavan.daily.baitao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.talsavan.daily.baitao.binding.ContainerItemBinding;
import com.talsavan.daily.baitao.binding.EggPanelBinding;
import com.talsavan.daily.baitao.binding.ItemStatsBinding;
import com.talsavan.daily.baitao.binding.NestedScrollBinding;
import com.talsavan.daily.baitao.dialog.BuyHintDialog;
import com.talsavan.daily.baitao.dialog.LuckyValueDialog;
import com.talsavan.daily.baitao.dialog.RewardDialog;
import com.talsavan.daily.baitao.game.EggActivity;
import com.talsavan.daily.baitao.game.SpinActivity;
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository;
import com.talsavan.daily.baitao.http.ApiClient;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test in this class runs on a tall 400 by 2400 dp screen.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class GamesTest extends HomeTestBase {

    /**
     * Opens the egg game from the home tab's entries, opens an egg, and unlocks the reward through
     * the reward dialog's ad button.
     */
    @Test
    public void anOpenedEggPaysItsRewardAfterTheAd() throws Exception {
        entries(main("home")).labelView.performClick();
        EggPanelBinding egg = EggPanelBinding.bind(root(start(EggActivity.class)));
        // The message holds 9 before an egg is opened and 8 after it.
        waitFor(() -> egg.messageText.getText().toString().contains("9"));
        egg.egg1.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        // The T0005 game task's status is read straight from the API rather than from the screen.
        assertEquals("100000000", ApiClient.service().getGameTask("T0005").execute().body().getData().status);
        waitFor(() -> egg.messageText.getText().toString().contains("8"));
        // the catalog's first egg holds 50 coins (hundredths): the ad unlocks them
        ItemStatsBinding.bind(root(ShadowDialog.getLatestDialog())).badgeView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyHintDialog);
        // 50 hundredths is the 0.5元 that the follow-up dialog shows.
        assertEquals(50, server.user(me).get("baitaoCoinAmount").getAsLong());
        assertEquals("0.5元", ContainerItemBinding.bind(root(ShadowDialog.getLatestDialog())).textAction.getText().toString());
    }

    /**
     * Spins the wheel from the home tab, unlocks its reward through the ad button, then uses up
     * the remaining spins on the backend.
     */
    @Test
    public void theWheelPaysItsRewardAfterTheAdAndTellsWhenNoSpinIsLeft() throws Exception {
        entries(main("home")).captionView.performClick();
        NestedScrollBinding spin = NestedScrollBinding.bind(root(start(SpinActivity.class)));
        // The wheel shows 3 spins at first, and the click uses one of them.
        waitFor(() -> spin.secondText.getText().toString().contains("3"));
        spin.secondImage.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        // the catalog's first spin holds 30 lucky values: the ad unlocks them
        ItemStatsBinding.bind(root(ShadowDialog.getLatestDialog())).titleView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyHintDialog);
        assertEquals(30, server.user(me).get("luck").getAsLong());
        // the two spins left, used elsewhere: the wheel now explains how to get more
        for (int i = 0; i < 2; i++) assertTrue(ApiClient.service().claimGameRewardAd("T0004", "-1").execute().body().isSuccess());
        LuckyValueRepository.INSTANCE.requestTaskFour();
        waitFor(() -> spin.secondText.getText().toString().contains("0"));
        spin.secondImage.performClick();
        // With no spin left, the click opens LuckyValueDialog at once, so no wait is needed before
        // the check.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LuckyValueDialog);
    }

}
