/*
 * Full-screen list of jackpot winners for one period, fetched 10 per page with pull-to-refresh and
 * load-more and shown through ParticipationRecordAdapter. start passes today's code, the period
 * and a count as intent extras. onCreate reads those extras into the title, the description and
 * the adapter, then shows a loading dialog and loads page 1. Each load ends in refreshUi, which
 * settles the refresh layout, toggles the empty view and fires a one-time page analytics event.
 */
package com.talsavan.daily.baitao.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.AppStrings;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.binding.PeriodRewardsBinding;
import com.talsavan.daily.baitao.entity.LotteryOverview;
import com.talsavan.daily.baitao.entity.PagedList;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.me.WebViewActivity;
import com.talsavan.daily.baitao.util.SizeTagHandler;
import com.talsavan.daily.baitao.view.SafeLinearLayoutManager;

import kotlin.Unit;

public class PeriodRewardsActivity extends BaseActivity {

    PeriodRewardsBinding binding;
    ParticipationRecordAdapter adapter;

    /**
     * Period read from the launching intent; it is used in the title and in every page request.
     */
    String period;
    /**
     * Next page index returned by the last successful load; load-more stays enabled only while it
     * is positive.
     */
    int page;
    private boolean firstLoad = true;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    private void refreshUi() {
        if (firstLoad) {
            if (adapter.getItemCount() == 0) {
                AnalyticsTracker.onEvent("page_period_rewards_e_show");
            }
            else {
                AnalyticsTracker.onEvent("page_period_rewards_show");
            }
            firstLoad = false;
        }
        if (adapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        else {
            binding.emptyView.setVisibility(View.GONE);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setEnableLoadMore(page > 0);
    }

    private void onRulesClick(View v) {
        WebViewActivity.launch(this, getString(R.string.reward_rule), AppStrings.reward3RulesUrl);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadData(false);
    }

    private Unit onRetry() {
        loadData(true);
        return null;
    }

    private void loadData(boolean refresh) {
        // Refresh restarts at page 1, and load-more requests the stored index; for example,
        // nextPageIndex 4 makes the next load-more ask for page 4.
        int requestPage = refresh ? 1 : page;
        ApiClient.enqueue(ApiClient.service()
            .getJackpotPrizes(period, requestPage, 10), new ResponseCallback<PagedList<LotteryOverview.JackpotUser>>() {
                @Override
                public void onFailure(@Nullable Throwable e, boolean isNetworkError) {
                    dismissDialog();

                    refreshUi();
                }

                @Override
                public void onSuccess(@Nullable PagedList<LotteryOverview.JackpotUser> result) {
                    dismissDialog();
                    // A null body is routed through onFailure, so the dialog and the refresh
                    // indicators are still cleared.
                    if (result == null) {
                        onFailure(null, false);
                        return;
                    }

                    page = result.nextPageIndex;
                    // Refresh replaces the list with a full redraw, while load-more appends; an
                    // empty page leaves the list as it was.
                    if (refresh) {
                        adapter.setItems(result.items);
                    }
                    else {
                        adapter.addItems(result.items);
                    }
                    refreshUi();
                }

                @Override
                public void onError(ApiResponse errorRes) {
                    CallbackDefaults.handleError(this, errorRes);
                }
            });
    }

    public static void start(Context context, String todayCode, String period, int num) {
        // Returns silently when ViewHelper.canStart rejects the context, so no intent is created.
        if (!ViewHelper.canStart(context)) {
            return;
        }
        Intent intent = new Intent(context, PeriodRewardsActivity.class);
        intent.putExtra("today_code", todayCode);
        intent.putExtra("extra_period", period);
        intent.putExtra("extra_num", num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.onEvent("reward_win_show");

        binding = PeriodRewardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Defaults to 1 when the extra is absent; the value is formatted into the HTML
        // description.
        int num = getIntent().getIntExtra("extra_num", 1);
        period = getIntent().getStringExtra("extra_period");
        binding.rulesButton.setOnClickListener(this::onRulesClick);
        binding.titleText.setText(getString(R.string.reward_winner_record_title, period));
        // The string resource is parsed as HTML, and SizeTagHandler receives any tags that Html
        // does not handle itself.
        binding.descText
            .setText(Html.fromHtml(getString(R.string.reward_win_numbers, num), null, new SizeTagHandler()));

        binding.backButton.setOnClickListener(this::onBackClick);
        adapter = new ParticipationRecordAdapter();
        // todayCode has to reach the adapter before the first bind, because every row compares
        // against it.
        adapter.setTodayCode(getIntent().getStringExtra("today_code"));
        binding.recyclerView.setLayoutManager(
            new SafeLinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setEnableLoadMore(true);

        binding.emptyView.setIcon(R.drawable.zanwudingdan);
        binding.emptyView.setTips(getString(R.string.zanwudingdan));
        binding.emptyView.setButtonText(getString(R.string.my_tickets));
        binding.emptyView.setOnRetryListener(this::onRetry);
        // Unlike in the fragment, the adapter is attached up front, since setItems notifies a full
        // change itself.
        binding.recyclerView.setAdapter(adapter);

        // The loading dialog is shown before the first load and is dismissed by onSuccess or
        // onFailure.
        showCancelableDialog();
        loadData(true);
    }
}
