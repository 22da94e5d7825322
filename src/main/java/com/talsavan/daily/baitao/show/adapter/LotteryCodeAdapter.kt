/*
 * Displays a list of ticket codes, handing each cell's code together with the fixed lotteryCode to
 * showTicket on that cell's ticketResultView. SkuAdapter builds one of these per product card,
 * lays it out as a two-column grid and swaps its contents through setCodes.
 */
package com.talsavan.daily.baitao.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.binding.TicketResultBinding4

class LotteryCodeAdapter(private val context: Context,
                         val lotteryCode: String) : RecyclerView.Adapter<LotteryCodeAdapter.CodeViewHolder>() {
    class CodeViewHolder(val binding: TicketResultBinding4) : RecyclerView.ViewHolder(binding.root)

    private val codes = mutableListOf<String>()

    override fun getItemCount() = codes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodeViewHolder {
        val inflater = LayoutInflater.from(context)
        return TicketResultBinding4.inflate(inflater, parent, false).let { CodeViewHolder(it) }
    }

    override fun onBindViewHolder(holder: CodeViewHolder, position: Int) {
        codes[position].let { item ->
            holder.binding.let { binding ->
                if (null == item || "" == item) {
                    // An empty code keeps its slot in the list but collapses the cell, so each
                    // position still matches its index in codes.
                    binding.ticketResultView.visibility = View.GONE
                } else {
                    binding.ticketResultView.visibility = View.VISIBLE
                    binding.ticketResultView.showTicket(lotteryCode, item)
                }
            }
        }
    }

    fun setCodes(newCodes: List<String>) {
        codes.clear()
        codes.addAll(newCodes)
        // This is a whole-list refresh, so callers pass a complete replacement rather than a
        // change.
        notifyDataSetChanged()
    }
}
