/*
 * Robolectric tests of the order screens: the list tabs, the order detail, the final payment, the
 * share editor, the logistics page and OrderViewModel. Orders come from server.addOrder(user,
 * product, count, status), whose last argument is the status the order starts in. Some tests first
 * change it with server.ship or refundable(). Each test clicks views found through bindings and
 * reads order state back through order(), which asks the API. The list and dialog helpers at the
 * end measure and lay out RecyclerViews and find the current dialog, which the clicks need.
 */
package com.talsavan.daily.baitao.ordermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.ActionSheetBinding;
import com.talsavan.daily.baitao.binding.DetailPageBinding2;
import com.talsavan.daily.baitao.binding.FragmentMeBinding2;
import com.talsavan.daily.baitao.binding.ImageSearchBinding;
import com.talsavan.daily.baitao.binding.ListScreenBinding;
import com.talsavan.daily.baitao.binding.LoginFormBinding;
import com.talsavan.daily.baitao.binding.OrderDetailBinding;
import com.talsavan.daily.baitao.binding.OrderDetailBinding2;
import com.talsavan.daily.baitao.binding.OrderManagerBinding;
import com.talsavan.daily.baitao.binding.SingleImageBinding;
import com.talsavan.daily.baitao.binding.TabsPagerBinding;
import com.talsavan.daily.baitao.dialog.AddressEditDialog;
import com.talsavan.daily.baitao.dialog.AnimatedDialog;
import com.talsavan.daily.baitao.dialog.CustomDialog2;
import com.talsavan.daily.baitao.entity.OrderCount;
import com.talsavan.daily.baitao.entity.OrderInfo;
import com.talsavan.daily.baitao.home.SkuDetailActivity;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.me.MeFragment;
import com.talsavan.daily.baitao.me.MeTestBase;
import com.talsavan.daily.baitao.ordermanage.viewmodel.OrderViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

public class OrdersTest extends MeTestBase {

    @Test
    public void theOrderTabsListRefundAndConfirmReceipt() throws Exception {
        // Starts at status 3 and is then shipped, so receipt can be confirmed.
        long shipped = server.addOrder(me, 1002, 1, 3);
        server.ship(shipped);
        long lost = refundable(server.addOrder(me, 1003, 1, 1));
        // MeFragment is hosted in a bare FragmentActivity; commitNow attaches it at once so
        // requireView works on the next line.
        FragmentActivity host = show(FragmentActivity.class, null);
        MeFragment mine = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        OrderManagerActivity screen = open(FragmentMeBinding2.bind(mine.requireView()).orderLayout.orderAll, OrderManagerActivity.class);
        // The order manager's first fragment holds the order list.
        RecyclerView list = OrderManagerBinding.bind(screen.getSupportFragmentManager().getFragments().get(0).requireView()).recyclerView;
        // Two orders: the lost one lists first, then the shipped one, as the card indices below
        // rely on.
        waitFor(() -> orders(list) == 2);

        card(list, 0).label12.performClick();                 // the lost order's deposit back
        // Fund status 2 is the refund in progress that the label reports.
        waitFor(() -> order(lost).getFundStatus() == 2);
        // the list and the order's detail tell the refund alike
        waitFor(() -> card(list, 0).label12.getText().toString().equals(screen.getString(R.string.order_state_in_refund)));
        OrderDetailBinding2 refunded = OrderDetailBinding2.bind(root(detail(new Intent().putExtra("id", lost))));
        assertEquals(card(list, 0).label12.getText().toString(), refunded.statusInclude.label12.getText().toString());
        card(list, 1).label12.performClick();                 // confirm receipt, then the dialog's confirm
        // titleText is the action sheet's confirm button.
        sheet().titleText.performClick();
        // Confirming receipt moves the order to status 5, and the pager moves to the tab at index
        // 5.
        waitFor(() -> order(shipped).getStatus() == 5);
        waitFor(() -> TabsPagerBinding.bind(root(screen)).viewPager.getCurrentItem() == 5);
    }

    @Test
    public void theDetailConfirmsSharesAddsAnAddressRefundsAndNavigates() throws Exception {
        long shipped = server.addOrder(me, 1002, 1, 3);
        server.ship(shipped);
        OrderDetailActivity detail = detail(new Intent().putExtra("id", shipped));
        OrderDetailBinding2 views = OrderDetailBinding2.bind(root(detail));
        views.statusInclude.titleText.performClick();        // share: no WeChat here, a notice
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        views.statusInclude.label1.performClick();
        // The logistics screen gets the order id in the id extra.
        assertEquals(shipped, next(LogisticsDetailActivity.class).getLongExtra("id", 0));
        views.bottomText.performClick();
        // The product's page gets the order's product id, 1002.
        assertTrue(next(SkuDetailActivity.class).getExtras().toString().contains("1002"));
        // hintText confirms receipt; the detail closes once the server has the order at status 5.
        views.hintText.performClick();
        waitFor(() -> order(shipped).getStatus() == 5 && detail.isFinishing());

        // Taken before the two orders are added, then used to open their detail by period and
        // product without an order id.
        String period = server.currentPeriod();
        server.addOrder(me, 1001, 1, 1);
        long lost = refundable(server.addOrder(me, 1003, 1, 1));
        OrderDetailBinding2 drawn = OrderDetailBinding2.bind(root(detail(byPeriod(period, 1001))));
        drawn.countText.performClick();                         // add an address
        Dialog add = ShadowDialog.getLatestDialog();
        // The address dialog's fields go by these binding names: passwordInput takes the name,
        // phoneInput the phone, titleText the region and codeInput the street.
        LoginFormBinding form = LoginFormBinding.bind(root(add));
        form.passwordInput.setText("Li Lei");
        form.phoneInput.setText("13800138000");
        form.titleText.setText("广东省深圳市南山区");
        form.codeInput.setText("Keji Road 1");
        form.submitButton.performClick();
        // Waits until the server has one address and the dialog has closed.
        waitFor(() -> server.user(me).getAsJsonArray("addresses").size() == 1 && !add.isShowing());
        OrderDetailBinding2 notWon = OrderDetailBinding2.bind(root(detail(byPeriod(period, 1003))));
        notWon.statusInclude.icon2.performClick();              // the refund rule
        // The rule sheet has non-empty text.
        assertTrue(ActionSheetBinding.bind(root(ShadowDialog.getLatestDialog())).valueText.getText().length() > 0);
        notWon.statusInclude.label12.performClick();            // opened by period, the refund still names the order
        waitFor(() -> order(lost).getFundStatus() == 2);
    }

    @Test
    public void finalPayAsksForAnAddressStaysUnpaidAndCancels() throws Exception {
        // Starts at status 2, the state the final-payment page opens on.
        long won = server.addOrder(me, 1004, 1, 2);
        FinalPayActivity pay = show(FinalPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalPayActivity.class).putExtra("id", won));
        OrderDetailBinding views = OrderDetailBinding.bind(root(pay));
        // This text is set once the order has loaded.
        waitFor(() -> views.addressText.getText().toString().equals("保湿面霜"));
        // With no address saved, tapping the address area opens the address editor.
        views.contentLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddressEditDialog);

        // Adds a default address through the API instead of the editor.
        ApiClient.service().addShippingAddress(ApiClient.toBody(Map.of("receiverNumber", "13800138000", "receiverName", "Li Lei",
                "receiverProvince", "广东省", "receiverCity", "深圳市", "receiverRegion", "南山区", "receiverStreet", "粤海街道",
                "receiverAddressDetail", "Keji Road 1", "isDefault", true))).execute();
        LoginRepository.INSTANCE.fetchRewardList();
        // Once the page shows the new address, the receiver's name leads quantityText.
        waitFor(() -> views.quantityText.getText().toString().startsWith("Li Lei"));
        views.phoneText.performClick();
        // WeChat isn't installed: the payment fails and the order stays unpaid
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog2 && ShadowDialog.getLatestDialog().isShowing());
        // The payment was still opened on the server, so the record exists.
        assertTrue(server.pendingPayment(0, won) != null);
        sheet().cancelText.performClick();
        assertEquals(2, (int) order(won).getStatus());

        views.valueText.performClick();
        // Kept so the wait below can tell the outcome dialog from this confirmation.
        Dialog ask = ShadowDialog.getLatestDialog();
        // Here cancelText confirms the cancel.
        sheet().cancelText.performClick();
        // the cancel's outcome comes in a dialog of its own, after the loading one
        waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog() instanceof CustomDialog2
                && ShadowDialog.getLatestDialog().isShowing());
        // A cancelled order has status 7.
        assertEquals(7, (int) order(won).getStatus());
        // subtitleText on the outcome dialog closes the payment page.
        sheet().subtitleText.performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aShareUploadsThePhotoPostsTheReviewAndItsRewardAdPaysLuck() throws Exception {
        long done = server.addOrder(me, 1005, 1, 5);
        // Empty img extra: the editor starts with no picture.
        EditOrderShareActivity edit = show(EditOrderShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EditOrderShareActivity.class).putExtra("id", done).putExtra("name", "坚果礼盒").putExtra("img", ""));
        ImageSearchBinding views = ImageSearchBinding.bind(root(edit));
        views.micImage.performClick();
        // Runs the main looper so the media picker fragment is added before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Fragment picker = edit.getFragmentManager().findFragmentByTag("media_picker");
        // Hands the picker a one-file result as the system picker would, with request code 1 and
        // the file's Uri.
        picker.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // backImage shows once a photo is chosen.
        assertEquals(View.VISIBLE, views.backImage.getVisibility());

        views.searchEdit.setText("坚果很新鲜，好吃");
        views.actionText.performClick();
        // Posting marks the order as shared and shows the reward dialog.
        waitFor(() -> Boolean.TRUE.equals(order(done).isShared()) && ShadowDialog.getLatestDialog() instanceof AnimatedDialog);
        Dialog pulse = ShadowDialog.getLatestDialog();
        // Tapping the dialog's image plays the reward ad; the server then pays 30 luck.
        SingleImageBinding.bind(root(pulse)).imageView.performClick();
        waitFor(() -> !pulse.isShowing() && server.user(me).get("luck").getAsLong() == 30);
    }

    @Test
    public void logisticsShowTheTrackAndCopyTheNumber() throws Exception {
        long shipped = server.addOrder(me, 1001, 1, 3);
        server.ship(shipped);
        LogisticsDetailActivity screen = show(LogisticsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class).putExtra("id", shipped));
        ListScreenBinding views = ListScreenBinding.bind(root(screen));
        // The track list has two entries.
        waitFor(() -> count(views.recyclerView) == 2);
        assertTrue(views.thirdText.getText().toString().endsWith(order(shipped).getTrackingNumber()));
        // firstText copies the tracking number to the clipboard.
        views.firstText.performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order(shipped).getTrackingNumber(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theViewModelCountsListsAndLoadsByIdAndByPeriod() throws Exception {
        long won = server.addOrder(me, 1001, 2, 2);
        OrderViewModel vm = new OrderViewModel();
        // The three loads run at once; the wait below needs all three results.
        vm.loadTabCounts();
        vm.loadOrders(0, 1);
        vm.loadOrderDetailForPeriod(server.currentPeriod(), 1001L);
        waitFor(() -> vm.getTabCounts().getValue() != null && vm.getOrders().getValue() != null && vm.getOrderDetail().getValue() != null);
        List<OrderCount> counts = vm.getTabCounts().getValue();
        // The tab counts come back as five entries.
        assertEquals(5, counts.size());
        assertEquals(won, (long) vm.getOrders().getValue().get(0).getId());
        assertTrue(vm.getOrders().getValue().get(0).getServerTime() > 0);
        assertEquals(won, (long) vm.getOrderDetail().getValue().getId());
    }

    // ---- helpers ----

    /** Makes an order a lost draw whose deposit can go back (status 6, fund 1), as a draw leaves it. */
    private long refundable(long orderId) throws Exception {
        // Reaches into BackendServer's private order list, since no API call sets these fields.
        Field orders = BackendServer.class.getDeclaredField("orders");
        orders.setAccessible(true);
        for (Object o : (List<?>) orders.get(server)) {
            // Only the matching order changes; an unknown id changes nothing and is still
            // returned.
            if (field(o, "id").getLong(o) != orderId) continue;
            field(o, "status").setInt(o, 6);
            field(o, "fund").setInt(o, 1);
            // 990 is the deposit the refund pays back.
            field(o, "deposit").setLong(o, 990);
        }
        return orderId;
    }

    private static Field field(Object o, String name) throws Exception {
        // getDeclaredField only sees fields of the object's own class, not of its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static OrderInfo order(long id) {
        try {
            // A blocking call to the API, so the state read is the server's latest.
            return ApiClient.service().getOrderDetail(id).execute().body().data;
        } catch (Exception e) {
            // Wrapped as an unchecked error so order() can be called inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    private static Intent byPeriod(String period, long productId) {
        // null_id asks the detail to load by period and product instead of by order id.
        return new Intent().putExtra("period", period).putExtra("product_id", productId).putExtra("null_id", true);
    }

    private OrderDetailActivity detail(Intent extras) throws Exception {
        OrderDetailActivity detail = show(OrderDetailActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), OrderDetailActivity.class));
        // Waits for the bottom bar to be inflated, then for label10 to be filled, so the order has
        // loaded.
        waitFor(() -> root(detail).findViewById(com.talsavan.daily.baitao.R.id.bottom) != null);
        OrderDetailBinding2 views = OrderDetailBinding2.bind(root(detail));
        waitFor(() -> views.statusInclude.label10.getText().length() > 0);
        return detail;
    }

    /** The next screen started, without starting it. */
    private static Intent next(Class<?> screen) {
        Intent next;
        do {
            // Drains started intents, dropping others, until one targets the given class; if none
            // matches it returns null and the assert fails.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
        assertNotNull(screen.getName() + " not started", next);
        return next;
    }

    private static int orders(RecyclerView list) {
        // Counts only the first adapter in the ConcatAdapter, the orders themselves; with no
        // adapter yet it is 0.
        return list.getAdapter() == null ? 0 : ((ConcatAdapter) list.getAdapter()).getAdapters().get(0).getItemCount();
    }

    private static DetailPageBinding2 card(RecyclerView list, int position) {
        // A layout 4000 pixels tall gives view holders for the first positions; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return DetailPageBinding2.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }


    private static ActionSheetBinding sheet() {
        // Reads whatever dialog showed last through the action-sheet binding, so call it only
        // after that dialog has opened.
        return ActionSheetBinding.bind(root(ShadowDialog.getLatestDialog()));
    }
}
