/*
 * Backs the list for one address level: it holds Named entries sorted by the first pinyin letter
 * of each name and builds a map from each letter to its first position, which it reports to
 * DivisionListener. A clicked row becomes the highlighted position, and the click is forwarded
 * with that row's TextView, whose tag holds its position.
 */
package com.rennevik.address_selector.widget.address_selector

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView
import com.rennevik.address_selector.R
import com.rennevik.address_selector.db.entity.Named
import com.rennevik.address_selector.db.entity.Street

@RestrictTo(RestrictTo.Scope.LIBRARY)
class DivisionAdapter : RecyclerView.Adapter<DivisionAdapter.DivisionViewHolder>() {
    var onItemClickListener: View.OnClickListener? = null
    var listener: DivisionListener? = null
    var callback: (() -> Unit)? = null
    /**
     * Position of the highlighted row; -1 means no row is highlighted.
     */
    var selectedPosition = -1
    var selectedColor = Color.BLUE
    val indexMap = mutableMapOf<String, Int>()
    val items = arrayListOf<Named>()

    // Maps each sort key to the first position where it occurs
    private fun buildIndex() {
        indexMap.clear()

        val indexes = items.map { it.name.toSortKey() }

        var curName = ""
        // Items are already sorted by key, so only the first index of each key is recorded; for
        // example, keys [B, B, S] give {B=0, S=2}.
        indexes.forEachIndexed { index, name ->
            if (name != curName) {
                curName = name
                indexMap[name] = index
            }
        }
    }

    private fun sortItems(data: MutableList<Named>) =
        data.sortWith { first, second -> first comparePinyin second }

    /**
     * Compares only the first letters. sortWith is stable, so names that share a letter keep the
     * order the query returned.
     */
    private infix fun Named.comparePinyin(other: Named) =
        this.name.toSortKey().compareTo(other.name.toSortKey())

    fun resetSelection() {
        selectedPosition = -1
    }

    fun setData(data: List<Named>) {
        items.clear()
        items.addAll(data)

        // A street list gets one extra Street entry, which is then sorted by its own name along
        // with the rest.
        if (data.isNotEmpty() && data.last() is Street) {
            items.add(Street("0", "暂不选择", "0"))
        }

        sortItems(items)

        buildIndex()

        if (indexMap.isNotEmpty())  // 是否需要显示索引面板
            listener?.onIndexesChanged(indexMap)

        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DivisionViewHolder, position: Int) {
        holder.nameView.setTextColor(
            if (selectedPosition == position) selectedColor else Color.BLACK
        )
        holder.nameView.text = items[position].name
        // The click handlers in AddressSelectorView read this position back to look up items.
        holder.nameView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DivisionViewHolder {
        val holder = DivisionViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.division_name_item_layout, parent, false)
        )

        holder.nameView.setOnClickListener {
            // Rebinding every row clears the previous highlight before the click is forwarded.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            onItemClickListener?.onClick(holder.nameView)
        }

        return holder
    }

    class DivisionViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tvAddressName)!!
    }
}
