package com.talsavan.daily.baitao.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.adhost.R;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.http.HttpError;
import com.talsavan.daily.baitao.http.HttpErrorHandler;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.http.HttpClient;
import com.talsavan.daily.baitao.view.SafeLinearLayoutManager;
import com.talsavan.daily.baitao.view.TitleBarView;
import com.talsavan.daily.baitao.model.DataPage;
import com.talsavan.daily.baitao.model.HeadInfo;
import com.talsavan.daily.baitao.util.ViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Paged reward list, reloaded by pull-down and extended by load-more, ten items per request.
 */
public class RewardListActivity extends BaseActivity {

    TitleBarView titleBar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RewardAdapter rewardAdapter;

    /**
     * Next page to request. It is reset to 1 on refresh, then set to the server's nextPage after
     * each successful load; -1 means no further pages.
     */
    int page;

    private void onRefresh(com.scwang.smart.refresh.layout.a.f refreshLayout) {
        loadRewards(true);
    }

    private void onLoadMore(com.scwang.smart.refresh.layout.a.f refreshLayout) {
        loadRewards(false);
    }

    private void loadRewards(boolean refresh) {
        if (refresh) {
            this.page = 1;
        }
        HttpClient.request(HttpClient.api().rewardList(page, 10),
                new ResponseCallback<DataPage<HeadInfo>>() {
                    @Override
                    public void onFailure(@Nullable Throwable t, boolean cancel) {

                        hideLoading();
                        finishRefreshing();
                    }

                    @Override
                    public void onSuccess(@Nullable DataPage<HeadInfo> data) {

                        hideLoading();

                        // A missing body or list is handled as a failure so the loading and
                        // refresh indicators still stop.
                        if (data == null || data.list == null) {
                            onFailure(null, false);
                            return;
                        }

                        // Must be stored before finishRefreshing, which reads it to decide whether
                        // more data exists.
                        page = data.nextPage;

                        // Old items are cleared only after a successful response, so a failed
                        // refresh leaves the current list in place.
                        if (refresh) {
                            rewardAdapter.clear();
                        }

                        if (data.list.size() > 0) {
                            rewardAdapter.addAll(data.list);
                        }

                        finishRefreshing();
                    }

                    @Override
                    public void onError(HttpError e) {
                        HttpErrorHandler.handle(this, e);
                    }
                });
    }

    public static void start(Activity activity) {
        // Does nothing when ViewHelper reports the caller invalid.
        if (!ViewHelper.isActivityValid(activity)) {
            return;
        }

        Intent intent = new Intent(activity, RewardListActivity.class);
        // Removes any activities above an existing instance of this screen rather than stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    private void finishRefreshing() {
        // A page value of -1 means the server has no more data
        boolean noMore = page == -1;
        refreshLayout.t(0, true, noMore);
        refreshLayout.o(0, true, noMore);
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

        rewardAdapter = new RewardAdapter();

        SafeLinearLayoutManager llm = new SafeLinearLayoutManager(this);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(rewardAdapter);

        refreshLayout.G(this::onRefresh);
        refreshLayout.F(this::onLoadMore);
        refreshLayout.C(true);

        // Hidden again by onSuccess or onFailure of the first load.
        showLoading();

        loadRewards(true);
    }
}
