/*
 * Shows the daily-cash screen: it builds one row view per item from CashItemFactory, keeps the
 * balance text in step with the shared user-info LiveData, and opens the withdrawal or hourly-cash
 * screens on tap. The binding is created in onCreateView and used by every later callback, so
 * views must exist before onViewCreated runs.
 */
package com.talsavan.daily.baitao.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.DailyCashBinding;
import com.talsavan.daily.baitao.entity.QueryUsersInfo;
import com.talsavan.daily.baitao.home.dailycash.CashItem;
import com.talsavan.daily.baitao.home.dailycash.CashItemFactory;
import com.talsavan.daily.baitao.home.dailycash.CashItemView;
import com.talsavan.daily.baitao.home.dailycash.HourlyCashActivity;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.me.withdrawal.WithdrawalApplyActivity;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.util.permission.PermissionHelper;

import java.util.List;

public class DailyCashFragment extends Fragment {

    /**
     * Set in onCreateView; every other method reads views through it, so none may run before the
     * view is created.
     */
    private DailyCashBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailyCashBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows are added in list order to cashContainer; an empty list leaves the container empty.
        // Each onViewCreated call adds a fresh set of rows to whatever the container already
        // holds.
        List<CashItem> dataList = CashItemFactory.createCashItems();
        for (int index = 0; index < dataList.size(); index++) {
            // Each row gets the host activity as its context, so getActivity() must not be null
            // here.
            CashItemView itemView = new CashItemView(getActivity());
            itemView.bind(dataList.get(index));
            binding.cashContainer.addView(itemView);
        }
        // Observed with the view lifecycle as owner. bindBalance expects a non-null user info.
        LoginRepository.INSTANCE.getUserInfoLiveData().observe(getViewLifecycleOwner(), this::bindBalance);
        binding.withdrawButton.setOnClickListener(this::onWithdrawClick);
        // INVISIBLE keeps the tip's layout space, so the surrounding views don't shift.
        binding.tipView.setVisibility(View.INVISIBLE);
        binding.hourlyCashView.setOnClickListener(this::onHourlyCashClick);
    }

    private void bindBalance(QueryUsersInfo userInfo) {
        // The amount goes through CommonUtils.formatPrice and is then inserted into the
        // task_and_data format string.
        binding.balanceText.setText(getString(R.string.task_and_data, CommonUtils.formatPrice(userInfo.getAmount())));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this request code are passed on to PermissionHelper. Every other code
        // is ignored after the super call.
        if(requestCode == 102){
            PermissionHelper.onResultReceived(getActivity());
        }
    }

    public static DailyCashFragment newInstance(){
        return new DailyCashFragment();
    }

    private void onWithdrawClick(View view) {
        WithdrawalApplyActivity.start(getActivity());
    }

    private void onHourlyCashClick(View view) {
        HourlyCashActivity.start(getActivity());
    }
}
