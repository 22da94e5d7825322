/*
 * Drives the lucky value pages against the backend: claiming task T0001 makes the value 1.0, a
 * WeChat share answered through WXEntryActivity adds 5.0 and turns its task off, and the records,
 * invite and panic-buy ranking pages are opened from their entries. task() binds a task view's
 * first child so each task row's button can be clicked. The share test's steps run in order on one
 * page, so the record count of two reflects both the claim and the share.
 */
package com.talsavan.daily.baitao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.talsavan.daily.baitao.binding.ActivityRushBuyHotListBinding;
import com.talsavan.daily.baitao.binding.LuckyValueLayoutBinding;
import com.talsavan.daily.baitao.binding.LuckyValueTaskBinding;
import com.talsavan.daily.baitao.binding.RecyclerTitleBinding;
import com.talsavan.daily.baitao.binding.RushBuyItemBinding;
import com.talsavan.daily.baitao.binding.TitleBarRefreshBinding;
import com.talsavan.daily.baitao.binding.WeChatShareDialogBinding;
import com.talsavan.daily.baitao.home.luckyvalue.InviteFriendsActivity;
import com.talsavan.daily.baitao.home.luckyvalue.LuckyValueActivity;
import com.talsavan.daily.baitao.home.luckyvalue.LuckyValueRecordActivity;
import com.talsavan.daily.baitao.home.luckyvalue.RushBuyHotListActivity;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.view.LuckyValueTaskView;
import com.talsavan.daily.baitao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w400dp-h2400dp")
public class LuckyValueTest extends HomeTestBase {

    static LuckyValueTaskBinding task(LuckyValueTaskView view) {
        return LuckyValueTaskBinding.bind(view.getChildAt(0));
    }

    @Test
    public void luckyValuePageSharesShowsRecordsAndInvites() throws Exception {
        installWeChat();
        AppSettings.setLastLuckyValueShareTime(0);
        // The claim goes straight through the API and runs synchronously, so the page opened next
        // already reads 1.0.
        assertTrue(ApiClient.service().claimLuck("T0001", "").execute().body().isSuccess());
        entries(main("home")).valueView.performClick();
        LuckyValueLayoutBinding page = LuckyValueLayoutBinding.bind(root(start(LuckyValueActivity.class)));
        // The value shows one decimal place: 1.0 now, then 1.0 + 5.0 = 6.0 after the share.
        waitFor(() -> page.textOne.getText().toString().equals("1.0"));

        // sharing the app through WeChat reports task T0003 (+5.0)
        task(page.taskViewFive).button.performClick();
        WeChatShareDialogBinding.bind(root(ShadowDialog.getLatestDialog())).sessionButton.performClick();
        // The WeChat answer is built by hand: errCode 0 is WeChat's success code, and the
        // transaction names the share event the page waits on.
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = 0;
        shared.transaction = "event_lucky_value_share";
        // Creating WXEntryActivity with that answer is how the share's result reaches the app.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(shared, WXEntryActivity.class)).create();
        waitFor(() -> page.textOne.getText().toString().equals("6.0"));
        // A done share task can't be pressed again.
        assertFalse(task(page.taskViewFive).button.isEnabled());

        page.titleText.performClick();
        TitleBarRefreshBinding records = TitleBarRefreshBinding.bind(root(start(LuckyValueRecordActivity.class)));
        // Two records: the claim of T0001 and the share.
        waitFor(() -> records.recyclerView.getAdapter().getItemCount() == 2);

        task(page.taskViewThree).button.performClick();
        RecyclerTitleBinding invite = RecyclerTitleBinding.bind(root(start(InviteFriendsActivity.class)));
        // The current user's own id appears among the invited friends.
        waitFor(() -> text(invite.list).contains(String.valueOf(me)));
    }

    @Test
    public void panicBuyEntryShowsTheRanking() {
        // An order for product 1001 gives the current user codes in this period, so the ranking
        // includes them.
        server.addOrder(me, 1001, 3, 1);
        entries(main("home")).subtitleView.performClick();
        ActivityRushBuyHotListBinding hot = ActivityRushBuyHotListBinding.bind(root(start(RushBuyHotListActivity.class)));
        // the header with my rank, then everyone with codes this period, most codes first
        waitFor(() -> hot.recyclerView.getAdapter().getItemCount() == 4 && text(hot.recyclerView).contains("幸运星"));
        // The row just under the header carries the current user's name.
        assertEquals(server.user(me).get("name").getAsString(), RushBuyItemBinding.bind(hot.recyclerView.getChildAt(1)).title.getText().toString());
    }
}
