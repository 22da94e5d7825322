/*
 * Single-row header adapter for a lottery period. The row shows either the drawn numbers or a
 * day/hour/minute countdown, plus an action button and a nested horizontal strip of broadcasts
 * built from BroadcastAdapter. The fragment pushes state through three calls. setRewardData stores
 * the overview and rebinds, setBroadcasts rebuilds only the strip, and setCountdown updates the
 * digits. The most recently created holder is kept in a field so the last two can reach the row
 * without a rebind.
 */
package com.talsavan.daily.baitao.reward;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.AppStrings;
import com.talsavan.daily.baitao.entity.LotteryOverview;
import com.talsavan.daily.baitao.entity.Participant;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.me.WebViewActivity;
import com.talsavan.daily.baitao.view.HorizontalBroadcastRecyclerView;
import com.talsavan.daily.baitao.view.RewardResultView;

import java.util.ArrayList;

public class RewardHeaderAdapter extends RecyclerView.Adapter<RewardHeaderAdapter.HeaderViewHolder> {

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView dayText;
        TextView hourText;
        TextView minuteText;
        RewardResultView resultView;
        TextView actionButton;
        HorizontalBroadcastRecyclerView broadcastList;

        View divider;
        BroadcastAdapter broadcastAdapter;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.dayText);
            hourText = itemView.findViewById(R.id.hourText);
            minuteText = itemView.findViewById(R.id.minuteText);
            divider = itemView.findViewById(R.id.divider);
            // Hidden at first; bind shows it only while the period is still waiting for its draw.
            divider.setVisibility(View.GONE);
            resultView = itemView.findViewById(R.id.resultView);
            actionButton = itemView.findViewById(R.id.actionButton);
            broadcastList = itemView.findViewById(R.id.broadcastList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.broadcastList.getContext(), LinearLayoutManager.HORIZONTAL, false);
            broadcastList.setLayoutManager(layoutManager);

        }

        private void onRuleClick(View v) {
            AnalyticsTracker.onEvent("p_re_broadcast_click");
            WebViewActivity.launch(itemView.getContext(), itemView.getContext().getString(R.string.about_terms), AppStrings.cancelText);
        }

        private void onDetailClick(View v) {
            AnalyticsTracker.onEvent("p_re_broadcast_click");
            // Without a lottery code there are no results to list, so the click does nothing.
            if (overview == null || overview.phase == null || TextUtils.isEmpty(overview.phase.lotteryCode)) {
                return;
            }
            PeriodRewardsActivity.start(actionButton.getContext(), overview.phase.lotteryCode, overview.phase.period, overview.userNum);
        }

        public void bind(LotteryOverview overview) {
            if (overview != null && overview.phase != null) {
                if (overview.hasPhase()) {
                    divider.setVisibility(View.GONE);
                    resultView.setNumbers(overview.phase.lotteryCode);
                } else {
                    divider.setVisibility(View.VISIBLE);
                    // Restores the last countdown value after a rebind, so the digits don't wait
                    // for the next tick.
                    if (countdown > 0) {
                        updateCountdown(countdown);
                    }
                }
            }
            // Runs on every bind, so a rebind also rebuilds the broadcast strip.
            refreshBroadcasts();
        }

        public void refreshBroadcasts() {
            // With no broadcasts the button opens the rules; with any broadcast it opens the full
            // results for the period.
            if (broadcasts == null || broadcasts.size() == 0) {
                actionButton.setText(R.string.rule_reward);
                actionButton.setOnClickListener((v) -> onRuleClick(v));
            } else {
                actionButton.setText(R.string.all_reward);
                actionButton.setOnClickListener((v) -> onDetailClick(v));
            }
            // A new adapter is built on each refresh. setItems turns a null or empty list into a
            // single placeholder entry, so the strip always has a row to scroll.
            broadcastAdapter = new BroadcastAdapter();
            broadcastAdapter.setItems(broadcasts);
            broadcastList.setScrollDistancePerFrame(2);
            broadcastList.setAdapter(broadcastAdapter);
            broadcastList.restartAutoScroll();
        }

        public void updateCountdown(long duration) {
            // Converts milliseconds to seconds before splitting. Entries 1, 2 and 3 go into the
            // day, hour and minute fields, and entry 0 is not shown.
            int[] durations = ViewHelper.splitDuration(duration / 1000);
            if (dayText != null && hourText != null && minuteText != null) {
                dayText.setText(durations[1] + "");
                hourText.setText(durations[2] + "");
                minuteText.setText(durations[3] + "");
            }
        }
    }

    ArrayList<Participant> broadcasts;
    /**
     * Last holder created by onCreateViewHolder; with a single row it is the one the direct
     * updates below target.
     */
    HeaderViewHolder holder;
    private LotteryOverview overview;
    /**
     * Latest countdown value, kept so a rebind can show it again.
     */
    long countdown;

    private void refreshHolder() {
        if (holder != null) {
            holder.refreshBroadcasts();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        holder.bind(overview);
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_header, parent, false));
        return holder;
    }


    public void setBroadcasts(ArrayList<Participant> winners) {
        // Until setRewardData has run, the list is only stored and picked up by the next bind.
        broadcasts = winners;
        if (overview != null) {
            refreshHolder();
        }
    }

    public void setRewardData(LotteryOverview overview) {
        this.overview = overview;
        this.notifyDataSetChanged();
    }

    public void setCountdown(long countdown) {
        // Stored first so later binds show it, then pushed straight to the current holder if one
        // exists.
        this.countdown = countdown;
        if (holder != null) {
            holder.updateCountdown(countdown);
        }
    }

    public void onCountdownTick(long countdown) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

}
