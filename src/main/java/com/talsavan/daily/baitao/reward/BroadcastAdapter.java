/*
 * Shows participant entries as an endlessly repeating strip. setItems fills the list, getItemCount
 * reports a hundred times its size, and onBindViewHolder maps each position back with a modulo, so
 * the same entries cycle over and over. Each row takes one of two forms. A normal entry shows an
 * avatar and an HTML-formatted line with the user name and product, and opens that user's page
 * when clicked. A blank entry shows a no-prize message and opens the terms page.
 */
package com.talsavan.daily.baitao.reward;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.AppStrings;
import com.talsavan.daily.baitao.entity.Participant;
import com.talsavan.daily.baitao.me.WebViewActivity;
import com.talsavan.daily.baitao.show.ShowOrderUserActivity;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.util.DisplayUtils;

import java.util.ArrayList;

public class BroadcastAdapter extends RecyclerView.Adapter<BroadcastAdapter.BroadcastViewHolder> {
    public class BroadcastViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        TextView title;

        public BroadcastViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);

            title = itemView.findViewById(R.id.title);
        }

        private void onRuleClick(View v) {
            WebViewActivity.launch(itemView.getContext(), itemView.getContext().getString(R.string.about_terms), AppStrings.confirmText);
        }

        private void onItemClick(Participant broadcast, View v) {
            AnalyticsTracker.onEvent("p_re_broadcast_click");
            // The third argument is 0 when shared equals 1, and 1 otherwise.
            ShowOrderUserActivity.launch(itemView.getContext(), broadcast.userId, broadcast.shared==1? 0:1, false);
        }

        public void bind(Participant broadcast) {
            if (broadcast.isBlank()) {
                image.setVisibility(View.GONE);
                title.setText(R.string.reward_no_prize);
                // Holders are recycled, and the other branch caps the width at 300dp, so a blank
                // row has to lift that cap again.
                title.setMaxWidth(Integer.MAX_VALUE);
                // The click listener is replaced on every bind, so a recycled holder never keeps
                // the action from its previous entry.
                itemView.setOnClickListener(this::onRuleClick);
            } else {
                image.setVisibility(View.VISIBLE);
                image.setImageURI(broadcast.avatar);
                title.setMaxWidth(DisplayUtils.dipToPx(300));
                title.setText(Html.fromHtml(title.getResources().getString(R.string.reward_broadcast,
                        CommonUtils.ellipsizeText(broadcast.userName), broadcast.product.getProductName())));
                // The lambda captures this bind's entry, so a click always opens the user
                // currently shown in the row.
                itemView.setOnClickListener((v) -> onItemClick(broadcast, v));
            }

        }
    }

    /**
     * Starts empty, so getItemCount is 0 and nothing binds until setItems runs.
     */
    ArrayList<Participant> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull BroadcastViewHolder holder, int position) {
        // Wraps the inflated position back into the real list. For example, with 3 items, position
        // 7 gives index 1. setItems guarantees at least one entry, so this never divides by zero
        // once rows exist.
        int index = position % items.size();
        holder.bind(items.get(index));
    }

    @NonNull
    @Override
    public BroadcastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BroadcastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broadcast, parent, false));
    }

    /**
     * A null or empty input becomes a one-entry list holding Participant.create(). The input is
     * copied, so the placeholder never enters the caller's own list.
     */
    public void setItems(ArrayList<Participant> items) {
        items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        if (items.size() == 0) {
            items.add(Participant.create());
        }
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Reports 100 copies of the list, e.g. 300 positions for 3 entries, so the strip can
        // scroll a long way before it runs out.
        return items.size() * 100;
    }

}
