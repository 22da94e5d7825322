/*
 * Shows one full-width placeholder row with a retry button that calls the cb lambda. The view is
 * built once in onCreateViewHolder. Each bind checks the network and picks either the no-network
 * or the no-data icon and tips. onViewAttachedToWindow makes the row span every column of a
 * staggered grid.
 */
package com.talsavan.daily.baitao.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.util.NetworkUtils
import com.talsavan.daily.baitao.view.EmptyView

class EmptyAdapter(val cb: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is fixed at one, so the placeholder row is the whole list.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(EmptyView(parent.context)) {
            init {
                (itemView as EmptyView).apply {
                    // Height equals the screen width in pixels, so on a 1080-pixel-wide screen the
                    // row is a 1080 by 1080 square.
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        itemView.context.resources.displayMetrics.widthPixels
                    )

                    val string: String = parent.context.resources.getString(R.string.empty_no_net_button)
                    setButtonText(string)
                    setOnRetryListener {
                        cb()
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as EmptyView).apply {
            // Because this runs on every bind, rebinding after the network returns switches the
            // row to the no-data state.
            if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
                setIcon(R.drawable.empty_network)
                val string: String = App.getInstance().getString(R.string.empty_no_net_tips)
                setTips(string)
            } else {
                setIcon(R.drawable.empty_data)
                val string: String = App.getInstance().getString(R.string.empty_no_data_tips)
                setTips(string)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only staggered grids use these params; other layout managers leave the row unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
}
