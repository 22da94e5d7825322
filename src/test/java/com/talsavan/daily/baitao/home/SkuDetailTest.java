/*
 * Exercises the product detail page and the pages it leads to. It covers opening from a recommend
 * card, the buyer row before a draw, collecting and sharing, the buyers list, and buying three
 * codes with a WeChat deposit. Other tests cover the dialog that holds back leaving, a code from
 * an ad when the deposit is 0, the price bar opening a purchase, a page without an id, the invite
 * and image pages, and an invited friend's one-time red packet. openFromHome waits until the home
 * tab's SkuListAdapter list shows the name, clicks each laid-out card containing it, then starts
 * the detail activity.
 */
package com.talsavan.daily.baitao.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.ListPageBinding3;
import com.talsavan.daily.baitao.binding.RecyclerRefreshBinding;
import com.talsavan.daily.baitao.binding.RecyclerTitleBinding;
import com.talsavan.daily.baitao.binding.ShapeIconTextBinding;
import com.talsavan.daily.baitao.dialog.GetCodeDialog;
import com.talsavan.daily.baitao.dialog.ProgressRewardDialog;
import com.talsavan.daily.baitao.dialog.WeChatShareDialog;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.view.MessageDialog;
import com.talsavan.daily.baitao.home.adapter.SkuListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@Config(qualifiers = "w400dp-h2400dp")
public class SkuDetailTest extends HomeTestBase {

    /** The product page of a card of the home tab's recommend list. */
    SkuDetailActivity openFromHome(String name) {
        MainActivity main = main("home");
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = list(fragment(main, "home").requireView(), SkuListAdapter.class)) != null && text(list[0]).contains(name));
        // Only attached children are searched, so a card scrolled out of view is not clicked.
        for (int i = 0; i < list[0].getChildCount(); i++)
            if (text(list[0].getChildAt(i)).contains(name)) list[0].getChildAt(i).performClick();
        return start(SkuDetailActivity.class);
    }

    @Test
    public void productPageCollectsSharesListsBuyersAndGetsCodesByADeposit() throws Exception {
        installWeChat();
        addProduct(3001, "测试蓝牙音箱", "11", "hot");
        // A second user is logged in to own an order, and userId turns that user's token into an
        // id.
        long buyer = server.userId(server.login("wx-buyer"));
        // The third argument, 2, is the code count the buyer row reads back as 获得了2个抢购码.
        server.addOrder(buyer, 3001, 2, 1);
        SkuDetailActivity page = openFromHome("测试蓝牙音箱");
        ListPageBinding3 views = ListPageBinding3.bind(root(page));
        waitFor(() -> text(views.listView).contains("测试蓝牙音箱"));
        // before the draw the buyer row tells a buyer's codes, names no winner
        waitFor(() -> text(views.listView).contains("获得了2个抢购码"));
        // 抢中了 would name a winner, and there is none before the draw.
        assertFalse(text(views.listView).contains("抢中了"));

        views.rightText.performClick();
        // Collecting adds the product to the current user's favorites on the server.
        waitFor(() -> server.user(me).getAsJsonArray("favorites").size() == 1);
        views.moreButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WeChatShareDialog);

        // the buyer row opens the buyers with their codes
        views.listView.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerRefreshBinding buyers = RecyclerRefreshBinding.bind(root(start(SkuBuyerListActivity.class)));
        waitFor(() -> text(buyers.recyclerView).contains(server.user(buyer).get("name").getAsString()));

        // a deposit buys three codes; it stays unpaid until the test pays it and WeChat answers
        views.footerLayout.performClick();
        paysThroughWeChat();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // The regex matches the seven-digit codes 1000000 to 1000009 as whole words; split with
        // limit -1 keeps empty ends, so three codes give four pieces.
        waitFor(() -> text(views.listView).split("\\b100000\\d\\b", -1).length == 4);
        // with codes still to add, leaving asks to go on
        ShadowDialog.reset();
        page.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressRewardDialog);
        assertFalse(page.isFinishing());
    }

    @Test
    public void withoutADepositTheCodeComesFromAnAd() {
        // Deposit 0 is the case under test; the product is added raw because addProduct always
        // sets a deposit of 990.
        server.addProduct("{\"id\":3002,\"name\":\"测试水杯\",\"cat\":\"12\",\"price\":990,\"discount\":590,\"snapUp\":100,\"deposit\":0,\"stock\":5,\"flags\":[\"hot\"],\"photos\":[]}");
        ListPageBinding3 views = ListPageBinding3.bind(root(openFromHome("测试水杯")));
        // The footer is enabled only once the page has loaded the product.
        waitFor(() -> views.footerLayout.isEnabled());
        views.footerLayout.performClick();
        // The ad path shows GetCodeDialog and the page lists the new code 1000001.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetCodeDialog && text(views.listView).contains("1000001"));
    }

    // the price bar of a product bought in the app opens its purchase page
    @Test
    public void thePriceBarOfAProductBoughtInTheAppOpensItsPurchase() {
        // 坚果礼盒 is already in the server's catalog, so no product is added.
        ListPageBinding3 views = ListPageBinding3.bind(root(openFromHome("坚果礼盒")));
        waitFor(() -> text(views.listView).contains("坚果礼盒"));
        PurchaseActivity purchase = open(views.headerLayout, PurchaseActivity.class);
        waitFor(() -> text(root(purchase)).contains("坚果礼盒"));
    }

    @Test
    public void withoutAnIdThePageClosesAtOnce() {
        // the page is destroyed after the test, before its views were ever made
        SkuDetailActivity page = show(SkuDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SkuDetailActivity.class));
        assertTrue(page.isFinishing());
    }

    @Test
    public void inviteAndImagePages() {
        // productId is a long extra, and the period is the server's current one.
        Intent invite = new Intent(RuntimeEnvironment.getApplication(), SkuInviteFriendsActivity.class)
                .putExtra("productId", 1001L).putExtra("period", server.currentPeriod());
        SkuInviteFriendsActivity friends = show(SkuInviteFriendsActivity.class, invite);
        RecyclerTitleBinding views = RecyclerTitleBinding.bind(root(friends));
        waitFor(() -> text(views.list).contains(String.valueOf(me)));

        Intent images = new Intent(RuntimeEnvironment.getApplication(), SkuImagesActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(server.baseUrl() + "img/a.png", server.baseUrl() + "img/b.png")));
        View root = root(show(SkuImagesActivity.class, images));
        waitFor(() -> find(root, RecyclerView.class).getAdapter().getItemCount() == 2);
    }

    @Test
    public void anInvitedFriendWhoBoughtCodesPaysARedPacketOnce() throws Exception {
        // The current token is kept so the friend's request can run under the friend's own login
        // and then be undone.
        String mine = AppSettings.getToken(), friend = server.login("wx-friend");
        AppSettings.setToken(friend);
        // The friend enters the current user's id as the invitation code, and then the inviter's
        // token is restored.
        ApiClient.service().submitInvitation(ApiClient.toBody(Map.of("code", String.valueOf(me)))).execute();
        AppSettings.setToken(mine);
        // The friend's order in the current period makes the red packet claimable.
        server.addOrder(server.userId(friend), 1001, 1, 1);
        SkuInviteFriendsActivity page = show(SkuInviteFriendsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SkuInviteFriendsActivity.class).putExtra("productId", 1001L).putExtra("period", server.currentPeriod()));
        RecyclerView list = RecyclerTitleBinding.bind(root(page)).list;
        waitFor(() -> text(list).contains("未领取"));
        // The list is measured and laid out by hand because findViewHolderForAdapterPosition
        // returns null for rows not laid out; position 2 is the friend's row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        ShapeIconTextBinding.bind(list.findViewHolderForAdapterPosition(2).itemView).title.performClick();
        waitFor(() -> text(list).contains("已领取"));
        // The claim credits the inviter's balance.
        assertTrue(server.user(me).get("amount").getAsLong() > 0);
        // A claimed packet's button stays off, so it pays once.
        assertFalse(ShapeIconTextBinding.bind(list.findViewHolderForAdapterPosition(2).itemView).title.isEnabled());
    }
}
