/*
 * Shows one shopping-channel tile whose label also serves as its key. setType stores the label,
 * shows it as the title and picks the icon. A click maps the same label to an analytics event and
 * a channel code for SaveBuyDetailActivity. A label outside the four known ones gets its title but
 * no icon change, and clicks on it do nothing.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.binding.ImageTitleItemBinding
import com.talsavan.daily.baitao.savebuy.SaveBuyDetailActivity

class ShopChannelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Defaults to the label that maps to "tb", so a tile that never receives setType opens that
     * channel when clicked.
     */
    private var channelType: String = "淘宝福利"

    private val binding = ImageTitleItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnClickListener {
            // Matching is exact string equality against the same four labels used in setType.
            when (channelType) {
                "拼多多福利" -> {
                    AnalyticsTracker.onEvent("sa_ch_pdd_click")
                    SaveBuyDetailActivity.start(context, "pdd")
                }
                "京东福利" -> {
                    AnalyticsTracker.onEvent("sa_ch_jd_click")
                    SaveBuyDetailActivity.start(context, "jd")
                }
                "淘宝福利" -> {
                    AnalyticsTracker.onEvent("sa_ch_tb_click")
                    SaveBuyDetailActivity.start(context, "tb")
                }
                "白淘福利" -> {
                    // This label opens its channel without logging an analytics event.
                    SaveBuyDetailActivity.start(context, "bt")
                }
            }
        }
    }

    /**
     * Both the icon and the click behaviour depend on the label matching one of the four known
     * strings exactly.
     */
    fun setType(type: String) {
        channelType = type
        binding.title.text = type
        when (type) {
            "拼多多福利" -> {
                binding.image.setBackgroundResource(R.drawable.icon_channel_2)
            }
            "京东福利" -> {
                binding.image.setBackgroundResource(R.drawable.icon_channel_1)
            }
            "淘宝福利" -> {
                binding.image.setBackgroundResource(R.drawable.icon_channel_3)
            }
            "白淘福利" -> {
                binding.image.setBackgroundResource(R.drawable.ic_bt)
            }
        }
    }

}
