/*
 * Lists the user's lottery participation entries in pages of 10, with pull-to-refresh, load-more
 * and an empty view when nothing has loaded. loadData fetches a page; on success it stores the
 * next page index, resets the list on refresh and appends the new items. Success and failure both
 * end in refreshUi, which settles the refresh layout and the empty view. A refresh is triggered on
 * view creation, by pull-down, by the empty view's button and by the event_refresh_today_codes bus
 * event.
 */
package com.talsavan.daily.baitao.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.base.BaseFragment;
import com.talsavan.daily.baitao.binding.EmptyRefreshListBinding;
import com.talsavan.daily.baitao.entity.LotteryStatusInfo;
import com.talsavan.daily.baitao.entity.PagedList;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.me.adapter.RewardListAdapter;
import com.talsavan.daily.baitao.util.LiveEventBus;

import kotlin.Unit;

public class ParticipationRecordFragment extends BaseFragment {

    private EmptyRefreshListBinding binding;
    RewardListAdapter adapter;
    /**
     * The page-show analytics event fires once, on the first refreshUi, choosing the empty or
     * non-empty variant.
     */
    boolean firstLoad = true;
    /**
     * Next page index from the last successful response; a value of 0 or less disables load-more.
     */
    int page;

    private void refreshUi() {
        if (firstLoad) {
            if (adapter.getItemCount() == 0) {
                AnalyticsTracker.onEvent("page_par_record_e_show");
            }
            else {
                AnalyticsTracker.onEvent("p_par_record_show");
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
        // Load-more stays enabled only while the server reported a positive next page; for
        // example, nextPageIndex 3 keeps it on and 0 turns it off.
        binding.refreshLayout.setEnableLoadMore(page > 0);
    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadData(false);
    }

    private Unit onRetry() {
        AnalyticsTracker.onEvent("p_par_record_to_par_click");
        loadData(true);
        return null;
    }

    private void onRefreshEvent(String t) {
        loadData(true);
    }

    public static ParticipationRecordFragment newInstance() {
        Bundle args = new Bundle();

        ParticipationRecordFragment fragment = new ParticipationRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData(boolean refresh) {
        // Refresh always requests page 1, and load-more requests the stored index; for example,
        // after a response with nextPageIndex 2, the next load-more asks for page 2.
        int requestPage = refresh ? 1 : page;
        ApiClient.enqueue(ApiClient.service()
            .getNewPrizes(requestPage, 10), new ResponseCallback<PagedList<LotteryStatusInfo>>() {
                @Override
                public void onFailure(@Nullable Throwable e, boolean isNetworkError) {
                    // The host type is checked because the loading dialog belongs to BaseActivity;
                    // any other host has nothing to dismiss.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity)getActivity()).dismissDialog();
                    }

                    refreshUi();
                }

                @Override
                public void onSuccess(@Nullable PagedList<LotteryStatusInfo> result) {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity)getActivity()).dismissDialog();
                    }
                    if (result == null) {
                        // A null result is handled exactly like a failure, so the refresh layout
                        // is still released.
                        onFailure(null, false);
                        return;
                    }

                    page = result.nextPageIndex;
                    if (refresh) {
                        // clear does not notify, so setting the adapter again makes the
                        // RecyclerView drop the old rows and rebind from scratch.
                        adapter.clear();
                        binding.recyclerView.setAdapter(adapter);
                    }
                    if (result.items.size() > 0) {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = EmptyRefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsTracker.onEvent("p_reward_list_show");

        // The adapter is created here but attached to the RecyclerView only on the first
        // successful refresh.
        adapter = new RewardListAdapter();
        binding.recyclerView
            .setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setEnableLoadMore(true);

        binding.emptyView.setIcon(R.drawable.ic_empty_date);
        binding.emptyView.setTips(getString(R.string.you_have_not_joined_any_events));
        binding.emptyView.setButtonText(getString(R.string.take_part));
        binding.emptyView.setOnRetryListener(this::onRetry);

        // The observer is tied to the view lifecycle, so events stop arriving once the fragment's
        // view is destroyed.
        LiveEventBus.get().with("event_refresh_today_codes", String.class)
            .observe(getViewLifecycleOwner(), this::onRefreshEvent);

        // A cancelable loading dialog is shown before the first load; onSuccess and onFailure both
        // dismiss it.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).showCancelableDialog();
        }
        loadData(true);
    }

    @Override
    public String getPageName() {
        return "ParticipationRecordFragment";
    }
}
