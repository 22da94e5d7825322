/*
 * Starts an activity with optional extras, falling back to the application instance when no
 * context is given.
 */
package com.talsavan.daily.baitao.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.util.CommonUtils

// 从通知/广播等非页面处打开页面
object SceneLauncher {

    /** 只有当前前台是普通业务页面（不是启动页）时才弹出外部场景页。 */
    @JvmStatic
    fun canNavigate(): Boolean = CommonUtils.isBaseActivityShowing()

    @JvmStatic
    fun startActivity(context: Context?, cls: Class<out Activity>, newTask: Boolean, extras: Bundle?) {
        val ctx = context ?: App.getInstance()
        val intent = Intent(ctx, cls)
        extras?.let { intent.putExtras(it) }
        // Without an Activity context, pass newTask true; Android refuses to start an activity
        // from elsewhere without FLAG_ACTIVITY_NEW_TASK.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}
