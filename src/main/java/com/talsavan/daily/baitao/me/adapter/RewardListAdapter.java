/*
 * Shows a list of lottery status entries, one row per item, each with a period title, a highlight
 * marker and a colored status label; tapping a row opens the detail screen for its period.
 * addItems appends items with a range-insert notification. clear empties the list without
 * notifying, so the caller has to refresh the view itself. The date field is only stored and
 * returned.
 */
package com.talsavan.daily.baitao.me.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.entity.LotteryStatusInfo;
import com.talsavan.daily.baitao.reward.RewardDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RewardListAdapter extends RecyclerView.Adapter {

    private List<LotteryStatusInfo> items = new ArrayList<>();
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void addItems(List<LotteryStatusInfo> data) {
        if (data != null) {
            int itemCount = items.size();
            items.addAll(data);
            // Notifies only the appended range, starting at the old size; for example, with 10
            // items and 5 new ones, positions 10 to 14 are reported as inserted.
            notifyItemRangeInserted(itemCount, data.size());
        }
    }

    /**
     * No notification is sent here; ParticipationRecordFragment sets the adapter again right after
     * clearing to force a full rebind.
     */
    public void clear() {
        this.items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The unconditional cast holds because onCreateViewHolder creates nothing but
     * RewardViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RewardListAdapter.RewardViewHolder) holder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardListAdapter.RewardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.record_list_item, parent, false));
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        android.widget.TextView statusView;
        View highlightView;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_text);
            statusView = itemView.findViewById(R.id.status_text);
            highlightView = itemView.findViewById(R.id.highlight_view);
        }

        /**
         * Logs the click event, then opens the detail screen for this row's period with the sku
         * flag set to true.
         */
        private void onItemClick(LotteryStatusInfo itemData, View view) {
            AnalyticsTracker.onEvent("p_reward_list_click");
            RewardDetailActivity.start(itemView.getContext(), itemData.period, true);
        }

        public void bind(LotteryStatusInfo itemData, int position) {
            if (itemData == null) {
                return;
            }

            itemView.setTag(this);

            titleView
                .setText(titleView.getContext()
                    .getString(R.string.reward_period_code, itemData.period));

            // Visibility is set both ways on each bind because a recycled row keeps the previous
            // item's state.
            if (itemData.hasPrizeStatus()) {
                highlightView.setVisibility(View.VISIBLE);
            }
            else {
                highlightView.setVisibility(View.GONE);
            }

            // The checks run in order, so an unopened lottery shows the waiting label before the
            // won or unclaimed flags are looked at.
            if (!itemData.isLotteryOpened()) {
                statusView.setText(R.string.wait_for_lottery);
                statusView.setTextColor(Color.parseColor("#dfa171"));
            }
            else if (itemData.isPrizeWon()) {
                statusView.setText(R.string.reward_won);
                statusView.setTextColor(Color.parseColor("#c1c1c1"));
            }
            else if (itemData.isPrizeUnclaimed()) {
                statusView.setText(R.string.prize_wait_for_claim);
                statusView.setTextColor(Color.parseColor("#ff524b"));
            }
            else if (itemData.isLotteryOpened()) {
                statusView.setText(R.string.reward_did_not_win);
                statusView.setTextColor(Color.parseColor("#c1c1c1"));
            }
            else {
                statusView.setText(R.string.wait_for_lottery);
                statusView.setTextColor(Color.parseColor("#dfa171"));
            }

            // The listener is replaced on every bind, so a recycled row opens the period of the
            // item it now shows.
            itemView.setOnClickListener(view -> onItemClick(itemData, view));
        }
    }
}
