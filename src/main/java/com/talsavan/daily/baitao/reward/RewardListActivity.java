/*
 * Shows a paged list of prize records from the server, with pull-to-refresh and load-more.
 * onCreate wires the views and listeners, shows a dialog and starts the first load. That first
 * load and both gestures go through loadRewards, whose callback moves the shared page cursor,
 * fills or clears the adapter and ends the indicators through finishRefreshing. The cursor changes
 * only from a successful response, so load-more depends on an earlier load having set it.
 */
package com.talsavan.daily.baitao.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.view.SafeLinearLayoutManager;
import com.talsavan.daily.baitao.view.TitleBarView;
import com.talsavan.daily.baitao.entity.PagedList;
import com.talsavan.daily.baitao.entity.LotteryStatusInfo;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.me.adapter.RewardListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RewardListActivity extends BaseActivity {

    TitleBarView titleBar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RewardListAdapter rewardAdapter;

    /**
     * Next page to request. A refresh requests page 1 without changing it; it is set to the
     * server's nextPage after each successful load; -1 means no further pages.
     */
    int page;

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadRewards(true);
    }

    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadRewards(false);
    }

    /**
     * Asks for ten items per page. A refresh always asks for page 1, and load-more asks for the
     * cursor: after page 1 returns nextPageIndex 2, the next load-more requests page 2.
     */
    private void loadRewards(boolean refresh) {
        int requestPage = refresh ? 1 : page;
        ApiClient.request(ApiClient.api().getNewPrizes(requestPage, 10),
                new ResponseCallback<PagedList<LotteryStatusInfo>>() {
                    @Override
                    public void onFailure(@Nullable Throwable t, boolean cancel) {

                        dismissDialog();
                        finishRefreshing();
                    }

                    @Override
                    public void onSuccess(@Nullable PagedList<LotteryStatusInfo> data) {

                        dismissDialog();

                        // A missing body or item list is treated as a failure, which finishes the
                        // indicators and leaves the cursor and the adapter unchanged.
                        if (data == null || data.items == null) {
                            onFailure(null, false);
                            return;
                        }

                        // The cursor is set before finishRefreshing reads it, so a last page that
                        // reports -1 marks the list as having no more data.
                        page = data.nextPageIndex;

                        // Only a refresh clears the old rows, so load-more appends to them. An
                        // empty page still moves the cursor.
                        if (refresh) {
                            rewardAdapter.clear();
                        }

                        if (data.items.size() > 0) {
                            rewardAdapter.addItems(data.items);
                        }

                        finishRefreshing();
                    }

                    @Override
                    public void onError(ApiResponse<PagedList<LotteryStatusInfo>> e) {
                        CallbackDefaults.handleError(this, e);
                    }
                });
    }

    /**
     * Returns without launching when ViewHelper.canStart rejects the caller. CLEAR_TOP finishes
     * the activities above an existing instance in the task instead of stacking a new one on top
     * of them.
     */
    public static void start(Activity activity) {
        if (!ViewHelper.canStart(activity)) {
            return;
        }

        Intent intent = new Intent(activity, RewardListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    private void finishRefreshing() {
        // A page value of -1 means the server has no more data
        boolean noMore = page == -1;
        // Both indicators are ended because this one path closes either a refresh or a load-more.
        // They end with zero delay and success reported, even when reached from a failure.
        refreshLayout.finishRefresh(0, true, noMore);
        refreshLayout.finishLoadMore(0, true, noMore);
    }

    private void onBackClick(View ignored) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewardlist);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setBackClick(this::onBackClick);

        recyclerView = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refresh_layout);

        rewardAdapter = new RewardListAdapter();

        SafeLinearLayoutManager llm = new SafeLinearLayoutManager(this);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(rewardAdapter);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setEnableLoadMore(true);

        // The first load's success or failure callback dismisses this dialog.
        showDialog();

        loadRewards(true);
    }
}
