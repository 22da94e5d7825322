/*
 * Loads a URL into an ImageView through Glide, with an optional placeholder drawable; most entry
 * points forward to load.
 */
package com.talsavan.daily.baitao.http

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageLoader {

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: String?, @DrawableRes placeholder: Int = 0) {
        // A null view is ignored and nothing is loaded.
        if (view == null) return
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView?, url: String?, @DrawableRes placeholder: Int = 0) = load(view, url, placeholder)

    @JvmStatic
    fun loadWithPlaceholder(view: ImageView, url: String?, @DrawableRes placeholder: Int) = load(view, url, placeholder)

    @JvmStatic
    fun loadPlaceholder(view: ImageView, url: String?, @DrawableRes placeholder: Int) = load(view, url, placeholder)

    @JvmStatic
    fun loadResized(view: ImageView, url: String?, width: Int, height: Int, @DrawableRes placeholder: Int) {
        // override makes Glide decode the image at width by height; unlike load, this needs a
        // non-null view.
        Glide.with(view).load(url).override(width, height).placeholder(placeholder).into(view)
    }
}
