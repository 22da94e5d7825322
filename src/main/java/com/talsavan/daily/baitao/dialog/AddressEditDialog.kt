/*
 * Shows an editable form prefilled from a ReceivingAddressInfo and writes changes back into that
 * same object. Name, phone and detail stay in the input views until collectAddress copies them
 * over. The region fields are written into the object as soon as an AddressSelector completes. The
 * submit button does nothing until setOnSubmitListener is called. It then runs blank checks and a
 * phone format check, and only when all pass does it hand the dialog to DialogListener.onConfirm,
 * from which collectAddress can be read.
 */
package com.talsavan.daily.baitao.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.LoginFormBinding
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo
import com.talsavan.daily.baitao.util.PhoneValidator
import com.rennevik.address_selector.db.entity.Area
import com.rennevik.address_selector.db.entity.City
import com.rennevik.address_selector.db.entity.Province
import com.rennevik.address_selector.db.entity.Street
import com.rennevik.address_selector.widget.address_selector.AddressSelector
import com.rennevik.address_selector.widget.address_selector.OnSelectCompletedListener

class AddressEditDialog(val activity: BaseActivity, val address: ReceivingAddressInfo) :
    BaseDialog(activity) {
    private val binding: LoginFormBinding = LoginFormBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        binding.passwordInput.setText(address.receiverName)
        binding.phoneInput.setText(address.receiverNumber)
        // The region label is the four stored parts joined with no separators, so it is blank only
        // when all four are blank; the submit check relies on this.
        binding.titleText.text =
            address.receiverProvince + address.receiverCity + address.receiverRegion + address.receiverStreet
        // Turning off horizontal scrolling lets the detail text wrap over up to four lines instead
        // of running along one line.
        binding.codeInput.setHorizontallyScrolling(false)
        binding.codeInput.maxLines = 4
        binding.codeInput.setText(address.receiverAddressDetail)
        // Close only dismisses: nothing is copied from the input views, though region changes made
        // through the selector are already stored in address.
        binding.closeButton.setOnClickListener(::onCancelClick)
        binding.titleText.setOnClickListener(::onAreaClick)
        binding.passwordInput.requestFocus()

        val window = getWindow()
        window?.setBackgroundDrawable(ColorDrawable())
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onAreaClick(view: View) {
        showAddressSelector()
    }

    /**
     * Checks stop at the first failure, show its toast and move focus there, or reopen the
     * selector for the region, so the user fixes one field at a time. The phone format check runs
     * last, after the phone is known to be non-blank.
     */
    private fun onSubmitClick(click: DialogListener, view: View) {
        val receiverName = binding.passwordInput.text
        if (receiverName.isBlank()) {
            activity.showToast(context.getString(R.string.toast_person_name))
            binding.passwordInput.requestFocus()
            return
        }

        val receiverNumber = binding.phoneInput.text
        if (receiverNumber.isBlank()) {
            activity.showToast(context.getString(R.string.toast_phone_number))
            binding.phoneInput.requestFocus()
            return
        }

        val receiverArea = binding.titleText.text
        if (receiverArea.isBlank()) {
            activity.showToast(context.getString(R.string.toast_select_city_area))
            showAddressSelector()
            return
        }

        val receiverAddressDetail = binding.codeInput.text
        if (receiverAddressDetail.isBlank()) {
            activity.showToast(context.getString(R.string.toast_address_detail))
            binding.codeInput.requestFocus()
            return
        }

        if (!PhoneValidator.isValidPhone(binding.phoneInput.text.toString())) {
            activity.showToast(context.getString(R.string.address_regular))
            binding.phoneInput.requestFocus()
            return
        }

        // The dialog is not dismissed here; closing it is left to the listener.
        click.onConfirm(this)
    }

    /**
     * Copies the three free-text fields into address and returns that same instance, changed in
     * place; the region fields were already set by the selector callback.
     */
    fun collectAddress(): ReceivingAddressInfo {
        address.receiverNumber = binding.phoneInput.text.toString()
        address.receiverName = binding.passwordInput.text.toString()
        address.receiverAddressDetail = binding.codeInput.text.toString()
        return address
    }

    /**
     * Calling this again replaces the earlier listener on the submit button.
     */
    fun setOnSubmitListener(click: DialogListener) {
        binding.submitButton.setOnClickListener { onSubmitClick(click, it) }
    }

    fun setDialogTitle(title: String) {
        binding.hintText.text = title
    }

    private fun showAddressSelector() {
        val selector = AddressSelector(activity)
        selector.setOnSelectCompletedListener(object : OnSelectCompletedListener {
            override fun onSelectCompleted(
                selector: AddressSelector,
                province: Province,
                city: City,
                area: Area,
                street: Street
            ) {
                selector.dismiss()
                address.receiverProvince=province.name
                address.receiverCity=city.name
                address.receiverRegion=area.name
                // Any occurrence of the R.string.not_choose text is removed from the street name,
                // so an unchosen street adds nothing to the stored value or to the label.
                address.receiverStreet=street.name.replace(context.getString(R.string.not_choose), "")
                val text = province.name + city.name + area.name + street.name.replace(
                    context.getString(R.string.not_choose),
                    ""
                )
                binding.titleText.text = text
            }
        })
        selector.show()
    }
}
