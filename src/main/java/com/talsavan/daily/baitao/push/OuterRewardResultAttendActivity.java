/*
 * Shows a lottery phase result from a LotteryOverview parcelable passed as "reward_details",
 * choosing one of two layouts. It uses a detail layout when the user's own entry has prizes, and
 * otherwise a result layout that lists up to three jackpot entries. Both layouts are titled with
 * the phase period. Their buttons either just finish, or open MainActivity on the reward or home
 * tab together with SplashActivity and then finish. onCreate sets rewardDetails before either bind
 * method runs, and only the binding for the chosen layout is inflated, so the other stays null.
 */
package com.talsavan.daily.baitao.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.http.ImageLoader;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.util.DateUtils;
import com.talsavan.daily.baitao.launch.SplashActivity;
import com.talsavan.daily.baitao.databinding.ActivityOuterRewardDetailBinding;
import com.talsavan.daily.baitao.databinding.ActivityOuterRewardResultBinding;
import com.talsavan.daily.baitao.databinding.ItemRewardHistoryBinding;
import com.talsavan.daily.baitao.entity.LotteryOverview;

import java.util.List;

public class OuterRewardResultAttendActivity extends BaseActivity {

    ActivityOuterRewardDetailBinding detailBinding;
    ActivityOuterRewardResultBinding resultBinding;

    LotteryOverview rewardDetails;

    /**
     * Starts MainActivity on the reward tab, then SplashActivity, then closes this screen;
     * onRewardButtonClick runs the same steps for the detail layout.
     */
    private void onRewardTabClick(View view) {
        MainActivity.startWithTab(this, "reward");
        SplashActivity.start(this);
        finish();
    }

    private void onHomeClick(View view) {
        MainActivity.startWithTab(this, "home");
        SplashActivity.start(this);
        finish();
    }

    /**
     * Requires rewardDetails.phase to be non-null, because its period is read directly.
     */
    private void bindDetailView() {
        detailBinding.titleText.setText(getString(R.string.ba_tao_hao_nicer2, rewardDetails.phase.period));
        detailBinding.closeButton.setOnClickListener(view -> onBackClick(view));
        detailBinding.rewardButton.setOnClickListener(view -> onRewardButtonClick(view));
    }

    private void bindResultView() {
        resultBinding.titleText.setText(getString(R.string.ba_tao_hao_nicer2, rewardDetails.phase.period));
        resultBinding.closeButton.setOnClickListener(view -> onDismissClick(view));

        resultBinding.rewardButton.setOnClickListener(view -> onRewardTabClick(view));
        resultBinding.homeButton.setOnClickListener(view -> onHomeClick(view));

        // The jackpot list and the phase lottery code go to CommonUtils.selectAndSort first, and
        // the rows below are read from the list after that call.
        CommonUtils.selectAndSort(rewardDetails.jackpot, rewardDetails.phase.lotteryCode);

        List<LotteryOverview.JackpotUser> otherHisList = rewardDetails.jackpot;
        if (otherHisList != null && otherHisList.size() > 0) {

            // 最多展示三条历史记录
            for (int i = 0; i < 3; i++) {
                if (i < rewardDetails.jackpot.size()) {
                    LotteryOverview.JackpotUser item = rewardDetails.jackpot.get(i);
                    ItemRewardHistoryBinding historyItemBinding = ItemRewardHistoryBinding.inflate(getLayoutInflater());
                    ImageLoader.load(historyItemBinding.productImage, item.product.getProductPhotoUrl(), 0);
                    // Every row shows the same phase lottery time, not a time per entry.
                    historyItemBinding.timeText.setText(DateUtils.formatTime(rewardDetails.phase.lotteryTimestamp));
                    // 判断是否中奖
                    if (TextUtils.equals(item.buyCode.get(0), rewardDetails.phase.lotteryCode)) {
                        historyItemBinding.resultIcon.setImageResource(R.drawable.me_cjjl_zj_icon);
                    } else {
                        historyItemBinding.resultIcon.setImageResource(R.drawable.me_cjjl_wzj_icon);
                    }

                    resultBinding.historyContainer.addView(historyItemBinding.getRoot());
                }
            }
        }

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRewardButtonClick(View view) {
        MainActivity.startWithTab(this, "reward");
        SplashActivity.start(this);
        finish();
    }

    private void onDismissClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing parcelable closes the screen before any layout is set.
        rewardDetails = getIntent().getExtras().getParcelable("reward_details");
        if (rewardDetails == null) {
            finish();
            return;
        }

        // No own entry (mine), or a null or empty prize list, selects the result layout.
        if (rewardDetails.mine == null ||
                rewardDetails.mine.prizeList == null || rewardDetails.mine.prizeList.size() <= 0) {
            resultBinding = ActivityOuterRewardResultBinding.inflate(getLayoutInflater());
            setContentView(resultBinding.getRoot());
            bindResultView();
        } else {
            detailBinding = ActivityOuterRewardDetailBinding.inflate(getLayoutInflater());
            setContentView(detailBinding.getRoot());
            bindDetailView();
        }
    }
}
