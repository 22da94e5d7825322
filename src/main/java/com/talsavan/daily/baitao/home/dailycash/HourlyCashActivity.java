/*
 * A full-screen panel of 24 HourlyCashView slots that shows the user's balance and reward states.
 * In onCreate the panel is inflated and fixed labels are set, then the slot list is filled. Only
 * after that does the activity observe the user-info LiveData for the balance and the view model's
 * reward list for the slots. Each reward list is matched to the slots by position. This activity
 * is the click listener for every slot.
 */
package com.talsavan.daily.baitao.home.dailycash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.binding.HourlyCashPanelBinding;
import com.talsavan.daily.baitao.entity.QueryUsersInfo;
import com.talsavan.daily.baitao.entity.RewardState;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.view.HourlyCashView;

import java.util.ArrayList;
import java.util.List;

public class HourlyCashActivity extends BaseActivity implements HourlyCashView.OnCashClickListener {

  HourlyCashPanelBinding binding;
  HourlyCashViewModel viewModel;
  /**
   * Order matters: index i here receives items.get(i) in bindCashItems.
   */
  List<HourlyCashView> cashViews = new ArrayList<>();

  public static void start(Activity activity) {
      activity.startActivity(new Intent(activity, HourlyCashActivity.class));
  }

  @Override
  protected boolean isFullScreen() {
    return true;
  }

  private void initCashViews() {
    // Clearing first means a repeat call does not append the 24 views a second time.
    cashViews.clear();

    cashViews.add(binding.hourlyCash1);
    cashViews.add(binding.hourlyCash2);
    // The order is not numeric. For example, reward index 2 goes to hourlyCash13 and index 10 goes
    // to hourlyCash3.
    cashViews.add(binding.hourlyCash13);
    cashViews.add(binding.hourlyCash18);
    cashViews.add(binding.hourlyCash19);
    cashViews.add(binding.hourlyCash20);
    cashViews.add(binding.hourlyCash21);
    cashViews.add(binding.hourlyCash22);
    cashViews.add(binding.hourlyCash23);
    cashViews.add(binding.hourlyCash24);
    cashViews.add(binding.hourlyCash3);
    cashViews.add(binding.hourlyCash4);
    cashViews.add(binding.hourlyCash5);
    cashViews.add(binding.hourlyCash6);
    cashViews.add(binding.hourlyCash7);
    cashViews.add(binding.hourlyCash8);
    cashViews.add(binding.hourlyCash9);
    cashViews.add(binding.hourlyCash10);
    cashViews.add(binding.hourlyCash11);
    cashViews.add(binding.hourlyCash12);
    cashViews.add(binding.hourlyCash14);
    cashViews.add(binding.hourlyCash15);
    cashViews.add(binding.hourlyCash16);
    cashViews.add(binding.hourlyCash17);
  }

  private void onCloseClicked(View view) {
    finish();
  }

  private void showBalance(QueryUsersInfo res) {
    binding.primaryLabel.setText(getString(R.string.display_price, CommonUtils.formatPrice(res.getAmount())));
  }

  private void bindCashItems(ArrayList<RewardState> items) {
    // A null list, or one whose length is not exactly the slot count (24), is ignored and the
    // slots keep their last state.
    if (items == null || items.size() != cashViews.size()) {
      return;
    }

    for (int i = 0; i < cashViews.size(); i++) {
      // The listener is set on every bind, so each slot reports clicks here with its own position
      // i.
      cashViews.get(i).setListener(this);
      cashViews.get(i).bind(items.get(i), i);
    }
  }

  @Override
  public void onCashClick(RewardState item, int pos) {
    // The state is read but no action is taken on click.
    int state = item.state;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = HourlyCashPanelBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.iconImage.setOnClickListener(this::onCloseClicked);
    // Both labels show fixed amounts formatted with the display_price string, not values from the
    // server.
    binding.secondaryLabel.setText(getString(R.string.display_price, "10000"));
    binding.footerLabel.setText(getString(R.string.display_price, "240000"));

    viewModel = new ViewModelProvider(this).get(HourlyCashViewModel.class);

    // This must run before the reward observer is registered, because bindCashItems checks sizes
    // against cashViews.
    initCashViews();

    LoginRepository.INSTANCE.getUserInfoLiveData().observe(this, this::showBalance);
    viewModel.getCashItems().observe(this, this::bindCashItems);
    viewModel.getCashItems();
  }

}
