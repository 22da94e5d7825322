/*
 * Runs a full-screen egg-smashing game with nine egg views, driven by the task-five status that
 * LuckyValueRepository publishes. The observer renders a nine-character status string onto the
 * eggs, and a login change reloads the lucky value and requests that status again. A tap runs a
 * chained hammer animation guarded by the animating flag, and 1400 ms later requests the open of
 * that egg. If the open result is confirmed in the reward dialog, a full-screen ad is shown, and
 * once the ad reports loaded an unlock is claimed with the value from getStoredValue().
 */
package com.talsavan.daily.baitao.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.talsavan.daily.baitao.AnalyticsReporter;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.base.ThreadUtils;
import com.talsavan.daily.baitao.binding.EggPanelBinding;
import com.talsavan.daily.baitao.dialog.BuyHintDialog;
import com.talsavan.daily.baitao.dialog.RewardDialog;
import com.talsavan.daily.baitao.entity.RewardStock;
import com.talsavan.daily.baitao.entity.StockStatus;
import com.talsavan.daily.baitao.helper.AdHelper;
import com.talsavan.daily.baitao.helper.AdReportListener;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.SizeTagHandler;
import com.talsavan.daily.baitao.view.EggView;

public class EggActivity extends BaseActivity implements EggView.OnEggClickListener {

	/**
	 * Slot i holds egg(i+1) as assigned in onCreate, so the board position from the status string
	 * and the click index both address the same view.
	 */
	EggView[] eggViews = new EggView[9];
	EggPanelBinding binding;
	/**
	 * Set when the hammer starts moving and cleared only by clearAnimating at the end of
	 * returnHammerHome, so onEggClick drops taps until the whole move, raise, lower and return
	 * chain has finished.
	 */
	boolean animating = false;

	private void refreshLuckyValue() {
		LuckyValueRepository.INSTANCE.requestTaskFive();
	}

	private void openEggAt(int index) {
		showDialog();
		requestEggOpen(index);
	}

	private void onHammerRaised() {
		raiseHammer();
	}

	private void resetHammerPosition() {
		returnHammerHome();
	}

	private void onBackClicked(View view) {
		finish();
	}

	private void showEggInfo(StockStatus status) {
		renderEggBoard(status);
	}

	/**
	 * Reloads the lucky value and re-requests task five, so the board observer re-renders for the
	 * new account state.
	 */
	private void onLoginStateChanged(Boolean loggedIn) {
		LuckyValueRepository.INSTANCE.loadLuckyValue();
		refreshLuckyValue();
	}

	private void clearAnimating() {
		animating = false;
	}

	/**
	 * Third step of the hammer chain: swings back from 60 to 0 degrees in 300 ms, then hands off
	 * to the return step.
	 */
	private void lowerHammer() {
		binding.decoration.animate()
				.rotation(0f)
				.setDuration(300)
				.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator())
				.withEndAction(this::resetHammerPosition);
	}

	/**
	 * Moves the hammer so its top lines up with the egg's top and its left edge with the egg's
	 * horizontal centre. For example, a hammer at (100, 200) with height 80 and an egg at (300,
	 * 600) with width 120 give eggX 360 and translationX 260, while eggY 680 minus hammerY 280
	 * gives translationY 400. The width is halved with integer division before the result is
	 * widened to float.
	 */
	private void animateHammerToEgg(int index) {
		animating = true;
		int[] hammerPos = new int[2];
		binding.decoration.getLocationInWindow(hammerPos);
		float hammerX = hammerPos[0];
		float hammerY = hammerPos[1] + binding.decoration.getHeight();

		int[] eggPos = new int[2];
		eggViews[index].getLocationInWindow(eggPos);
		float eggX = eggPos[0] + eggViews[index].getWidth() / 2;
		float eggY = eggPos[1] + binding.decoration.getHeight();

		binding.decoration.animate()
				.translationX(eggX - hammerX)
				.translationY(eggY - hammerY)
				.setDuration(1000)
				.withEndAction(this::onHammerRaised)
				.start();
	}

	/**
	 * Claims task T0005 with the given value. Reward types 2 and 4 refresh user info, and every
	 * other type reloads the lucky value. A null result or a failure ends without showing
	 * anything.
	 */
	private void requestEggUnlock(String ant) {
		ApiClient.enqueue(
				ApiClient.service().claimGameReward("T0005", ant),
				new ResponseCallback<RewardStock>() {
					@Override
					public void onSuccess(@Nullable RewardStock data) {
						if (data == null) {
							return;
						}
						if (data.rewardType == 2 || data.rewardType == 4) {
							LoginRepository.INSTANCE.fetchUserInfo();
						} else {
							LuckyValueRepository.INSTANCE.loadLuckyValue();
						}
						new BuyHintDialog(EggActivity.this, data).showWithEvent(
								"egg_unlock_show");
					}

					@Override
					public void onError(ApiResponse errResp) {
						CallbackDefaults.handleError(this, errResp);
					}

					@Override
					public void onFailure(@Nullable Throwable throwable, boolean isNetError) {

					}
				});
	}

	/**
	 * Sends the index with "-1" and always dismisses the loading dialog that openEggAt showed, on
	 * success and on failure. Reward type 3 gets a toast and an ad with no follow-up. Any other
	 * type opens a RewardDialog whose confirm runs onOpenConfirmed. Both non-null paths then
	 * refresh the task-five status.
	 */
	private void requestEggOpen(int index) {
		ApiClient.enqueue(
				ApiClient.service().claimGameRewardByIndex("T0005", index, "-1"),
				new ResponseCallback<RewardStock>() {
					// The toast picks buy_success for reward type 1 and buy_success_toast for the
					// rest. The unlock request waits for the ad's onAdLoaded, but the dialog is
					// dismissed straight away.
					private void onOpenConfirmed(RewardStock data, BaseDialog dialog) {
						AnalyticsTracker.onEvent("egg_open_click");
						showToast(getString(
								data.rewardType == 1 ? R.string.buy_success : R.string.buy_success_toast));
						AdHelper.instance.showFullScreenAd(
								EggActivity.this, "YOUR_AD_POSITION_ID", true, new AdReportListener() {
									@Override
									public void onAdLoaded(String adPos) {
										requestEggUnlock(getStoredValue());
									}
								});
						dialog.dismiss();
					}

					@Override
					public void onSuccess(@Nullable RewardStock data) {
						dismissDialog();
						if (data == null) {
							return;
						}
						if (data.rewardType == 3) {
							showToast(getString(
									R.string.has_bought_toast));
							AdHelper.instance.showFullScreenAd(
									EggActivity.this, "YOUR_AD_POSITION_ID", true, new AdReportListener() {
										@Override
										public void onAdLoaded(String adPos) {
										}
									});
						} else {
							RewardDialog dialog = new RewardDialog(EggActivity.this);
							dialog.setReward(data);
							dialog.setListeners(vv -> {
								onOpenConfirmed(data, vv);
							});
							dialog.showWithEvent("egg_open_show");
						}
						refreshLuckyValue();
					}

					@Override
					public void onError(ApiResponse errResp) {
						CallbackDefaults.handleError(this, errResp);
					}

					@Override
					public void onFailure(@Nullable Throwable throwable, boolean isNetError) {
						dismissDialog();
					}
				});
	}

	/**
	 * Last step: clears the translation and rotation, then re-enables taps through clearAnimating.
	 */
	private void returnHammerHome() {
		binding.decoration.animate()
				.translationX(0f)
				.translationY(0f)
				.rotation(0f)
				.withEndAction(this::clearAnimating)
				.start();
	}

	/**
	 * Puts the pivot at the bottom-right corner so the 60-degree swing turns around that corner
	 * rather than the centre.
	 */
	private void raiseHammer() {
		binding.decoration.setPivotX(binding.decoration.getWidth());
		binding.decoration.setPivotY(binding.decoration.getHeight());
		binding.decoration.animate()
				.rotation(60f)
				.setDuration(300)
				.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator())
				.withEndAction(this::lowerHammer)
				.start();
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, EggActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * A null status is replaced by nine '0' characters and rendered again. Each '0' is counted for
	 * the message, so "010000100" shows 7.
	 */
	private void renderEggBoard(StockStatus data) {
		if (data == null) {
			StockStatus status = new StockStatus();
			status.status = "000000000";
			renderEggBoard(status);
			return;
		}
		if (!TextUtils.isEmpty(data.status)) {
			int cnt = 0;
			for (int i = 0; i < data.status.length(); i++) {
				String stat = data.status.substring(i, i + 1);
				if (TextUtils.equals(stat, "0")) {
					cnt++;
				}
			}
			binding.messageText.setText(Html.fromHtml(getString(R.string.millville_opening_plate_message, cnt), null, new SizeTagHandler()));
		}
		// The message updates for any non-empty status, but the eggs are rebound only when the
		// status has exactly nine characters. Any other length leaves the eggs as they were.
		if (data == null || TextUtils.isEmpty(data.status) || data.status.length() != 9) {
			return;
		}
		// Every character must be a digit for Integer.parseInt, and that digit becomes the state
		// passed to EggView.bind.
		for (int i = 0; i < 9; i++) {
			String stat = data.status.substring(i, i + 1);
			EggView eggView = eggViews[i];
			eggView.bind(i, Integer.parseInt(stat), this);
		}
	}

	/**
	 * Analytics fire before the ViewHelper.canProceed gate, so a blocked tap is still counted.
	 */
	@Override
	public void onEggClick(int index) {
		if (animating) return;
		AnalyticsTracker.onEvent("smash_egg_start_click");
		AnalyticsReporter.reportEvent("egg_item_click");

		if (!ViewHelper.canProceed(this)) return;

		// The move takes 1000 ms and the raise 300 ms, so the request goes out after both have
		// finished.
		animateHammerToEgg(index);
		// Open the egg once the hammer animation has played
		ThreadUtils.postDelayed(() -> openEggAt(index), 1400);
	}

	/**
	 * The observers are registered before the first refresh, so the status that refresh produces
	 * reaches renderEggBoard.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = EggPanelBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		AnalyticsTracker.onEvent("p_smash_egg_show");
		binding.background.setOnClickListener(view -> onBackClicked(view));

		eggViews[0] = binding.egg1;
		eggViews[1] = binding.egg2;
		eggViews[2] = binding.egg3;
		eggViews[3] = binding.egg4;
		eggViews[4] = binding.egg5;
		eggViews[5] = binding.egg6;
		eggViews[6] = binding.egg7;
		eggViews[7] = binding.egg8;
		eggViews[8] = binding.egg9;

		final LuckyValueRepository luckyValueRepo = LuckyValueRepository.INSTANCE;

		luckyValueRepo.getTaskFiveResult().observe(this, info -> showEggInfo(info));
		LoginRepository.INSTANCE.getLoggedInLiveData().observe(this, loggedIn -> onLoginStateChanged(loggedIn));

		refreshLuckyValue();
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}
}
