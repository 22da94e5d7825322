/*
 * Feeds a RecyclerView with one lottery phase's result summary: a rule row, up to two winner
 * cards, and an expand row when more winners exist. setData stores the LotteryOverview and
 * redraws. getItemCount and getItemViewType derive the rows from hasPhase() and the jackpot list
 * size, and onCreateViewHolder maps each type to a holder. onBindViewHolder sends rule and expand
 * rows through bindData and winner rows through bindWinner with their position. Each holder wires
 * click handlers that log an analytics event and open another screen.
 */
package com.talsavan.daily.baitao.reward;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.AppStrings;
import com.talsavan.daily.baitao.entity.LotteryOverview;
import com.talsavan.daily.baitao.home.SkuDetailActivity;
import com.talsavan.daily.baitao.me.WebViewActivity;
import com.talsavan.daily.baitao.show.ShowOrderUserActivity;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.view.TicketResultWinnerView;
import com.m7.imkfsdk.R;

public class RewardInfoAdapter extends RecyclerView.Adapter<RewardInfoAdapter.InfoHolder> {
    /**
     * Set only by setData. getItemCount and getItemViewType read it without a null check, so
     * setData must run before the adapter is asked for rows.
     */
    private LotteryOverview rewardData;
    /**
     * Used by the product and rule click handlers to launch screens; the other handlers take the
     * context from a view instead.
     */
    private Context context;

    public RewardInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull InfoHolder holder, int position) {
        // Winner rows need their position to pick a jackpot entry, so they skip bindData (empty in
        // WinnerHolder) and use bindWinner.
        if (holder instanceof RuleHolder || holder instanceof SpreadHolder) {
            holder.bindData(rewardData);
        } else if (holder instanceof WinnerHolder) {
            ((WinnerHolder) holder).bindWinner(rewardData, position);
        }
    }

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type numbers match getItemViewType: 1 rule, 2 winner, 3 expand row.
        if (viewType == 1) {
            return new RuleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_info_rule, parent, false));
        } else if (viewType == 2)
            return new WinnerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_result2, parent, false));
        else if (viewType == 3) {
            return new SpreadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_info_spread, parent, false));
        }
        return null;
    }

    public void setData(LotteryOverview data) {
        this.rewardData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without a phase the list shows nothing. Example: 5 jackpot users give 4 rows (rule, two
        // winners, expand row), 1 user gives 2 rows, and an empty jackpot gives just the rule row.
        if (this.rewardData.hasPhase()) {
            if (this.rewardData.jackpot.size() > 2) {
                return 4;// 规则 + 2个winner + 更多中奖信息
            } else {
                return 1 + this.rewardData.jackpot.size();// 规则 + winner
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.rewardData.hasPhase()) {
            // Position 0 is always the rule row while a phase exists.
            if (position == 0) {
                return 1;
            } else if (this.rewardData.jackpot.size() > 2 && position == getItemCount() - 1) {
                // The expand row exists only with more than two jackpot users, and getItemCount
                // then returns 4, so it sits at position 3.
                return 3;
            } else
                return 2;
        }
        return super.getItemViewType(position);
    }

    /**
     * Common base so onBindViewHolder can call bindData on any row.
     */
    public abstract class InfoHolder extends RecyclerView.ViewHolder {
        public InfoHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindData(LotteryOverview data);
    }

    /**
     * Card for one jackpot user: avatar, prize product, ticket comparison, status line and action
     * button.
     */
    public class WinnerHolder extends InfoHolder {
        SimpleDraweeView avatarImage;
        SimpleDraweeView prizeImage;
        TextView titleText;
        TextView subtitleText;
        TextView statusText;
        ImageView statusIcon;
        TicketResultWinnerView winnerView;
        TextView actionButton;

        public WinnerHolder(@NonNull View itemView) {
            super(itemView);
            this.avatarImage = itemView.findViewById(R.id.avatar);
            this.prizeImage = itemView.findViewById(R.id.product_img);
            this.titleText = itemView.findViewById(R.id.name);
            this.subtitleText = itemView.findViewById(R.id.product_name);
            this.statusText = itemView.findViewById(R.id.product_price);
            this.statusIcon = itemView.findViewById(R.id.reward_type);
            this.winnerView = itemView.findViewById(R.id.number);
            this.actionButton = itemView.findViewById(R.id.product_button);
        }

        private void onProductClick(LotteryOverview.JackpotUser data, View view) {
            AnalyticsTracker.onEvent("pr_url_click_open_re");
            SkuDetailActivity.launchWithId(context, data.product.getProductId());
        }

        private void onShowOrderClick(LotteryOverview.JackpotUser data, View view) {
            // shared == 1 passes index 0; any other value passes 1.
            int index = data.shared == 1 ? 0 : 1;
            ShowOrderUserActivity.launch(avatarImage.getContext(), data.userId, index, false);
        }

        public void bindWinner(LotteryOverview rewardData, int position) {
            // Row 0 is the rule row, so winner row 1 shows jackpot entry 0 and row 2 shows entry
            // 1. The list is read from the adapter field and the phase from the parameter;
            // onBindViewHolder passes that same field, so both are one object.
            LotteryOverview.JackpotUser winner = RewardInfoAdapter.this.rewardData.jackpot.get(position - 1);
            itemView.setVisibility(View.VISIBLE);
            avatarImage.setImageURI(winner.avatar);
            prizeImage.setImageURI(winner.product.getProductPhotoUrl());
            titleText.setText(winner.userName);
            // Only the first buy code is compared. isWinner is read below, after showResult has
            // received this code and the phase's lottery code.
            winnerView.showResult(rewardData.phase.lotteryCode, winner.buyCode.get(0));
            subtitleText.setText(winner.product.getProductName());
            if (winnerView.isWinner()) {
                statusIcon.setImageResource(R.drawable.ic_reward_win);
                statusText.setText(R.string.reward_winner_product_price_type1);
            } else {
                statusIcon.setImageResource(R.drawable.ic_reward_lose);
                // A losing card shows a fixed text for a zero price, otherwise the price through
                // CommonUtils.formatPrice inside the price_format string.
                if (winner.product.getPrice() == 0) {
                    statusText.setText(R.string.reward_winner_product_price_type2);
                } else {
                    statusText.setText(statusText.getContext().getString(R.string.price_format, CommonUtils.formatPrice(winner.product.getPrice())));
                }
            }
            // Sku status 0 gives the red button; any other status shows the gray invalid label,
            // yet the click listener below is set in both cases.
            if (winner.product.getSkuStatus() == 0) {
                actionButton.setText(R.string.reward_detail_product_button);
                actionButton.setBackgroundResource(R.drawable.bg_btn_red);
            } else {
                actionButton.setText(R.string.reward_winner_product_button_invalid);
                actionButton.setBackgroundResource(R.drawable.bg_btn_gray);
            }
            // Listeners are reset on every bind so a recycled card acts on the winner it now
            // shows, not the one it held before.
            actionButton.setOnClickListener(view -> {
                this.onProductClick(winner, view);
            });
            avatarImage.setOnClickListener(view -> {
                this.onShowOrderClick(winner, view);
            });
        }

        @Override
        public void bindData(LotteryOverview data) {

        }
    }

    public class RuleHolder extends InfoHolder {
        TextView ruleText;

        public RuleHolder(@NonNull View itemView) {
            super(itemView);
            this.ruleText = itemView.findViewById(R.id.sub_title);
            // The rule link's listener needs no data, so it is set once here instead of on each
            // bind.
            itemView.findViewById(R.id.title_rule).setOnClickListener(view -> {
                onRuleClick(view);
            });
        }

        private void onRuleClick(View view) {
            AnalyticsTracker.onEvent("p_re_rule_click");
            WebViewActivity.launch(context, context.getString(R.string.rule_title_tips), AppStrings.cancelText);
        }

        @Override
        public void bindData(LotteryOverview data) {
            // The subtitle string is formatted with the phase's userNum and parsed as HTML, so
            // markup in the resource is rendered.
            this.ruleText.setText(Html.fromHtml(this.ruleText.getResources().getString(R.string.reward_winner_title_sub, data.userNum)));
        }
    }

    public class SpreadHolder extends InfoHolder {
        TextView spreadText;

        public SpreadHolder(@NonNull View itemView) {
            super(itemView);
            this.spreadText = itemView.findViewById(R.id.spread);

        }

        private void onSpreadClick(LotteryOverview data, View view) {
            // Passes the phase's lottery code and period and the userNum count to
            // PeriodRewardsActivity.
            PeriodRewardsActivity.start(spreadText.getContext(), data.phase.lotteryCode, data.phase.period, data.userNum);
            AnalyticsTracker.onEvent("reward_d_expand_click");
        }

        @Override
        public void bindData(LotteryOverview data) {
            // The listener is set on bind because it needs the current overview for the
            // PeriodRewardsActivity arguments.
            spreadText.setOnClickListener(view -> {
                onSpreadClick(data, view);
            });
        }
    }
}
