/*
 * Shows a modal telling the user how many tries remain and reports the choice through cb. It
 * passes true when the confirm view is tapped, and false when the dialog is cancelled by the close
 * image or the back key. Outside touches are ignored. Show and confirm events go to
 * AnalyticsTracker.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.ConstraintTitleBinding
import com.talsavan.daily.baitao.helper.ViewHelper

class ChanceDialog2(private val mContext: Context, private val chanceCount:Int, private val cb:(Boolean) -> Unit) :
    BaseDialog(mContext) {
    private val binding: ConstraintTitleBinding = ConstraintTitleBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)

        // The count shown is 6 minus chanceCount, so a chanceCount of 2 gives 4.
        val text = mContext.resources.getString(R.string.text_last_tries, 6-chanceCount)
        val spannableString = SpannableString(text)
        val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25f, mContext.resources.displayMetrics)
        // These three spans enlarge to 25sp, colour and bold only the single character at offset 9
        // of the formatted text. Rewording the string resource changes which character that fixed
        // range covers.
        spannableString.setSpan(AbsoluteSizeSpan(sp.toInt(), false), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.btn_toast)), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.text = spannableString

        binding.image.setOnClickListener (::onCancelClick)
        binding.text.setOnClickListener (::onConfirmClick)
        ViewHelper.applyClickFeedback(binding.text)

        val window = getWindow()
        window?.setBackgroundDrawable(ColorDrawable())
        window?.setGravity(Gravity.CENTER)
        window?.setDimAmount(0.7f)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        setOnCancelListener(::onDismissed)
    }

    private fun onCancelClick(view: View) {
        cancel()
    }

    private fun onConfirmClick(view: View) {
        AnalyticsTracker.onEvent("d_now_cr_click")
        // Unlike cancel, dismiss does not fire the cancel listener, so on this path cb receives
        // only true.
        dismiss()
        cb.invoke(true)
    }

    private fun onDismissed(di: DialogInterface) {
        cb.invoke(false)
    }

    override fun show() {
        super.show()
        AnalyticsTracker.onEvent("d_now_cr_show")
    }
}
