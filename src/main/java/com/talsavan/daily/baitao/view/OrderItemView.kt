/*
 * Shows one order-status entry as an icon, a caption and an optional count badge. Each companion
 * pair holds a drawable and a caption for one entry. A caller passes a pair to setAttrsInfo, which
 * also hides the badge, then may call setCount to show it.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.ImageTextItemBinding

class OrderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    companion object {

        val pendingOpenInfo = Pair(R.drawable.icon_order_2, "待开奖")

        val pendingClaimInfo = Pair(R.drawable.icon_order_1, "待领奖")

        val pendingShipInfo = Pair(R.drawable.icon_order_3, "待发货")

        val pendingReceiptInfo = Pair(R.drawable.icon_order_4, "待收货")

        val showRedPacketInfo = Pair(R.drawable.icon_order_5, "晒单领红包")

    }

    private val binding = ImageTextItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hides the badge each time, so it stays hidden until setCount is called with a positive
     * count.
     */
    fun setAttrsInfo(attrs: Pair<Int, String>) {
        binding.titleText.visibility = GONE
        binding.avatarImage.setImageResource(attrs.first)
        binding.subtitleText.text = attrs.second
    }

    /**
     * A count of zero or below hides the badge, but its text is still written.
     */
    fun setCount(count: Int) {
        if (count <= 0) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
        }
        // A count above 99 is capped for display: 120 shows "99+", while 7 shows "7".
        if (count > 99) {
            binding.titleText.text = "99+"
        } else {
            binding.titleText.text = "$count"
        }
    }


}
