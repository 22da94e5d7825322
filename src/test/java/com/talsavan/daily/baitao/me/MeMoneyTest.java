/*
 * Robolectric tests of the money screens reached from the mine tab: withdrawals, their give-up,
 * cash withdrawals and coin exchanges. Each test seeds the user's balances with server.credit,
 * whose three amounts are the withdrawable, cash and coin balances in hundredths. It then clicks
 * through screens found by view bindings and polls with waitFor until the backend's answer reaches
 * the UI. Finally it checks a records list or the balances the server stores for the user.
 */
package com.talsavan.daily.baitao.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talsavan.daily.baitao.binding.EmptyTitleBarBinding;
import com.talsavan.daily.baitao.binding.FragmentMeBinding2;
import com.talsavan.daily.baitao.binding.InviteProgressBinding;
import com.talsavan.daily.baitao.binding.ListPageBinding2;
import com.talsavan.daily.baitao.binding.RefreshListBinding2;
import com.talsavan.daily.baitao.binding.RefreshListBinding5;
import com.talsavan.daily.baitao.binding.ScrollListBinding;
import com.talsavan.daily.baitao.binding.TitleBarRecyclerBinding;
import com.talsavan.daily.baitao.binding.TitledScrollBinding;
import com.talsavan.daily.baitao.entity.CoinExchangeItem;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.me.cash.CashActivity;
import com.talsavan.daily.baitao.me.cash.CashPaymentActivity;
import com.talsavan.daily.baitao.me.coin.BaiTaoCoinActivity;
import com.talsavan.daily.baitao.me.coin.BaiTaoCoinIncomeActivity;
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel;
import com.talsavan.daily.baitao.me.withdrawal.PaymentRecordActivity;
import com.talsavan.daily.baitao.me.withdrawal.WithdrawalApplyActivity;
import com.talsavan.daily.baitao.me.withdrawal.WithdrawalDetailActivity;
import com.talsavan.daily.baitao.me.withdrawal.WithdrawalRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class MeMoneyTest extends MeTestBase {

    @Test
    public void aWithdrawalAppliedShowsInTheRecords() throws Exception {
        // 100 hundredths, so 1.00 withdrawable; the other two balances stay empty.
        server.credit(me, 100, 0, 0);
        FragmentMeBinding2 tab = mine();
        // The withdraw amount only shows once the tab has loaded the balance, and open() clicks
        // this view expecting WithdrawalApplyActivity to start.
        waitFor(() -> tab.withdrawAmountText.getVisibility() == View.VISIBLE);
        WithdrawalApplyActivity apply = open(tab.withdrawAmountText, WithdrawalApplyActivity.class);
        TitleBarRecyclerBinding views = TitleBarRecyclerBinding.bind(root(apply));
        // Submit is enabled only after the apply screen has loaded what it needs.
        waitFor(views.submitButton::isEnabled);
        views.submitButton.performClick();
        // The submit leads to the records screen; start takes it up so its list can be read.
        RefreshListBinding5 records = RefreshListBinding5.bind(root(start(WithdrawalRecordActivity.class)));
        waitFor(() -> count(records.recyclerList) == 1);
        // textTwo on the apply screen opens the payment records; open fails if another screen
        // starts.
        open(views.textTwo, PaymentRecordActivity.class);
    }

    @Test
    public void aWithdrawalWaitingForInvitesCanBeGivenUpFromItsDetail() throws Exception {
        server.credit(me, 1000, 0, 0);
        // Creates the withdrawal through the API, without the apply screen, so the records list
        // already holds it when it opens.
        ApiClient.service().submitWithdrawal(ApiClient.toParams(Map.of("action", 1)), 2).execute();
        RefreshListBinding5 records = RefreshListBinding5.bind(root(show(WithdrawalRecordActivity.class, null)));
        waitFor(() -> count(records.recyclerList) == 1);
        // Without a measure and layout the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        records.recyclerList.measure(0, 0);
        records.recyclerList.layout(0, 0, 1000, 2000);
        WithdrawalDetailActivity detail = open(records.recyclerList.getChildAt(0), WithdrawalDetailActivity.class);
        EmptyTitleBarBinding friends = EmptyTitleBarBinding.bind(root(detail));
        // Waits for the invite list to show and the latest dialog (the loading one) to close, so
        // the click below reaches the row.
        waitFor(() -> friends.recyclerView.getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
        friends.recyclerView.measure(0, 0);
        friends.recyclerView.layout(0, 0, 1000, 4000);
        // countText on the first invite-progress row is the give-up action.
        InviteProgressBinding.bind(friends.recyclerView.getChildAt(0)).countText.performClick();
        // the page stays until the server has taken the give-up, then opens the records
        assertFalse(detail.isFinishing());
        start(WithdrawalRecordActivity.class);
        // After the give-up the withdrawable balance is the full 1000 credited.
        assertEquals(1000, server.user(me).get("amount").getAsLong());
    }

    @Test
    public void aCashWithdrawalShowsInTheCashRecordsAndLedger() throws Exception {
        // 500 hundredths of cash, so 5.00; the other balances stay empty.
        server.credit(me, 0, 500, 0);
        FragmentMeBinding2 tab = mine();
        CashActivity cash = open(tab.cashAmountText, CashActivity.class);
        ScrollListBinding views = ScrollListBinding.bind(root(cash));
        // The cash screen has two list entries and an enabled action once its data is in.
        waitFor(() -> count(views.listView) == 2 && views.actionButton.isEnabled());
        views.actionButton.performClick();
        RefreshListBinding5 records = RefreshListBinding5.bind(root(start(WithdrawalRecordActivity.class)));
        waitFor(() -> count(records.recyclerList) == 1);
        // countView on the cash screen opens the cash ledger, which then lists two entries.
        RefreshListBinding2 ledger = RefreshListBinding2.bind(root(open(views.countView, CashPaymentActivity.class)));
        waitFor(() -> count(ledger.listView) == 2);
    }

    @Test
    public void aCoinExchangeShowsInTheExchangeRecordsAndIncome() throws Exception {
        // 100000 hundredths, so 1000 coins.
        server.credit(me, 0, 0, 100000);
        BaiTaoCoinActivity screen = open(mine().coinAmountText, BaiTaoCoinActivity.class);
        TitledScrollBinding coin = TitledScrollBinding.bind(root(screen));
        waitFor(coin.actionButton::isEnabled);
        // the levels' costs over the rate (10), for a second observer too, as a recreated screen has
        MediatorLiveData<Pair<Integer, List<CoinExchangeItem>>> again = new ViewModelProvider(screen).get(MeViewModel.class).getCoinExchangeWithCount();
        // MediatorLiveData only computes from its sources while it has an active observer, so
        // getValue would stay empty without this no-op observer.
        again.observeForever(levels -> { });
        assertEquals(100, again.getValue().getSecond().get(0).getCost());
        coin.actionButton.performClick();
        RefreshListBinding5 records = RefreshListBinding5.bind(root(start(WithdrawalRecordActivity.class)));
        waitFor(() -> count(records.recyclerList) == 1);
        // the 1000-coin level (balances in hundredths): all 1000 coins for 100 yuan, at 10 coins a yuan
        assertEquals(0, server.user(me).get("baitaoCoinAmount").getAsLong());
        assertEquals(10000, server.user(me).get("cashAmount").getAsLong());
        records.recyclerList.measure(0, 0);
        records.recyclerList.layout(0, 0, 1000, 2000);
        assertTrue(text(records.recyclerList).contains("100.00元"));
        ListPageBinding2 income = ListPageBinding2.bind(root(open(coin.content, BaiTaoCoinIncomeActivity.class)));
        waitFor(() -> count(income.recyclerView) == 1);
        // The income page's header value is filled once its data loads.
        assertTrue(income.valueText.getText().length() > 0);
    }
}
