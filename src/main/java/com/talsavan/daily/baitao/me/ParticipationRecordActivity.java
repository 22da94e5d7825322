/*
 * Shows the user's participation records as a paged list fetched with getNewPrizes. When the first
 * page holds between one and nine records, it adds a footer row and a two-column grid of hot
 * products fetched with getHotProducts below them. Pull-to-refresh, load-more and the "today
 * codes" bus event all lead into loadRecords. Its callbacks update the adapters, the shared page
 * cursor and the concatEnabled flag, then call updateUi to settle the refresh layout and the empty
 * view. A refresh must set concatEnabled before product pages are requested, because that flag
 * decides which endpoint later load-more calls use.
 */
package com.talsavan.daily.baitao.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.Analytics;
import com.talsavan.daily.baitao.base.BaseLoadingActivity;
import com.talsavan.daily.baitao.util.DateUtils;
import com.talsavan.daily.baitao.util.DisplayUtils;
import com.talsavan.daily.baitao.util.LiveEventBus;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.me.adapter.RewardListAdapter;
import com.talsavan.daily.baitao.reward.RewardRecordAdapter;
import com.talsavan.daily.baitao.binding.ListPageBinding2;
import com.talsavan.daily.baitao.entity.PagedList;
import com.talsavan.daily.baitao.entity.LotteryStatusInfo;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.helper.ViewHelper;

import kotlin.Unit;

public class ParticipationRecordActivity extends BaseLoadingActivity {

    ListPageBinding2 binding;

    /**
     * Next page index from the last successful response, shared by the record and product request
     * paths. It starts at 0, and updateUi enables load-more only while it is above 0, so a value
     * of 0 or below ends paging.
     */
    int page;
    RewardListAdapter recordAdapter;
    RewardRecordAdapter rewardAdapter;
    /**
     * Set on each successful refresh: true when the first page has 1 to 9 items. That switches the
     * list to the concatenated layout and sends every later load-more to hot products instead of
     * records.
     */
    boolean concatEnabled = false;

    /**
     * Cleared by the first updateUi call, so the page-show analytics event fires once per activity
     * instance.
     */
    boolean firstLoad = true;

    private void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadRecords(true);
    }

    private void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadRecords(false);
    }

    private Unit goHome() {
        Analytics.onEvent("p_par_record_to_par_click");
        // 跳转主页
        MainActivity.startWithTab(this, "home");
        return null;
    }

    /**
     * Skips the reload when records are already shown and the event value equals the date string
     * stored on the record adapter at the last refresh; otherwise reloads from page 1. An empty
     * record adapter always reloads.
     */
    private void onCodesRefreshed(String todayCodes) {
        if (recordAdapter.getItemCount() > 0 &&
                TextUtils.equals(todayCodes, recordAdapter.getDate())) {
            return;
        }
        loadRecords(true);
    }

    private void loadRecords(boolean refresh) {
        // A refresh always asks for page 1; load-more continues from the stored cursor.
        int requestPage = refresh ? 1 : page;
        // In concatenated mode, load-more pages through hot products; the refresh that enabled
        // this mode reset the cursor to 1.
        if (!refresh && concatEnabled) {
            ApiClient.request(ApiClient.getApi().getHotProducts(page, 10),
                    new ResponseCallback<PagedList<Sku>>() {
                        @Override
                        public void onFailure(@Nullable Throwable error, boolean isCancel) {
                            updateUi();
                        }

                        @Override
                        public void onSuccess(@Nullable PagedList<Sku> response) {
                            if (response == null) {
                                updateUi();
                                return;
                            }

                            // Product pages share the same cursor, so this next index also decides
                            // whether load-more stays enabled.
                            page = response.nextPageIndex;

                            rewardAdapter.addRecords(response.items);
                            updateUi();
                        }

                        @Override
                        public void onError(ApiResponse<PagedList<Sku>> error) {
                            CallbackDefaults.handleError(this, error);
                        }
                    });
            return;
        }

        ApiClient.request(ApiClient.getApi().getNewPrizes(requestPage, 10),
                new ResponseCallback<PagedList<LotteryStatusInfo>>() {
                    @Override
                    public void onFailure(@Nullable Throwable error, boolean isCancel) {
                        hideLoading();
                        updateUi();
                    }

                    @Override
                    public void onSuccess(@Nullable PagedList<LotteryStatusInfo> response) {
                        hideLoading();

                        // A null body is handled as a failure: it hides loading again and updates
                        // the UI state without touching either list.
                        if (response == null) {
                            onFailure(null, false);
                            return;
                        }

                        page = response.nextPageIndex;
                        // A refresh clears both lists, including products loaded earlier. It
                        // stamps the record adapter with today's formatted date, which
                        // onCodesRefreshed compares against.
                        if (refresh) {
                            recordAdapter.clear();
                            rewardAdapter.clearRecords();
                            recordAdapter.setDate(DateUtils.formatDate(System.currentTimeMillis()));

                            // 记录不足一页时，在记录下方拼接推荐商品
                            if (response.items.size() >= 10 || response.items.size() == 0) {
                                concatEnabled = false;
                                binding.recyclerView.setAdapter(recordAdapter);
                            } else {
                                concatEnabled = true;
                                binding.recyclerView.setAdapter(new ConcatAdapter(recordAdapter,
                                        new FooterAdapter(), rewardAdapter));
                            }
                        }

                        // In concatenated mode the records are added, the cursor is reset to 1,
                        // and an immediate non-refresh call fetches the first product page. That
                        // call takes the product branch because concatEnabled is now true: with 4
                        // records it requests getHotProducts(1, 10).
                        if (refresh && concatEnabled) {
                            recordAdapter.addItems(response.items);
                            page = 1;
                            loadRecords(false);
                        } else if (response.items.size() > 0) {
                            recordAdapter.addItems(response.items);
                        }

                        // On a concatenated refresh this runs before the product request returns,
                        // and the product callback calls updateUi again.
                        updateUi();
                    }

                    @Override
                    public void onError(ApiResponse<PagedList<LotteryStatusInfo>> error) {
                        CallbackDefaults.handleError(this, error);
                    }
                });
    }

    /**
     * Does nothing when ViewHelper.isContextAlive reports the context as not alive.
     */
    public static void start(Context context) {
        if (!ViewHelper.isContextAlive(context)) return;
        context.startActivity(new Intent(context, ParticipationRecordActivity.class));
    }

    /**
     * Judges the empty state and the first-show analytics event by the record adapter alone;
     * products never count. It finishes both the refresh and the load-more indicators on every
     * call, whichever one was running.
     */
    private void updateUi() {
        if (firstLoad) {
            // 界面埋点开始
            if (recordAdapter.getItemCount() == 0) {
                Analytics.onEvent("page_par_record_e_show");
            } else {
                Analytics.onEvent("p_par_record_show");
            }
            firstLoad = false;
        }
        if (recordAdapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();

        // A failure before any success leaves page at 0, which turns load-more off until a later
        // successful response.
        binding.refreshLayout.setEnableLoadMore(page > 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListPageBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.setBackClick(view -> onBackClick(view));
        recordAdapter = new RewardListAdapter();
        rewardAdapter = new RewardRecordAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(ParticipationRecordActivity.this, 2);
        // Positions up to the record count (the records and the footer) take both spans. Later
        // positions take one span. With only the record adapter attached, every position is full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // 记录和尾部占满一行，其后的推荐商品每行两个
                if (i > recordAdapter.getItemCount()) {
                    return 1;
                }

                return 2;
            }
        });

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Five dp converted to pixels once, when the decoration is created.
            final int spacing = DisplayUtils.dipToPx(5.0F);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The holder is read from the view's tag. Views without a
                // RewardRecordAdapter.RecordHolder tag get no offsets.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
                if (holder == null || !(holder instanceof RewardRecordAdapter.RecordHolder)) {
                    return;
                }

                // Parity uses the position within the product adapter, not within the concatenated
                // list. With 5dp spacing, an odd item gets 10dp left and 5dp right, an even item
                // gets 5dp left and 10dp right, and every product gets 10dp on top.
                if (holder.getBindingAdapterPosition() % 2 == 1) {
                    outRect.left = spacing * 2;
                    outRect.right = spacing;
                } else {
                    outRect.left = spacing;
                    outRect.right = spacing * 2;
                }

                outRect.top = spacing * 2;
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        binding.refreshLayout.setEnableLoadMore(true);

        binding.emptyView.setIcon(R.drawable.img_nothing);
        binding.emptyView.setTips(getString(R.string.record_empty_tips));
        binding.emptyView.setButtonText(getString(R.string.record_empty_button));
        // The empty view's button opens the home tab of MainActivity through goHome.
        binding.emptyView.setOnRetryListener(() -> goHome());

        // 注册刷新事件
        LiveEventBus.getInstance().getChannel("event_refresh_today_codes", String.class)
                .observe(this, todayCodes -> onCodesRefreshed(todayCodes));

        // The record callbacks hide this loading view on success and on failure.
        showLoading();
        loadRecords(true);
    }

    /**
     * Always exactly one row, inflated from participation_record_footer_item and bound with no
     * data. It sits between records and products only in concatenated mode, which is why the span
     * lookup counts one position past the records as full width.
     */
    public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new FooterViewHolder(layoutInflater
                    .inflate(R.layout.participation_record_footer_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 1;
        }

        private class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
