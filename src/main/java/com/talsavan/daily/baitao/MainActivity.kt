/*
 * Hosts the app's bottom tab bar and swaps one fragment per tab into a shared container, showing
 * the selected one and hiding the rest. The launch flow runs in order: onCreate builds the tabs
 * and selects home, the permission request leads to startLaunchFlow, then either a product deep
 * link or a login check, then the today-recommend dialog, and finally finishLaunch. Push events
 * and new intents fetch reward records through LoginRepository or open dialogs, and these share
 * userDetailLiveData with a stale-value check. Back presses go through exit dialogs before
 * exeLogic leaves the app.
 */
package com.talsavan.daily.baitao

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.`milavia`.report.sdk.FunReportSdk
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.InsetsLayoutBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.dialog.ChanceDialog
import com.talsavan.daily.baitao.dialog.DialogListener
import com.talsavan.daily.baitao.dialog.ExitAppUnLoginDialog
import com.talsavan.daily.baitao.dialog.InviteCodeDialog
import com.talsavan.daily.baitao.dialog.InviteSuccessDialog
import com.talsavan.daily.baitao.dialog.OpenAwardDialog
import com.talsavan.daily.baitao.dialog.PushDialog
import com.talsavan.daily.baitao.dialog.RecommendTodayDialog
import com.talsavan.daily.baitao.entity.PrizeItem
import com.talsavan.daily.baitao.entity.PushInfo
import com.talsavan.daily.baitao.entity.UserLotteryInfo
import com.talsavan.daily.baitao.flowbus.observeEvent
import com.talsavan.daily.baitao.helper.AdHelper
import com.talsavan.daily.baitao.helper.AdReportListener
import com.talsavan.daily.baitao.home.DailyCashFragment
import com.talsavan.daily.baitao.home.HomeFragment
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.home.SkuInviteFriendsActivity
import com.talsavan.daily.baitao.home.model.HomeViewModel
import com.talsavan.daily.baitao.home.model.SkuViewModel
import com.talsavan.daily.baitao.launch.WeChatLoginActivity
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.me.MeFragment
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.ordermanage.FinalPayActivity
import com.talsavan.daily.baitao.ordermanage.OrderDetailActivity
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity
import com.talsavan.daily.baitao.push.PushManager
import com.talsavan.daily.baitao.savebuy.SaveBuyFragment
import com.talsavan.daily.baitao.show.ShowPagerFragment
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.LiveEventBus
import com.talsavan.daily.baitao.view.TabItemView
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Shared across instances. onLaunchFlowCheckLogin sets it before opening the login page.
         * When invoked, it resumes the launch flow at the recommendation step and resets itself to
         * null, so each assignment runs at most once.
         */
        var pendingCallback :(()-> Unit)?  = null

        /**
         * The uri becomes the intent data, which handleDeepLink reads either during
         * startLaunchFlow or in onNewIntent. A null context starts nothing, and a non-Activity
         * context gets FLAG_ACTIVITY_NEW_TASK.
         */
        fun startWithUri(
            context: Context?,
            uri: Uri?
        ) {
            context?.let {
                val intent: Intent = Intent(it, MainActivity::class.java)
                intent.data = uri
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun startWithTab(
            context: Context?,
            tag: String
        ) {
            context?.let {
                val intent: Intent = Intent(it, MainActivity::class.java)
                intent.putExtra("switch_tab", tag)
                // 如果是 application 进行启动，则需要添加 FLAG_ACTIVITY_NEW_TASK
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private lateinit var mBinding: InsetsLayoutBinding
    /**
     * Kept in the same order as the views in listContainer. selectTab returns early while it is
     * empty, so buildTabs must run before any selectTab call.
     */
    private var tabs: MutableList<TabItemView> = ArrayList()
    private val skuViewModel by viewModels<SkuViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Starts as "home", so the first selectTab("home") in onCreate sees no change and loads no
     * banner. It is also read by maskCheckRunnable.
     */
    private var currentTab: String = "home"
    /**
     * Set to true when a product detail opens from the recommend dialog and on every tab click. It
     * is public and not read in this file.
     */
    var skuOpened: Boolean = false

    private val mTodayRecommendDialog: RecommendTodayDialog by lazy {
        // The callback gets null when the dialog asks to refresh. In that case it reloads the
        // current sku, or dismisses the dialog if none is left. A non-null sku opens the detail
        // page. Referring to mTodayRecommendDialog here works because the callback only runs after
        // the lazy value exists.
        RecommendTodayDialog(this) {
            if (it == null) {
                //关闭再次刷新
                val sku = skuViewModel.getCurrentSku()
                if (sku != null) mTodayRecommendDialog.setSku(sku)
                else mTodayRecommendDialog.dismiss()
            } else {
                SkuDetailActivity.launchWithSku(this, it)
                skuOpened = true
            }
        }
    }

    private val tabClickListener = View.OnClickListener {
        // Every tab gets a String tag in createTab. Only those views use this listener, so the
        // cast holds for them.
        val tab = it.tag as String
        onTabSelected(it, tab)
        skuOpened = true
    }

    // loads the banner ad unless the home tab still has a guide mask to show
    private val maskCheckRunnable = Runnable {
        // True when any of the three flags for the current login state is still false. Example:
        // logged in, with the band and lucky flags true but the save_buy flag false, gives true,
        // so no banner loads while the current tab is home.
        val needShowTab = if (TaskPopupManager.isLoggedIn()) {
            !AppSettings.getBoolean("action_home_band_mask")
                    || !AppSettings.getBoolean("action_home_lucky_mask")
                    || !AppSettings.getBoolean("action_home_save_buy_mask")
        } else {
            !AppSettings.getBoolean("action_home_login_cash_mask")
                    || !AppSettings.getBoolean("action_home_rule_mask")
                    || !AppSettings.getBoolean("action_home_save_buy_mask")
        }

        if (currentTab != "home" || !needShowTab) {
            AdHelper.instance.loadNativeAd(this, "YOUR_BANNER_AD_SID", AdReportListener())
        }
    }

    /**
     * Storage and location permissions are requested in pairs: if either one of a pair is missing,
     * both are added. If nothing is missing, the launch flow starts at once without a dialog.
     */
    private fun requestLaunchPermissions() {
        val requestList = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            //申请读取设备信息权限
            requestList.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestList.add(Manifest.permission.ACCESS_FINE_LOCATION)
            requestList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Request code 256 is matched in onRequestPermissionsResult, which continues the launch
        // flow.
        if (requestList.isNotEmpty()) ActivityCompat.requestPermissions(
            this,
            requestList.toTypedArray(),
            256
        )
        else startLaunchFlow()
    }

    /**
     * Every path ends in finishLaunch. It runs directly when no prompt is due or no sku comes
     * back, and otherwise runs when the recommend dialog is dismissed.
     */
    private fun onLaunchFlowTodayRecommend() {
        if (skuViewModel.shouldShowPrompt()) {
            skuViewModel.addSkuCallback { sku ->
                if (sku != null) mTodayRecommendDialog.apply {
                    setSku(sku)
                    setOnDismissListener {
                        finishLaunch()
                    }
                    show()
                } else {
                    finishLaunch()
                }
            }
        } else {
            finishLaunch()
        }
    }

    /**
     * Applies the requested tab only after the launch dialogs have finished, then handles the
     * invite-code check.
     */
    private fun finishLaunch() {
        handleSwitchTabExtra()
        FunReportSdk.b().a()
        checkAutoBindInviteCode()
    }

    /**
     * Only a logged-in value of exactly false waits for user info. Null falls through to the
     * direct check. Example: a null login value and null user info give a null invitationUserId,
     * which counts as blank, so setupMeViewModel runs.
     */
    private fun checkAutoBindInviteCode() {
        if (!AppConfig.INVITE_ENABLED) return
        if (LoginRepository.loggedInLiveData.value == false) {
            observeAutoBindInviteCode()
            return
        }
        if (LoginRepository.userInfoLiveData.value?.invitationUserId.isNullOrBlank()) {
            setupMeViewModel()
        }
    }

    /**
     * Only a first path segment of "product" with an "id" query parameter counts. Example: a uri
     * with path /product and query id=42 stores "42" in messageLiveData and returns true. Any
     * other shape, or any thrown error, returns false.
     */
    private fun handleDeepLink(): Boolean {
        val uri = intent.data
        Log.e("deepLink", "from deep link $uri")
        try {
            val pathSegments = uri?.pathSegments
            if (!pathSegments.isNullOrEmpty()) {
                val action = pathSegments[0]
                if (action == "product") {
                    val id = uri.getQueryParameter("id")
                    Log.e("deepLink", "pending to open product $id")
                    if (id != null) {
                        App.getInstance().messageLiveData.value = id
                        return true
                    }
                }
            }
        } catch (tr: Throwable) {
        }
        return false
    }

    private fun startLaunchFlow() {
        FunReportSdk.b().j()
        // Tied to this activity's lifecycle. After opening the detail page the value is reset to
        // null, so the same id does not reopen on a later emission or on re-observe.
        App.getInstance().messageLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                SkuDetailActivity.launchWithId(this, it)
                App.getInstance().messageLiveData.value = null
                AnalyticsReporter.reportEvent("ad_sku_open")
            }
        }
        // A handled deep link skips the login check, the recommend dialog and finishLaunch.
        if (!handleDeepLink()) onLaunchFlowCheckLogin()
    }

    private fun onLaunchFlowCheckLogin() {
        // continue the launch flow once the login page reports back
        if (LoginRepository.loggedInLiveData.value != true) {
            pendingCallback = {
                onLaunchFlowTodayRecommend()
                pendingCallback = null
            }
            WeChatLoginActivity.start(this)
        } else {
            onLaunchFlowTodayRecommend()
        }
    }


    private fun observeAutoBindInviteCode() {
        // cancel() ends the coroutine after the first collected value, so only one user-info
        // emission is ever checked. Example: a first emission of null counts as blank and triggers
        // setupMeViewModel.
        lifecycleScope.launch {
            LoginRepository.userInfoLiveData.asFlow().collect {
                if (it?.invitationUserId.isNullOrBlank()) {
                    setupMeViewModel()
                }
                cancel()
            }
        }
    }

    // asks for an invitation code and reports the submit result
    private fun setupMeViewModel() {
        if (!AppConfig.INVITE_ENABLED) return
        // The provider is scoped to this activity, so repeated calls return the same MeViewModel,
        // and each call adds new observers to it.
        val viewModel = ViewModelProvider(this).get<MeViewModel>(MeViewModel::class.java)
        viewModel.loadAutoBindInfo()
        viewModel.autoBindInfo.observe(this
        ) { baseDto ->
            if (baseDto != null && baseDto.success != true) {
                // show only once
                if (AppSettings.isInviteVipUnlocked()) return@observe
                val build = InviteCodeDialog(
                    this
                )
                // An empty code keeps the dialog open and shows a toast. A non-empty code is sent
                // for binding and closes the dialog.
                build.setOnSubmitListener { dialog, codeText ->
                    AnalyticsTracker.onEvent(
                        "d_invit_code_submit"
                    )
                    if (TextUtils.isEmpty(codeText)) {
                        ToastUtils.showShortToast(build.context.getString(R.string.invit_code_is_invalid))
                    } else {
                        viewModel.bindInvitationCode(codeText)
                        dialog.dismiss()
                    }
                }
                // The flag is set before show(), so later emissions skip the dialog even if the
                // user closes it without submitting.
                AppSettings.setInviteVipUnlocked()
                build.show()
            }
        }
        viewModel.invitationBindResult.observe(this
        ) { userProfile ->
            if (userProfile != null && userProfile.success == true) {
                showToast(getString(R.string.invit_code_submit_successfully))
            } else {
                showToast(getString(R.string.invit_code_submit_tips))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the binding must be inflated before buildTabs adds views, and
        // buildTabs must run before selectTab. Observers are registered before permissions are
        // requested, so their fetches start alongside the launch flow.
        mBinding = InsetsLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setNavigationBarColor2(Color.WHITE)
        buildTabs()
        selectTab("home")
        registerObservers()
        requestLaunchPermissions()
        observePush()
    }

    private fun handleSwitchTabExtra() {
        // The extra stays on the intent, so each call with the same intent selects the tab again.
        // The intent is also handed to PushManager on every call.
        val tab = intent?.getStringExtra("switch_tab")
        if (!TextUtils.isEmpty(tab)) {
            tab?.let { selectTab(it) }
        }
        intent?.let {
            PushManager.handleNotificationIntent(this, it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so that handleSwitchTabExtra and handleDeepLink
        // read the new one. The deep-link result is ignored here, and the product only opens if
        // startLaunchFlow has already registered the messageLiveData observer.
        setIntent(intent)
        handleSwitchTabExtra()
        handleDeepLink()
        handleNewIntent(intent)
    }

    private fun handleNewIntent(intent: Intent?) {
        // Actions are packageName joined directly to a suffix, with no separator. Intents without
        // an action or without a PushInfo "info" extra are ignored.
        if (intent == null || intent.action == null) return
        val serializableExtra = intent.getSerializableExtra("info")
        val info = serializableExtra as? PushInfo ?: return

        when (intent.action) {
            packageName + "invite_action" -> {
                AnalyticsTracker.logEvent("invi_success_push_click",info.toProductMap())
                InviteSuccessDialog(this, object : Callback2<String> {
                    override fun call(result: String) {
                        if ("invite" == result) {
                            SkuInviteFriendsActivity.start(
                                this@MainActivity,
                                info.productId,
                                info.period ?: ""
                            )
                        }
                        if ("order" == result) {
                            OrderDetailActivity.startWithPeriod(
                                this@MainActivity,
                                info.period ?: "",
                                info.productId, true
                            )
                        }
                    }
                }, info).show()
            }
            packageName + "open_action" -> {
                // remainTime is treated as an absolute time in epoch milliseconds. Example: 30
                // hours left is over 86,400,000, which logs the "2" event. 5 hours is over
                // 3,600,000, which logs the "1" event. 30 minutes, or a time already past, logs
                // the "h" event.
                val leftTime = info.remainTime.toLong() - System.currentTimeMillis()

                if (leftTime > 1000 * 60 * 60 * 24) {
                    AnalyticsTracker.logEvent("awa_cou_2_no_click",info.toProductMap())
                } else if (leftTime > 1000 * 60 * 60) {
                    AnalyticsTracker.logEvent("awa_cou_1_no_click",info.toProductMap())
                } else {
                    AnalyticsTracker.logEvent("awa_cou_h_no_click",info.toProductMap())
                }
                PushDialog(this, object : Callback2<String> {
                    override fun call(result: String) {
                        FinalPayActivity.start(
                            this@MainActivity,
                            info.orderId
                        )
                    }
                }, info).show()
            }
            packageName + "draw_action" -> {
                // The current value is captured before fetching. LiveData replays its current
                // value to a new observer, so the identity check skips that replay and reacts only
                // to a newly delivered object. removeObservers also drops any earlier draw or
                // lottery observer from this activity, so repeated pushes do not stack dialogs.
                val staleDetail = LoginRepository.userDetailLiveData.value
                LoginRepository.fetchRewardRecords(info.period ?: "")
                LoginRepository.userDetailLiveData.removeObservers(this)
                LoginRepository.userDetailLiveData.observe(this) {
                    if (it != null && it !== staleDetail) {
                        // Entries from jackpotList are tagged tier 0. Entries from prizeList are
                        // tagged tier 1 and are added only while fewer than three tier-0 entries exist.
                        // The first three are then shown: 1 jackpot plus 4 prize items gives 5
                        // pairs, of which 1 tier-0 and 2 tier-1 are shown.
                        val prizeTierPair: MutableList<Pair<Int, PrizeItem>> =
                            ArrayList()
                        prizeTierPair.clear()
                        val jackpotList: List<PrizeItem>? = it.jackpotList
                        if (!jackpotList.isNullOrEmpty()) {
                            for (jack in jackpotList) {
                                prizeTierPair.add(Pair(0, jack))
                            }
                        }

                        // Checked once after all jackpots are added. Example: 2 jackpots lets
                        // every prize in, while 3 or more jackpots skip the prize list entirely.
                        if (prizeTierPair.size < 3) {
                            val prizeList: List<PrizeItem>? = it.prizeList
                            if (!prizeList.isNullOrEmpty()) {
                                for (prize in prizeList) {
                                    prizeTierPair.add(Pair(1, prize))
                                }
                            }
                        }

                        val prizeTierPairShow: MutableList<Pair<Int, PrizeItem>> =
                            ArrayList()
                        if (prizeTierPair.size > 3) {
                            // addAll copies the three entries out of the subList view into the
                            // list handed to the dialog.
                            prizeTierPairShow.addAll(prizeTierPair.subList(0, 3))
                        } else {
                            prizeTierPairShow.addAll(prizeTierPair)
                        }
                        if (prizeTierPairShow.isNotEmpty()) {
                            AnalyticsTracker.logEvent("open_pu_no_click", info.toProductMap())
                            val dialog =
                                OpenAwardDialog(this, object : Callback2<String> {
                                    override fun call(result: String) {
                                        // jump to the order list page
                                        OrderManagerActivity.start(this@MainActivity, 0)
                                    }
                                }, prizeTierPairShow, false, info.period ?: "")
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    private fun observePush() {
        // The payload is cast to PushInfo unchecked, so any other payload type on this event
        // throws ClassCastException.
        this.observeEvent<Any>(
            "event_push_info_send"
        ) { pushInfo: Any ->
            handlePush(pushInfo as PushInfo)
        }
    }

    // shows the dialog that matches the push type
    private fun handlePush(pushInfo: PushInfo) {
        // Types other than the three below are ignored. The Invite and Awards branches open the
        // same dialogs as handleNewIntent, but log no analytics events.
        when (pushInfo.type) {
            "Invite" -> {
                InviteSuccessDialog(this, object : Callback2<String> {
                    override fun call(result: String) {
                        if ("invite" == result) {
                            SkuInviteFriendsActivity.start(
                                this@MainActivity,
                                pushInfo.productId,
                                pushInfo.period ?: ""
                            )
                        }
                        if ("order" == result) {
                            OrderDetailActivity.startWithPeriod(
                                this@MainActivity,
                                pushInfo.period ?: "",
                                pushInfo.productId, true
                            )
                        }
                    }
                }, pushInfo).show()
            }

            "Awards" -> {
                val pushDialog = PushDialog(this, object : Callback2<String> {
                    override fun call(result: String) {
                        FinalPayActivity.start(
                            this@MainActivity,
                            pushInfo.orderId
                        )
                    }
                }, pushInfo)
                pushDialog.show()
            }

            "Lottery" -> {
                val period: String? = pushInfo.period
                // Returns before fetching, so no observer is replaced when the period is missing.
                if (period == null || period == "") return
                val staleDetail = LoginRepository.userDetailLiveData.value
                LoginRepository.fetchRewardRecords(period)
                LoginRepository.userDetailLiveData.removeObservers(this)
                LoginRepository.userDetailLiveData.observe(this) { resultBean: UserLotteryInfo? ->
                    if (resultBean != null && resultBean !== staleDetail) {
                        // Same tiering as the draw_action branch: tier 0 from jackpotList, tier 1 from
                        // prizeList only when jackpotList gave fewer than three, then capped at three. No
                        // dialog is shown when both lists are empty.
                        val prizeTierPair: MutableList<Pair<Int, PrizeItem>> =
                            ArrayList<Pair<Int, PrizeItem>>()
                        val jackpotList: List<PrizeItem>? = resultBean.jackpotList
                        if (!jackpotList.isNullOrEmpty()) {
                            for (jack in jackpotList) {
                                prizeTierPair.add(Pair(0, jack))
                            }
                        }

                        if (prizeTierPair.size < 3) {
                            val prizeList: List<PrizeItem>? = resultBean.prizeList
                            if (!prizeList.isNullOrEmpty()) {
                                for (prize in prizeList) {
                                    prizeTierPair.add(Pair(1, prize))
                                }
                            }
                        }

                        val prizeTierPairShow: MutableList<Pair<Int, PrizeItem>> =
                            ArrayList<Pair<Int, PrizeItem>>()
                        if (prizeTierPair.size > 3) {
                            prizeTierPairShow.addAll(prizeTierPair.subList(0, 3))
                        } else {
                            prizeTierPairShow.addAll(prizeTierPair)
                        }
                        if (prizeTierPairShow.isNotEmpty()) {
                            val dialog =
                                OpenAwardDialog(this, object : Callback2<String> {
                                    override fun call(result: String) {
                                        // jump to the order list page
                                        OrderManagerActivity.start(this@MainActivity, 0)
                                    }
                                }, prizeTierPairShow, false, pushInfo.period)
                            dialog.show()
                        }
                    }
                }
            }
        }
    }


    private fun registerObservers() {
        // On logout the app falls back to the home tab, which needs no login.
        LiveEventBus.get().with("log_out", String::class.java).observe(this){
            selectTab("home")
        }
        LiveEventBus.get().withKey<Any?>("event_sku_detail_exit").observe(
            this
        ) {
            // Removing before posting debounces the check. Example: two exits 200 ms apart run it
            // once, 500 ms after the second exit.
            ThreadUtils.getMainHandler().removeCallbacks(maskCheckRunnable)
            ThreadUtils.getMainHandler().postDelayed(maskCheckRunnable, 500L)
        }
        // These fetches fill LoginRepository live data that the launch checks and invite checks
        // later read.
        LoginRepository.fetchUserInfo()
        LoginRepository.fetchRewardList()
    }

    private fun buildTabs() {
        // Clearing both the container and the list first means a rebuild replaces the tabs instead
        // of duplicating them. The order added here is the on-screen order.
        mBinding.listContainer.removeAllViews()
        tabs.clear()
        tabs.add(createTab("home", R.drawable.ic_home, R.string.daily_mart_home))


        tabs.add(
            createTab(
                "save_buy", R.drawable.ic_save_buy, R.string.daily_mart_save_buy, false,
                R.drawable.ic_mark_label
            )
        )

        tabs.add(createTab("found", R.drawable.ic_found, R.string.main_tab_title_found, true))

        tabs.add(createTab("mine", R.drawable.ic_mine, R.string.daily_mart_mine))

        for (aTab in tabs) {
            mBinding.listContainer.addView(aTab)
        }
    }

    private fun selectTab(tab: String) {
        if (tabs.isEmpty()) {
            return
        }
        // Matches by tag equality. An unknown tag leaves the selection unchanged.
        val target = tabs.find {
            tab in listOf(it.tag)
        }
        if (null != target) {
            onTabSelected(target, tab)
        }
    }


    private fun createTab(
        tag: String,
        @DrawableRes icon: Int,
        @StringRes title: Int,
        dot: Boolean = false,
        @DrawableRes tips: Int = 0
    ): TabItemView {
        val tab = TabItemView(this)
        tab.tag = tag
        tab.setIconAndTitle(icon, title)
        tab.setDot(dot)
        // A tips value of 0 means no badge, which is the default.
        if (tips != 0) {
            tab.setBadge(tips)
        }
        // A width of 0 with weight 1 gives each tab an equal share of the container.
        tab.layoutParams = LinearLayout.LayoutParams(0,
            ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        tab.setOnClickListener(tabClickListener)
        return tab
    }

    private fun onTabSelected(clickedTab: View, tag: String) {

        // these tabs are only shown after login
        if (!TaskPopupManager.isLoggedIn() && tag in arrayOf("found", "mine")) {
            WeChatLoginActivity.startWithTag(this, tag)
            return
        }

        for (tab in tabs) {
            if (clickedTab == tab) tab.select() else tab.deselect()
        }
        setStatusBarColor2(if (tag == "found") Color.WHITE else Color.TRANSPARENT)
        showTabFragment(tag)
        // Example: tapping home while on home loads no banner, while going from home to save_buy
        // loads one.
        if (tag != currentTab) {
            AdHelper.instance.loadNativeAd(this, "YOUR_BANNER_AD_SID", AdReportListener())
        }
        currentTab = tag
    }

    fun getSaveBuyTabView(): View? {
        // Returns null before buildTabs has run.
        return tabs.firstOrNull { it.tag == "save_buy" }
    }

    override fun onResume() {
        super.onResume()
        TaskPopupManager.getInstance().showCurrentTask(this)
    }

    override fun onDestroy() {
        com.`milavia`.ad.sdk.k.b().d("YOUR_EXIT_AD_SID")
        com.`milavia`.ad.sdk.k.b().d("YOUR_BANNER_AD_SID")
        super.onDestroy()
    }

    private fun showTabFragment(fragmentTag: String) {
        var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            // "daily_cash" has a fragment but no tab in buildTabs. Any unknown tag throws before
            // the transaction commits.
            fragment = when (fragmentTag) {
                "home" -> HomeFragment.create()
                "mine" -> MeFragment.create()
                "save_buy" -> SaveBuyFragment.create()
                "found" -> ShowPagerFragment.create()
                "daily_cash" -> DailyCashFragment.newInstance()
                else -> throw IllegalArgumentException()
            }
            // A fragment added in this transaction is not yet in supportFragmentManager.fragments,
            // so the loop below does not see it. The add alone makes it visible.
            if (fragment != null) transaction.add(R.id.fragment_container, fragment, fragmentTag)
        }
        // Only the target fragment may reach RESUMED, while hidden fragments are held at STARTED.
        // Page start and end are tracked under the BaseFragment page name, or under the class name
        // for other fragments.
        for (item in supportFragmentManager.fragments) {
            var tag = item::class.java.name
            if (item is BaseFragment) {
                tag = item.getPageName()
            }
            if (item == fragment) {
                transaction.show(item)
                transaction.setMaxLifecycle(item, Lifecycle.State.RESUMED)
                AnalyticsTracker.trackPageStart(applicationContext, tag)
            } else {
                transaction.hide(item)
                transaction.setMaxLifecycle(item, Lifecycle.State.STARTED)
                AnalyticsTracker.trackPageEnd(applicationContext, tag)
            }
        }
        // Committing synchronously lets the next findFragmentByTag see the fragment. The
        // allowing-state-loss variant does not throw after state has been saved.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The launch flow continues whether or not the permissions were granted.
        if (requestCode == 256) {
            startLaunchFlow()
        }
    }

    override fun onBackPressed() {
        // When not logged in, confirming returns to the home tab, and any other answer leaves
        // through exeLogic. Logged-in users get ChanceDialog instead.
        if (!TaskPopupManager.isLoggedIn()) {
            ExitAppUnLoginDialog(this) { isConfirm ->
                if (isConfirm) {
                    selectTab("home")
                } else {
                    exeLogic()
                }

            }.show()
            return
        }

        val dialog = ChanceDialog(this)
        dialog.setOnExitListener { chanceDialog ->
            selectTab("home")
            chanceDialog.dismiss()
        }
        // Stay drops the dismiss listener below before closing, so the app stays.
        dialog.setOnDismissListener(DialogListener { it.setOnDismissListener(null); it.dismiss() })
        // exeLogic runs whenever this dialog is dismissed other than by stay, including the
        // dismiss call in the exit listener above.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog1 ->
            dialog1.dismiss()
            exeLogic()
        })
        dialog.show()
    }

    private fun exeLogic() {
        // A root task finishes with its exit transition. Otherwise the default back handling
        // applies. Pending task popups are cleared in both cases.
        if (isTaskRoot) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
        TaskPopupManager.getInstance().clearTasks()
    }
}
