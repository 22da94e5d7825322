/*
 * Shows the rush-buy ranking for today or, when started with isToday false, for the previous
 * period. The launcher puts the flag into the intent, and onCreate reads it back. The flag picks
 * the analytics event, is passed to the adapter, and goes into every ViewModel request. Each load
 * fires two requests: the info result fills the adapter and ends the refresh and the dialog, while
 * the detail result is handed to the adapter as the hot item. Scrolling the first row away shows a
 * back-to-top view.
 */
package com.talsavan.daily.baitao.home.luckyvalue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.ActivityRushBuyHotListBinding
import com.talsavan.daily.baitao.home.luckyvalue.adapter.RushBuyHotListAdapter
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueViewModel

/**
 * 抢购榜单页面
 */
class RushBuyHotListActivity : BaseActivity() {

    private lateinit var binding: ActivityRushBuyHotListBinding
    private lateinit var adapter: RushBuyHotListAdapter
    private val viewModel: LuckyValueViewModel by viewModels()
    /**
     * Falls back to true when the intent carries no "isToday" extra.
     */
    private var isToday: Boolean = true

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isToday = intent.getBooleanExtra("isToday", true)
        binding = ActivityRushBuyHotListBinding.inflate(layoutInflater)
        if (isToday) {
            AnalyticsTracker.onEvent("p_panic_buy_show")
        } else {
            AnalyticsTracker.onEvent("p_last_panic_buy_show")
        }
        setContentView(binding.root)
        // init must come before observeViewModel because the observers use the lateinit adapter;
        // showDialog is closed by finishRefresh once info arrives.
        init()
        observeViewModel()
        loadData()
        showDialog()
    }

    private fun loadData() {
        viewModel.requestInfo(isToday)
        viewModel.requestDetail(isToday)
    }

    /**
     * Only the info observer calls this, so a detail result on its own never ends the refresh or
     * closes the dialog.
     */
    private fun finishRefresh() {
        dismissDialog()
        binding.refreshLayout.finishRefresh(0, true, true)
        binding.refreshLayout.finishLoadMore(0, true, true)
    }

    private fun observeViewModel() {
        viewModel.getInfo().observe(this) {
            // A null info result keeps the current list but still ends the refresh.
            it?.let { it1 -> adapter.setData(it1) }
            finishRefresh()
        }
        viewModel.getDetail().observe(this) {
            // The detail value is passed on as is, null included.
            adapter.setHotItem(it)
        }
    }

    private fun setBackTopVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.backTopView.visibility = View.VISIBLE
        } else {
            binding.backTopView.visibility = View.GONE
        }
    }

    private fun init() {
        adapter = RushBuyHotListAdapter(this, isToday)
        // The adapter's retry repeats both requests without showing the dialog again.
        adapter.setRetryListener {
            loadData()
        }
        binding.apply {
            backButton.setOnClickListener { finish() }
            var layoutManager = LinearLayoutManager(this@RushBuyHotListActivity)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This is the adapter position of the first attached child. While row 0 is at
                    // the top, it is 0 and the button stays hidden; once row 0 scrolls out, it
                    // becomes 1 or more.
                    var position =
                        recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
                    setBackTopVisible(position > 0)
                }
            })
            // Pull-to-refresh issues the same two requests as loadData.
            refreshLayout.setOnRefreshListener {
                viewModel.requestInfo(isToday)
                viewModel.requestDetail(isToday)
            }
        }
    }

    companion object RushBuyHotListLauncher {
        /**
         * Exposes start as a static method for Java callers.
         */
        @JvmStatic
        fun start(context: Context, isToday: Boolean) {
            context.startActivity(
                Intent(
                    context,
                    RushBuyHotListActivity::class.java
                ).putExtra("isToday", isToday)
            )
        }
    }

}
