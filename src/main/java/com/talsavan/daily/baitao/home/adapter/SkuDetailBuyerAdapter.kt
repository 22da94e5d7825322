/*
 * Shows one full-width header row with the product's participant count, an optional countdown line
 * and a switcher that pages through groups of buyers. The bind step caches the countdown text view
 * and the switcher so that setCountdown, which can be called many times, updates them directly
 * without rebinding. Before the first bind, setCountdown only stores the value for the bind to
 * use. addBuyers and update both rebind the single row at position 0. A click on the row reports 0
 * to the callback, and a click on the switcher's action reports 1.
 */
package com.talsavan.daily.baitao.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.binding.UserSwitcherBinding
import com.talsavan.daily.baitao.entity.Participant
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewHelper

class SkuDetailBuyerAdapter(
    private val context: Context,
    private var sku: Sku?,
    private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<SkuDetailBuyerAdapter.Holder>() {
    /**
     * Remaining time, divided by 1000 before formatting, so a value of 65000 is shown as
     * formatCountdown(65). Zero or less hides the countdown line.
     */
    private var countdown: Long = 0
    /**
     * Time of the last page flip. Because it starts at 0, the first setCountdown call always flips
     * the switcher.
     */
    private var lastSwitchTime: Long = 0
    /**
     * Cached by onBindViewHolder and stays null until the row has been bound once, so setCountdown
     * does nothing to the views before that.
     */
    private var viewSwitcher: ViewSwitcher? = null
    private var countdownText: TextView? = null
    /**
     * Each inner list is one page of participants for the switcher. Pages are only ever appended,
     * never cleared.
     */
    private val buyers: MutableList<List<Participant>> = mutableListOf()

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: Holder, position: Int) {
        sku?.also { sku ->
            holder.binding.run {
                dateView.text = ViewHelper.formatCount(sku.userNum)
                // Uses the same rule as setCountdown, so a rebind shows the same countdown state
                // the timer last pushed.
                if (countdown <= 0) {
                    nameView.visibility = View.GONE
                } else {
                    nameView.visibility = View.VISIBLE
                    nameView.text = context.getString(R.string.join_group_countdown, ViewHelper.formatCountdown(countdown / 1000))
                }
                userSwitcher.setCompleted(sku.isSnapUpActive)
            }
        }
        // Runs even when sku is null, so the buyers and the cached views are still set up.
        holder.binding.userSwitcher.setData(buyers)
        countdownText = holder.binding.nameView
        viewSwitcher = holder.binding.userSwitcher
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = UserSwitcherBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        // Makes the row span every column when the list uses a staggered grid. Other layout
        // managers are left as they are.
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }
    }

    inner class Holder(val binding: UserSwitcherBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            binding.userSwitcher.setActionClickCallback {
                itemClickListener(1)
            }
        }

        override fun onClick(view: View) {
            // A click is dropped when the helper reports it as a fast click, so neither the event
            // nor the callback fires.
            if (ViewHelper.isFastClick(view)) {
                return
            }
            AnalyticsTracker.onEvent("p_par_user_count_click")
            itemClickListener(0)
        }
    }

    fun addBuyers(list: List<List<Participant>>?) {
        list?.also {
            // A null list is ignored, but an empty list still triggers a rebind.
            buyers.addAll(it)
            notifyItemChanged(0)
        }
    }

    fun setCountdown(countdown: Long) {
        this.countdown = countdown
        countdownText?.let {
            if (countdown <= 0) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = context.getString(R.string.join_group_countdown, ViewHelper.formatCountdown(countdown / 1000))
            }
        }
        // Flips the switcher at most once every 3000 ms, however often the countdown is pushed.
        if (System.currentTimeMillis() - lastSwitchTime >= 3 * 1000) {
            lastSwitchTime = System.currentTimeMillis()
            viewSwitcher?.showNext()
        }
    }

    fun update(sku: Sku) {
        this.sku = sku
        notifyItemChanged(0)
    }
}
