/*
 * Lists the current user's tickets for one lottery phase and lets them claim prizes. With no
 * prizes the list is a single go-home row. Otherwise a header row is followed by ticket cards up
 * to mine.getTotalCount(), jackpot entries first and then the other prizes, all derived from
 * setData's LotteryOverview. Each card shows up to six buy codes against the phase's lottery code
 * and a status button. Claiming runs through a confirm dialog, a full-screen ad and a claimPrize
 * request, after which local prize flags are updated and the list is redrawn.
 */
package com.talsavan.daily.baitao.reward;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.base.ToastUtils;
import com.talsavan.daily.baitao.binding.TicketResultBinding;
import com.talsavan.daily.baitao.dialog.AnimatedDialog;
import com.talsavan.daily.baitao.dialog.RedEnvelopeDialog;
import com.talsavan.daily.baitao.entity.LotteryOverview;
import com.talsavan.daily.baitao.entity.PrizeItem;
import com.talsavan.daily.baitao.helper.AdHelper;
import com.talsavan.daily.baitao.helper.DefaultTipHelper;
import com.talsavan.daily.baitao.home.SkuDetailActivity;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.me.WebViewActivity;
import com.talsavan.daily.baitao.ordermanage.OrderDetailActivity;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.util.LiveEventBus;
import com.talsavan.daily.baitao.view.TicketResultView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardTicketAdapter extends RecyclerView.Adapter<RewardTicketAdapter.RewardHolder> {
    /**
     * Set by setData and also changed in place after a successful claim. Every count and bind
     * method reads it without a null check, so setData must come first.
     */
    private LotteryOverview rewardData;

    @Override
    public void onBindViewHolder(@NonNull RewardHolder holder, int position) {
        // Recomputes the same row count as getItemCount, so positions outside it are ignored.
        boolean hasMine = this.rewardData.mine != null && this.rewardData.mine.hasPrizes();
        int itemCount = 1;
        if (hasMine)
            itemCount += this.rewardData.mine.getTotalCount();
        if (position < itemCount) {
            // Without prizes the single row is the go-home holder, whose bindData does nothing.
            if (this.rewardData.mine == null || !this.rewardData.mine.hasPrizes()) {
                holder.bindData(this.rewardData);
            } else {
                if (position == 0) {
                    holder.bindData(this.rewardData);
                } else if (holder instanceof TicketHolder) {
                    TicketHolder ticketHolder = (TicketHolder) holder;
                    int index = position - 1;
                    // Ticket rows list jackpotList first, then prizeList. Example: 2 jackpot
                    // entries and a total of 5 give rows 1 and 2 from jackpotList[0..1] and rows 3
                    // to 5 from prizeList[0..2], so position 3 reads prizeList[0].
                    if (index < this.rewardData.mine.getJackpotCount()) {
                        ticketHolder.bindItem(this.rewardData, this.rewardData.mine.jackpotList.get(index));
                    } else {
                        ticketHolder.bindItem(this.rewardData, this.rewardData.mine.prizeList.get(index - this.rewardData.mine.getJackpotCount()));
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RewardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type numbers match getItemViewType: 4 header, 5 ticket card, 8 go-home row.
        if (viewType == 4)
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_ticket_header, parent, false));
        if (viewType == 5)
            return new TicketHolder(TicketResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        if (viewType == 8)
            return new GoHomeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_ticket_go_home, parent, false));
        return null;
    }

    @Override
    public int getItemCount() {
        boolean hasResult = this.rewardData.mine != null && this.rewardData.mine.hasPrizes();
        // There is always at least one row: the go-home row when there are no prizes, otherwise
        // the header plus the rows counted by getTotalCount.
        int itemCount = 1 + (hasResult ? this.rewardData.mine.getTotalCount() : 0);
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        boolean hasResult = this.rewardData.mine != null && this.rewardData.mine.hasPrizes();
        int itemCount = 1 + (hasResult ? this.rewardData.mine.getTotalCount() : 0);
        // Row 0 is the header only when prizes exist; with none, position 0 is the go-home row.
        if (position < itemCount)
            if (this.rewardData.mine == null || !this.rewardData.mine.hasPrizes()) {
                return 8;
            } else if (position == 0)
                return 4;
            else
                return 5;
        return super.getItemViewType(position);
    }

    public void setData(LotteryOverview data) {
        this.rewardData = data;
        notifyDataSetChanged();
    }

    public abstract class RewardHolder extends RecyclerView.ViewHolder {
        public RewardHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindData(LotteryOverview data);
    }

    public class HeaderHolder extends RewardHolder {

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(LotteryOverview data) {
        }
    }

    public class GoHomeHolder extends RewardHolder {
        TextView goHomeButton;

        public GoHomeHolder(@NonNull View itemView) {
            super(itemView);
            this.goHomeButton = itemView.findViewById(R.id.button);
            // The button needs no data, so its listener is set once at creation.
            this.goHomeButton.setOnClickListener(view -> {
                onGoHomeClick(view);
            });
        }

        private void onGoHomeClick(View view) {
            AnalyticsTracker.onEvent("p_re_to_re_btn_click");
            MainActivity.startWithTab(goHomeButton.getContext(), "home");
        }

        @Override
        public void bindData(LotteryOverview data) {

        }
    }

    public class TicketHolder extends RewardHolder {
        TicketResultBinding binding;
        /**
         * Slots 0 and 1 get updateVisibility on every bind; slots 2 to 5 stay hidden until
         * badgeLeft is selected.
         */
        TicketResultView[] ticketViews = new TicketResultView[6];

        public TicketHolder(@NonNull TicketResultBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            ticketViews[0] = itemView.result1;
            ticketViews[1] = itemView.result2;
            ticketViews[2] = itemView.result3;
            ticketViews[3] = itemView.result4;
            ticketViews[4] = itemView.result5;
            ticketViews[5] = itemView.result6;
            // badgeLeft toggles the extra slots. It is wired once here because it reads only the
            // holder's own views.
            this.binding.badgeLeft.setOnClickListener(view -> {
                onToggleExpand(view);
            });
        }

        private void onDrainageClick(Map<String, Object> params, PrizeItem item, View view) {
            // The params map is the one built when the card was bound, so the click event carries
            // the same productId and productName as the show event.
            AnalyticsTracker.logEvent("reard_detail_drainage_click", params);
            WebViewActivity.launch(binding.badgeRight.getContext(), binding.badgeRight.getContext().getString(R.string.drainage_title), item.drainage);
        }

        private void onProductClick(PrizeItem item, View view) {
            AnalyticsTracker.onEvent("pr_url_click_open_re");
            // Bound only while the phase has no lottery code.
            SkuDetailActivity.launchWithId(binding.getRoot().getContext(), item.itemId + "");
        }

        private void onReceiveClick(PrizeItem item, LotteryOverview data, View view) {
            Map<String, Object> params = new HashMap<>();
            params.put("productId", item.itemId);
            params.put("productName", item.name);
            AnalyticsTracker.logEvent("btn_open_re_click", params);
            // The product id is passed as itemId + "" so markClaimed can later match it against
            // each item the same way.
            showConfirmDialog(binding.getRoot().getContext(), data.phase.period, item.itemId + "");
        }

        private void onSimilarReceiveClick(PrizeItem item, View view) {
            Map<String, Object> params = new HashMap<>();
            params.put("productId", item.itemId);
            params.put("productName", item.name);
            AnalyticsTracker.logEvent("similar_receive_click", params);
            // Both order-based buttons open the same order detail screen; only the logged event
            // name differs from onSimilarDetailClick.
            OrderDetailActivity.start(binding.headerText.getContext(), item.orderInfo.getId());
        }

        private void onSimilarDetailClick(PrizeItem item, View view) {
            Map<String, Object> params = new HashMap<>();
            params.put("productId", item.itemId);
            params.put("productName", item.name);
            AnalyticsTracker.logEvent("similar_detial_click", params);
            OrderDetailActivity.start(binding.headerText.getContext(), item.orderInfo.getId());
        }

        private void onToggleExpand(View view) {
            // The selected state doubles as the expanded flag: selected means slots 2 to 5 are
            // shown, and each click flips it.
            if (binding.badgeLeft.isSelected()) {
                binding.badgeLeft.setSelected(false);
                for (int i = 2; i < ticketViews.length; i++) {
                    ticketViews[i].hide();
                }
            } else {
                binding.badgeLeft.setSelected(true);
                for (int i = 2; i < ticketViews.length; i++) {
                    // Slots 0 and 1 are untouched in either direction.
                    ticketViews[i].updateVisibility();
                }
            }
        }

        public void bindItem(LotteryOverview data, PrizeItem item) {
            binding.posterImage.setImageURI(item.photo);
            binding.dateText.setText(item.name);

            for (int i = 0; i < ticketViews.length; i++) {
                // Slots past the end of buyCode get null. Example: 4 codes fill slots 0 to 3 and
                // pass null to slots 4 and 5.
                ticketViews[i].showTicket(data.phase.lotteryCode, i < item.buyCode.size() ? item.buyCode.get(i) : null);
            }
            // The expand badge only matters when codes would fall into the hidden slots 2 to 5.
            if (item.buyCode.size() > 2) {
                binding.badgeLeft.setVisibility(View.VISIBLE);
            } else {
                binding.badgeLeft.setVisibility(View.GONE);
            }
            // Every bind starts collapsed, since a recycled holder may still be expanded from its
            // previous item. The selected flag is cleared along with hiding slots 2 to 5.
            for (int i = 0; i < ticketViews.length; i++) {
                if (i < 2) {
                    ticketViews[i].updateVisibility();
                } else {
                    ticketViews[i].hide();
                }
                binding.badgeLeft.setSelected(false);
            }
            // An empty or null drainage value hides the badge.
            if (TextUtils.isEmpty(item.drainage)) {
                binding.badgeRight.setVisibility(View.GONE);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("productId", item.itemId);
                params.put("productName", item.name);
                // The show event is logged on each bind, so a card bound again logs it again.
                AnalyticsTracker.logEvent("reard_detail_drainage_show", params);
                binding.badgeRight.setVisibility(View.VISIBLE);
                binding.badgeRight.setOnClickListener(view -> {
                    onDrainageClick(params, item, view);
                });
            }

            // An empty or null lottery code shows the participation_record_unopen text and an
            // outlined continue_to_buy button that opens the product.
            if (TextUtils.isEmpty(data.phase.lotteryCode)) {
                binding.timeText.setVisibility(View.GONE);
                binding.venueText.setText(R.string.participation_record_unopen);
                binding.headerText.setText(R.string.continue_to_buy);
                binding.headerText.setBackgroundResource(R.drawable.bg_btn_outline_red);
                binding.headerText.setTextColor(Color.parseColor("#ff4f4f"));
                binding.headerText.setOnClickListener(view -> {
                    onProductClick(item, view);
                });
            } else {
                // With a lottery code, a prize without orderInfo is claimed here through the
                // receive flow, and one with orderInfo is handled through its order.
                if (item.orderInfo == null) {
                    binding.timeText.setVisibility(View.GONE);
                    binding.venueText.setText(Html.fromHtml(this.binding.timeText.getResources().getString(R.string.reward_detail_lucky_title)));
                    // prizeStatus 0 is claimable. markClaimed sets it to 1 after a successful
                    // claim, which on the next bind lands in the gray received branch.
                    if (item.prizeStatus == 0) {
                        binding.headerText.setText(R.string.reward_detail_button_lucky_receive);
                        binding.headerText.setBackgroundResource(R.drawable.bg_btn_red);
                        binding.headerText.setTextColor(Color.WHITE);
                        binding.headerText.setOnClickListener(view -> {
                            onReceiveClick(item, data, view);
                        });
                    } else {
                        binding.headerText.setBackgroundResource(R.drawable.bg_btn_gray);
                        binding.headerText.setText(R.string.reward_detail_button_lucky_received);
                        binding.headerText.setTextColor(Color.WHITE);
                        // Clearing the listener matters because a recycled button may still hold a
                        // receive listener from another card.
                        binding.headerText.setOnClickListener(null);
                    }
                } else {
                    binding.timeText.setVisibility(View.VISIBLE);
                    binding.venueText.setText(Html.fromHtml(this.binding.timeText.getResources().getString(R.string.reward_detail_similar_title)));
                    // orderStatus 3 shows the red similar-receive button; any other status shows
                    // the outlined received label, and both open the order detail.
                    if (item.orderStatus == 3) {
                        binding.headerText.setText(R.string.reward_detail_button_similar_receive);
                        binding.headerText.setBackgroundResource(R.drawable.bg_btn_red);
                        binding.headerText.setTextColor(Color.WHITE);
                        binding.headerText.setOnClickListener(view -> {
                            onSimilarReceiveClick(item, view);
                        });
                    } else {
                        binding.headerText.setBackgroundResource(R.drawable.bg_btn_outline_red);
                        binding.headerText.setText(R.string.reward_detail_button_similar_received);
                        binding.headerText.setTextColor(Color.parseColor("#ff4f4f"));
                        binding.headerText.setOnClickListener(view -> {
                            onSimilarDetailClick(item, view);
                        });
                    }
                }
            }

        }

        @Override
        public void bindData(LotteryOverview data) {

        }
    }

    private void showConfirmDialog(Context context, String period, String productId) {
        AnimatedDialog dialog = new AnimatedDialog(context);
        // The pulse click hands the dialog itself to showRewardAd so it can be dismissed when the
        // ad or the claim ends.
        dialog.setOnPulseClick(baseDialog ->
                this.showRewardAd(context, period, productId, baseDialog)
        );
        dialog.show();
    }

    private void showRewardAd(Context context, String period, String productId, BaseDialog dialog) {
        AnalyticsTracker.onEvent("d1_open_re_click");
        // context must be an Activity because of this cast; it comes from the ticket card's root
        // view. The claim request is sent only from the onStop callback.
        AdHelper.instance.showFullScreenAd((Activity) context, "YOUR_AD_SLOT_ID", true, new DefaultTipHelper() {
            @Override
            public void onStart(String slotId, String adType, String errorMessage) {
                super.onStart(slotId, adType, errorMessage);
                AnalyticsTracker.onEvent("re_ad_show_re");
            }

            @Override
            public void onStop(String slotId) {
                super.onStop(slotId);
                // claimPrize receives the phase period and the product id string built in
                // onReceiveClick.
                ApiClient.request(ApiClient.getApi().claimPrize(period, productId), new ResponseCallback<Integer>() {
                    @Override
                    public void onSuccess(@Nullable Integer data) {
                        // This dialog is the confirm dialog parameter. The RedEnvelopeDialog
                        // declared a few lines below shadows that name only from its own
                        // declaration on.
                        dialog.dismiss();
                        // Updating the held overview in place and calling notifyDataSetChanged
                        // redraws the card in the received state without reloading the phase.
                        if (rewardData.mine != null) {
                            rewardData.mine.status = 1;
                            markClaimed(rewardData.mine.jackpotList, productId);
                            markClaimed(rewardData.mine.prizeList, productId);
                        }
                        notifyDataSetChanged();
                        RedEnvelopeDialog dialog = new RedEnvelopeDialog(context);
                        dialog.setMessage(CommonUtils.formatPrice(data));
                        dialog.show();
                        AnalyticsTracker.onEvent("d2_open_re_show");
                        // 领取成功后，更新用户信息
                        LoginRepository.INSTANCE.fetchUserInfo();
                        // The claimed period is posted on the event_refresh_today_codes channel
                        // for other listeners.
                        LiveEventBus.get().with("event_refresh_today_codes").setValue(period);
                    }

                    @Override
                    public void onFailure(@Nullable Throwable error, boolean isCanceled) {
                        // A failed claim only closes the dialog. Prize flags stay unchanged, so
                        // the receive button remains.
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                // If the ad fails, no claim request is made.
                dialog.dismiss();
            }
        });
        // The toast is shown as soon as the ad is requested, whatever the ad's outcome.
        ToastUtils.showToastRes(R.string.receive_lucky_reward_ad_toast);
    }

    private void markClaimed(List<PrizeItem> items, String productId) {
        // A null list is skipped. Every item whose itemId as a string equals productId is marked,
        // so duplicates in either list are all set to 1.
        if (items == null)
            return;
        for (PrizeItem p : items) {
            if (productId.equals(p.itemId + ""))
                p.prizeStatus = 1;
        }
    }
}
