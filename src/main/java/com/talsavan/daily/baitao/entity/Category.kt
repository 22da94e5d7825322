/*
 * Category maps an id and display name from JSON; its companion object supplies three fixed
 * presets with localized names.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R

data class Category(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
){
    companion object {

        /**
         * All three presets are built once, when the companion first loads, so App.getInstance()
         * must already be available; each getter returns that same instance.
         */
        private val HOT = Category(id = "0", name = App.getInstance().getString(R.string.category_hot))
        val hot get() = HOT

        private val NEW = Category(id = "1", name = App.getInstance().getString(R.string.category_new))
        val new get() = NEW

        private val SALE = Category(id = "3", name = App.getInstance().getString(R.string.category_sale))
        val sale get() = SALE
    }
}
