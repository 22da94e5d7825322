/*
 * Shows an AddressSelectorView in a bottom-anchored CustomDialog and passes its four-part
 * selection, together with this selector, to an OnSelectCompletedListener. show() builds the
 * dialog on first use, so calling dismiss() before show() throws.
 */
package com.rennevik.address_selector.widget.address_selector

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.rennevik.address_selector.dialog.CustomDialog

/**
 * 介绍：收获地址选择器的一个 CustomDialog
 */
class AddressSelector(context: FragmentActivity) {
    private val dialogBuilder: CustomDialog.Builder = CustomDialog.Builder(context)
    private val selectorView: AddressSelectorView = AddressSelectorView(context)
    private lateinit var dialog: CustomDialog

    init {
        dialogBuilder.setTitle("请选择地址")
        // The factory ignores its arguments and returns the one view created with this selector.
        dialogBuilder.setView { _, _ ->
            selectorView
        }
        dialogBuilder.setCancelable(true)
        dialogBuilder.setHeightRatio(0.7f)
        dialogBuilder.setCanceledOnTouchOutside(false)
        dialogBuilder.setGravity(Gravity.BOTTOM)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setOnSelectCompletedListener(listener: OnSelectCompletedListener) {
        // The view's four-value callback is wrapped so the listener also receives this selector
        // and can call dismiss().
        selectorView.setOnSelectCompletedListener { province, city, area, street ->
            listener.onSelectCompleted(this, province, city, area, street)
        }
    }

    fun show() {
        // The dialog is built lazily on the first call and reused afterwards
        if (this::dialog.isInitialized) {
            dialog.show()
        } else {
            dialog = dialogBuilder.build()
            dialog.show()
        }
    }
}
