package com.talsavan.daily.baitao.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.Analytics;
import com.talsavan.daily.baitao.base.BaseLoadingActivity;
import com.talsavan.daily.baitao.http.HttpError;
import com.talsavan.daily.baitao.http.HttpErrorHandler;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.http.HttpClient;
import com.talsavan.daily.baitao.me.adapter.WinningRecordAdapter;
import com.talsavan.daily.baitao.view.SafeLinearLayoutManager;
import com.talsavan.daily.baitao.databinding.ActivityWinningRecordBinding;
import com.talsavan.daily.baitao.model.RewardRecord;
import com.talsavan.daily.baitao.model.DataPage;
import com.talsavan.daily.baitao.helper.ViewHelper;

import kotlin.Unit;

/**
 * Lists the user's winning records, 10 per request, in one adapter with no appended
 * recommendations.
 */
public class WinningRecordActivity extends BaseLoadingActivity {

    ActivityWinningRecordBinding binding;

    int page;
    WinningRecordAdapter adapter;

    /**
     * Makes only the first updateUi call send a page-show analytics event.
     */
    boolean firstLoad = true;

    private void onRefresh(@NonNull com.scwang.smart.refresh.layout.a.f refreshLayout) {
        loadRecords(true);
    }

    private void onLoadMore(@NonNull com.scwang.smart.refresh.layout.a.f refreshLayout) {
        loadRecords(false);
    }

    /**
     * Action of the empty view's button. It logs the click before switching to the home tab.
     */
    private Unit goHome() {
        Analytics.onEvent("p_re_record_to_re_click");
        // 跳转主页
        MainActivity.startWithTab(this, "home");
        return null;
    }

    /**
     * A refresh restarts from page 1. Load-more uses the nextPage stored by the last non-empty
     * response.
     */
    private void loadRecords(boolean refresh) {
        if (refresh) {
            page = 1;
        }

        HttpClient.request(HttpClient.getApi().getWinningRecords(page, 10),
                new ResponseCallback<DataPage<RewardRecord>>() {
                    @Override
                    public void onFailure(@Nullable Throwable error, boolean isCancel) {
                        hideLoading();
                        updateUi();
                    }

                    @Override
                    public void onSuccess(@Nullable DataPage<RewardRecord> response) {
                        hideLoading();
                        // An empty or null page changes neither page nor the list, even on
                        // refresh. A refresh that returns nothing therefore keeps the old items
                        // shown.
                        if (response != null && response.list != null && response.list.size() > 0) {
                            page = response.nextPage;

                            // The list is cleared only once a non-empty refresh has arrived, so
                            // there is never a blank gap while the request is in flight.
                            if (refresh) {
                                adapter.clear();
                            }
                            adapter.addAll(response.list);
                        }

                        updateUi();
                    }

                    @Override
                    public void onError(HttpError error) {
                        HttpErrorHandler.handle(this, error);
                    }
                });
    }

    public static void start(Context context) {
        if (!ViewHelper.isContextAlive(context)) return;
        context.startActivity(new Intent(context, WinningRecordActivity.class));
    }

    private void updateUi() {
        // The first result decides between the empty and the non-empty show event.
        if (firstLoad) {
            // 界面埋点开始
            if (adapter.getItemCount() == 0) {
                Analytics.onEvent("p_re_record_empty_show");
            } else {
                Analytics.onEvent("p_re_record_show");
            }
            firstLoad = false;
        }
        binding.refreshLayout.C(page > 0);
        if (adapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        binding.refreshLayout.m();
        binding.refreshLayout.r();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWinningRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.setBackClick(view -> onBackClick(view));
        // TextView marquee scrolling, where the layout sets it, runs only while the view is
        // selected.
        binding.noticeText.setSelected(true);
        adapter = new WinningRecordAdapter();
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(WinningRecordActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.G(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.F(refreshLayout -> onLoadMore(refreshLayout));
        binding.refreshLayout.C(true);

        binding.emptyView.setIcon(R.drawable.img_nothing);
        binding.emptyView.setTips(getString(R.string.record_empty_tips));
        binding.emptyView.setButtonText(getString(R.string.record_empty_button));
        binding.emptyView.setOnRetryListener(() -> goHome());

        // Both the success and failure callbacks hide this loading indicator.
        showLoading();

        loadRecords(true);
    }

    private void onBackClick(View view) {
        finish();
    }
}
