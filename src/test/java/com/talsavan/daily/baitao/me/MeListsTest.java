package com.talsavan.daily.baitao.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.talsavan.daily.baitao.binding.ListPageBinding;
import com.talsavan.daily.baitao.binding.ListPageBinding2;
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.me.viewmodel.AddressViewModel;

import org.junit.Test;

public class MeListsTest extends MeTestBase {

    @Test
    public void collectionsListTheFavouredProducts() throws Exception {
        ApiClient.service().addCollection("1001").execute();
        MyCollectionsActivity screen = open(mine().myCollectionsItem, MyCollectionsActivity.class);
        ListPageBinding2 views = ListPageBinding2.bind(root(screen));
        waitFor(() -> count(views.recyclerView) == 1);
    }

    @Test
    public void anAddressSavedIsListedAfterARestartOfTheScreen() throws Exception {
        ReceivingAddressActivity screen = open(mine().receivingAddressItem, ReceivingAddressActivity.class);
        new ViewModelProvider(screen).get(AddressViewModel.class).addAddress(new ReceivingAddressInfo(0, "13800138000", "Li Lei",
                "广东省", "深圳市", "南山区", "粤海街道", "Keji Road 1", false));
        waitFor(() -> server.user(me).getAsJsonArray("addresses").size() == 1);
        screen.finish();

        ListPageBinding views = ListPageBinding.bind(root(show(ReceivingAddressActivity.class, null)));
        waitFor(() -> count(views.recyclerView) == 1);
        views.recyclerView.measure(0, 0);
        views.recyclerView.layout(0, 0, 1000, 2000);
        assertTrue(text(views.recyclerView).contains("Keji Road 1"));
    }

    @Test
    public void participationAndWinningRecordsListTheUsersPeriods() throws Exception {
        server.addOrder(me, 1001, 1, 2);
        ListPageBinding2 joined = ListPageBinding2.bind(root(show(ParticipationRecordActivity.class, null)));
        waitFor(() -> count(joined.recyclerView) >= 1);
        ListPageBinding2 won = ListPageBinding2.bind(root(show(WinningRecordActivity.class, null)));
        waitFor(() -> count(won.recyclerView) == 1);
        assertEquals(android.view.View.GONE, won.emptyView.getVisibility());
    }
}
