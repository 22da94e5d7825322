/*
 * Runs a full-screen lucky wheel for task T0004, driven by the task-four status, the login state
 * and the lucky-value text from the repositories. The status decides what the spin button does:
 * spin when spins are left, show a tip dialog when the user is logged in with no spins left, and
 * open login otherwise. A spin starts the pointer rotation and the wheel, then asks the server for
 * a result, and spinView.spinTo lands on the reward type. The landing callback stops the rotation,
 * refreshes the status, and shows either an ad or a reward dialog. Confirming that dialog shows an
 * ad and then claims the reward through requestSpin.
 */
package com.talsavan.daily.baitao.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;

import com.talsavan.daily.baitao.AnalyticsReporter;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.NestedScrollBinding;
import com.talsavan.daily.baitao.dialog.BuyHintDialog;
import com.talsavan.daily.baitao.dialog.LuckyValueDialog;
import com.talsavan.daily.baitao.dialog.RewardDialog;
import com.talsavan.daily.baitao.entity.RewardStock;
import com.talsavan.daily.baitao.entity.StockStatus;
import com.talsavan.daily.baitao.helper.AdHelper;
import com.talsavan.daily.baitao.helper.AdReportListener;
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.launch.WeChatLoginActivity;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager;
import com.talsavan.daily.baitao.util.SizeTagHandler;

public class SpinActivity extends BaseActivity {

	NestedScrollBinding binding;

	private void refreshLuckyValue() {
		LuckyValueRepository.INSTANCE.requestTaskFour();
	}

	/**
	 * The claim starts only when the ad reports loaded, and the reward dialog closes without
	 * waiting for the ad.
	 */
	private void onPlateOpenConfirmed(BaseDialog dialog) {
		AnalyticsTracker.onEvent("lucky_plate_open_click");
		AdHelper.instance.showFullScreenAd(
				SpinActivity.this, "YOUR_AD_POSITION_ID", true, new AdReportListener() {
					@Override
					public void onAdLoaded(String adPos) {
						requestSpin(getStoredValue());
					}
				});
		dialog.dismiss();
	}

	private void onBackClicked(View view) {
		finish();
	}

	private void onSpinStatusChanged(StockStatus taskFourInfo) {
		bindSpinStatus(taskFourInfo);
	}

	private void onLoginStateChanged(Boolean loggedIn) {
		refreshLuckyValue();
	}

	private void onPrizeTextChanged(String text) {
		showPrizeText(text);
	}

	/**
	 * Runs once the wheel has stopped. Reward type 3 gets a has-bought toast and an ad with
	 * nothing after it. Other types get a toast (buy_success for type 1, buy_success_toast
	 * otherwise) and a RewardDialog.
	 */
	private void onSpinResult(RewardStock result, int finalResult) {
		stopRotateAnimation();
		refreshLuckyValue();
		if (result.rewardType == 3) {
			showToast(getString(
					R.string.has_bought_toast));
			AdHelper.instance.showFullScreenAd(
					SpinActivity.this, "YOUR_AD_POSITION_ID", true, new AdReportListener() {
						@Override
						public void onAdLoaded(String adPos) {
						}
					});
		} else {
			showToast(getString(
					result.rewardType == 1 ? R.string.buy_success : R.string.buy_success_toast));
			RewardDialog dialog = new RewardDialog(SpinActivity.this);
			dialog.setReward(result);
			dialog.setListeners(vv -> {
				onPlateOpenConfirmed(vv);
			});
			dialog.showWithEvent("lucky_plate_open_show");
		}
	}

	/**
	 * Stops the rotation and refreshes, so the button state comes back from the server.
	 */
	private void onSpinFailed(int finalResult) {
		stopRotateAnimation();
		refreshLuckyValue();
	}

	/**
	 * Removes the click listener first so a second tap cannot start another spin. bindSpinStatus
	 * attaches a new listener when the refreshed status arrives.
	 */
	private void onSpinClicked(View view) {
		AnalyticsTracker.onEvent("start_lucky_plate_click");
		AnalyticsReporter.reportEvent("spin_play_click");
		binding.secondImage.setOnClickListener(null);
		stopScaleAnimation();
		startRotateAnimation();
		binding.spinView.startSpin();
		fetchSpinResult();
	}

	private void showTipDialog(View view) {
		new LuckyValueDialog(this).show();
	}

	private void onLoginClicked(View view) {
		WeChatLoginActivity.start(this);
	}

	/**
	 * Claims task T0004 behind a loading dialog. Reward types 2 and 4 refresh user info, and the
	 * rest reload the lucky value. The hint dialog is skipped if the activity is finishing, and a
	 * failure still refreshes user info.
	 */
	private void requestSpin(String ant) {
		showDialog();
		ApiClient.enqueue(
				ApiClient.service().claimGameReward("T0004", ant),
				new ResponseCallback<RewardStock>() {
					@Override
					public void onSuccess(@Nullable RewardStock data) {
						dismissDialog();
						if (data == null) return;
						if (data.rewardType == 2 || data.rewardType == 4) {
							LoginRepository.INSTANCE.fetchUserInfo();
						} else {
							LuckyValueRepository.INSTANCE.loadLuckyValue();
						}
						if (isFinishing()) return;
						new BuyHintDialog(SpinActivity.this, data).showWithEvent(
								"lucky_plate_unlock_show");
					}

					@Override
					public void onError(ApiResponse errResp) {
						CallbackDefaults.handleError(this, errResp);
					}

					@Override
					public void onFailure(@Nullable Throwable throwable, boolean isNetError) {
						dismissDialog();
						LoginRepository.INSTANCE.fetchUserInfo();
					}
				});
	}

	/**
	 * A network failure passes null on, so the wheel still stops on the error path.
	 */
	private void fetchSpinResult() {
		ApiClient.enqueue(
				ApiClient.service().claimGameRewardAd("T0004", "-1"), new ResponseCallback<RewardStock>() {
					@Override
					public void onSuccess(@Nullable RewardStock data) {
						applySpinResult(data);
					}

					@Override
					public void onError(ApiResponse errResp) {
						CallbackDefaults.handleError(this, errResp);
					}

					@Override
					public void onFailure(@Nullable Throwable throwable, boolean isNetError) {
						applySpinResult(null);
					}
				});
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, SpinActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Pulses the spin button between 1.0x and 1.1x around its centre, 500 ms each way, until
	 * cleared.
	 */
	private void startScaleAnimation() {
		ScaleAnimation scaleAnimation =
				new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);

		scaleAnimation.setDuration(500);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		binding.secondImage.startAnimation(scaleAnimation);
	}

	/**
	 * The REVERSE repeat makes the image turn 0 to 360 degrees and then back, 500 ms each way,
	 * rather than spinning in one direction.
	 */
	private void startRotateAnimation() {
		RotateAnimation rotateAnimation =
				new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);

		rotateAnimation.setDuration(500);
		rotateAnimation.setRepeatMode(Animation.REVERSE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		binding.thirdImage.startAnimation(rotateAnimation);
	}

	private void stopScaleAnimation() {
		binding.secondImage.clearAnimation();
	}

	private void stopRotateAnimation() {
		binding.thirdImage.clearAnimation();
	}

	/**
	 * The reward type is used directly as the wheel target. A null result shows an error toast and
	 * lands on 4.
	 */
	private void applySpinResult(RewardStock result) {
		if (isFinishing()) return;
		if (result != null) {
			binding.spinView.spinTo(result.rewardType,
					finalResult -> onSpinResult(result, finalResult));
		} else {
			showToastRes(R.string.error_toast);
			binding.spinView.spinTo(4, finalResult -> onSpinFailed(finalResult));
		}
	}

	private void showPrizeText(String text) {
		binding.firstText.setText(Html.fromHtml(
				getResources().getString(R.string.millville_millville_plate_phone, text), null,
				new SizeTagHandler()));
	}

	/**
	 * A null status shows 10 in the spin text. Spins left set up pulsing and spinning, a logged-in
	 * user with none left gets the tip dialog, and a logged-out user gets the login screen.
	 */
	private void bindSpinStatus(StockStatus taskFourInfo) {
		binding.secondText.setText(Html.fromHtml(getResources().getString(
						R.string.millville_turn_plate, taskFourInfo == null ? 10 : taskFourInfo.left), null,
				new SizeTagHandler()));
		if (taskFourInfo != null && taskFourInfo.left > 0) {
			startScaleAnimation();
			binding.secondImage.setOnClickListener(this::onSpinClicked);
		} else if (TaskPopupManager.isLoggedIn()) {
			stopScaleAnimation();
			stopRotateAnimation();
			binding.secondImage.setOnClickListener(this::showTipDialog);
		} else {
			startScaleAnimation();
			stopRotateAnimation();
			binding.secondImage.setOnClickListener(this::onLoginClicked);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = NestedScrollBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		AnalyticsTracker.onEvent("p_lucky_plate_show");
		binding.firstImage.setOnClickListener(this::onBackClicked);

		final LuckyValueRepository luckyValueRepo = LuckyValueRepository.INSTANCE;

		// Registered before refreshLuckyValue so the first status reaches bindSpinStatus.
		luckyValueRepo.getTaskFourResult().observe(this, info -> onSpinStatusChanged(info));
		LoginRepository.INSTANCE.getLoggedInLiveData()
				.observe(this, loggedIn -> onLoginStateChanged(loggedIn));
		luckyValueRepo.getLuckyValueText().observe(this, text  -> onPrizeTextChanged(text));

		refreshLuckyValue();
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}
}
