package com.talsavan.daily.baitao.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talsavan.daily.baitao.binding.AdviceBinding;
import com.talsavan.daily.baitao.binding.FragmentMeBinding;
import com.talsavan.daily.baitao.binding.FragmentMeBinding2;
import com.talsavan.daily.baitao.binding.SettingsBinding;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.LiveEventBus;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class MeTabTest extends MeTestBase {

    @Test
    public void mineTabShowsTheUserTheBalancesAndTheOrderCounts() throws Exception {
        server.credit(me, 1000, 1999, 5000);
        server.addOrder(me, 1001, 1, 1);
        FragmentMeBinding2 tab = mine();
        waitFor(() -> tab.cashAmountText.getText().toString().contains("19.99"));
        assertTrue(tab.coinAmountText.getText().toString().contains("50.00"));
        assertEquals(View.VISIBLE, tab.withdrawAmountText.getVisibility());
        assertTrue(tab.withdrawAmountText.getText().toString().contains("10.00"));
        waitFor(() -> text(tab.orderLayout.orderDrawn).contains("1\n"));
    }

    @Test
    public void settingsTogglesLocalPushAndLogsOut() throws Exception {
        SettingsActivity settings = open(mine().settingsButton, SettingsActivity.class);
        SettingsBinding views = SettingsBinding.bind(root(settings));
        boolean push = AppSettings.isPushLocalEnabled();
        views.enableSwitch.performClick();
        assertEquals(!push, AppSettings.isPushLocalEnabled());
        views.messageView.performClick();
        confirm();
        assertEquals("", AppSettings.getToken());
        assertEquals("log_out", LiveEventBus.get().with("log_out").getValue());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutUsOpensThePrivacyPolicyPage() throws Exception {
        AboutUsActivity about = open(mine().aboutUsItem, AboutUsActivity.class);
        WebViewActivity page = open(FragmentMeBinding.bind(root(about)).itemAbout, WebViewActivity.class);
        assertEquals("http://static.example/h5/app/privacy-policy.html", page.getIntent().getStringExtra("k_url"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        AdviceActivity advice = open(mine().feedbackItem, AdviceActivity.class);
        AdviceBinding views = AdviceBinding.bind(root(advice));
        views.content.setText("the page is slow");
        views.contact.setText("13800138000");
        views.submitButton.performClick();
        assertTrue(advice.isFinishing());
        List<?> feedback = server.feedback();
        waitFor(() -> feedback.size() == 1);
        Map<?, ?> sent = (Map<?, ?>) feedback.get(0);
        assertEquals("the page is slow", sent.get("content"));
        assertEquals("13800138000", sent.get("phone"));
    }
}
