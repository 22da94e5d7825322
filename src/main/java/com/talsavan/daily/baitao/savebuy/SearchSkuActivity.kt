/*
 * Runs a product search screen with a text input, chips for saved history and hot words from
 * DealViewModel, and a three-page pager of SearchResultFragment pages. A search starts from the
 * keyboard's search key, the title text or a chip. It trims the input, stores it once in the
 * history table, redraws the history chips and posts "event_search" with the keyword. Each tab
 * answers on "event_search_data" with its page index and whether it found data; once three answers
 * are in, a launch marked home_to switches to the first page that has data. Clearing the input
 * posts "event_clear_search" and returns to the launch channel's page.
 */
package com.talsavan.daily.baitao.savebuy

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.binding.SearchTabBinding
import com.talsavan.daily.baitao.database.AppDatabase
import com.talsavan.daily.baitao.dialog.CustomDialog2
import com.talsavan.daily.baitao.entity.CachedContent
import com.talsavan.daily.baitao.flowbus.observeEvent
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.savebuy.sale.DealViewModel
import com.talsavan.daily.baitao.util.DisplayUtils

class SearchSkuActivity : BaseActivity() {
    private lateinit var mBinding: SearchTabBinding
    private var viewModel: DealViewModel? = null
    /**
     * Holds the last trimmed keyword searched; performSearch overwrites it from the input box.
     */
    private var keyword: String = ""
    /**
     * When true, setupTabs does not pick the start page from channel, and the page is chosen later
     * from the tabs' results.
     */
    private var homeTo: Boolean = false
    /**
     * "tb", "pdd" and "jd" map to pager pages 0, 1 and 2 here, in onClearInput and in setupTabs.
     */
    private var channel = "tb"

    companion object Launcher {
        /**
         * Both arguments are optional. A null channel name reaches onCreate as a missing extra,
         * which falls back to "tb".
         */
        fun start(context: Context, channelName: String? = "tb", to: Boolean? = false) {
            val intent = Intent(context, SearchSkuActivity::class.java)
            intent.putExtra("channel", channelName)
            intent.putExtra("home_to", to)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SearchTabBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        channel = intent.getStringExtra("channel") ?: "tb"
        homeTo = intent.getBooleanExtra("home_to", false)
        // Any channel other than the three listed logs no event; setupTabs then sets no page, so
        // the pager stays on page 0.
        when (channel) {
            "jd" -> AnalyticsTracker.onEvent("p_se_sh_jd")
            "pdd" -> AnalyticsTracker.onEvent("p_se_sh_pdd")
            "tb" -> AnalyticsTracker.onEvent("p_se_sh_tb")
        }

        loadHistory()
        setupTabs()

        // Category names from the view model are shown as hot-word chips, and a null array is
        // ignored.
        viewModel = ViewModelProvider(this).get(DealViewModel::class.java)
        viewModel?.loadCategories()

        viewModel?.getCategories()?.observe(this, ::onHintsChanged)

        mBinding.closeIcon.setOnClickListener(::onBackClicked)
        mBinding.searchInput.setOnClickClearListener { onClearInput() }
        mBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        // This icon does not search; it opens the confirm dialog that wipes all search history.
        mBinding.searchIcon.setOnClickListener(::onClearHistoryClicked)

        mBinding.searchInput.requestFocus()
        showKeyboard(mBinding.searchInput)
        mBinding.titleText.setOnClickListener(::onSearchButtonClicked)

        // Reports build up in tabResults until the next performSearch clears it. The check fires
        // only when the count becomes exactly 3, so a fourth report before the next search
        // switches nothing. If two reports share an index, the later one wins in the loop below.
        observeEvent<Pair<Int, Boolean>>("event_search_data") {
            tabResults += it
            if (tabResults.size == 3) {
                var pddResult = false
                var tbResult = false
                var jdResult = false
                tabResults.forEach { result ->
                    if (result.first == 0) tbResult = result.second
                    if (result.first == 1) pddResult = result.second
                    if (result.first == 2) jdResult = result.second
                }

                // Only a launch with home_to switches tabs by result. tb is chosen whenever it has
                // data. pdd is chosen next, and jd only when both others are empty. For example,
                // (0,false), (1,false), (2,true) moves to page 2.
                if (homeTo) {
                    if (tbResult) mBinding.viewPager.currentItem = 0
                    if (pddResult && !tbResult) {
                        mBinding.viewPager.currentItem = 1
                    }
                    if (!tbResult && !pddResult && jdResult) {
                        mBinding.viewPager.currentItem = 2
                    }
                }
            }
        }
    }

    override fun getPageName(): String = "SearchSkuActivity"

    /**
     * Returns true only for the search action, so other editor actions keep their default
     * handling.
     */
    private fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            return true
        }
        return false
    }

    private fun onHintsChanged(items: Array<String>?) {
        items?.let {
            showHotWords(it.toList())
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onClearInput() {
        // Hides the results area and sends the pager back to the page for the launch channel,
        // whatever page the user had moved to.
        mBinding.contentGroup.visibility = View.GONE
        postEvent("event_clear_search")

        // 显示各个搜索页面
        when (channel) {
            "jd" -> mBinding.viewPager.currentItem = 2
            "pdd" -> mBinding.viewPager.currentItem = 1
            "tb" -> mBinding.viewPager.currentItem = 0
        }
    }

    private fun onSearchStarted(keyword: String) {
        // Each result page gets the keyword through the flow bus, not through direct calls.
        postEvent("event_search", keyword)
        mBinding.contentGroup.visibility = View.VISIBLE
    }


    private fun onClearHistoryClicked(v: View) {
        // The dialog's callback ignores its string argument. It deletes every history row and
        // reloads, and with an empty table loadHistory hides the history group.
        val dialog = CustomDialog2(this, object : Callback2<String> {
            override fun call(t: String) {
                AppDatabase.instance.historyDao.deleteAll()
                loadHistory()
            }
        })
        dialog.setSubContent(getString(R.string.clear_record_title))
        dialog.setContent(getString(R.string.clear_record_content))
        dialog.setCancelListener { it.dismiss() }
        dialog.show()
    }

    /**
     * 处理搜索按钮点击事件
     */
    private fun onSearchButtonClicked(v: View) {
        performSearch()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    private fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    // Results reported by the three search tabs: (tab index, has data)
    val tabResults: MutableList<Pair<Int, Boolean>> = mutableListOf()

    // 搜索
    private fun performSearch() {
        hideKeyboard()
        // Cleared first, so the "event_search_data" handler counts only the three answers to this
        // search.
        tabResults.clear()
        val inputKeyword = mBinding.searchInput.text.toString().also {
            // Moves the cursor to the end of the text, which matters when a chip has just filled
            // the box.
            mBinding.searchInput.setSelection(it.length)
        }
        // Blank or whitespace-only input, such as "   ", shows a toast and stores nothing.
        if (inputKeyword.trim() == "") {
            showToast("输入内容不为空")
        } else {
            keyword = inputKeyword.trim()
            // Deleting before inserting keeps one row per keyword: searching "shoe" twice leaves a
            // single "shoe" entry.
            AppDatabase.instance.historyDao.delete(keyword)
            AppDatabase.instance.historyDao.insert(
                CachedContent().apply {
                    content = keyword
                }
            )
            loadHistory()
            onSearchStarted(keyword)
        }
    }

    private fun setupTabs() {
        // The adapter always reports three pages and indexes this array by position, so the
        // resource must hold at least three titles.
        val titles = App.getInstance().resources.getStringArray(R.array.tab_list_search)

        val pagerAdapter = SearchPagerAdapter(titles, supportFragmentManager)

        mBinding.viewPager.apply {
            adapter = pagerAdapter
            // With only three pages, a limit of 3 keeps every page attached at once.
            offscreenPageLimit = 3
        }

        mBinding.tabLayout.also {
            it.clearOnTabSelectedListeners()
            it.setupWithViewPager(mBinding.viewPager)
            // The range includes tabCount itself, for which getTabAt returns null, so the let
            // block runs only for real tabs.
            for (i in 0..it.tabCount) {
                it.getTabAt(i)?.let { tab ->
                    val tabView = createTabView(titles[i])
                    tab.customView = tabView
                }
            }
            // The selection listener is added only afterwards, so the first tab is bolded by hand
            // to match the starting selection.
            it.getTabAt(0)?.let { tab -> setTabUnderline(tab, true) }
        }.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabUnderline(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabUnderline(tab, false)
            }
        })

        // With home_to set, the start page is left for the result handler to choose.
        if (!homeTo) {
            when (channel) {
                "jd" -> mBinding.viewPager.currentItem = 2
                "pdd" -> mBinding.viewPager.currentItem = 1
                "tb" -> mBinding.viewPager.currentItem = 0
            }
        }
    }

    private fun createTabView(title: String): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.search_tab_item, mBinding.tabLayout, false)
        val textView = tabView.findViewById<TextView>(R.id.tab_text)!!
        textView.text = title
        val underline = tabView.findViewById<View>(R.id.underline)!!
        // Only these three titles get a channel-coloured underline; any other title keeps the
        // layout's default background.
        when (title) {
            "淘宝" -> underline.setBackgroundResource(R.drawable.shape_small_progress_tb)
            "拼多多" -> underline.setBackgroundResource(R.drawable.shape_small_progress_pdd)
            "京东" -> underline.setBackgroundResource(R.drawable.shape_small_progress_jd)
        }
        return tabView
    }

    private fun setTabUnderline(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Despite the name, this switches the fake-bold paint flag on the tab text, using or and
        // and-inv so the other paint flags are left as they were.
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.apply {
            paintFlags = if (isSelected) {
                paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            } else {
                paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
            }
        }
    }

    private fun loadHistory() {
        val historyWords = AppDatabase.instance.historyDao.getAllHistory()

        // An empty table hides the group and returns before removing views, so old chips stay in
        // the flow layout but are not visible.
        if (historyWords.isEmpty()) {
            mBinding.historyGroup.visibility = View.GONE
            return
        } else {
            mBinding.historyGroup.visibility = View.VISIBLE
        }

        val history: MutableList<String> = mutableListOf()

        historyWords.forEach {
            history += it.content
        }
        // Chips are spaced 5dp apart both between items and between lines, converted to pixels.
        val spaceInPx = DisplayUtils.dipToPx(5.0f)
        mBinding.flowLayout2.removeAllViews()
        mBinding.flowLayout2.lineSpacing = spaceInPx
        mBinding.flowLayout2.itemSpacing = spaceInPx
        history.forEach {
            mBinding.flowLayout2.addView(createHistoryChip(it))
        }
    }

    private fun showHotWords(words: List<String>) {
        // An empty hot-word list hides the group without clearing the chips already in it.
        if (words.isEmpty()) {
            mBinding.emptyGroup.visibility = View.GONE
        } else {
            mBinding.emptyGroup.visibility = View.VISIBLE
            val spaceInPx = DisplayUtils.dipToPx(5.0f)
            mBinding.flowLayout1.removeAllViews()
            mBinding.flowLayout1.lineSpacing = spaceInPx
            mBinding.flowLayout1.itemSpacing = spaceInPx
            words.forEach {
                mBinding.flowLayout1.addView(createHistoryChip(it))
            }
        }
    }


    private fun createHistoryChip(name: String): View {
        // Hot words and history share this chip layout, and a click on either runs a search for
        // the chip's text.
        return (LayoutInflater.from(this).inflate(R.layout.save_buy_history, null) as TextView).apply {
            setOnClickListener {
                onChipClicked(name, it)
            }
            text = name
        }
    }

    private fun onChipClicked(name: String, chipView: View) {
        // performSearch reads the text box, so the text must be set first; it also replaces
        // keyword with the trimmed input.
        mBinding.searchInput.setText(name)
        keyword = name
        performSearch()
    }

    /**
     * FragmentStatePagerAdapter with exactly three pages, each a SearchResultFragment built from
     * its tab title at the same position.
     */
    private class SearchPagerAdapter(
        private val tabTitle: Array<String>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return SearchResultFragment.create(tabTitle[position])
        }

        override fun getCount(): Int {
            return 3
        }
    }
}
