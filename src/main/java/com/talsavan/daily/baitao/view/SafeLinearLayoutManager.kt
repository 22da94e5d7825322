/*
 * A layout pass that throws IndexOutOfBoundsException ends quietly instead of crashing the app;
 * any other exception still propagates.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// 数据在布局过程中被替换时 RecyclerView 会抛 IndexOutOfBoundsException，这里吞掉这一次布局
class SafeLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // inconsistent adapter data during layout
        }
    }
}
