/*
 * Shows the signed-in user's winning records as a single-column list, paged from getMyPrizes ten
 * per request, with the user id read from AppSettings. Pull-to-refresh and load-more both call
 * loadRecords. Its callbacks replace or append rows in RewardAdapter, move the shared page cursor
 * and then call updateUi. updateUi sets the empty view and load-more availability and stops both
 * refresh indicators. The empty view's button leads to the home tab.
 */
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
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.show.adapter.RewardAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.talsavan.daily.baitao.binding.ListPageBinding2;
import com.talsavan.daily.baitao.entity.RewardOrderInfo;
import com.talsavan.daily.baitao.entity.PagedList;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.util.AppSettings;

import kotlin.Unit;

public class WinningRecordActivity extends BaseLoadingActivity {

    ListPageBinding2 binding;

    /**
     * Next page index from the last non-empty response. It starts at 0, and load-more is enabled
     * only while it is above 0.
     */
    int page;
    RewardAdapter adapter;

    /**
     * Cleared by the first updateUi call, so one of the two page-show analytics events fires once
     * per activity instance.
     */
    boolean firstLoad = true;

    private void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadRecords(true);
    }

    private void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadRecords(false);
    }

    private Unit goHome() {
        Analytics.onEvent("p_re_record_to_re_click");
        // 跳转主页
        MainActivity.startWithTab(this, "home");
        return null;
    }

    private void loadRecords(boolean refresh) {
        // A refresh always asks for page 1; load-more continues from the stored cursor.
        int requestPage = refresh ? 1 : page;

        ApiClient.request(ApiClient.getApi().getMyPrizes(Long.parseLong(AppSettings.getUserId()), requestPage, 10),
                new ResponseCallback<PagedList<RewardOrderInfo>>() {
                    @Override
                    public void onFailure(@Nullable Throwable error, boolean isCancel) {
                        // Hides the loading view from onCreate on failure as well as on success.
                        hideLoading();
                        updateUi();
                    }

                    @Override
                    public void onSuccess(@Nullable PagedList<RewardOrderInfo> response) {
                        hideLoading();
                        // Only a non-empty page changes state. A null or empty response leaves
                        // both the cursor and the current rows as they were, so an empty refresh
                        // keeps the old list on screen.
                        if (response != null && response.items != null && response.items.size() > 0) {
                            page = response.nextPageIndex;

                            // A refresh replaces the whole list; load-more appends to it.
                            if (refresh) {
                                adapter.setRewards(response.items);
                            } else {
                                adapter.appendRewards(response.items);
                            }
                        }

                        updateUi();
                    }

                    @Override
                    public void onError(ApiResponse<PagedList<RewardOrderInfo>> error) {
                        CallbackDefaults.handleError(this, error);
                    }
                });
    }

    public static void start(Context context) {
        if (!ViewHelper.isContextAlive(context)) return;
        context.startActivity(new Intent(context, WinningRecordActivity.class));
    }

    private void updateUi() {
        if (firstLoad) {
            // 界面埋点开始
            if (adapter.getItemCount() == 0) {
                Analytics.onEvent("p_re_record_empty_show");
            } else {
                Analytics.onEvent("p_re_record_show");
            }
            firstLoad = false;
        }
        // Example: if the first request fails, page stays 0 and load-more is switched off,
        // although onCreate had turned it on. The empty view then shows because the adapter has
        // zero rows.
        binding.refreshLayout.setEnableLoadMore(page > 0);
        if (adapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListPageBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.setBackClick(view -> onBackClick(view));
        binding.valueText.setSelected(true);
        adapter = new RewardAdapter(this, "reward");
        LinearLayoutManager layoutManager = new LinearLayoutManager(WinningRecordActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        binding.refreshLayout.setEnableLoadMore(true);

        binding.emptyView.setIcon(R.drawable.img_nothing);
        binding.emptyView.setTips(getString(R.string.record_empty_tips));
        binding.emptyView.setButtonText(getString(R.string.record_empty_button));
        binding.emptyView.setOnRetryListener(() -> goHome());

        showLoading();

        loadRecords(true);
    }

    private void onBackClick(View view) {
        finish();
    }
}
