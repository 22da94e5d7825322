/*
 * Shows the detail page for one lottery period. onViewCreated reads the period and sku flag stored
 * by newInstance, registers the observers, and calls loadDetail. loadDetail requests the period
 * overview; the onError callback reads response.data, keeps the server's period, asks
 * HomeViewModel for records, and passes the data to showDetail. showDetail stacks the header,
 * ticket, info and, in sku mode, product-list adapters into a ConcatAdapter on a linear or
 * two-column grid. The header adapter is kept across reloads so that countdown ticks and broadcast
 * updates reach it. Reloads also follow login changes, share events, matching refresh events and
 * the error view's retry button.
 */
package com.talsavan.daily.baitao.reward;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.AppStrings;
import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.base.BaseFragment;
import com.talsavan.daily.baitao.binding.TitledRefreshListBinding;
import com.talsavan.daily.baitao.entity.LotteryOverview;
import com.talsavan.daily.baitao.entity.PagedList;
import com.talsavan.daily.baitao.entity.PrizeItem;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.flowbus.FlowBusKt;
import com.talsavan.daily.baitao.helper.CountDownHelper;
import com.talsavan.daily.baitao.home.model.HomeViewModel;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.me.WebViewActivity;
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.util.DisplayUtils;
import com.talsavan.daily.baitao.util.LiveEventBus;
import com.talsavan.daily.baitao.view.SafeLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public class RewardDetailFragment extends BaseFragment {
    /**
     * Starts as the argument value, which may be empty for the current period. It is then replaced
     * by the period the server returns, and later refresh events are compared against that value.
     */
    String period;
    /**
     * Next page index taken from the last product response; loading more requests this page.
     */
    int page;
    boolean isSku = false;

    /**
     * Product grid shown only in sku mode, fed page by page by loadRewards.
     */
    RewardRecordAdapter listAdapter = new RewardRecordAdapter();
    RewardTicketAdapter recordAdapter = new RewardTicketAdapter();
    /**
     * Kept as one instance for the fragment's life, so the countdown callback and the broadcasts
     * observer keep reaching the header even when showDetail builds a new ConcatAdapter.
     */
    RewardHeaderAdapter headerAdapter = new RewardHeaderAdapter();
    private TitledRefreshListBinding binding;
    /**
     * Makes sure reward_simi_show is logged at most once per fragment instance, even though
     * showDetail runs on every reload.
     */
    private boolean similarShown = false;
    private HomeViewModel viewModel;

    private Unit reloadData() {
        loadDetail();
        return null;
    }

    private Unit reloadAfterShare(Object obj) {
        loadDetail();
        return null;
    }

    /**
     * Receives each countdown tick, which is compared against 1000. For example, a tick of 800
     * updates the header, reloads, and posts the current period on event_refresh_today_codes. This
     * fragment also observes that event, so a matching period leads onRefreshEvent to call
     * loadDetail too.
     */
    private Unit onCountDownTick(Long tick) {
        if (headerAdapter != null) {
            headerAdapter.setCountdown(tick);
            if (tick < 1000) {
                loadDetail();
                LiveEventBus.get().with("event_refresh_today_codes").setValue(period);
            }
        }
        return null;
    }

    private void loadRewards(boolean refresh) {
        // A refresh always asks for page 1; otherwise the page saved from the previous response is
        // used.
        int requestPage = refresh ? 1 : page;

        ApiClient.enqueue(ApiClient.api().getHotProducts(requestPage, 10), new ResponseCallback<PagedList<Sku>>() {
            @Override
            public void onSuccess(@Nullable PagedList<Sku> data) {
                // The response can arrive after the host has gone, so nothing touches the binding
                // unless the activity is alive.
                if (!isActivityAlive()) {
                    return;
                }
                if (data != null) {
                    page = data.nextPageIndex;
                    if (refresh) {
                        // Clearing before adding lets page 1 replace the list instead of appending
                        // a duplicate.
                        listAdapter.clearRecords();
                    }
                    listAdapter.addRecords(data.items);
                }
                // Both indicators are stopped whatever the payload, so a null page still ends the
                // load-more spinner.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(@Nullable Throwable t, boolean http404) {
                if (!isActivityAlive()) {
                    return;
                }
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiResponse<PagedList<Sku>> response) {
                CallbackDefaults.onError(this, response);
            }
        });
    }

    /**
     * The two arguments are read back in onViewCreated, which expects this bundle to be present.
     */
    public static Fragment newInstance(String period, boolean isSku) {
        Bundle bundle = new Bundle();
        Fragment fragment = new RewardDetailFragment();
        bundle.putString("period", period);
        bundle.putBoolean("sku", isSku);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadDetail() {
        // The progress dialog appears only when the host is a BaseActivity; the onError and
        // onFailure callbacks dismiss it under the same check.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showCancelableDialog();
        }
        ApiClient.enqueue(ApiClient.api().getPrize(period), new ResponseCallback<LotteryOverview>() {
            @Override
            public void onSuccess(@Nullable LotteryOverview data) {

            }
            @Override
            public void onError(ApiResponse<LotteryOverview> response) {
                if (!isActivityAlive()) {
                    return;
                }
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissDialog();
                }
                // The server's period overwrites the field, so the view model records, the
                // countdown refresh event and later comparisons all use the returned value.
                LotteryOverview data = response.data;
                period = data.phase.period;
                viewModel.loadRecords(data.phase.period);

                showDetail(data, response.getServerTime());
            }

            @Override
            public void onFailure(@Nullable Throwable t, boolean http404) {
                if (!isActivityAlive()) {
                    return;
                }
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissDialog();
                }
                showLoadError();
            }
        });
        // This runs right after the request is queued, not after it finishes. In sku mode the
        // first product page is fetched in parallel and load-more is allowed; otherwise load-more
        // is turned off.
        if (isSku) {
            binding.refreshLayout.setEnableLoadMore(true);
            loadRewards(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Hides the list and turns off load-more, then shows the error state, whose retry button runs
     * loadDetail again.
     */
    private void showLoadError() {
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setIcon(R.drawable.ic_result_error_24);
        binding.emptyView.setTips(getString(R.string.tips_network_error));
        binding.emptyView.setButtonText(getString(R.string.tips_refresh_button));
        binding.emptyView.setOnRetryListener(() -> reloadData());
    }

    private void startCountDown(long duration) {
        // Ticks every 1000 ms and is bound to the view lifecycle, so ticks stop when the view is
        // destroyed.
        CountDownHelper.INSTANCE.start(getViewLifecycleOwner(), duration, 1000, (tick) -> {
            return onCountDownTick(tick);
        });
    }

    private void showDetail(LotteryOverview data, long now) {
        CommonUtils.selectAndSort(data.jackpot, data.phase.lotteryCode);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);

        binding.titleView.setText(getString(R.string.reward_detail_title, data.phase.period));
        //merge adapters
        RewardInfoAdapter infoAdapter = new RewardInfoAdapter(requireContext());

        headerAdapter.onCountdownTick(now);
        headerAdapter.setRewardData(data);
        // A countdown runs only while the period has no lottery code yet. Its length is the draw
        // timestamp minus server time; for example, 90,000 ms before the draw gives a 90,000 ms
        // countdown.
        if (TextUtils.isEmpty(data.phase.lotteryCode)) {
            startCountDown(data.phase.lotteryTimestamp - now);
        }

        infoAdapter.setData(data);


        recordAdapter.setData(data);

        if (isSku) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Rows up to and including the count of header, info and (when logged in)
                    // ticket rows span both columns; later rows take one. For example, with 1
                    // header, 2 info and 3 ticket rows the sum is 6, so positions 0 to 6 span 2
                    // and positions 7 onward span 1. The logged-in term matches whether
                    // recordAdapter is added below.
                    if (position > headerAdapter.getItemCount() + infoAdapter.getItemCount() + (TaskPopupManager.isLoggedIn() ? recordAdapter.getItemCount() : 0)) {
                        return 1;
                    }
                    return 2;
                }
            });

            // showDetail runs on every reload, so the previous decoration is removed first to keep
            // spacing from stacking.
            if (binding.recyclerView.getItemDecorationCount() > 0) {
                binding.recyclerView.removeItemDecorationAt(0);
            }
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int spacing = DisplayUtils.dipToPx(2.5f);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Reads the ViewHolder from the view's tag. Only product rows (RecordHolder)
                    // get offsets; every other row keeps a zero rectangle.
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
                    if (holder != null && holder instanceof RewardRecordAdapter.RecordHolder) {
                        // Uses the position within the product adapter. An odd position gets 5dp
                        // on the left and 2.5dp on the right, an even one the reverse, and both
                        // get a 5dp top, which together give a 5dp gap between the two columns.
                        if (holder.getBindingAdapterPosition() % 2 == 1) {
                            outRect.left = spacing * 2;
                            outRect.right = spacing;
                        } else {
                            outRect.left = spacing;
                            outRect.right = spacing * 2;
                        }
                        outRect.top = spacing * 2;
                    }

                }
            });
            binding.recyclerView.setLayoutManager(layoutManager);

            if (TaskPopupManager.isLoggedIn()) {
                // When logged in, the ticket adapter sits between the header and the info rows;
                // the span lookup above counts it only in that case.
                binding.recyclerView.setAdapter(new ConcatAdapter(headerAdapter, recordAdapter, infoAdapter, listAdapter));
                if (!similarShown) {
                    // The event carries the period and a productId/productName list from
                    // data.mine.jackpotList. When mine or its list is null, only an empty products
                    // list is sent.
                    Map<String, Object> params = new HashMap<>();
                    List<Map<String,Object>> productsMap = new ArrayList<>();
                    if (data != null && data.mine != null && data.mine.jackpotList != null) {
                        params.put("period", data.mine.period);
                        for (PrizeItem prizeItem:data.mine.jackpotList) {
                            Map<String, Object> itemMap = new HashMap<>();
                            itemMap.put("productId", prizeItem.itemId);
                            itemMap.put("productName", prizeItem.name);
                            productsMap.add(itemMap);
                        }
                    }
                    params.put("products", productsMap);
                    AnalyticsTracker.logEvent("reward_simi_show", params);
                    similarShown = true;
                }
            } else {
                binding.recyclerView.setAdapter(new ConcatAdapter(headerAdapter, infoAdapter, listAdapter));
            }
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            // Without sku mode there is no product list, so a plain linear layout is used and
            // load-more stays off.
            binding.recyclerView.setLayoutManager(new SafeLinearLayoutManager(getActivity()));

            if (TaskPopupManager.isLoggedIn()) {
                binding.recyclerView.setAdapter(new ConcatAdapter(headerAdapter, recordAdapter, infoAdapter));
                if (!similarShown) {
                    Map<String, Object> params = new HashMap<>();
                    List<Map<String,Object>> productsMap = new ArrayList<>();
                    if (data != null && data.mine != null && data.mine.jackpotList != null) {

                        params.put("period", data.mine.period);
                        for (PrizeItem prizeItem:data.mine.jackpotList) {
                            Map<String, Object> itemMap = new HashMap<>();
                            itemMap.put("productId", prizeItem.itemId);
                            itemMap.put("productName", prizeItem.name);
                            productsMap.add(itemMap);
                        }
                    }
                    params.put("products", productsMap);
                    AnalyticsTracker.logEvent("reward_simi_show", params);
                    similarShown = true;
                }
            } else {
                binding.recyclerView.setAdapter(new ConcatAdapter(headerAdapter, infoAdapter));
            }
            binding.refreshLayout.setEnableLoadMore(false);
        }

    }

    private void onRuleClick(View v) {
        WebViewActivity.launch(requireContext(), requireContext().getString(R.string.about_terms), AppStrings.cancelText);
        AnalyticsTracker.onEvent("p_op_rule_click");
    }

    /**
     * Serves as the load-more listener, since pull-to-refresh is disabled. It fetches the next
     * page only in sku mode.
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (isSku) {
            loadRewards(false);
        }
    }

    private void onBroadcastsChanged(ArrayList broadcasts) {
        headerAdapter.setBroadcasts(broadcasts);
    }

    /**
     * The task list itself is not used; the ticket adapter is only told to redraw.
     */
    private void onRecordsChanged(List winners) {
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Logging in or out changes which adapters showDetail stacks, so the whole detail is reloaded.
     */
    private void onLoginChanged(Boolean changed) {
        loadDetail();
    }

    private void onRefreshEvent(String period) {
        // Only a refresh for the period this page currently shows triggers a reload;
        // TextUtils.equals also accepts nulls.
        if (TextUtils.equals(period, this.period)) {
            loadDetail();
        }
    }

    @Override
    public String getPageName() {
        // An empty period, the current-period case, reports RewardDetailFragment; any given period
        // reports the history name.
        return TextUtils.isEmpty(period) ? "RewardDetailFragment":"HistoryRewardDetailFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TitledRefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.onEvent("p_reward_show");
        // Assumes the arguments bundle from newInstance is present.
        period = getArguments().getString("period");
        isSku = getArguments().getBoolean("sku");
        binding.iconView.setOnClickListener(this::onRuleClick);

        // Pull-to-refresh is disabled, so load-more is the only gesture, handled by onRefresh.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.getRecords().observe(getViewLifecycleOwner(), winners -> {
            onBroadcastsChanged(winners);
        });

        viewModel.getTasks().observe(getViewLifecycleOwner(), tasks -> {
            onRecordsChanged(tasks);
        });

        viewModel.getLoginStatus().observe(getViewLifecycleOwner(), aBoolean -> {
            onLoginChanged(aBoolean);
        });
        // The observers and the binding already exist here, so the first response can update both.
        loadDetail();

        LiveEventBus.get().with("event_refresh_today_codes", String.class).observe(getViewLifecycleOwner(), (period) -> {
            onRefreshEvent(period);
        });

        // A share-order event triggers a full reload, collected on the main thread while the view
        // is at least STARTED.
        FlowBusKt.observeFlow(getViewLifecycleOwner(), "event_refresh_share_order_tab", Dispatchers.getMain().getImmediate(),
                Lifecycle.State.STARTED, false, (obj) -> reloadAfterShare(obj));

    }



}
