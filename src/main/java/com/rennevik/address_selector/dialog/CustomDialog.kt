/*
 * Builds a dialog in code: a white vertical column with a centred title above a container that
 * takes the remaining height. The builder's view factory places its view in that container.
 * Builder collects every setting, and build passes the builder itself to the private constructor,
 * which reads each field once in init. The window is then stretched to full width, and its height
 * is the screen height times the ratio.
 */
package com.rennevik.address_selector.dialog

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** A titled dialog around the view the builder supplies, sized to a share of the screen height. */
class CustomDialog private constructor(builder: Builder) : Dialog(builder.activity) {

    init {
        // This has to come before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        // Converts 12dp to pixels: this gives 24 at density 2.0 and 36 at 3.0.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val titleView = TextView(context)
        titleView.text = builder.title
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 16f
        titleView.setTextColor(Color.BLACK)
        titleView.setPadding(padding, padding, padding, padding)
        root.addView(titleView)
        val container = FrameLayout(context)
        // A height of 0 with weight 1 lets the container take whatever height the title leaves.
        root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // The factory receives the dialog so its view can dismiss it; without a factory the
        // container stays empty.
        builder.viewFactory?.let { container.addView(it(this, container)) }
        setContentView(root)
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        window?.let {
            // With the default ratio 0.5 on a screen 1920 pixels high, the window is 960 pixels
            // tall.
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (context.resources.displayMetrics.heightPixels * builder.heightRatio).toInt()
            )
            it.setGravity(builder.gravity)
        }
    }

    class Builder(internal val activity: FragmentActivity) {
        internal var title: String? = null
        internal var viewFactory: ((CustomDialog, ViewGroup) -> View)? = null
        internal var cancelable = true
        internal var canceledOnTouchOutside = true
        internal var heightRatio = 0.5f
        internal var gravity = Gravity.CENTER

        fun setTitle(title: String) = apply { this.title = title }

        fun setView(factory: (CustomDialog, ViewGroup) -> View) = apply { viewFactory = factory }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setHeightRatio(ratio: Float) = apply { heightRatio = ratio }

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun build() = CustomDialog(this)
    }
}
