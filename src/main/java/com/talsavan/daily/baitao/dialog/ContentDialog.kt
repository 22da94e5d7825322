/*
 * Shows a centred dialog that back presses and outside taps cannot close, with a scrollable text
 * body that callers fill in; each of its two buttons only dismisses it.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.DialogContentBinding

class ContentDialog(context: Context) : BaseDialog(context) {
  private val binding = DialogContentBinding.inflate(layoutInflater)

  init {
    setContentView(binding.root)

    setCanceledOnTouchOutside(false)
    setCancelable(false)

    window?.setGravity(Gravity.CENTER)
    // A transparent window background leaves only the inflated layout visible.
    window?.setBackgroundDrawableResource(android.R.color.transparent)

    binding.firstButton.setOnClickListener { onFirstButtonClick(it) }
    binding.secondButton.setOnClickListener { onSecondButtonClick(it) }
    // ScrollingMovementMethod lets text longer than the view scroll inside the TextView itself.
    binding.contentView.movementMethod = ScrollingMovementMethod.getInstance()
  }

  private fun onFirstButtonClick(view: View) {
    dismiss()
  }

  private fun onSecondButtonClick(view: View) {
    dismiss()
  }

  /**
   * Taking a CharSequence keeps any spans the caller built; setContentText below accepts only a
   * plain String.
   */
  fun setContent(content: CharSequence) {
    binding.contentView.text = content
    SpannableString(content)
  }

  fun setContentText(content: String) {
    binding.contentView.text = content
    SpannableString(content)
  }
}
