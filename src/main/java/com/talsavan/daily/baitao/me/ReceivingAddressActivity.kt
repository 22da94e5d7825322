/*
 * Lists the user's receiving addresses and lets them add, edit, delete, copy, make default or pick
 * one. onCreate wires the views and adapter callbacks in init, subscribes to AddressViewModel
 * results in observeViewModel, then requests the list. User actions only call the view model, and
 * the LiveData observers apply the results. They keep the local addresses list in step and push it
 * back to the adapter. init has to run before the observers fire, because they all use the
 * lateinit mAdapter.
 */
package com.talsavan.daily.baitao.me

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.ListPageBinding
import com.talsavan.daily.baitao.dialog.AddressEditDialog
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo
import com.talsavan.daily.baitao.me.adapter.SelectableListAdapter
import com.talsavan.daily.baitao.me.viewmodel.AddressViewModel
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.util.NetworkUtils
import com.talsavan.daily.baitao.view.MessageDialog

class ReceivingAddressActivity : BaseActivity() {

    private lateinit var mBinding: ListPageBinding
    private lateinit var mAdapter: SelectableListAdapter

    private val viewModel: AddressViewModel by viewModels()
    private var addressDialog: AddressEditDialog? = null

    /**
     * Activity-side copy of the last loaded list, edited in place by the observers and handed to
     * the adapter. showAddDialog also reads it for the entry cap.
     */
    private val addresses: MutableList<ReceivingAddressInfo> = ArrayList()

    companion object Launcher {

        // Starts the screen with no extras, so for_result reads as 0 and picking an item does not
        // return a result.
        fun start(context: Context) {
            val intent = Intent(context, ReceivingAddressActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun copyToClipboard(str: String) {
        val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // "Label" is only the clip's description; the pasted text is str.
        val clip = ClipData.newPlainText("Label", str)
        manager.setPrimaryClip(clip)
        showToast(getString(R.string.toast_copy_success))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(ContextCompat.getColor(this, R.color.pageBg))
        mBinding = ListPageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        init()

        observeViewModel()

        viewModel.loadAddresses()

        // This dialog is closed by dismissDialog in the addressList observer, which runs whether
        // or not the loaded list is null.
        showCancelableDialog()
        AnalyticsTracker.onEvent("receiving_address_act_show")
    }

    private fun showEditDialog(data: ReceivingAddressInfo) {
        val dialog = AddressEditDialog(this, data)
        dialog.setOnSubmitListener {
            // The listener receives the dialog itself, cast back to read the edited form through
            // collectAddress.
            viewModel.updateAddress((it as AddressEditDialog).collectAddress())
        }
        dialog.setDialogTitle(getString(R.string.modify_receiving_address))
        dialog.show()
        // Kept so the editedAddress observer can dismiss the dialog on success; on failure it
        // stays open with the user's input.
        addressDialog = dialog
    }

    private fun showAddDialog() {
        // The cap counts the last loaded list, so 20 stored addresses block a 21st before any
        // dialog opens.
        if (addresses.size >= 20) {
            showToast(getString(R.string.address_limit))
            return
        }
        // New entry with id 0 and blank text fields; the final flag is true only when the adapter
        // currently has no items.
        val model = ReceivingAddressInfo(
            0, "", "", "", "", "",
            "", "", mAdapter.itemCount == 0
        )
        val dialog = AddressEditDialog(this, model)
        dialog.setOnSubmitListener {
            viewModel.addAddress((it as AddressEditDialog).collectAddress())
        }
        dialog.setDialogTitle(getString(R.string.add_receiving_address))
        dialog.show()
        // Kept so the addResult observer can dismiss it after a successful add.
        addressDialog = dialog
        AnalyticsTracker.onEvent("receiving_add_dia_show")
    }

    private fun showDeleteDialog(data: ReceivingAddressInfo) {
        val delDialog = MessageDialog(this).apply {
            setTitle(getString(R.string.warm_tip))
            setContentText(getString(R.string.sure_delete_this_address))
            // Deletion goes by id only; the observer for deleteResult reports the outcome.
            setOnConfirmListener { viewModel.deleteAddress(data.id) }
            setOnCancelListener { _: Dialog -> }
        }
        delDialog.show()
    }

    /**
     * Shows the list when the adapter has items. Otherwise it shows the empty view, which tells
     * "offline" (with a retry button) apart from "no addresses" (without one).
     */
    private fun updateEmptyState() {
        if (mAdapter.itemCount == 0) {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.emptyView.visibility = View.VISIBLE
            if (!NetworkUtils.isNetworkAvailable(this)) {
                mBinding.emptyView.setIcon(R.drawable.bg_empty_network)
                mBinding.emptyView.setTips(getString(R.string.empty_no_net_tips))
                mBinding.emptyView.setButtonVisible(true)
                mBinding.emptyView.setButtonText(getString(R.string.empty_no_net_button))
                // Retry hides the empty view and reloads; the addressList observer calls this
                // method again when the result comes back.
                mBinding.emptyView.setOnRetryListener {
                    mBinding.emptyView.visibility = View.GONE
                    viewModel.loadAddresses()
                }
                // Skips the no-address tips, so the offline message and button stay in place.
                return
            }
            mBinding.emptyView.setTips(getString(R.string.no_shipping_address))
            mBinding.emptyView.setButtonVisible(false)
        } else {
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.emptyView.visibility = View.GONE
        }
    }

    private fun setupAgreementSpan() {
        val builder = SpannableString(getString(R.string.add_address))
        // Enlarge and recolor the first character of the button text
        builder.setSpan(
            object : ClickableSpan() {
                // Taps are handled by the button's own click listener set in init; this span only
                // changes how the character is drawn.
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(this@ReceivingAddressActivity, R.color.black)
                    // textSize takes pixels, so 21dp is converted first.
                    ds.textSize = DisplayUtils.dipToPx(21f).toFloat()
                }
            }, 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.button.text = builder
    }

    private fun observeViewModel() {
        viewModel.addResult.observe(this) {
            // On failure the dialog is not dismissed, so the user can correct and resubmit.
            if (it == true) {
                showToast(getString(R.string.add_address_success))
                if (addressDialog?.isShowing == true) {
                    addressDialog?.dismiss()
                }
            } else {
                showToast(getString(R.string.add_address_error))
            }
        }

        viewModel.editedAddress.observe(this) {
            if (null != it) {
                showToast(getString(R.string.edit_address_success))
                if (addressDialog?.isShowing == true) {
                    addressDialog?.dismiss()
                }
                // Replaces the entry whose id matches the edited address and re-submits the list.
                // Only the first match is replaced because of the break, and nothing changes if no
                // id matches.
                for(index in addresses) {
                    if(it.id == index.id) {
                        val position: Int = addresses.indexOf(index)
                        if(position >= 0) {
                            addresses[position] = it
                            mAdapter.setItems(addresses)
                        }
                        break
                    }
                }
            } else {
                showToast(getString(R.string.edit_address_error))
            }
        }

        viewModel.deleteResult.observe(this) {
            if (it == true) {
                showToast(getString(R.string.delete_address_success))
            } else {
                showToast(getString(R.string.delete_address_error))
            }
        }

        viewModel.addressList.observe(this) {
            if (null != it) {
                // A non-null result replaces the whole local list. A null result keeps the old
                // items, but the loading dialog and empty state are still updated.
                addresses.clear()
                addresses.addAll(it)
                mAdapter.setItems(addresses)
            }
            dismissDialog()
            updateEmptyState()
        }

        viewModel.defaultAddressId.observe(this) {
            if (null == it) {
                showToast(getString(R.string.setting_default_address_error))
            } else {
                for (item in addresses) {
                    // Clears every other flag so exactly the entries with the returned id are
                    // default, e.g. id 7 leaves only item 7 with isDefault true.
                    item.isDefault = it == item.id
                }
                mAdapter.setItems(addresses)
            }
        }
    }

    private fun init() {
        setupAgreementSpan()
        mAdapter = SelectableListAdapter(this)
        mBinding.titleBar.setBackClick { finish() }
        mBinding.titleBar.setUnderLineVisible(false)
        mBinding.button.setOnClickListener {
            AnalyticsTracker.onEvent("receiving_add_new_click")
            showAddDialog()
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Views with no adapter position, such as ones being removed, get no offsets.
                if (position == -1) return

                val spacingPx = DisplayUtils.dipToPx(5f)
                val count = state.itemCount

                // With 5dp spacing, every item has 10dp side insets. The first has only a 5dp
                // bottom gap, the last only a 5dp top gap, and middle items 5dp on both, so
                // neighbours sit 10dp apart. A lone item takes the position-0 branch.
                when {
                    position == 0 -> outRect.set(2 * spacingPx, 0, 2 * spacingPx, spacingPx)
                    count > 0 && position == count - 1 -> outRect.set(
                        2 * spacingPx, spacingPx, 2 * spacingPx, 0
                    )
                    else -> outRect.set(2 * spacingPx, spacingPx, 2 * spacingPx, spacingPx)
                }
            }
        })
        mAdapter.setOnItemCheckListener(object : SelectableListAdapter.OnItemCheckListener {
            override fun onItemEdit(data: ReceivingAddressInfo) {
                showEditDialog(data)
            }

            override fun onItemSelect(data: ReceivingAddressInfo) {
                // The parts are joined with no separator between them.
                copyToClipboard(data.receiverProvince + data.receiverCity + data.receiverRegion + data.receiverStreet + data.receiverAddressDetail)
            }

            override fun onItemDetail(data: ReceivingAddressInfo) {
                showDeleteDialog(data)
            }

            override fun onItemRemove(data: ReceivingAddressInfo) {
                // When opened to pick an address, hand the chosen one back to the caller
                val forResult = this@ReceivingAddressActivity.intent.getIntExtra("for_result", 0)
                // Only a caller that passed for_result = 101 gets the address back under
                // for_result_back with result code 200; any other launch ignores this callback.
                if (101 == forResult) {
                    val intent = Intent()
                    intent.putExtra("for_result_back", data)
                    setResult(200, intent)
                    finish()
                }
            }

            override fun onItemToggle(data: ReceivingAddressInfo) {
                makeDefault(data)
            }
        })
    }

    private fun makeDefault(address: ReceivingAddressInfo) {
        // The list is not changed here; the defaultAddressId observer updates the flags when the
        // view model answers.
        viewModel.setDefaultAddress(address)
    }
}
