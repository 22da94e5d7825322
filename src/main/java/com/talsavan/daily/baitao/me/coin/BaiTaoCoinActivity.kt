/*
 * Lets the user exchange a coin balance for one of several fixed amounts shown in a three-column
 * grid of radio rows. onCreate wires the views, registers the observers, then asks MeViewModel for
 * the exchange items and the rate and shows a loading dialog that the observers later dismiss. The
 * balance comes from LoginRepository's user info. Whenever items or balance arrive, the adapter
 * preselects the largest amount the balance covers and the action button is enabled to match. A
 * tapped amount is checked against the balance through a listener before it can be selected. The
 * exchange result opens the record screen on success, shows its message in a dialog on failure, or
 * shows a toast when it is null.
 */
package com.talsavan.daily.baitao.me.coin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.RadioItemBinding
import com.talsavan.daily.baitao.binding.TitledScrollBinding
import com.talsavan.daily.baitao.entity.CoinExchangeItem
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.me.withdrawal.WithdrawalRecordActivity
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.view.MessageDialog
import java.math.BigDecimal
import java.math.RoundingMode

class BaiTaoCoinActivity : BaseActivity() {
    private lateinit var binding: TitledScrollBinding
    private lateinit var adapter: CoinAdapter

    /**
     * Balance in the units received from user info; item amounts are compared against it after
     * scaling by amountUnit.
     */
    private var balance = 0L
    private var selectedItem: CoinExchangeItem? = null
    /**
     * Balance units per item amount, so an item of amount 5 needs a balance of at least 500.
     */
    private val amountUnit = 100
    companion object Launcher {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BaiTaoCoinActivity::class.java))
        }
    }

    private class DialogDismissListener : MessageDialog.ConfirmListener {
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    private val viewModel: MeViewModel by viewModels()

    private fun showDialog(message: String) {
        val dialog = MessageDialog(this)
        with(dialog) {
            setContentText(message)
            showConfirmOnly(DialogDismissListener())
            show()
        }
    }

    private fun observeData() {
        viewModel.coinExchangeWithCount.observe(this) {
            if (it != null) {
                // Integer division drops the remainder, so a first value of 250 shows as 2.
                binding.footer.text = getString(R.string.keep_exchange, (it.first.toInt() / 100).toString())
                binding.scrollView.visibility = View.VISIBLE
                adapter.setItems(it.second)
                // A balance of 730 becomes 7 here, so the largest amount not above 7 is checked.
                // If none fits, the selection and button are left as they were.
                val item = adapter.findItemForAmount(balance / amountUnit)
                if (null != item) {
                    selectedItem = item
                    binding.actionButton.isEnabled = true
                }
                // This closes the loading dialog opened in onCreate.
                dismissDialog()
            }
        }
        viewModel.exchangeResult.observe(this) {
            if (null == it) {
                showToast(getString(R.string.failed_to_apply))
            } else if (it.success) {
                WithdrawalRecordActivity.launchWithType(this, 2)
            } else {
                showDialog(it.message)
            }
            dismissDialog()
        }
        LoginRepository.userInfoLiveData.observe(this) {
            it?.let {
                balance = it.baitaoCoinAmount
                val iCoin = BigDecimal(it.baitaoCoinAmount / 100.0).setScale(2, RoundingMode.HALF_UP)
                binding.subtitle.text = getString(R.string.price, iCoin)
                // Before the items load, only the balance and subtitle change, and the items
                // observer does the selection later with the stored balance.
                if (adapter.itemCount > 0) {
                    val item = adapter.findItemForAmount(balance / amountUnit)
                    if (null == item) {
                        // clearSelection only resets the states without notifying, so the explicit
                        // redraw is needed for the radio rows to uncheck.
                        adapter.clearSelection()
                        adapter.notifyDataSetChanged()
                        selectedItem = null
                        binding.actionButton.isEnabled = false
                    } else {
                        selectedItem = item
                        binding.actionButton.isEnabled = true
                    }
                }
            }
        }
    }

    private fun initView() {
        adapter = CoinAdapter(this)
        adapter.setOnAmountChooseListener(object : CoinAdapter.OnAmountChooseListener {
            override fun onAmountChoose(item: CoinExchangeItem): Boolean {
                // With a balance of 300, an item of amount 5 needs 500 and is refused. Returning
                // false keeps the adapter's current checked row.
                if (balance < item.amount * amountUnit) {
                    val message = getString(R.string.not_satisfy_exchange_amount)
                    showDialog(message)
                    return false
                }
                selectedItem = item
                binding.actionButton.isEnabled = true
                return true
            }
        })
        with(binding) {
            titleBar.setBackClick {
                finish()
            }
            titleBar.setRightTextClick {
                WithdrawalRecordActivity.launchWithType(this@BaiTaoCoinActivity, 2)
                AnalyticsTracker.onEvent("p_bt_coin_record_click")
            }
            content.setOnClickListener {
                BaiTaoCoinIncomeActivity.start(this@BaiTaoCoinActivity)
                AnalyticsTracker.onEvent("p_bt_coin_income_click")
            }
            actionButton.setOnClickListener {
                selectedItem?.let {
                    viewModel.exchangeCoin(it.id)
                    // Disabled right after sending so a second tap does not issue another
                    // exchangeCoin request.
                    actionButton.isEnabled = false
                    // The loading dialog stays up until the exchangeResult observer calls
                    // dismissDialog.
                    showDialog()
                    AnalyticsTracker.onEvent("p_bt_coin_ex_click_${it.amount}")
                }
            }
            // The button starts disabled and is enabled only once an affordable item has been
            // selected.
            actionButton.isEnabled = false
        }
        with(binding.list) {
            // Three columns match SpacingDecoration, which handles span indexes 0, 1 and anything
            // else.
            layoutManager = GridLayoutManager(this@BaiTaoCoinActivity, 3)
            addItemDecoration(SpacingDecoration())
            adapter = this@BaiTaoCoinActivity.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitledScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observeData()
        viewModel.loadCoinExchangeItems()
        viewModel.loadExchangeRate()
        showDialog()
        AnalyticsTracker.onEvent("p_bt_coin_show")
    }

    /**
     * Single-choice grid of exchange amounts, where selection lives in checkedStates keyed by
     * position rather than in the items.
     */
    private class CoinAdapter(
        val context: Context,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * This listener has the final say on whether a tapped row becomes selected.
         */
        private var listener: OnAmountChooseListener? = null
        private val items = ArrayList<CoinExchangeItem>()
        private val checkedStates =  HashMap<Int,Boolean>()

        fun setOnAmountChooseListener(onAmountChoose: OnAmountChooseListener) {
            this.listener = onAmountChoose
        }

        /**
         * Clears every state before marking one, so at most one row is checked. A position outside
         * the list leaves none checked, and the whole list is redrawn.
         */
        private fun selectPosition(position: Int) {
            clearSelection()
            if (position in items.indices) {
                checkedStates[position] = true
            }
            notifyDataSetChanged()
        }



        /**
         * Does not notify the RecyclerView, so callers must redraw afterwards.
         */
        fun clearSelection() {
            val l = items.size
            if (l > 0) {
                for (i in 0 until l) checkedStates[i] = false
            }
        }

        // Selects the largest item whose amount does not exceed the given amount.
        fun findItemForAmount(amount: Long): CoinExchangeItem? {
            // A sorted copy is walked in ascending order, so the last match is the largest fitting
            // amount, mapped back with indexOf in the unsorted list. For amounts [10, 5, 20] and
            // amount 12, the matches are 5 then 10, giving index 0.
            var index = -1
            items.sortedWith(AmountComparator()).forEach {
                if (amount >= it.amount) {
                    index = items.indexOf(it)
                }
            }
            return if (index >= 0) {
                // Finding an item also selects it and redraws, so this lookup changes what the
                // grid shows.
                selectPosition(index)
                items[index]
            } else {
                null
            }
        }

        fun setItems(newList: List<CoinExchangeItem>) {
            items.clear()
            items.addAll(newList)
            val l = items.size
            // Every new position starts unchecked, so a fresh list shows nothing selected until
            // findItemForAmount or a tap picks one.
            if (l > 0) {
                for (i in 0 until l) checkedStates[i] = false
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = RadioItemBinding.inflateAttach(LayoutInflater.from(context), parent, false)
            return AmountViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is AmountViewHolder -> {
                    val item = items[position]
                    val checked = checkedStates[position]
                    val binding = holder.binding
                    binding.radioButton.text = context.getString(R.string.x_coin, item.amount.toString())
                    // A position with no entry in checkedStates binds as unchecked.
                    binding.radioButton.isChecked = if (null == checked) false else checked
                    binding.root.setOnClickListener {
                        // Selection changes only when the listener returns true; with no listener
                        // set, taps do nothing.
                        if (listener?.onAmountChoose(item) == true) {
                            selectPosition(position)
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }


        private class AmountComparator : Comparator<CoinExchangeItem> {
            override fun compare(o1: CoinExchangeItem, o2: CoinExchangeItem): Int {
                // Orders items by amount ascending for findItemForAmount.
                return compareValues(o1.amount, o2.amount)
            }

        }

        private inner class AmountViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root)

        interface OnAmountChooseListener {
            fun onAmountChoose(item: CoinExchangeItem): Boolean
        }
    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DisplayUtils.dipToPx(5f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The outer columns get double spacing on their outer edge, so the left column has 10
            // on the left and 5 on the right, the middle has 5 and 5, and the right has 5 and 10.
            // That makes the gaps between cells equal to the edge margins.
            outRect.bottom = spacing * 2
            when ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex) {
                0 -> {
                    outRect.left = spacing * 2
                    outRect.right = spacing
                }
                1 -> {
                    outRect.right = spacing
                    outRect.left = spacing
                }
                else -> {
                    outRect.left = spacing
                    outRect.right = spacing * 2
                }
            }
        }
    }
}
