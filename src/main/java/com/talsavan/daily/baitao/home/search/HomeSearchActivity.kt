/*
 * Runs a product search screen: it shows locally stored search history and server-suggested
 * keywords as tappable tags, sends paged searches through HomeSearchViewModel, and lists the
 * results in HomeSearchAdapter. A search starts from the keyboard action, the hint text or a tag.
 * search() records the keyword in history, resets page to 1 and asks the ViewModel for 10 items.
 * The skuLiveData observer then fills the adapter, advances page, settles the refresh footer and
 * toggles the empty view. The fields page and keyword are shared by the listeners and that
 * observer, and a page value of 1 is what makes the observer replace rather than append.
 */
package com.talsavan.daily.baitao.home.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.SearchPageBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.database.AppDatabase
import com.talsavan.daily.baitao.database.HomeHistoryDao
import com.talsavan.daily.baitao.dialog.CustomDialog2
import com.talsavan.daily.baitao.entity.NoteEntity
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class HomeSearchActivity : BaseActivity() {
    private lateinit var binding: SearchPageBinding
    private lateinit var adapter: HomeSearchAdapter
    private lateinit var dao: HomeHistoryDao
    private val viewModel: HomeSearchViewModel by viewModels()

    /**
     * Next page number passed to searchSkus. It is reset to 1 for a new search, refresh or retry,
     * and the result observer raises it only after a full page of 10 items.
     */
    private var page: Int = 1
    /**
     * Last trimmed query sent to the ViewModel; refresh, load-more and retry all reuse it, and
     * clearing the input resets it to empty.
     */
    private var keyword: String = ""

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeSearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigned before loadHistory, which queries the DAO synchronously and needs it set.
        dao = AppDatabase.instance.homeHistoryDao
        loadHistory()
        // The observers reference the adapter that initViews creates afterwards; this works
        // because LiveData delivers to an observer only once the activity is started, after
        // onCreate returns.
        observeViewModel()
        initViews()
        binding.searchInput.requestFocus()
        showKeyboard(binding.searchInput)
        AnalyticsTracker.onEvent("h_search_show")
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * An empty DAO result hides the history group; otherwise the group's tags are rebuilt from the
     * full list.
     */
    private fun loadHistory() {
        val list = dao.getAllHomeHistory()
        if (list.isEmpty()) {
            binding.secondGroup.visibility = GONE
        } else {
            binding.secondGroup.visibility = VISIBLE
            showHistory(list)
        }
    }

    /**
     * Called after every result delivery. With no items it replaces the list with the empty view,
     * which offers the retry button only when NetworkUtils reports no network.
     */
    private fun updateEmptyState() {
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = VISIBLE
            binding.refreshLayout.visibility = GONE
            if (!NetworkUtils.isNetworkAvailable(this)) {
                binding.emptyView.setIcon(R.drawable.no_wifi_icon)
                binding.emptyView.setTips(getString(R.string.empty_no_net_tips))
                binding.emptyView.setButtonVisible(true)
            } else {
                binding.emptyView.setTips(getString(R.string.empty_no_data_tips))
                binding.emptyView.setButtonVisible(false)
            }
            binding.emptyView.setButtonText(getString(R.string.empty_no_net_button))
            binding.emptyView.setOnRetryListener {
                binding.emptyView.visibility = GONE
                // Retry starts over from the first page, so the observer replaces the adapter
                // contents.
                page = 1
                viewModel.searchSkus(keyword, page, 10)
            }
        } else {
            binding.emptyView.visibility = GONE
            binding.refreshLayout.visibility = VISIBLE
        }
    }

    private fun initViews() {
        adapter = HomeSearchAdapter(this)
        binding.firstImage.setOnClickListener {
            onBackPressed()
        }

        // 3 is the IME search action
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 3) {
                search()
                true
            } else {
                false
            }
        }

        // Clearing returns to the idle screen: results and keyword are dropped and history is
        // reloaded. The suggestion group reappears only if its flow layout still holds tags,
        // because search() hides the group without removing them.
        binding.searchInput.setOnClickClearListener {
            keyword = ""
            binding.searchInput.setText("")
            adapter.clearItems()
            loadHistory()

            if (binding.firstFlowLayout.childCount == 0) {
                binding.firstGroup.visibility = GONE
            } else {
                binding.firstGroup.visibility = VISIBLE
            }

            binding.emptyView.visibility = GONE
            binding.refreshLayout.visibility = GONE
        }

        binding.hintText.setOnClickListener {
            search()
        }

        binding.secondImage.setOnClickListener {
            // The callback given to CustomDialog2 deletes every history record, and loadHistory
            // then hides the now-empty group.
            val dialog = CustomDialog2(this, object : Callback2<String> {
                override fun call(t: String) {
                    dao.deleteAll()
                    loadHistory()
                }
            })
            dialog.setContent(getString(R.string.clear_record_title))
            dialog.setSubContent(getString(R.string.clear_record_content))
            dialog.setCancelListener { it.dismiss() }
            dialog.show()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh restarts at page 1, while load-more requests the current page
                // value, which the observer already advanced after the last full page.
                page = 1
                viewModel.searchSkus(keyword, page, 10)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.searchSkus(keyword, page, 10)
            }
        })
    }

    /**
     * Suggestions are requested once. A null or empty list hides the first group; otherwise its
     * flow layout is rebuilt with one tag per keyword, spaced 5dp apart.
     */
    private fun observeViewModel() {
        viewModel.fetchSuggestions()
        viewModel.suggestionsLiveData.observe(this) {
            if (it == null || it.isEmpty()) {
                binding.firstGroup.visibility = GONE
            } else {
                binding.firstGroup.visibility = VISIBLE
                val spacing = DisplayUtils.dipToPx(5f)
                binding.firstFlowLayout.apply {
                    removeAllViews()
                    setLineSpacing(spacing)
                    setItemSpacing(spacing)
                    for (item in it) {
                        addView(createTagView(item))
                    }
                }
            }
        }
        // Page 1 replaces the list and later pages append. A result of 10 or more items advances
        // page and re-enables load-more, while a shorter result sets b if the list is non-empty,
        // marking no more data. Example: page 1 returns 10 items, so page becomes 2; load-more
        // then returns 4, which are appended, page stays 2 and b is true. A null result from a
        // failed request changes no items and leaves b false, but still ends both spinners and
        // updates the empty state.
        viewModel.skuLiveData.observe(this) {
            var b = false
            if (it != null) {
                if (page == 1) {
                    adapter.replaceItems(it)
                } else {
                    adapter.appendItems(it)
                }
                if (it.size >= 10) {
                    page++
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    b = adapter.itemCount > 0
                }
            }
            binding.refreshLayout.finishRefresh(0, true, b)
            binding.refreshLayout.finishLoadMore(0, true, b)
            updateEmptyState()
            AnalyticsTracker.onEvent("h_search_result")
        }
    }

    private fun showHistory(list: List<NoteEntity>) {
        val spacing = DisplayUtils.dipToPx(5f)
        binding.secondFlowLayout.apply {
            removeAllViews()
            setLineSpacing(spacing)
            setItemSpacing(spacing)
            for (item in list) {
                // History entries with null content are skipped.
                val content = item.content ?: continue
                addView(createTagView(content))
            }
        }
    }

    private fun createTagView(item: String): View {
        // A tap on either a suggestion or a history tag puts its text in the input and runs the
        // same search as the keyboard action.
        val textView = LayoutInflater.from(this).inflate(R.layout.item_cusumbalbe, null) as TextView
        textView.setOnClickListener {
            binding.searchInput.setText(item)
            keyword = item
            search()
        }
        textView.text = item
        return textView
    }

    private fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Text is trimmed before the emptiness check, so input made only of whitespace just shows a
     * toast. A valid keyword is passed to dao.delete before a new NoteEntity holding it is
     * inserted. A first-page search then starts, and both tag groups are hidden while the results
     * are shown.
     */
    private fun search() {
        hideKeyboard()
        val str = binding.searchInput.text.toString()
        // Moves the cursor to the end of the text, including text a tag has just set.
        binding.searchInput.setSelection(str.length)
        if (!TextUtils.isEmpty(str.trim())) {
            keyword = str.trim()
            dao.delete(keyword)
            dao.insert(NoteEntity().also { it.content = keyword })
            page = 1
            viewModel.searchSkus(keyword, page, 10)
            binding.firstGroup.visibility = GONE
            binding.secondGroup.visibility = GONE
        } else {
            showToast("输入内容不为空")
        }
    }
}
