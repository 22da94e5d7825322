/*
 * Shows the detail screen for one withdrawal. It reads an id and a status from the launching
 * Intent, sets up the title bar and the list adapter, then asks MeViewModel to load the detail and
 * observes the result. Each loaded InvitationFriends goes to the adapter with the status, sets the
 * rule text in the title bar, and switches between the list and an empty view. Adapter actions
 * either close the withdrawal through the view model, open the record screen, or share an invite
 * link. init must run before initViewModel, because the observers use the adapter and
 * withdrawalId.
 */
package com.talsavan.daily.baitao.me.withdrawal

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.EmptyTitleBarBinding
import com.talsavan.daily.baitao.dialog.ContentDialog
import com.talsavan.daily.baitao.dialog.WeChatShareDialog
import com.talsavan.daily.baitao.entity.InvitationFriends
import com.talsavan.daily.baitao.entity.WithdrawalRecordInfo as WithdrawalRecord
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.me.adapter.InviteFriendsAdapter
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.util.Logger
import com.talsavan.daily.baitao.util.NetworkUtils
import com.talsavan.daily.baitao.view.LinkSpan

/**
 * 提现详情页面
 */
class WithdrawalDetailActivity : BaseActivity() {

    private lateinit var binding: EmptyTitleBarBinding
    private lateinit var adapter: InviteFriendsAdapter
    /**
     * Created in showRulesDialog and opened from the title bar's right text; the click handler
     * reads isShowing, so it must exist before any click.
     */
    private lateinit var dialog: ContentDialog

    private lateinit var viewModel: MeViewModel
    private var withdrawalId: Long = 0L
    /**
     * Stays 4 when the Intent has no "status" extra, as with start.
     */
    private var withdrawalStatus: Int = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmptyTitleBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsTracker.onEvent("p_with_invit_p_show")

        init()
        initViewModel()

        showRulesDialog()
    }

    /**
     * Every call first hides the loading dialog. With null data the empty view shows a no-network
     * icon and tips when offline, or no-data tips otherwise. Its retry button hides the empty view
     * and reloads the same withdrawalId, and the result returns through the withdrawalDetail
     * observer.
     */
    private fun updateView(data: InvitationFriends?) {
        dismissDialog()
        if (data == null) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            if (!NetworkUtils.isNetworkAvailable(this)) {
                binding.emptyView.setIcon(R.drawable.img_net_fall_down)
                binding.emptyView.setTips(getString(R.string.empty_no_net_tips))
            } else {
                binding.emptyView.setTips(getString(R.string.empty_no_data_tips))
            }
            binding.emptyView.setButtonText(getString(R.string.empty_no_net_button))
            binding.emptyView.setOnRetryListener {
                binding.emptyView.visibility = View.GONE
                viewModel.loadWithdrawalDetail(withdrawalId)
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Without WeChat installed, the link is shared as text built from the app name and the url.
     * Otherwise a WeChat dialog lets the user pick session or timeline, and each pick decodes the
     * share image again before sending.
     */
    private fun shareInvite(url: String) {
        if (!WXHelper.isWxAppInstalled()) {
            ViewHelper.shareText(this, getString(
                R.string.share_invite_full_content,
                    App.getInstance().getString(R.string.app_name),
                    url
            ))
        } else {
            val dialog = WeChatShareDialog(this)
            dialog.setSessionClick(object : WeChatShareDialog.SessionClickCallback {
                override fun onSessionSelected(isTimeline: Boolean) {
                    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.img_withdraw_success_share)
                    ViewHelper.shareToWeChat(isTimeline, bitmap, url)
                }
            })
            dialog.show()
        }
    }

    private fun showRulesDialog() {
        dialog = ContentDialog(this)

        val content = getString(R.string.invite_rules_tips)
        val keyWords = getString(R.string.same_wechat)
        // indexOf gives -1 when the keyword is absent; then no span is set and setContent is not
        // called.
        val startIndex = content.indexOf(keyWords)
        val spanContent = SpannableString(content)

        if (startIndex >= 0) {
            // The span end is exclusive: a keyword starting at 10 with length 4 covers indices 10
            // to 13.
            spanContent.setSpan(LinkSpan(this, null, false), startIndex, startIndex + keyWords.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            dialog.setContent(spanContent)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(MeViewModel::class.java)
        viewModel.loadWithdrawalDetail(withdrawalId)
        viewModel.withdrawalDetail.observe(this, Observer { data: InvitationFriends? ->
            data?.run {
                if (!TextUtils.isEmpty(downloadUrl)) {
                    Logger.info(downloadUrl)
                }
                // Inside run, this is the loaded InvitationFriends, passed along with the status
                // read from the Intent.
                adapter.setInvitationData(withdrawalStatus, this)
            }
            // Two or fewer items clear the text, so a count of 2 gives "". An empty right text
            // also stops the click handler in init from opening the rules dialog.
            binding.titleBar.setRightText(
                    if (adapter.itemCount > 2) getString(R.string.rule) else ""
            )
            updateView(data)
        })

        // A non-null record means the close succeeded, so the screen opens the record list and
        // finishes. Null shows a toast instead.
        viewModel.closeWithdrawalResult.observe(this, Observer { data: WithdrawalRecord? ->
            if (data != null) {
                WithdrawalRecordActivity.launch(this)
                finish()
            } else {
                showToast(getString(R.string.failed_load_please_try_again))
            }
        })

        // The loading dialog shows after the load request is made; updateView dismisses it when a
        // detail result arrives.
        showDialog()
    }

    private fun init() {
        withdrawalId = intent.getLongExtra("id", 0)
        withdrawalStatus = intent.getIntExtra("status", 4)

        binding.titleBar.setBackClick { finish() }
        binding.titleBar.setRightTextClick {
            if (!TextUtils.isEmpty(binding.titleBar.rightText) && !dialog.isShowing) {
                dialog.show()
            }
        }

        adapter = InviteFriendsAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setClickListener(object : InviteFriendsAdapter.ClickListener {
            // reload is checked first, so a call with both flags true closes the withdrawal rather
            // than opening the records.
            override fun onAction(reload: Boolean, isWithdraw: Boolean, state: Int, url: String) {
                if (reload) {
                    viewModel.closeWithdrawal()
                } else if (isWithdraw) {
                    WithdrawalRecordActivity.launch(this@WithdrawalDetailActivity)
                    finish()
                } else {
                    shareInvite(url)
                }
            }
        })
    }

    companion object {

        /**
         * No status extra is sent, so the screen falls back to status 4.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, WithdrawalDetailActivity::class.java)
            intent.putExtra("id", id)

            context.startActivity(intent)
        }

        fun startWithStatus(context: Context, id: Long, status: Int) {
            val intent = Intent(context, WithdrawalDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("status", status)

            context.startActivity(intent)
        }
    }
}
