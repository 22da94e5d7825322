/*
 * Exercises the lists behind the Mine tab: collections, receiving addresses, and the participation
 * and winning records. Data is set up through the app's API client or the test server, screens are
 * opened from the Mine page's items, and each check polls either a RecyclerView's count or the
 * server's JSON record for the user held in me. The lists are measured and laid out by hand,
 * because their rows exist as child views only after layout. Address rows are looked up again by
 * index after each change.
 */
package com.talsavan.daily.baitao.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.talsavan.daily.baitao.binding.ListPageBinding;
import com.talsavan.daily.baitao.binding.ListPageBinding2;
import com.talsavan.daily.baitao.binding.ListPageBinding3;
import com.talsavan.daily.baitao.binding.LoginFormBinding;
import com.talsavan.daily.baitao.binding.OptionItemBinding;
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo;
import com.talsavan.daily.baitao.home.SkuDetailActivity;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.me.viewmodel.AddressViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class MeListsTest extends MeTestBase {

    @Test
    public void collectionsListTheFavouredProductsAndDropOneUncollectedOnItsPage() throws Exception {
        // Adds product 1001 to the user's collections before the screen opens, so the first load
        // lists it.
        ApiClient.service().addCollection("1001").execute();
        MyCollectionsActivity screen = open(mine().myCollectionsItem, MyCollectionsActivity.class);
        ListPageBinding2 views = ListPageBinding2.bind(root(screen));
        waitFor(() -> count(views.recyclerView) == 1);
        // The RecyclerView creates its row views only after measure and layout, so the test gives
        // it a frame by hand before reading a child.
        views.recyclerView.measure(0, 0);
        views.recyclerView.layout(0, 0, 1000, 2000);
        // Opens the first row's product screen and clicks its right text, which removes the
        // product from the collections; the list then reloads as empty.
        ListPageBinding3.bind(root(open(views.recyclerView.getChildAt(0), SkuDetailActivity.class))).rightText.performClick();
        waitFor(() -> count(views.recyclerView) == 0);
    }

    @Test
    public void anAddressSavedIsListedAfterARestartOfTheScreen() throws Exception {
        ReceivingAddressActivity screen = open(mine().receivingAddressItem, ReceivingAddressActivity.class);
        // Saves through the screen's own AddressViewModel rather than its form.
        new ViewModelProvider(screen).get(AddressViewModel.class).addAddress(new ReceivingAddressInfo(0, "13800138000", "Li Lei",
                "广东省", "深圳市", "南山区", "粤海街道", "Keji Road 1", false));
        // One entry in the server's address list for the user shows the save reached the backend.
        waitFor(() -> server.user(me).getAsJsonArray("addresses").size() == 1);
        // Finishing and reopening the screen makes the list come from a fresh load instead of the
        // view model that did the save.
        screen.finish();

        ListPageBinding views = ListPageBinding.bind(root(show(ReceivingAddressActivity.class, null)));
        waitFor(() -> count(views.recyclerView) == 1);
        views.recyclerView.measure(0, 0);
        views.recyclerView.layout(0, 0, 1000, 2000);
        assertTrue(text(views.recyclerView).contains("Keji Road 1"));
    }

    @Test
    public void anAddressIsEditedThroughTheAreaSelectorMadeDefaultAndDeleted() throws Exception {
        // Two addresses are added directly through the API, identical except for the receiver
        // name, so the one at index 1 is Han Meimei's, which the delete below leaves.
        for (String name : new String[]{"Li Lei", "Han Meimei"})
            ApiClient.service().addShippingAddress(ApiClient.toBody(Map.of("receiverName", name, "receiverNumber", "13800138000",
                    "receiverProvince", "广东省", "receiverCity", "深圳市", "receiverRegion", "南山区", "receiverAddressDetail", "Keji Road 1"))).execute();
        ListPageBinding views = ListPageBinding.bind(root(open(mine().receivingAddressItem, ReceivingAddressActivity.class)));
        waitFor(() -> count(views.recyclerView) == 2);
        views.recyclerView.measure(0, 0);
        views.recyclerView.layout(0, 0, 1000, 2000);

        // the second address moves to Beijing through the area selector
        OptionItemBinding.bind(views.recyclerView.getChildAt(1)).iconImage.performClick();
        // The row's icon opens the edit form in a dialog, read here through LoginFormBinding; its
        // title text opens the area selector.
        LoginFormBinding edit = LoginFormBinding.bind(root(ShadowDialog.getLatestDialog()));
        edit.titleText.performClick();
        View selector = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each level of the selector is picked in turn, waiting each time for the next level's row
        // to appear.
        for (String division : new String[]{"北京市", "市辖区", "东城区", "安定门街道"}) {
            // The one-element array lets the lambda pass the found row out of waitFor.
            TextView[] row = new TextView[1];
            waitFor(() -> (row[0] = row(selector, division)) != null);
            row[0].performClick();
        }
        // The title shows the four picked names joined without separators.
        assertEquals("北京市市辖区东城区安定门街道", edit.titleText.getText().toString());
        edit.submitButton.performClick();
        // The edit is confirmed on the server, where the second address's street is now the last
        // name picked.
        waitFor(() -> address(1).get("receiverStreet").getAsString().equals("安定门街道"));

        // Laid out again so the rows match the list reloaded after the edit, before the radio
        // button is clicked.
        views.recyclerView.layout(0, 0, 1000, 2000);
        OptionItemBinding.bind(views.recyclerView.getChildAt(1)).radioBtn.performClick();
        // Making the second address the default must also clear the flag on the first.
        waitFor(() -> address(1).get("isDefault").getAsBoolean() && !address(0).get("isDefault").getAsBoolean());

        // The first row's count text starts the delete, and confirm() accepts the prompt.
        OptionItemBinding.bind(views.recyclerView.getChildAt(0)).countText.performClick();
        confirm();
        waitFor(() -> count(views.recyclerView) == 1);
        assertEquals("Han Meimei", address(0).get("receiverName").getAsString());
    }

    /**
     * Reads the i-th address of the user straight from the server's JSON, in the server's order.
     */
    JsonObject address(int i) {
        return server.user(me).getAsJsonArray("addresses").get(i).getAsJsonObject();
    }

    /**
     * Depth-first search for a TextView with exactly this text and a click listener, so a label
     * with the same text but no listener is skipped; it returns null while no such row exists,
     * which keeps waitFor polling.
     */
    static TextView row(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.hasOnClickListeners()) return (TextView) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void participationAndWinningRecordsListTheUsersPeriods() throws Exception {
        // Gives the user an order on product 1001 so that both record screens have an entry.
        server.addOrder(me, 1001, 1, 2);
        ListPageBinding2 joined = ListPageBinding2.bind(root(show(ParticipationRecordActivity.class, null)));
        // The participation list passes with one or more rows, while the winning list below must
        // hold exactly one.
        waitFor(() -> count(joined.recyclerView) >= 1);
        ListPageBinding2 won = ListPageBinding2.bind(root(show(WinningRecordActivity.class, null)));
        waitFor(() -> count(won.recyclerView) == 1);
        // A list with an entry hides its empty view.
        assertEquals(android.view.View.GONE, won.emptyView.getVisibility());
    }
}
