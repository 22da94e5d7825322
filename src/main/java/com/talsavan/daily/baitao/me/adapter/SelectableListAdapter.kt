/*
 * Shows receiving addresses with the receiver's name and number, a full address line and a default
 * toggle, and forwards taps to an OnItemCheckListener. setItems replaces the whole list.
 * onBindViewHolder draws each row from its item and installs click handlers that capture that
 * item. The adapter never changes the default itself: the toggle only reports the tap, so a new
 * default appears once the caller passes a new list to setItems. setOnItemCheckListener must be
 * called before any row is clicked, because the listener is lateinit and reading it unset throws.
 */
package com.talsavan.daily.baitao.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.OptionItemBinding
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo

class SelectableListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemCheckListener {
        fun onItemSelect(item: ReceivingAddressInfo)
        fun onItemEdit(item: ReceivingAddressInfo)
        fun onItemRemove(item: ReceivingAddressInfo)
        fun onItemDetail(item: ReceivingAddressInfo)
        fun onItemToggle(item: ReceivingAddressInfo)
    }

    private lateinit var onItemCheck: OnItemCheckListener
    private val items = mutableListOf<ReceivingAddressInfo>()
    /**
     * setItems fills this with each position's isDefault value, keyed by index.
     */
    private val checkedStates: HashMap<Int, Boolean> = HashMap()

    fun setOnItemCheckListener(listener: OnItemCheckListener) {
        onItemCheck = listener
    }

    fun setItems(newList: List<ReceivingAddressInfo>) {
        items.clear()
        items.addAll(newList)
        val count = items.size
        if (count > 0) {
            for (i in 0 until count) {
                checkedStates[i] = items[i].isDefault
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OptionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SelectableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectableViewHolder) {
            val receivingAddressInfo = items[position]
            holder.binding.apply {
                statusText.text = receivingAddressInfo.receiverName
                timeText.text = receivingAddressInfo.receiverNumber
                // The five address parts are joined with no separator before being put into the
                // format string.
                titleText.text = context.getString(
                    R.string.format_shipping_to,
                    receivingAddressInfo.receiverProvince + receivingAddressInfo.receiverCity + receivingAddressInfo.receiverRegion + receivingAddressInfo.receiverStreet + receivingAddressInfo.receiverAddressDetail
                )

                radioBtn.apply {
                    // Checked state, label and color all come from isDefault, so a rebind after
                    // setItems restores them.
                    isChecked = receivingAddressInfo.isDefault
                    text = context.getString(if (receivingAddressInfo.isDefault) R.string.default_address else R.string.set_default)
                    setTextColor(ContextCompat.getColor(context, if (receivingAddressInfo.isDefault) R.color.color_4B else R.color.color_3F))
                    setOnClickListener {
                        // Tapping the current default does nothing.
                        if (receivingAddressInfo.isDefault) {
                            return@setOnClickListener
                        }
                        // The button checks itself when tapped, so it is unchecked again here. It
                        // stays unchecked until the list is reloaded with this item as the
                        // default.
                        radioBtn.isChecked = false
                        onItemCheck.onItemToggle(receivingAddressInfo)
                    }
                }

                // Handlers are reassigned on every bind, so a recycled view reports the item now
                // at its position.
                subtitleText.setOnClickListener {
                    onItemCheck.onItemSelect(receivingAddressInfo)
                }

                countText.setOnClickListener {
                    onItemCheck.onItemDetail(receivingAddressInfo)
                }

                iconImage.setOnClickListener {
                    onItemCheck.onItemEdit(receivingAddressInfo)
                }

                priceText.setOnClickListener {
                    onItemCheck.onItemEdit(receivingAddressInfo)
                }

                // A tap on the row background reports a removal, while the icon and the price view
                // both report an edit.
                root.setOnClickListener {
                    onItemCheck.onItemRemove(receivingAddressInfo)
                }
            }
        }
    }

    private inner class SelectableViewHolder(val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root)

}
