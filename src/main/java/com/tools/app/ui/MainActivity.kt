/*
 * Hosts a four-tab bottom bar and switches fragments inside one container as tabs are tapped.
 * onCreate builds the tab views, selects HOME, starts the login and user refresh observers, then
 * runs initSdks either directly or through the permission request. Each tab view carries its tag
 * string, and the shared click listener passes that tag to selectTab. selectTab updates the check
 * state and header before showFragment creates or reveals the matching fragment. Fragments are
 * hidden rather than replaced, and only the visible one may reach RESUMED.
 */
package com.tools.app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.`milavia`.openid.sdk.FunOpenIDSdk
import com.`milavia`.report.sdk.FunReportSdk
import com.talsavan.daily.baitao.R
import com.tools.app.FlowEvent
import com.tools.app.PermissionTool
import com.tools.app.base.BaseActivity
import com.tools.app.common.AdHelper
import com.tools.app.common.inflate
import com.tools.app.common.isPermissionRequested
import com.tools.app.common.toast
import com.tools.app.flowbus.observeEvent
import com.tools.app.mvi.MainViewModel
import com.tools.app.mvi.UserManager
import com.tools.app.ui.view.TabItemView
import com.tools.pay.PaySdk
import databinding.MainBinding
import kotlinx.coroutines.launch
import mutil.OnlineDialog

/**
 * Each string is both a TabItemView tag and a FragmentManager tag, so showFragment finds an
 * existing fragment by the same key the tapped tab carries.
 */
private const val FOLLOW = "FOLLOW"
private const val HOME = "HOME"
private const val CATEGORY = "CATEGORY"
private const val ME = "ME"

class MainActivity : BaseActivity() {
    private val binding: MainBinding by inflate()
    private val tabs = mutableListOf<TabItemView>()
    /**
     * Holds the tag last passed to showFragment; it stays empty until the first selection.
     */
    private var currentTag = ""
    private val viewModel: MainViewModel by viewModels()
    /**
     * The cast relies on every view using this listener having a String tag, as createTab sets.
     */
    private val tabClickListener = View.OnClickListener { v ->
        selectTab(v.tag as String)
    }

    /**
     * Runs from onCreate, either at once or as the callback handed to PermissionTool.request;
     * viewModel.initialize comes after the two SDK calls.
     */
    private fun initSdks() {
        FunOpenIDSdk.onRPSPermissionGranted()
        FunReportSdk.b().i()
        FunReportSdk.b().a()
        viewModel.initialize()
    }

    /**
     * A fragment is created only when none exists for the tag, so repeated taps and a restored
     * FragmentManager reuse the existing instance; any tag outside the four constants throws.
     */
    private fun showFragment(tag: String) {
        var f = supportFragmentManager.findFragmentByTag(tag)
        val transaction = supportFragmentManager.beginTransaction()
        if (f == null) {
            f = when (tag) {
                HOME -> HomeFragment()
                FOLLOW -> FollowFragment()
                CATEGORY -> CategoryFragment()
                ME -> MeFragment()
                else -> throw IllegalArgumentException()
            }

            transaction.add(R.id.fragment_container, f, tag)
        }
        // A fragment added in this same uncommitted transaction is not yet in this list, so it is
        // left untouched here and becomes visible through the add itself.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment == f) {
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                // Capping hidden fragments at STARTED means only the visible tab receives
                // onResume, so work done in a fragment's onResume runs only while that tab is
                // shown.
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }

        // The commit is applied synchronously, so the fragment is in place before currentTag
        // changes; allowing state loss avoids an exception if this runs after state has been
        // saved.
        transaction.commitNowAllowingStateLoss()
        currentTag = tag
    }

    private fun selectTab(tag: String) {
        tabs.forEach {
            it.setChecked(it.tag == tag)
        }

        // The ME tab shows its own title and always hides the VIP header link. Other tabs show the
        // app title and show the link only when PaySdk.isVip() is false.
        if (tag == ME) {
            binding.title.setText(R.string.tab_me)
            binding.vipTitle.isVisible = false
        } else {
            binding.title.setText(R.string.app_title)
            binding.vipTitle.isVisible = !PaySdk.isVip()
        }
        showFragment(tag)
    }

    private fun createTab(tag: String, @StringRes name: Int, @DrawableRes icon: Int): TabItemView {
        val tab = TabItemView(this).apply {
            id = View.generateViewId()
            this.tag = tag
            bind(name, icon)
        }
        // Zero width with weight 1 splits the container evenly, so each of the four tabs gets a
        // quarter; -1 is MATCH_PARENT height.
        tab.layoutParams = LinearLayout.LayoutParams(0, -1).apply {
            weight = 1f
        }
        tab.setOnClickListener(tabClickListener)
        return tab
    }

    private fun initData() {
        // Sticky observation means a login that succeeded before this subscription still triggers
        // a refresh.
        observeEvent(FlowEvent.LOGIN_SUCCESS, isSticky = true) {
            viewModel.refresh()
        }
        lifecycleScope.launch {
            // UserManager.refresh runs each time the activity reaches RESUMED, for example on
            // returning from VipActivity; the block is cancelled whenever the activity drops below
            // RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                UserManager.refresh()
            }
        }
        AdHelper.preload()
    }

    private fun addTabs() {
        // Clearing both the container and the list first keeps them in step if addTabs runs again.
        binding.tabContainer.removeAllViews()
        tabs.clear()

        tabs.add(createTab(FOLLOW, R.string.tab_favor, R.drawable.sel_tab_favor))
        tabs.add(createTab(HOME, R.string.tab_home, R.drawable.sel_tab_home))
        tabs.add(createTab(CATEGORY, R.string.tab_cate, R.drawable.sel_tab_cate))
        tabs.add(createTab(ME, R.string.tab_me, R.drawable.sel_tab_me))

        tabs.forEach {
            binding.tabContainer.addView(it)
        }
    }

    private fun initView() = binding.run {
        addTabs()
        // HOME is the starting tab, so HomeFragment is created and committed during onCreate.
        selectTab(HOME)
        vipTitle.setOnClickListener(::onVipClick)
        lifecycleScope.launch {
            bindTabs(this@MainActivity)
        }
    }

    override fun isStatusBarLight(): Boolean = true

    override fun isAdEnabled() = true

    private var lastBackPressTime = 0L
    override fun onBackPressed() {
        // The first press always shows the toast because lastBackPressTime starts at 0. For
        // example, a press at t=0 toasts, a press at t=1500 exits, and a press at t=2500 toasts
        // again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            toast(R.string.click_again_to_exit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OnlineDialog.show(this, "http://popup.example/tc.php")
        super.onCreate(savedInstanceState)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        setContentView(binding.root)
        initView()
        initData()
        // The SDKs are started only once the phone state permission has been asked for
        if (!isPermissionRequested()) {
            PermissionTool.request(
                this,
                arrayOf(Manifest.permission.READ_PHONE_STATE to getString(R.string.permission_apply_phone_state)),
                ::initSdks
            )
        } else {
            initSdks()
        }
    }


    override fun onDestroy() {
        // Ad resources are released before the base class tears the activity down.
        AdHelper.release()
        super.onDestroy()
    }

    private fun onVipClick(v: View) {
        VipActivity.start(this)
    }

    companion object Launcher {
        /**
         * A null uri leaves the intent without data.
         */
        fun start(context: Context, uri: Uri? = null) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                data = uri
            })
        }
    }
}
