/*
 * Shows an invitation screen as one RecyclerView list. Position 0 is a header with the invite
 * code, a copy action and a share button, position 1 is a label row for the records, and every
 * later position is one invited friend. setData stores the InvitationFriends object for the
 * header, adds its friend list to items and redraws every row; until it is called, the header
 * widgets stay invisible. Header taps go either to copyText, which writes to the system clipboard,
 * or to shareInvite, which shows a tip dialog or opens the WeChat share dialog.
 */
package com.talsavan.daily.baitao.home.luckyvalue.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.ButtonRowBinding
import com.talsavan.daily.baitao.binding.InviteItemBinding
import com.talsavan.daily.baitao.binding.TitleTextBinding
import com.talsavan.daily.baitao.dialog.WeChatShareDialog
import com.talsavan.daily.baitao.entity.InvitationFriends
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper

class InviteAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invited friends in display order; adapter position p reads items[p - 2] because two fixed
     * rows come first.
     */
    private val items = mutableListOf<InvitationFriends.Friend>()

    /**
     * Whole response, kept for the header row; null means no data has arrived yet, and the header
     * contents are then hidden.
     */
    private var inviteData:InvitationFriends? = null

    fun setData(data: InvitationFriends) {
        this.inviteData = data
        // A null friend list adds nothing, so the list still gets its two fixed rows.
        items.addAll(data.invits.orEmpty())
        notifyDataSetChanged()
    }

    /**
     * Two fixed rows plus one per friend, so an empty list still counts 2 and three friends give
     * 5.
     */
    override fun getItemCount() = items.size + 2

    /**
     * The view type equals the position for the first two rows, and all friend rows share type 2.
     */
    override fun getItemViewType(position: Int) = when(position) {
        0 -> 0
        1 -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> {
                val binding = ButtonRowBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                InviteHeaderViewHolder(binding)
            }
            1 -> {
                val binding = TitleTextBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                // The type-1 row sits at position 1, above the friends, and is bound as the label
                // for the record list.
                InviteFooterViewHolder(binding)
            }
            else -> {
                val binding = InviteItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                InviteItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InviteHeaderViewHolder) {
            // Copied into a local so the null check also smart-casts it inside the click lambdas
            // below.
            val inviteData = this.inviteData
            if (inviteData == null) {
                holder.binding.apply {
                    // INVISIBLE rather than GONE keeps the header's space reserved while there is
                    // no data.
                    subText.visibility = View.INVISIBLE
                    titleText.visibility = View.INVISIBLE
                    actionButton.visibility = View.INVISIBLE
                }
            } else {
                holder.binding.let { binding ->
                    binding.subText.let { subText ->
                        subText.visibility = View.VISIBLE
                        // The invite code is passed as the format argument of the subtitle string
                        // resource.
                        subText.text = context.getString(
                            R.string.inv_sub_title_row_text, inviteData.code
                        )
                    }

                    binding.titleText.let { titleText ->
                        titleText.visibility = View.VISIBLE
                        titleText.setOnClickListener {
                            // Tapping the title copies the code; a null code copies an empty
                            // string.
                            copyText(inviteData.code.orEmpty())
                        }
                    }
                    binding.actionButton.let { actionButton ->
                        actionButton.visibility = View.VISIBLE
                        actionButton.setOnClickListener {
                            // The share tap is logged before the WeChat check, so the event is
                            // recorded even when only the tip dialog appears.
                            AnalyticsTracker.onEvent("inv_share_btn_click")
                            // The download URL is what gets shared; a null URL becomes an empty
                            // string.
                            shareInvite(inviteData.downloadUrl.orEmpty())
                        }
                    }
                }
            }
        } else if (holder is InviteFooterViewHolder) {
            // The label's how-to text is rebuilt on each bind; only its visibility and the
            // subtitle depend on whether there are friends.
            setFooterText(holder)
            // With no friends, the how-to text stays visible and the subtitle says there are no
            // records; otherwise the how-to text is removed with GONE.
            if (items.isEmpty()) {
                holder.binding.title.visibility = View.VISIBLE
                holder.binding.subtitle.text = context.getString(R.string.invite_no_records)
            }else {
                holder.binding.title.visibility = View.GONE
                holder.binding.subtitle.text = context.getString(R.string.invite_last_records)
            }
        } else if (holder is InviteItemViewHolder) {
            // Position 2 is the first friend, so position 4 reads items[2].
            val item = items[position - 2]
            holder.binding.apply {
                //奖励领取状态
                if (item.isSuccess) {
                    statusText.text = context.getString(R.string.invite_status_success)
                    statusText.setTextColor(
                        ContextCompat.getColor(context,
                        R.color.invite_status_success_bg_color)
                    )
                } else {
                    statusText.text = context.getString(R.string.no_res_data_tips)
                    statusText.setTextColor(
                        ContextCompat.getColor(context,
                        R.color.status_default_text)
                    )
                }
                // The placeholder drawable is shown while the avatar loads and also when loading
                // fails.
                Glide.with(context).load(item.avatar).placeholder(R.drawable.ic_avatar_placeholder)
                    .error(R.drawable.ic_avatar_placeholder).into(avatarImage)
                nameText.text = item.name
            }
        }
    }

    /**
     * Styles characters 27 to 46 of the how-to string as bold, colored text without underline, so
     * the resource string must be at least 46 characters long.
     */
    private fun setFooterText(holder: InviteFooterViewHolder) {
        val source = context.getString(R.string.inv_more_page_how_to_text)
        val spannableString =
            SpannableString(source)
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = ContextCompat.getColor(context, R.color.inv_text_color)
            }

            // Tapping the span does nothing; only updateDrawState changes how that text looks.
            override fun onClick(widget: View) {
            }
        }
        spannableString.setSpan(
            clickableSpan,
            27,
            46,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.binding.title.text = spannableString
    }

    private fun shareInvite(code: String) {
        // Without WeChat installed, shows a tip dialog whose message is formatted with the app
        // name from another R class and the passed string, then returns before any dialog is
        // built.
        if (!WXHelper.isWxAppInstalled()) {
            ViewHelper.showTipDialog(
                context, context.getString(
                    R.string.message_app_not_installed_try_share_to_clipboard,
                    App.getInstance().getString(com.qq.e.R.string.app_name), code)
            )
            return
        }

        WeChatShareDialog(context).apply {
            setSessionClick(object : WeChatShareDialog.SessionClickCallback {
                override fun onSessionSelected(isSession: Boolean) {
                    // The share image is decoded from a drawable again on every selection, then
                    // handed to ViewHelper together with the isSession flag and the passed string.
                    val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bs_wx_share_last_invite)
                    ViewHelper.shareInviteImage(isSession, bitmap, code)
                }
            })
            show()
        }
    }

    private fun copyText(text:String) {
        // Replaces the current primary clip with a plain-text clip labeled Label and confirms with
        // a short toast.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text))
        ToastUtils.showShortToast(context.getString(R.string.copied_to_clipboard))
    }

    private inner class InviteItemViewHolder(val binding: InviteItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class InviteHeaderViewHolder(val binding: ButtonRowBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class InviteFooterViewHolder(val binding: TitleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
