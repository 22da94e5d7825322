/*
 * Fills one list with three kinds of rows for an invite-friends screen: a detail header at
 * position 0, a status row at position 1, and one row per invited friend from position 2 on.
 * setData stores the invite info and period, copies the friend list into items and redraws
 * everything. The header row copies the invitation code or shares the invitation link. Each friend
 * row reports its id to the OnClaimListener when its claim label is clicked. The header and status
 * rows look at items to decide what to show, so they change when the friend list changes.
 */
package com.talsavan.daily.baitao.home.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.ActionGroupBinding
import com.talsavan.daily.baitao.binding.ShapeIconTextBinding
import com.talsavan.daily.baitao.binding.TitleTextBinding
import com.talsavan.daily.baitao.dialog.WeChatShareDialog
import com.talsavan.daily.baitao.entity.SkuInviteFriendsInfo
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.http.ImageLoader

/**
 * The context inflates the rows, resolves strings and colours, and provides the clipboard service.
 */
class InventoryAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Null until setData runs; the header row hides its code, copy and share views while it is
     * null.
     */
    private var data: SkuInviteFriendsInfo? = null
    /**
     * Friend rows in display order; adapter position p shows items[p - 2].
     */
    private val items: MutableList<SkuInviteFriendsInfo.FriendsInfo?>
    /**
     * Empty until setData runs; an empty value blanks the header's second line.
     */
    private var period = ""
    /**
     * Optional; when it is unset, clicks on a claim label do nothing.
     */
    private var listener: OnClaimListener? = null

    init {
        this.items =
            ArrayList<SkuInviteFriendsInfo.FriendsInfo?>()
    }

    /**
     * The copied text is stored as a plain-text clip with the fixed label "Label", and then a
     * toast confirms the copy.
     */
    private fun copyToClipboard(copyText: String?) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", copyText)
        clipboard.setPrimaryClip(clip)

        ToastUtils.showShortToast(context.getString(R.string.app_copy_to_clipboard))
    }

    /**
     * Without WeChat installed, the link goes into a formatted message with the app name and is
     * sent through a plain text share. Otherwise a WeChat share dialog opens, and ShareCallback
     * shares the URL once the user picks a target.
     */
    private fun shareText(url: String?) {
        if (!WXHelper.isWxAppInstalled()) {
            ViewHelper.shareText(
                context,
                context.getString(R.string.app_share_wechat_url, App.getInstance().getString(com.qq.e.R.string.app_name), url))
        } else {
            val shareDialog = WeChatShareDialog(context)
            shareDialog.setSessionClick(ShareCallback(shareDialog, url))
            shareDialog.show()
        }
    }

    /**
     * Builds the disclaimer text each time the header is bound. It colours only the characters
     * from index 14 up to 18 (end exclusive). If the string resource is shorter than 18
     * characters, setSpan throws.
     */
    private fun bindDisclaimer(holder: DetailHolder) {
        val disclaimer = SpannableString(context.getString(R.string.sku_detail_invite_friends_disclaimer))
        disclaimer.setSpan(object : ClickableSpan() {
            // Keeps the default link styling but turns off the underline, sets a transparent
            // background and draws the span in the red colour.
            public override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
                ds.bgColor =
                    ContextCompat.getColor(
                        getContext(),
                        R.color.app_transparent
                    )
                ds.setColor(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.app_default_red_5
                    )
                )
            }

            // The click does nothing, so the span only changes how the text looks.
            public override fun onClick(widget: View) {
            }
        }, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.desc2.setText(disclaimer)
    }

    /**
     * Counts friend rows only, without the two fixed rows; getItemCount is always two more.
     */
    val dataCount: Int
        get() = items.size

    fun getContext(): Context {
        return context
    }

    public override fun getItemCount(): Int {
        // The two fixed rows are always present, even with no friends. For example, 3 friends give
        // 5 rows, and position 4 shows items[2].
        return items.size + 2
    }

    /**
     * Notifies a full data change, so every row is rebound, including the header and the status
     * row.
     */
    fun setData(data: SkuInviteFriendsInfo, period: String) {
        this.data = data
        this.period = period

        val datas = data.invitationFriend
        // A null or empty friend list leaves items as they were, so earlier friend rows stay in
        // place.
        if (datas.isNullOrEmpty()) {
            // 无数据
        } else {
            items.clear()
            items.addAll(datas)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: OnClaimListener) {
        this.listener = listener
    }

    /**
     * View types are fixed by position: 1 is the header, 2 is the status row, and 3 is a friend
     * row. onCreateViewHolder relies on these values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            1 -> 2
            else -> 3
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DetailHolder) {
            val binding = viewHolder.binding

            // 时间格式
            if (!period.isEmpty()) {
                binding.secondText.setText(getContext().getString(R.string.sku_detail_shop_quantity_snap_up, period))
            } else {
                binding.secondText.setText("")
            }

            bindDisclaimer(viewHolder)

            // INVISIBLE keeps the views' space in the layout while data is missing, but the group
            // is removed completely.
            if (data == null) {
                binding.group.setVisibility(View.GONE)
                binding.firstText.setVisibility(View.INVISIBLE)
                binding.titleText.setVisibility(View.INVISIBLE)
                binding.actionButton.setVisibility(View.INVISIBLE)
            } else {
                // Copies the property into a local so the click lambdas below keep the data from
                // this bind.
                val data = data!!
                // 商品
                ImageLoader.load(binding.image, data.photo)
                binding.desc1.setText(data.productName)

                // The group appears only when there is at least one friend row.
                if (!items.isEmpty()) {
                    binding.group.setVisibility(View.VISIBLE)
                } else {
                    binding.group.setVisibility(View.GONE)
                }

                binding.firstText.setVisibility(View.VISIBLE)
                binding.firstText.setText(data.invitationCode)

                binding.titleText.setVisibility(View.VISIBLE)
                binding.titleText.setOnClickListener {
                    AnalyticsTracker.onEvent("sku_inv_click_copy")
                    copyToClipboard(data.invitationCode)
                }
                binding.actionButton.setVisibility(View.VISIBLE)
                binding.actionButton.setOnClickListener { AnalyticsTracker.onEvent("sku_inv_click_share")
                    shareText(data.invitationUrl) }
            }
        } else if (viewHolder is EmptyHolder) {
            val binding = viewHolder.binding
            // With no friends, the status row shows the no-claim title and a loading subtitle.
            // Otherwise the title is hidden and the subtitle shows the category product text.
            if (items.isEmpty()) {
                binding.title.setVisibility(View.VISIBLE)
                binding.subtitle.setText(getContext().getString(R.string.app_loading))
                binding.title.setText(getContext().getString(R.string.sku_detail_invite_friends_no_claim_title))
            } else {
                binding.title.setVisibility(View.GONE)
                binding.subtitle.setText(getContext().getString(R.string.home_category_product_title))
                binding.title.setText("")
            }
        } else if (viewHolder is ClaimItemHolder) {
            val claimItemHolder = viewHolder
            // Subtracts the two fixed rows to get the item index; a null entry would throw here.
            val item = items.get(position - 2)!!
            val binding = claimItemHolder.binding
            ImageLoader.loadWithPlaceholder(
                binding.icon,
                item.invitationUserPhoto,
                R.drawable.ic_avatar_default
            )
            binding.subtitle.setText(item.invitationUserName)
            // Status 0 shows an enabled "未领取" label. Any other value shows a disabled "已领取" label.
            if (item.baiTaoPriceStatus == 0) {
                binding.title.setEnabled(true)
                binding.title.setText("未领取")
            } else {
                binding.title.setEnabled(false)
                binding.title.setText("已领取")
            }

            // The click reports the id of the item bound at this moment.
            binding.title.setOnClickListener {
                if (listener != null) {
                    listener!!.onClaim(item.id)
                }
            }
        }
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Each type inflates a new binding without attaching it, and the RecyclerView adds it to
        // the parent.
        when (viewType) {
            1 -> {
                // 第一个数据
                val groupBinding = ActionGroupBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                viewHolder = DetailHolder(groupBinding)
            }

            2 -> {
                // 空列表
                val emptyBinding =
                    TitleTextBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = EmptyHolder(emptyBinding)
            }

            else -> {
                // 领取记录
                val userBinding = ShapeIconTextBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                viewHolder = ClaimItemHolder(userBinding)
            }
        }

        return viewHolder
    }

    private inner class DetailHolder(val binding: ActionGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class EmptyHolder(val binding: TitleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ClaimItemHolder(val binding: ShapeIconTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the id of the friend row whose claim label was clicked.
     */
    interface OnClaimListener {
        fun onClaim(friendId: Long)
    }
}
