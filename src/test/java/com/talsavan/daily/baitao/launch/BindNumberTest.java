/*
 * Tests binding a phone number. sendCode logs in a fresh WeChat user, opens the bind page, types
 * the phone and taps get-code, then waits for the code_send toast. One test lets the countdown run
 * out on the main looper's clock and binds with the code the server sent. The other enters a wrong
 * code, so the page stays and the phone stays empty. Each test uses its own login code and phone,
 * so their server users don't mix.
 */
package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.login.BindNumberActivity;
import com.talsavan.daily.baitao.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BindNumberTest extends StartTestBase {

    private BindNumberActivity sendCode(String wxCode, String phone) {
        AppSettings.setToken(server.login(wxCode));
        BindNumberActivity page = show(BindNumberActivity.class, null);
        ((EditText) page.findViewById(R.id.number)).setText(phone);
        page.findViewById(R.id.get_code).performClick();
        waitFor(() -> App.getInstance().getString(R.string.code_send).equals(ShadowToast.getTextOfLatestToast()));
        return page;
    }

    @Test
    public void aSentCodeCountsDownAndBindsThePhone() {
        BindNumberActivity page = sendCode("wx-code-bind-1", "13800000001");
        TextView send = page.findViewById(R.id.get_code);
        // During the countdown the button is off and shows the seconds left.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s后再验证"));
        // Idling the main looper for 61 seconds moves its clock past the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals(page.getString(R.string.code_count_down), send.getText().toString());

        ((EditText) page.findViewById(R.id.code)).setText(server.phoneCode("13800000001"));
        page.findViewById(R.id.bind).performClick();
        waitFor(page::isFinishing);
        assertEquals("13800000001", server.user(server.userId(AppSettings.getToken())).get("phone").getAsString());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheScreenStays() {
        BindNumberActivity page = sendCode("wx-code-bind-2", "13800000002");
        ((EditText) page.findViewById(R.id.code)).setText("abcdef");
        page.findViewById(R.id.bind).performClick();
        waitFor(() -> page.getString(R.string.bind_wrong_code).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // The phone stays an empty string, not absent.
        assertEquals("", server.user(server.userId(AppSettings.getToken())).get("phone").getAsString());
    }
}
