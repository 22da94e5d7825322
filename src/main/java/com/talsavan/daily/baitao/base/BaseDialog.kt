/*
 * Dialog base that removes the title bar; a null context throws at construction because of the !!
 * operator.
 */
package com.talsavan.daily.baitao.base

import android.app.Dialog
import android.content.Context
import android.view.Window

// 自定义内容对话框的基类：无标题栏，内容与窗口样式由子类设置
open class BaseDialog(context: Context?) : Dialog(context!!) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
