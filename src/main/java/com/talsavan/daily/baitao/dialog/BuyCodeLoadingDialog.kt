/*
 * Shows a non-cancelable loading dialog with a row of seven scrolling digits and closes itself
 * after twenty seconds if nothing else has. The timeout is posted to the main handler each time
 * the dialog starts and removed by the dismiss listener, so a dismiss from any caller also clears
 * the pending timeout.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.BuyCodeDialogBinding
import com.talsavan.daily.baitao.view.LoopScrollTextView

class BuyCodeLoadingDialog(private val context: Context) : BaseDialog(context) {

    init {
        val binding = BuyCodeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The do-while runs its body before the check, so i goes from 1 through 7 and seven digit
        // views are added; isUp flips on each pass, giving UP, DOWN, UP and so on.
        var i = 0
        var isUp = false
        do {
            i++
            val numberView = LoopScrollTextView(context).apply {
                setNumber((0..5).random())
                setTargetNumber(9)
                setMode(if (isUp) LoopScrollTextView.Mode.DOWN else LoopScrollTextView.Mode.UP)
                isUp = !isUp
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = 9
            }
            binding.numbersLayout.addView(numberView, params)
        } while (i <= 6)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            // Width is 80% of the screen width, e.g. 864 px on a 1080 px wide display.
            setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this::cancelTimeout)
    }


    private fun cancelTimeout(di: DialogInterface) {
        ThreadUtils.getMainHandler().removeCallbacks(timeoutTask)
    }

    private val timeoutTask = Runnable { onTimeout() }
    /**
     * Runs only when twenty seconds pass after onStart without a dismiss; it shows the common
     * failure toast and closes the dialog.
     */
    private fun onTimeout() {
        Log.e("", "create buy code timeout")
        ToastUtils.showToastRes(R.string.common_failed)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        ThreadUtils.getMainHandler().postDelayed(timeoutTask, 20_000)
    }
}
