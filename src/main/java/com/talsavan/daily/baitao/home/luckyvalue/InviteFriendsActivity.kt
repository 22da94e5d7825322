/*
 * Shows invitation data in a list under a title bar that offers a rule dialog. onCreate inflates
 * the layout, then init creates the adapter before bindObservers starts observing infoLiveData,
 * because onInfoChanged uses the lateinit adapter. LuckyValueRepository.loadTaskList is given
 * infoLiveData to fill. Each delivered value is passed to the adapter, and the rule text is shown
 * only while the adapter has more than two rows.
 */
package com.talsavan.daily.baitao.home.luckyvalue

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.RecyclerTitleBinding
import com.talsavan.daily.baitao.dialog.ContentDialog
import com.talsavan.daily.baitao.entity.InvitationFriends
import com.talsavan.daily.baitao.home.luckyvalue.adapter.InviteAdapter
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository

class InviteFriendsActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteFriendsActivity::class.java))
        }
    }

    private val infoLiveData = MutableLiveData<InvitationFriends>()
    private lateinit var adapter: InviteAdapter
    private lateinit var binding: RecyclerTitleBinding

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRightTextClick(view: View) {
        // The rule text is set to empty when the list is short, so a tap on the blank title area
        // does nothing.
        if (!TextUtils.isEmpty(binding.titleBar.rightText)) {
            showRuleDialog()
        }
    }

    private fun bindObservers() {
        infoLiveData.observe(this, this::onInfoChanged)
        LuckyValueRepository.loadTaskList(infoLiveData)
    }

    private fun onInfoChanged(info: InvitationFriends?) {
        if (info != null) {
            adapter.setData(info)
        }
        // Re-evaluated even for a null value, so the rule text follows whatever row count the
        // adapter has.
        binding.titleBar.setRightText(if (adapter.itemCount > 2) getString(R.string.rule) else "")
    }

    private fun showRuleDialog() {
        val dialog = ContentDialog(this)
        val text = getString(R.string.task_rule_content_text)
        val contentText = SpannableString(text)
        // The span only restyles its characters as bold, not underlined, in color_4584F7.
        contentText.setSpan(object : ClickableSpan() {

            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                paint.isUnderlineText = false
                paint.setTypeface(Typeface.DEFAULT_BOLD)
                paint.color = ContextCompat.getColor(this@InviteFriendsActivity, com.talsavan.daily.baitao.R.color.color_4584F7)
            }

            override fun onClick(widget: View) {}
        }, 27, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setContent(contentText)
        dialog.show()
    }

    private fun init() {
        adapter = InviteAdapter(this)
        binding.titleBar.setBackClick(this::onBackClick)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)
        // Runs before any data arrives, so it reflects the new adapter's initial row count;
        // onInfoChanged repeats the check on each update.
        binding.titleBar.setRightText(if (adapter.itemCount > 2) getString(R.string.rule) else "")
        binding.titleBar.setRightTextClick(this::onRightTextClick)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.onEvent("p_invite_show")

        // init must come before bindObservers so the adapter exists before an observed value
        // reaches onInfoChanged.
        init()
        bindObservers()
    }
}
