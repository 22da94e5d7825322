/*
 * Drives an invitation-reward list with two header rows. Row 0 shows the reward summary and
 * progress from an InvitationFriends value, row 1 shows either the rules text or a friends
 * heading, and each later row shows one invited friend. setInvitationData stores the withdrawal
 * state and the invitation, adds its friends and rebinds every row, so until it is called the
 * summary row keeps its inflated layout content. Taps on the summary row go out through the one
 * ClickListener set by setClickListener, and a tap on valueText copies the referral code to the
 * clipboard. getItemViewType and onCreateViewHolder must agree on the three view types 0, 1 and 2.
 */
package com.talsavan.daily.baitao.me.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.InviteItemBinding
import com.talsavan.daily.baitao.binding.InviteProgressBinding
import com.talsavan.daily.baitao.binding.TitleTextBinding
import com.talsavan.daily.baitao.entity.InvitationFriends
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.view.LinkSpan
import java.math.BigDecimal
import java.math.RoundingMode

class InviteFriendsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invited friends in display order; the row at position n (n ≥ 2) shows friends[n - 2].
     */
    private val friends = mutableListOf<InvitationFriends.Friend>()

    private var invitation: InvitationFriends? = null
    /**
     * Withdrawal state code read by updateStateText; 4 is the only value that shows the invite and
     * countText controls, and it is the value in use until setInvitationData supplies another.
     */
    private var state: Int = 4
    private var clickListener: ClickListener? = null

    // Rows 0 and 1 are the summary and rules headers; friends follow them.
    override fun getItemCount(): Int {
        return friends.size + 2
    }

    /**
     * Appends the friends from invits to the existing list, and a null invits adds none.
     * notifyDataSetChanged is used because the header rows change along with the friend rows.
     */
    fun setInvitationData(state: Int, invitationFriends: InvitationFriends) {
        this.state = state
        this.invitation = invitationFriends
        invitationFriends.invits?.let { this.friends.addAll(it) }
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ClickListener) {
        this.clickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RulesViewHolder) {
            // With no friends the row shows the rules; bindRules also makes title visible again,
            // undoing the GONE set by the other branch when friends were present at an earlier
            // bind.
            if (friends.isEmpty()) {
                bindRules(holder)
            } else {
                holder.binding.subtitle.text = context.getString(R.string.friends)
                holder.binding.title.visibility = View.GONE
            }
        } else if (holder is SummaryViewHolder) {
            // Skipped while invitation is null, so the row keeps whatever its layout inflated
            // with.
            invitation?.also { invitation ->
                val alreadyInvitCount = invitation.alreadyInvitCount
                val referralCode = invitation.code
                // amount is divided by 100 and rounded half-up to two places before it fills the
                // cash_coupon string, e.g. 1250 becomes 12.50 and 5 becomes 0.05.
                val rewardPrice =
                    BigDecimal(invitation.amount / 100.0).setScale(2, RoundingMode.HALF_UP)
                holder.updateStateText(state)

                val binding = holder.binding
                binding.titleText.text = context.getString(R.string.cash_coupon, rewardPrice)
                binding.progressText.text =
                    context.getString(
                        R.string.invited_friends,
                        alreadyInvitCount,
                        invitation.needInvitCount
                    )
                binding.progressBar.setMaxProgress(invitation.needInvitCount.toFloat())
                binding.progressBar.setProgress(alreadyInvitCount)
                binding.descText.text =
                    context.getString(R.string.referral_code1, referralCode)
                binding.footerText.text = invitation.name
                binding.valueText.setOnClickListener {
                    AnalyticsTracker.onEvent("p_with_copy_click")
                    copyToClipboard(referralCode ?: "")
                }
                Glide.with(context).load(AppSettings.getAvatar())
                    .into(binding.iconImage)
                // Finished once the invited count reaches the needed count, e.g. 3 of 3 or 4 of 3.
                // The flag picks the button label and is captured by the listener below as the
                // second onAction argument.
                val isFinished = invitation.alreadyInvitCount >= invitation.needInvitCount
                if (isFinished) {
                    binding.inviteButton.text = context.getString(R.string.withdrawal_submit)
                } else {
                    binding.inviteButton.text = context.getString(R.string.invite_more)
                }
                binding.inviteButton.setOnClickListener {
                    AnalyticsTracker.onEvent("p_with_invite_btn_click")
                    clickListener?.onAction(
                        false,
                        isFinished,
                        invitation.amount,
                        invitation.downloadUrl ?: ""
                    )
                }
                // A countText tap reports isAction = true with zero reward and an empty download
                // URL. The page closes once the server has taken the give-up.
                binding.countText.setOnClickListener {
                    AnalyticsTracker.onEvent("p_with_cancel_click")
                    clickListener?.onAction(true, false, 0, "")
                }
            }
        } else if (holder is FriendViewHolder) {
            // Offset by the two header rows: position 2 maps to friends[0].
            val friend = friends[position - 2]
            val binding = holder.binding
            if (friend.isSuccess) {
                binding.statusText.text = context.getString(R.string.registered_success)
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.regular))
            } else {
                binding.statusText.text = context.getString(R.string.waiting_for_registration)
                binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.white_dark))
            }
            // The default icon shows while the avatar loads and stays when loading fails.
            Glide.with(context).load(friend.avatar)
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon)
                .into(binding.avatarImage)
            binding.nameText.text = friend.name
        }
    }

    /**
     * Copies the code as plain text and confirms with a toast; a null referral code arrives here
     * as an empty string.
     */
    private fun copyToClipboard(referralCode: String) {
        val clipboard = context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText("Label", referralCode)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShortToast(context.getString(R.string.copied))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType: 0 is the summary, 1 is the rules row, and anything
        // else is a friend row.
        val holder = when (viewType) {
            0 -> {
                val binding = InviteProgressBinding.inflate(
                    LayoutInflater.from(context),
                    parent, false
                )
                SummaryViewHolder(binding)
            }
            1 -> {
                val binding =
                    TitleTextBinding.inflate(LayoutInflater.from(context), parent, false)
                RulesViewHolder(binding)
            }
            else -> {
                val binding =
                    InviteItemBinding.inflate(LayoutInflater.from(context), parent, false)
                FriendViewHolder(binding)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    /**
     * Receives summary-row taps: the invite button sends isAction false with the finished flag,
     * reward and download URL, and countText sends isAction true.
     */
    interface ClickListener {
        fun onAction(isAction: Boolean, isInvite: Boolean, reward: Int, downloadUrl: String)
    }

    inner class FriendViewHolder(val binding: InviteItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RulesViewHolder(val binding: TitleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inner so it can read the adapter's context for colors and strings.
     */
    inner class SummaryViewHolder(val binding: InviteProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets rewardText's label and color from the state code, reading
         * withdrawal_state_text_color by index, so that array needs at least three entries. States
         * 0 and 1 use entry 0, state 4 uses entry 1, and states 2 and 3 use entry 2. Any other
         * code clears the text and leaves the color as it was.
         */
        fun updateStateText(state: Int) {
            val colors = context.resources.getStringArray(R.array.withdrawal_state_text_color)
            val rewardText = binding.rewardText
            val text = when (state) {
                0 -> {
                    rewardText.setTextColor(Color.parseColor(colors[0]))
                    context.getString(R.string.withdrawal_in_progress)
                }
                1 -> {
                    rewardText.setTextColor(Color.parseColor(colors[0]))
                    context.getString(R.string.success)
                }
                2, 3 -> {
                    rewardText.setTextColor(Color.parseColor(colors[2]))
                    context.getString(R.string.failure)
                }
                4 -> {
                    rewardText.setTextColor(Color.parseColor(colors[1]))
                    context.getString(R.string.pending)
                }
                else -> ""
            }
            rewardText.text = text
            // INVISIBLE rather than GONE keeps the space of the two controls, which are shown only
            // in state 4.
            binding.inviteButton.visibility =
                if (state == 4) View.VISIBLE else View.INVISIBLE
            binding.countText.visibility =
                if (state == 4) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Marks the same_wechat text with a LinkSpan where it occurs inside invite_rules_tips. The
     * span covers exactly the match, with exclusive ends. If indexOf returns -1, the rules show
     * without a span.
     */
    private fun bindRules(holder: RulesViewHolder) {
        val rules = context.getString(R.string.invite_rules_tips)
        val referralRules = context.getString(R.string.same_wechat)
        val index = rules.indexOf(referralRules)
        val spanString = SpannableString(rules)
        if (index >= 0) {
            val referralRulesSpan =
                LinkSpan(context, null, false)
            spanString.setSpan(
                referralRulesSpan,
                index,
                index + referralRules.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.binding.title.visibility = View.VISIBLE
        holder.binding.title.text = spanString
        holder.binding.subtitle.text = context.getString(R.string.invite_friends_rules2)
    }
}
