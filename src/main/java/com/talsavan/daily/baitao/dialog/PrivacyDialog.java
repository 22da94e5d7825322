/*
 * Shows a non-cancelable privacy consent dialog whose body text carries two tappable links. The
 * links open the user agreement and the privacy policy in WebViewActivity. Agree and deny share
 * one click listener that dismisses, logs an analytics event and reports true or false through the
 * callback, so the callback is how the caller learns the choice. show also logs a display event.
 */
package com.talsavan.daily.baitao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.callback.Callback2;
import com.talsavan.daily.baitao.me.WebViewActivity;

public class PrivacyDialog extends Dialog {

    public PrivacyDialog(@NonNull final Context context, @NonNull final Callback2<Boolean> callback) {
        super(context);
        setContentView(R.layout.privacy_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable built with no color is fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // Both back press and outside taps are disabled, so the dialog closes only through agree
        // or deny.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View denyView = findViewById(R.id.deny);
        View agreeView = findViewById(R.id.agree);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Dismissing before the callback means the dialog is already gone when the
                // callback shows another screen or finishes the activity.
                dismiss();
                // This is an identity check, so any view other than agreeView, which here is the
                // deny view, counts as a refusal.
                if (v == agreeView) {
                    AnalyticsTracker.onEvent("p_privacy_agree_click");
                    callback.call(Boolean.TRUE);
                } else {
                    AnalyticsTracker.onEvent("p_privacy_deny_click");
                    callback.call(Boolean.FALSE);
                }
            }
        };
        denyView.setOnClickListener(clickListener);
        agreeView.setOnClickListener(clickListener);
        TextView textView = (TextView) findViewById(com.moor.imkf.R.id.content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.xieyi, context.getString(com.qq.e.R.string.app_name)));
        // start marks where the link text begins, and both span ranges below are offsets from it.
        // They therefore depend on the exact characters of xieyi_link. start+1 to start+5 covers
        // its characters 1 to 4, and start+8 to start+12 covers characters 8 to 11.
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(context.getString(R.string.xieyi_link));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View widget) {
                WebViewActivity.launch(context, context.getString(R.string.user_agreement), "http://legal.example/h5/app/user_agreement.html");
            }
    
            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                // super applies the paint's link color and an underline. The color is then
                // overridden with colorLink, while the underline is kept.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorLink));
            }
        }, start + 1, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View widget) {
                WebViewActivity.launch(context, context.getString(R.string.privacy_policy), "http://legal.example/h5/app/privacy-policy.html");
            }
    
            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorLink));
            }
        }, start + 8, start + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after both spans are set. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from
        // spreading over text inserted at their edges.
        spannableStringBuilder.append(context.getString(R.string.photo_middle));
        textView.setText(spannableStringBuilder);
        // LinkMovementMethod is needed for taps to reach ClickableSpan.onClick. Without it the
        // links are styled but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void show() {
        // Logged after super.show(), so the event follows the dialog actually being shown.
        super.show();
        AnalyticsTracker.onEvent("p_privacy_show");
    }
}
