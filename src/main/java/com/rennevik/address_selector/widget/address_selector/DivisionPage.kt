/*
 * Shows the adapter it was constructed with in a vertically scrolling RecyclerView built in code.
 * The fragment holds the adapter across view rebuilds, so each onCreateView attaches the same
 * adapter again.
 */
package com.rennevik.address_selector.widget.address_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** One level's list in the selector's pager; showing it asks for its data again (adapter.callback). */
class DivisionPage(val adapter: DivisionAdapter) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, and does nothing when no callback is set.
        adapter.callback?.invoke()
    }
}
