/*
 * Styles text as a link in the app's link color, underlined only when asked, and passes taps to an
 * optional listener, doing nothing when it is null.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.talsavan.daily.baitao.R

class LinkSpan(
    val context: Context,
    private val listener: View.OnClickListener?,
    private val underlined: Boolean
) : ClickableSpan() {

    override fun onClick(v: View) {
        listener?.onClick(v)
    }

    override fun updateDrawState(theTextPaint: TextPaint) {
        // The base styling runs first so the color and underline set next take its place.
        super.updateDrawState(theTextPaint)
        theTextPaint.color = ContextCompat.getColor(context, R.color.text_link)
        theTextPaint.isUnderlineText = underlined
    }
}
