/*
 * Shows a single full-width row of five icon labels plus an icon image, whose icons and texts
 * depend on two flags. setState stores the flags and rebinds that row, and onBindViewHolder picks
 * one of three fixed label sets from them. Tapping the row logs an analytics event and opens
 * WebViewActivity with a string resource and AppStrings.confirmText.
 */
package com.talsavan.daily.baitao.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.AppStrings
import com.talsavan.daily.baitao.binding.FiveLabelIconBinding
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.me.WebViewActivity

class RuleAdapter(private val context: Context) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {

    inner class RuleViewHolder(val binding: FiveLabelIconBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both flags start false, so until setState is called the row shows the label set used when
     * single is false.
     */
    private var single = false
    private var discounted = false

    fun setState(single: Boolean, discounted: Boolean) {
        this.single = single
        this.discounted = discounted
        // The adapter always has exactly one item, so position 0 is the only row to refresh.
        notifyItemChanged(0)
    }

    private fun onRuleClick(v: View) {
        AnalyticsTracker.onEvent("p_prod_detail_rule_click")
        WebViewActivity.launch(
            context,
            context.getString(R.string.fx),
            AppStrings.confirmText,
        )
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        with(holder.binding) {
            // Three cases: single and discounted shows four labels and hides both the icon image
            // and the fifth label; single but not discounted shows all five; not single shows all
            // five with a different set of icons and texts.
            if (single) {
                if (discounted) {
                    iconImage.visibility = View.GONE
                    feature5.visibility = View.GONE

                    feature1.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_label_1,
                        0,
                        0,
                    )
                    feature2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_2, 0, 0)
                    feature3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_3, 0, 0)
                    feature4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_4_2, 0, 0)

                    feature1.setText(R.string.zpmmz)
                    feature2.setText(R.string.wyypl)
                    feature3.setText(R.string.llmjb)
                    feature4.setText(R.string.skfs)
                } else {
                    // Visibility is set again here because a row bound earlier in the discounted
                    // case still has these views hidden.
                    iconImage.visibility = View.VISIBLE
                    feature5.visibility = View.VISIBLE

                    feature1.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_label_1,
                        0,
                        0,
                    )
                    feature2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_2_3, 0, 0)
                    feature3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_3_3, 0, 0)
                    feature4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_4_3, 0, 0)
                    feature5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_4_2, 0, 0)

                    feature1.setText(R.string.mskg)
                    feature2.setText(R.string.scc)
                    feature3.setText(R.string.jgbd)
                    feature4.setText(R.string.ms)
                    feature5.setText(R.string.pp)
                }
            } else {
                // As in the non-discounted case, both views are made visible again in case an
                // earlier bind hid them.
                iconImage.visibility = View.VISIBLE
                feature5.visibility = View.VISIBLE

                feature1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_1_2, 0, 0)
                feature2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_2_2, 0, 0)
                feature3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_3_2, 0, 0)
                feature4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_4_4, 0, 0)
                feature5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_label_5_2, 0, 0)

                feature1.setText(R.string.wby)
                feature2.setText(R.string.qb)
                feature3.setText(R.string.ylly)
                feature4.setText(R.string.ms_2)
                feature5.setText(R.string.pp_2)
            }
        }

        // setOnClickListener replaces any earlier listener, so rebinding does not stack them.
        holder.itemView.setOnClickListener(this::onRuleClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val binding = FiveLabelIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RuleViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RuleViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only staggered-grid params have isFullSpan; setting it stretches the single row across
        // all columns.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun getItemCount(): Int = 1
}
