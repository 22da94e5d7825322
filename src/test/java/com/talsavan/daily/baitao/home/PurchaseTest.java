/*
 * Tests the purchase page launched through PurchaseActivity.Launcher with product 1003's detail
 * and specification. purchase() fetches both synchronously with execute(), launches from a plain
 * shown Activity, and then starts the purchase activity. One test shows the saved address, swaps
 * in another from the address book, pays through WeChat and ends on order management. The other
 * orders a count of 99 and checks that the failure sheet offers retry and customer service.
 */
package com.talsavan.daily.baitao.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.ActionSheetBinding;
import com.talsavan.daily.baitao.binding.DetailPageBinding;
import com.talsavan.daily.baitao.dialog.CustomDialog2;
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.entity.SkuInfo;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.me.ReceivingAddressActivity;
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class PurchaseTest extends HomeTestBase {

    PurchaseActivity purchase(int count) throws Exception {
        Sku sku = ApiClient.service().getProductDetail("1003").execute().body().getData();
        SkuInfo info = ApiClient.service().getSpecification("1003", "1003").execute().body().getData();
        PurchaseActivity.Launcher.launch(show(Activity.class, null), sku, "1003", info, count);
        return start(PurchaseActivity.class);
    }

    @Test
    public void buysWithTheChosenAddressAndPaysThroughWeChat() throws Exception {
        installWeChat();
        // Adding the address before the page opens lets the page show it first; the street is left
        // empty.
        ApiClient.service().addShippingAddress(ApiClient.toBody(Map.of("receiverName", "张三", "receiverNumber", "13800138000",
                "receiverProvince", "北京市", "receiverCity", "北京市", "receiverRegion", "朝阳区", "receiverStreet", "", "receiverAddressDetail", "1号"))).execute();
        LoginRepository.INSTANCE.clearReward();
        PurchaseActivity page = purchase(2);
        DetailPageBinding views = DetailPageBinding.bind(root(page));
        // Name and phone are joined by two spaces.
        waitFor(() -> views.tv_order_number.getText().toString().equals("张三  13800138000"));

        // another address from the address book
        views.bottomBar.performClick();
        // The address book is started for a result, and its for_result extra carries 101.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ReceivingAddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(101, pick.getIntExtra("for_result", 0));
        // Result code 200 with the chosen address under for_result_back is delivered as the
        // address book's answer.
        shadowOf(page).receiveResult(pick, 200, new Intent().putExtra("for_result_back",
                new ReceivingAddressInfo(9L, "13900139000", "李四", "广东省", "深圳市", "南山区", "粤海街道", "科技园1号", false)));
        // The address line joins province, city, region, street and detail with no separators.
        assertEquals("广东省深圳市南山区粤海街道科技园1号", views.textNote.getText().toString());

        views.textDiscount.performClick();
        paysThroughWeChat();
        waitFor(page::isFinishing);
        // Order management opens at switch position 3.
        assertEquals(3, started(OrderManagerActivity.class).getIntExtra("switch_position", 0));
    }

    @Test
    public void aFailedOrderOffersToRetryOrAskTheService() throws Exception {
        // An address with only a name and number is enough for the page to show the name.
        ApiClient.service().addShippingAddress(ApiClient.toBody(Map.of("receiverName", "张三", "receiverNumber", "13800138000"))).execute();
        LoginRepository.INSTANCE.clearReward();
        // A count of 99 makes the order fail, and the message shown is
        // tip_collection_points_not_enough.
        DetailPageBinding views = DetailPageBinding.bind(root(purchase(99)));
        waitFor(() -> views.tv_order_number.getText().toString().startsWith("张三"));
        views.textDiscount.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog2);
        ActionSheetBinding dialog = ActionSheetBinding.bind(root(ShadowDialog.getLatestDialog()));
        android.content.Context c = RuntimeEnvironment.getApplication();
        // The sheet's four texts map as message, title, retry and customer service.
        assertEquals(c.getString(R.string.tip_collection_points_not_enough), dialog.valueText.getText().toString());
        assertEquals(c.getString(R.string.common_tip_title), dialog.actionText.getText().toString());
        assertEquals(c.getString(R.string.back_to_retry_tips), dialog.cancelText.getText().toString());
        assertEquals(c.getString(R.string.customer_service), dialog.titleText.getText().toString());
    }
}
