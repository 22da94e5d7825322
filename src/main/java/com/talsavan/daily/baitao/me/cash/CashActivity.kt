/*
 * Shows the user's cash balance and a two-column grid of withdrawal options, and submits the
 * chosen option as a withdrawal. onCreate wires the views and listeners, registers the observers,
 * shows a loading dialog and then requests both user info and the option list. Results can arrive
 * in either order. The balance and selectedItem fields are shared by the user-info observer, the
 * options observer and the adapter's choose callback. The action button is enabled only after one
 * of them sets selectedItem. A withdrawal result either opens the record screen or shows a
 * one-button message dialog.
 */
package com.talsavan.daily.baitao.me.cash

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.ScrollListBinding
import com.talsavan.daily.baitao.entity.WithdrawalItem
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.me.adapter.QuickWithdrawalAdapter
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.me.withdrawal.WithdrawalRecordActivity
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.view.MessageDialog
import java.math.BigDecimal
import java.math.RoundingMode

class CashActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, CashActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ScrollListBinding
    private val viewModel: MeViewModel by viewModels()

    /**
     * Same units as user.cashAmount, which the header divides by 100 for display; stays 0 until
     * user info arrives, so an option picked before then is compared against 0.
     */
    private var balance = 0L
    private lateinit var mAdapter: QuickWithdrawalAdapter
    private var selectedItem: WithdrawalItem? = null

    private fun observeData() {
        LoginRepository.userInfoLiveData.observe(this) { user ->
            if (user != null) {
                // Converts the stored amount to a two-decimal string with half-up rounding, e.g.
                // cashAmount 12345 shows 123.45 and 5 shows 0.05.
                val decimal = BigDecimal(user.cashAmount / 100.0).setScale(2, RoundingMode.HALF_UP)
                mBinding.headerView.text = getString(R.string.me_cash_amount, decimal.toString())
                balance = user.cashAmount
                mBinding.emptyView.text = user.name
                // Reselection happens here only if the options are already loaded; otherwise the
                // options observer makes the pick when the list comes in.
                if (mAdapter.itemCount > 0) {
                    val amountChooseItem = mAdapter.pickNearestByAmount(balance)
                    // With no item offered for this balance, the checks and selection are cleared
                    // and the button is disabled, so an option chosen under an earlier balance
                    // cannot be submitted.
                    if (amountChooseItem == null) {
                        mAdapter.resetChecked()
                        selectedItem = null
                        mBinding.actionButton.isEnabled = false
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mBinding.actionButton.isEnabled = true
                        selectedItem = amountChooseItem
                    }
                }
            }
        }
        // A null list leaves the grid untouched, but the loading dialog is still dismissed. When
        // no item is picked, the button keeps its previous state.
        viewModel.cashWithdrawalOptions.observe(this) { list ->
            if (list != null) {
                mAdapter.replaceItems(list)
                val amountChooseItem = mAdapter.pickNearestByAmount(balance)
                if (amountChooseItem != null) {
                    mBinding.actionButton.isEnabled = true
                    selectedItem = amountChooseItem
                }
            }
            dismissDialog()
        }
        // A null result is treated as a failure with a generic message. On success the record
        // screen opens; otherwise the server's message is shown.
        viewModel.cashWithdrawResult.observe(this) { submitEntity ->
            if (submitEntity == null) {
                val msg = getString(R.string.withdrawal_fail)
                showMessageDialog(msg)
            } else if (submitEntity.success) {
                WithdrawalRecordActivity.launchWithType(this, 1)
            } else {
                showMessageDialog(submitEntity.message)
            }
            dismissDialog()
        }
    }

    private fun showMessageDialog(message: String) {
        val dialog = MessageDialog(this)
        dialog.setContentText(message)
        val text = getString(R.string.known)
        dialog.setConfirmText(text)
        dialog.showConfirmOnly(DismissDialogListener())
        dialog.show()
    }

    private fun init() {
        mAdapter = QuickWithdrawalAdapter(this, false)
        mBinding.apply {
            titleBar.setBackClick {
                finish()
            }
            titleBar.setRightTextClick {
                WithdrawalRecordActivity.launchWithType(this@CashActivity, 1)
                AnalyticsTracker.onEvent("p_cash_record_click")
            }
            // Does nothing until an option is selected. Disabling the button stops repeat
            // submissions while the request is pending, and the analytics event name carries the
            // chosen amount.
            actionButton.setOnClickListener {
                selectedItem?.let {
                    viewModel.withdrawCash(it.action)
                    actionButton.isEnabled = false
                    showDialog()
                    AnalyticsTracker.onEvent("p_cash_w_amount_${it.amount}")
                }
            }
            countView.setOnClickListener {
                AnalyticsTracker.onEvent("p_cash_amount_click")
                CashPaymentActivity.Launcher.start(this@CashActivity)
            }

            // Returning false rejects the choice and keeps the previous selection. For example,
            // with a balance of 500 and an item amount of 1000, a tip dialog appears and
            // selectedItem is unchanged.
            mAdapter.setOnAmountChooseListener(object : QuickWithdrawalAdapter.OnAmountChooseListener {
                override fun choose(item: WithdrawalItem): Boolean {
                    if (balance < item.amount) {
                        val tips = getString(R.string.not_clickable_amount)
                        showMessageDialog(tips)
                        return false
                    }
                    selectedItem = item
                    actionButton.isEnabled = true
                    return true
                }
            })

            listView.layoutManager = GridLayoutManager(this@CashActivity, 2)
            listView.addItemDecoration(SpacingDecoration())
            listView.adapter = mAdapter
        }
    }

    /**
     * With spacing s, the left column gets 3s on the left and 2s on the right, and the right
     * column the reverse. The two columns are therefore 4s apart, the outer edges get 3s, and
     * every row has 2s below it.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DisplayUtils.dipToPx(5f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = spacing * 2

            // The outer edge of each column gets a wider margin than the inner gap
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            if (layoutParams.spanIndex == 0) {
                outRect.left = spacing * 3
                outRect.right = spacing * 2
            } else {
                outRect.left = spacing * 2
                outRect.right = spacing * 3
            }
        }
    }

    class DismissDialogListener : MessageDialog.ConfirmListener {
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
        }
    }


    /**
     * init must run before observeData, because the observers use the lateinit adapter. The
     * loading dialog shown here is dismissed by the options observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ScrollListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        init()

        observeData()
        showDialog()
        LoginRepository.fetchUserInfo()
        viewModel.loadCashWithdrawalOptions()

        AnalyticsTracker.onEvent("p_cash_detail_show")
    }
}
