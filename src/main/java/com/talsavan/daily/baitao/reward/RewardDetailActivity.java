/*
 * Full-screen host that adds a RewardDetailFragment built from the period and sku extras and loads
 * a native ad. start builds the intent with CLEAR_TOP and adds the period only when it is
 * non-empty.
 */
package com.talsavan.daily.baitao.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.helper.AdHelper;
import com.talsavan.daily.baitao.helper.AdReportListener;
import com.talsavan.daily.baitao.helper.ViewHelper;

public class RewardDetailActivity extends BaseActivity {
    @Override
    protected boolean isFullScreen() {
        return true;
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context, String period, boolean sku) {
        if (!ViewHelper.canStart(context)) {
            return;
        }
        Intent intent = new Intent(context, RewardDetailActivity.class);
        // With CLEAR_TOP, if this screen already exists in the task, every activity above it is
        // finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(period)) {
            intent.putExtra("period", period);
        }

        intent.putExtra("sku", sku);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_detail_activity);

        findViewById(R.id.back_btn).setOnClickListener(this::onBackClick);
        // Period is null when start received an empty one; it is passed to the fragment as is.
        String period = getIntent().getStringExtra("period");
        boolean sku = getIntent().getBooleanExtra("sku", false);
        // Adding the fragment only on a fresh start keeps a restored fragment from being added a
        // second time after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.content, RewardDetailFragment.newInstance(period, sku))
                .commitNowAllowingStateLoss();
        }

        //加载广告
        AdHelper.INSTANCE.loadNativeAd(this, "YOUR_AD_UNIT_ID", new AdReportListener());
    }
}
