/*
 * Credits the signed-in user 1234 on the backend, then loads the user info. It hosts
 * DailyCashFragment in a bare FragmentActivity and checks its seven cash items and its balance
 * text. Finally it clicks the hourly cash view and reads the labels of the screen that view
 * starts.
 */
package com.talsavan.daily.baitao.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.talsavan.daily.baitao.binding.DailyCashBinding;
import com.talsavan.daily.baitao.binding.HourlyCashPanelBinding;
import com.talsavan.daily.baitao.home.dailycash.HourlyCashActivity;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;

import org.junit.Test;

public class DailyCashTest extends HomeTestBase {

    @Test
    public void cashTabListsTheItemsShowsTheBalanceAndOpensHourlyCash() {
        // The 1234 credited here shows as ￥12.34, so the amount is in hundredths.
        server.credit(me, 1234, 0, 0);
        LoginRepository.INSTANCE.fetchUserInfo();
        // The fetch is awaited so the user info LiveData already has a value when the fragment is
        // added.
        waitFor(() -> LoginRepository.INSTANCE.getUserInfoLiveData().getValue() != null);
        FragmentActivity host = show(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DailyCashFragment.newInstance(), "cash").commitNow();
        DailyCashBinding cash = DailyCashBinding.bind(fragment(host, "cash").requireView());
        assertEquals(7, cash.cashContainer.getChildCount());
        waitFor(() -> cash.balanceText.getText().toString().equals("余额￥12.34"));

        cash.hourlyCashView.performClick();
        HourlyCashPanelBinding hourly = HourlyCashPanelBinding.bind(root(start(HourlyCashActivity.class)));
        assertEquals("￥12.34", hourly.primaryLabel.getText().toString());
        assertEquals("￥10000", hourly.secondaryLabel.getText().toString());
        assertEquals("￥240000", hourly.footerLabel.getText().toString());
    }
}
