/*
 * Shows a paged list of SKU participation records under a footer layout that occupies position 0.
 * addRecords appends each page and redraws. getItemCount adds one slot for that layout only when
 * records exist, and onBindViewHolder shifts the position by one to reach the record. Each record
 * row fills name, price, sales count, photo and a snap-up status icon, and opens the product
 * detail screen when tapped.
 */
package com.talsavan.daily.baitao.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.binding.ItemOrderSkuBinding;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.home.SkuDetailActivity;
import com.talsavan.daily.baitao.http.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RewardRecordAdapter extends RecyclerView.Adapter {

    /**
     * Grows across addRecords calls; row position p shows records[p - 1].
     */
    private List<Sku> records = new ArrayList();

    public void addRecords(List<Sku> data) {
        // A null page is ignored and triggers no redraw.
        if (data != null) {
            records.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearRecords() {
        // Unlike addRecords, this does not call notifyDataSetChanged.
        records.clear();
    }

    @Override
    public int getItemCount() {
        // Example: 3 records give 4 rows, with position 0 the footer layout and positions 1 to 3
        // the records. No records give 0 rows, which hides the footer too.
        return records.size() > 0 ? 1 + records.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordHolder) {
            ((RecordHolder) holder).bindRecord(records.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new RecordHolder(ItemOrderSkuBinding.inflate(LayoutInflater.from(parent.getContext())));
        } else {
            return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_record_footer, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;// 首个为footer
        return 2;
    }

    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        ItemOrderSkuBinding binding;

        public RecordHolder(@NonNull ItemOrderSkuBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }

        private void onItemClick(Sku item, View view) {
            AnalyticsTracker.onEvent("pr_to_click_par_record");
            SkuDetailActivity.launchWithId(itemView.getContext(), item.getProductId());
        }

        public void bindRecord(Sku item) {
            binding.nameText.setText(item.getProductName());
            binding.priceText.setText(item.getSnapUpPriceText());
            // A count of zero or less shows an empty string rather than the formatted
            // purchased_count text.
            binding.countText.setText(item.getSellCount() > 0 ? itemView.getContext().getString(R.string.purchased_count, item.getSellCount()) : "");
            ImageLoader.load(binding.photo, item.getProductPhotoUrl(), R.drawable.ic_placeholder);
            // Status 1 and 2 pick the soon and active icons; other values hide the icon with
            // INVISIBLE, which keeps its space. Each branch sets visibility so a recycled row
            // never keeps an earlier icon.
            if (item.getSnapUpStatus() == 1) {
                binding.statusIcon.setVisibility(View.VISIBLE);
                binding.statusIcon.setImageResource(R.drawable.ic_snap_soon);
            } else if (item.getSnapUpStatus() == 2) {
                binding.statusIcon.setVisibility(View.VISIBLE);
                binding.statusIcon.setImageResource(R.drawable.ic_snap_active);
            } else {
                binding.statusIcon.setVisibility(View.INVISIBLE);
            }
            itemView.setTag(this);
            itemView.setOnClickListener(view -> onItemClick(item, view));
        }
    }
}
