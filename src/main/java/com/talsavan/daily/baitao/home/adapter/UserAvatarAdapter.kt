/*
 * Lists the participants of a snap-up, each with an avatar, a name, a formatted time and up to six
 * buy codes. Tapping a row's divider view opens a user page. The constructor's ArrayList is kept
 * and appended to in place by addItems, which notifies only the inserted range.
 */
package com.talsavan.daily.baitao.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.ProfileBinding
import com.talsavan.daily.baitao.entity.SnapUp
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.show.ShowOrderUserActivity

class UserAvatarAdapter(private val context: Context, private val list: ArrayList<SnapUp>) :
    RecyclerView.Adapter<UserAvatarAdapter.UserAvatarViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAvatarViewHolder {
        return UserAvatarViewHolder(ProfileBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: UserAvatarViewHolder, position: Int) {
        val item = list[position]
        holder.run {
            binding.run {
                ImageLoader.load(avatar, item.avatar, R.drawable.default_avatar)
                textName.text = item.userName
                textDetail.text = ViewHelper.formatTime(item.snapUpTime)
                // i is incremented at each check, so list[i - 1] is the code for the current slot.
                // With two codes, the first two slots show them and the other four turn invisible
                // but keep their space.
                var i = 0
                // This local list shadows the adapter's list. Null codes leave every slot
                // invisible.
                val list = item.buyCodes ?: emptyList<String>()
                val size = list.size
                for (textView in textViews) {
                    if (i++ < size) {
                        textView.text = list[i - 1]
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun getItemCount() = list.size

    fun addItems(items: List<SnapUp>) {
        if (items.isNotEmpty()) {
            // The old size is taken before appending so the range starts at the first new item.
            // For example, 10 existing items plus 3 new ones notifies positions 10 to 12.
            val size = itemCount
            list.addAll(items)
            notifyItemRangeInserted(size, list.size - size)
        }
    }

    inner class UserAvatarViewHolder(val binding: ProfileBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        /**
         * Buy codes fill the slots in this order. Codes past the sixth are not shown.
         */
        val textViews = arrayListOf(
            binding.textTitle,
            binding.textDescription,
            binding.textPrice,
            binding.textTime,
            binding.textCount,
            binding.textAction
        )

        init {
            // Only the divider view is clickable, not the whole row.
            binding.divider.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val index = bindingAdapterPosition
            if (index > -1) {
                val user = list[index]
                ShowOrderUserActivity.launch(context, user.userId, 2)
            }
        }

    }
}
