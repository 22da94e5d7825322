/*
 * Runs the withdrawal request screen, which shows the user's balance, a three-column grid of
 * amount options, a submit button and a footer card for the latest withdrawal. onCreate builds the
 * view model and adapter, then wires clicks and LiveData observers. onResume hides the footer and
 * reloads the latest withdrawal on every return to the screen. Data from MeViewModel and
 * LoginRepository.userInfoLiveData fills the shared balance, selectItem, recordId and
 * withdrawalState fields. The amount chooser and submitWithdrawal both read those fields.
 * canSubmit is cleared on submit and set again only when withdrawResult emits, so a second request
 * cannot start while one is pending.
 */
package com.talsavan.daily.baitao.me.withdrawal

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.TitleBarRecyclerBinding
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.entity.WithdrawalItem
import com.talsavan.daily.baitao.helper.AdHelper
import com.talsavan.daily.baitao.helper.AdReportListener
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.me.adapter.QuickWithdrawalAdapter
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.view.MessageDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 提现页面
 */
class WithdrawalApplyActivity : BaseActivity() {
    private lateinit var binding: TitleBarRecyclerBinding
    private lateinit var viewModel: MeViewModel
    private lateinit var clickListener: View.OnClickListener
    /**
     * Balance in hundredths of the displayed unit, since it is divided by 100 for display. It is
     * updated from user info and compared directly against option amounts.
     */
    private var balance:Long = 0
    /**
     * Taken from the latest withdrawal record and passed to the detail screen when the footer is
     * clicked.
     */
    private var recordId:Long = 0
    private var withdrawalState = 4
    /**
     * Footer status colours as strings that Color.parseColor accepts. Indexes 0 to 2 are used, so
     * the resource array needs at least three entries.
     */
    private lateinit var colorList: Array<String>
    /**
     * When false, a withdraw request is pending and further submits only show a busy dialog.
     */
    private var canSubmit = true
    private lateinit var adapter: QuickWithdrawalAdapter
    private var selectItem:WithdrawalItem? = null

    /**
     * The order matters. init creates viewModel and adapter, which the observers need.
     * bindClickListeners reads clickListener, which initClickListener must assign first because it
     * is lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleBarRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.onEvent("p_with_show")
        init()
        initClickListener()
        bindClickListeners()
        observeData()

        AdHelper.instance.loadNativeAd(this, "YOUR_AD_UNIT_ID", AdReportListener())
    }

    /**
     * Resets the footer to hidden with the plain background before reloading. The footer only
     * reappears if the latest-withdrawal observer accepts a record.
     */
    override fun onResume() {
        super.onResume()
        binding.includeFooter.root.visibility = View.GONE
        binding.contentLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_apply_background_01)
        viewModel.loadLatestWithdrawal()
    }

    /**
     * 初始化数据
     */
    private fun init() {
        adapter = QuickWithdrawalAdapter(this)
        viewModel = ViewModelProvider(this)[MeViewModel::class.java]
        viewModel.loadWithdrawalOptions()
        val titleBarView = binding.titleBar
        titleBarView.setBackClick { onBackClick(it) }
        titleBarView.setRightTextClick { onRecordClick(it) }

        binding.includeHeader.primaryText.text = AppSettings.getUserName()
        binding.submitButton.isEnabled = false
        binding.textThree.movementMethod = ScrollingMovementMethod.getInstance()
        // Refuses any option larger than the balance. For example, with a balance of 500 and an
        // item of 1000, it shows a dialog, returns false and leaves selectItem unchanged.
        // Otherwise it stores the item and enables submit.
        adapter.setOnAmountChooseListener(object : QuickWithdrawalAdapter.OnAmountChooseListener {
            override fun choose(item: WithdrawalItem): Boolean {
                if (balance < item.amount) {
                    showDialog(getString(R.string.not_clickable_amount))
                    return false
                }
                selectItem = item
                binding.submitButton.isEnabled = true
                return true
            }

        })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        binding.recyclerView.adapter = adapter
        colorList = resources.getStringArray(R.array.withdrawal_state_text_color)
    }

    /**
     * Gives the outer columns double padding on the screen-edge side. With spacing s, column 0
     * gets 2s on the left and s on the right, column 1 gets s on each side, and column 2 gets s on
     * the left and 2s on the right. Every gap between cells and at the edges is therefore 2s. The
     * spanIndex cast assumes the RecyclerView uses a GridLayoutManager.
     */
    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DisplayUtils.dipToPx(5f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = spacing * 2

            when ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex) {
                0 -> {
                    outRect.left = spacing * 2
                    outRect.right = spacing
                }
                1 -> {
                    outRect.left = spacing
                    outRect.right = spacing
                }

                else -> {
                    outRect.left = spacing
                    outRect.right = spacing * 2
                }
            }
        }
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 点击提现记录
     */
    private fun onRecordClick(view: View) {
        WithdrawalRecordActivity.launch(this)
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListener() {
        // One shared listener that tells the views apart by identity. Views not listed here do
        // nothing.
        clickListener = View.OnClickListener {
            when (it) {
                binding.submitButton -> {
                    submitWithdrawal()
                }

                binding.textTwo -> {
                    PaymentRecordActivity.start(this@WithdrawalApplyActivity)
                }

                binding.includeFooter.root -> {
                    AnalyticsTracker.onEvent("p_with_de_click")
                    WithdrawalDetailActivity.startWithStatus(this@WithdrawalApplyActivity, recordId, withdrawalState)
                }

            }
        }
    }

    /**
     * The checks run in this order: device validity, pending request, a selection existing, then
     * balance. The balance is checked again because user info may lower it after an item was
     * chosen. If nothing is selected, the tap does nothing.
     */
    private fun submitWithdrawal() {
        if (AppSettings.isSmInvalidDevice()) {
            showDialog(getString(R.string.invalid_device_can_not_withdraw))
            return
        }
        if (!canSubmit) {
            showDialog(getString(R.string.request_busy_please_try_later))
            return
        }
        selectItem?.let {
            if (balance < it.amount) {
                showDialog(getString(R.string.amount_not_enough_to_withdrawal))
                return
            }
            // Stays false until withdrawResult emits, because only that observer sets it back to
            // true.
            canSubmit = false
            AnalyticsTracker.onEvent("p_with_normal_click_" + it.amount)
            viewModel.withdraw(it.action)
            adapter.resetChecked()
        }
    }

    private fun observeData() {
        // A null result is shown as the one-withdrawal-at-a-time message. On success, status 4
        // opens the detail for the returned id, and any other status opens the record list. On
        // failure, the server message is shown.
        viewModel.withdrawResult.observe(this) {
            canSubmit = true
            if (it == null) {
                showDialog(getString(R.string.only_one_withdrawal))
                return@observe
            }
            if (it.success) {
                if (it.status == 4) {
                    WithdrawalDetailActivity.start(this, it.id)
                } else {
                    WithdrawalRecordActivity.launch(this)
                }
                return@observe
            }
            showDialog(it.message)
        }
        //用户信息
        LoginRepository.userInfoLiveData.observe(this) {
            // The field is set to the raw amount, and a local copy is then formatted for display.
            // For example, 12345 becomes 123.45 with half-up rounding.
            it?.let { info ->
                balance = info.amount
                //余额
                val balance = BigDecimal(info.amount / 100.0)
                    .setScale(2, RoundingMode.HALF_UP)
                binding.textOne.text = getString(R.string.balance, balance)
                // A quick-withdrawal option appears only while quickAmount is positive, and it is
                // removed again when quickAmount drops to zero.
                if(info.quickAmount > 0) {
                    adapter.addQuickWithdrawal(WithdrawalItem(2, info.quickAmount, 0))
                } else {
                    adapter.removeQuickWithdrawal()
                }
            }
        }

        //金额汇总
        viewModel.latestWithdrawal.observe(this) {
            // An empty createTime is treated as no withdrawal, so the footer stays hidden from
            // onResume.
            it?.let { record ->
                if (TextUtils.isEmpty(record.createTime)) {
                    return@observe
                }
                // Statuses 0 to 3 set the label, colour and tip directly. Any other status returns
                // before the shared fields change or the footer is shown.
                when (record.status) {
                    1 -> {//审核中
                        binding.includeFooter.tvAaa.text = getString(R.string.to_be_confirmed)
                        binding.includeFooter.tvAaa.setTextColor(Color.parseColor(colorList[0]))
                        binding.includeFooter.tvBbb.text = getString(R.string.apply_to_be_approve)
                    }

                    0 -> {//待提现
                        binding.includeFooter.tvAaa.text = getString(R.string.apply_wait)
                        binding.includeFooter.tvAaa.setTextColor(Color.parseColor(colorList[1]))
                        binding.includeFooter.tvBbb.text = getString(R.string.me_withdrawal_wait)
                    }

                    2, 3 -> {//提现失败
                        binding.includeFooter.tvAaa.text = getString(R.string.apply_fail)
                        binding.includeFooter.tvAaa.setTextColor(Color.parseColor(colorList[2]))
                        binding.includeFooter.tvBbb.text = getString(R.string.apply_audit_failed)
                    }

                    // For status 4 only the colour is set here. The status text and tip are
                    // written by the viewModel.withdrawalDetail observer.
                    4 -> {//查看
                        // Only the colour is set here. The detail request fills in the status text
                        // and tip later.
                        binding.includeFooter.tvAaa.setTextColor(Color.parseColor(colorList[1]))
                        viewModel.loadWithdrawalDetail(record.id)
                    }

                    else -> return@observe
                }
                // These values are stored only for accepted statuses and used by the footer click.
                recordId = record.id
                withdrawalState = record.status

                binding.includeFooter.root.visibility = View.VISIBLE
                //撑开背景
                binding.contentLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_apply_background_02)
                //金额
                val applyMoney = record.amount
                val money = BigDecimal(applyMoney / 100.0).setScale(2, RoundingMode.HALF_UP)
                binding.includeFooter.tvCcc.text = getString(R.string.apply_money, money.toString())
                // The footer is clickable, with its arrow shown, only for amounts of at least 300.
                // For example, 300 displays as 3.00 and is enabled, while 299 leaves the footer
                // disabled and the arrow invisible but still taking space.
                if (applyMoney >= 300) {
                    binding.includeFooter.root.isEnabled = true
                    binding.includeFooter.imgOne.visibility = View.VISIBLE
                } else {
                    binding.includeFooter.root.isEnabled = false
                    binding.includeFooter.imgOne.visibility = View.INVISIBLE
                }
            }

        }

        viewModel.withdrawalDetail.observe(this) {
            it?.let { balance ->
                val less = balance.needInvitCount - balance.alreadyInvitCount
                if (less > 0) {//邀请好友不足
                    binding.includeFooter.tvAaa.text = getString(R.string.apply_friend)
                    showInviteHint(less)
                } else {
                    binding.includeFooter.tvAaa.text = getString(R.string.apply_wait)
                    binding.includeFooter.tvBbb.text = getString(R.string.invite_one_friend)
                }
            }

        }

        viewModel.withdrawalOptions.observe(this) { list ->
            onListLoaded(list)
        }
    }

    /**
     * The options are added before the pick, so pickByAmount can match against them. It uses
     * whatever balance is stored now, which stays 0 if user info has not yet arrived. A null list
     * is ignored.
     */
    private fun onListLoaded(list: List<WithdrawalItem>?) {
        list?.let {
            adapter.addItems(list)
            val item = adapter.pickByAmount(balance)
            item?.let {
                binding.submitButton.isEnabled = true
                selectItem = item
            }
        }
    }

    private fun bindClickListeners() {
        binding.submitButton.isEnabled = false

        binding.textTwo.setOnClickListener(clickListener)
        binding.submitButton.setOnClickListener(clickListener)
        binding.includeFooter.root.setOnClickListener(clickListener)
    }

    class DismissListener : MessageDialog.ConfirmListener {
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * 提示语中可点击的文案
     */
    private fun showInviteHint(less:Int) {
        // The span starts at character 4 and covers the digits of less, so the formatted string
        // must place the number at index 4. For example, less = 12 spans indexes 4 to 6.
        val info = getString(R.string.need_invite_number, less)
        val spannableString = SpannableString(info)
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false//去掉下划线
                ds.color = ContextCompat.getColor(this@WithdrawalApplyActivity, R.color.colorAccent)
                // The span only changes styling. It enlarges the number to 37dp in pixels in the
                // accent colour with no underline, and its onClick does nothing.
                ds.textSize = DisplayUtils.dipToPx(37f).toFloat()
            }

            override fun onClick(widget: View) {
            }
        }
        spannableString.setSpan(clickableSpan, 4, 4 + less.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.includeFooter.tvBbb.text = spannableString
    }

    /**
     * Shows a confirm-only dialog whose button just dismisses it. It is used for every refusal and
     * error message on this screen.
     */
    private fun showDialog(content: String) {
        val dialog = MessageDialog(this)
        dialog.setContentText(content)
        dialog.showConfirmOnly(DismissListener())
        dialog.show()
    }

    class Starter {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WithdrawalApplyActivity::class.java))
        }
    }

    /**
     * start forwards to a single shared Starter, which opens this screen with a plain intent.
     */
    companion object {
        private val starter = Starter()

        @JvmStatic
        fun start(context: Context) {
            starter.launch(context)
        }
    }
}
