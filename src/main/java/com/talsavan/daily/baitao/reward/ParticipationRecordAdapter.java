/*
 * Displays jackpot participants for one period. Each row binds user and product images, the user
 * name, a ticket result compared against the shared todayCode, and the purchase state. setItems
 * replaces the whole list with a full refresh, while addItems appends with a range insert and
 * ignores null or empty input. Tapping the purchase label opens the product detail, and tapping
 * the cover image opens the user's show-order screen.
 */
package com.talsavan.daily.baitao.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.binding.TicketResultBinding2;
import com.talsavan.daily.baitao.entity.LotteryOverview;
import com.talsavan.daily.baitao.home.SkuDetailActivity;
import com.talsavan.daily.baitao.show.ShowOrderUserActivity;
import com.talsavan.daily.baitao.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ParticipationRecordAdapter extends RecyclerView.Adapter {

    private List<LotteryOverview.JackpotUser> items = new ArrayList<>();
    /**
     * Set by PeriodRewardsActivity before the adapter is attached; every row compares its first
     * buy code against this value.
     */
    String todayCode;

    public void addItems(List<LotteryOverview.JackpotUser> data) {
        // Null or empty lists are skipped, so no zero-length insert is ever notified.
        if (data != null && !data.isEmpty()) {
            int itemCount = items.size();
            items.addAll(data);
            notifyItemRangeInserted(itemCount, data.size());
        }
    }

    /**
     * Clears even when data is null, which leaves an empty list, then redraws every row.
     */
    public void setItems(List<LotteryOverview.JackpotUser> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setTodayCode(String todayCode) {
        this.todayCode = todayCode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ParticipationViewHolder)holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ParticipationViewHolder(TicketResultBinding2.inflate(LayoutInflater.from(parent.getContext()),
            parent, false));
    }

    public class ParticipationViewHolder extends RecyclerView.ViewHolder {

        TicketResultBinding2 binding;

        public ParticipationViewHolder(@NonNull TicketResultBinding2 b) {
            super(b.getRoot());
            this.binding = b;
        }

        private void onProductClick(LotteryOverview.JackpotUser itemData, View view) {
            AnalyticsTracker.onEvent("pr_url_click_open_re");
            // Uses the product's id, so product must be non-null, as bind already requires.
            SkuDetailActivity.launchWithId(binding.amountText.getContext(), itemData.product.getProductId());
        }

        private void onOrderClick(LotteryOverview.JackpotUser itemData, View view) {
            // Maps shared == 1 to tab 0 and any other value to tab 1.
            int showTab = itemData.shared == 1 ? 0 : 1;
            ShowOrderUserActivity.launch(binding.coverImage.getContext(), itemData.userId, showTab, Boolean.FALSE);
        }

        public void bind(LotteryOverview.JackpotUser itemData) {
            binding.coverImage.setImageURI(itemData.avatar);

            binding.avatarImage.setImageURI(itemData.product.getProductPhotoUrl());
            binding.titleText.setText(itemData.userName);

            // Only the first buy code is compared, so buyCode must hold at least one entry or
            // get(0) throws IndexOutOfBoundsException.
            binding.winnerView.showResult(todayCode, itemData.buyCode.get(0));
            binding.nameText.setText(itemData.product.getProductName());
            // The winner check uses what showResult just received, so it must stay after that call.
            if (binding.winnerView.isWinner()) {
                binding.statusIcon.setImageResource(R.drawable.ic_winner);
                binding.timeText.setText(R.string.congratulations);
            }
            else {
                binding.statusIcon.setImageResource(R.drawable.ic_prize);
                // A price of exactly 0 selects the prize-stones text; any other price is formatted
                // into the prize string.
                if (itemData.product.getPrice() == 0L) {
                    binding.timeText.setText(R.string.me_bet_prize_stones);
                }
                else {
                    binding.timeText.setText(binding.timeText.getContext()
                        .getString(R.string.me_bet_prize, CommonUtils.formatPrice(itemData.product.getPrice())));
                }
            }
            // A skuStatus of 0 shows the wait-buy label and background; any other value shows the
            // already-bought ones.
            if (itemData.product.getSkuStatus() == 0) {
                binding.amountText.setText(R.string.wait_buy);
                binding.amountText.setBackgroundResource(R.drawable.bg_wait_deliver);
            }
            else {
                binding.amountText.setText(R.string.already_buy);
                binding.amountText.setBackgroundResource(R.drawable.bg_already_buy);
            }
            // Listeners are reset on each bind, so a recycled row acts on the item it currently
            // shows.
            binding.amountText.setOnClickListener(view -> onProductClick(itemData, view));
            binding.coverImage.setOnClickListener(view -> onOrderClick(itemData, view));
        }
    }
}
