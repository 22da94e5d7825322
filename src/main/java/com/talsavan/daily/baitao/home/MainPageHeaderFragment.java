/*
 * Drives the home header: the task strip, the banner carousel, the promotion product row, the
 * entry buttons with their one-time guide masks, and a rotating broadcast toast. HomeViewModel
 * LiveData feeds bindTasksOrDefault, bindBanners and bindProducts, and two LiveEventBus channels
 * call refreshData and showGuideMask. Broadcasts come from ApiClient into the broadcasts list. A
 * weakly held RotateTask then reposts itself on ThreadUtils, showing one entry as an XToast per
 * run. The entry clicks, onResume and showGuideMask share the three AppSettings mask flags and
 * MainActivity's sku-opened flag, which together decide when the home page is asked to expand and
 * which guide mask comes next.
 */
package com.talsavan.daily.baitao.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.xtoast.XToast;
import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.AnalyticsReporter;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.AppStrings;
import com.talsavan.daily.baitao.base.ThreadUtils;
import com.talsavan.daily.baitao.binding.BandSectionBinding;
import com.talsavan.daily.baitao.binding.BannerListBinding;
import com.talsavan.daily.baitao.binding.BroadcastBinding;
import com.talsavan.daily.baitao.binding.ItemBroadcastBinding;
import com.talsavan.daily.baitao.binding.TaskDetailBinding;
import com.talsavan.daily.baitao.dialog.CustomDialog2;
import com.talsavan.daily.baitao.dialog.TaskReceivableDialog;
import com.talsavan.daily.baitao.entity.BannerData;
import com.talsavan.daily.baitao.entity.Participant;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.entity.TaskItem;
import com.talsavan.daily.baitao.game.EggActivity;
import com.talsavan.daily.baitao.game.SpinActivity;
import com.talsavan.daily.baitao.helper.CountDownHelper;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.home.adapter.ProductAdapter;
import com.talsavan.daily.baitao.home.luckyvalue.LuckyValueActivity;
import com.talsavan.daily.baitao.home.luckyvalue.RushBuyHotListActivity;
import com.talsavan.daily.baitao.home.model.HomeViewModel;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ImageLoader;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.me.WebViewActivity;
import com.talsavan.daily.baitao.show.ShowOrderUserActivity;
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.util.DisplayUtils;
import com.talsavan.daily.baitao.util.LiveEventBus;
import com.talsavan.daily.baitao.view.Banner;
import com.talsavan.daily.baitao.view.LoopLayoutManager;
import com.talsavan.daily.baitao.view.TaskView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class MainPageHeaderFragment extends Fragment {

    /**
     * Inflated on first use by startBroadcastRotation; its root is reused as the content of every
     * broadcast toast.
     */
    BandSectionBinding bandBinding;
    /**
     * Created lazily in startBroadcastRotation. showNextBroadcast sets it back to null once the
     * activity is gone, which also stops the repost loop in RotateTask.run.
     */
    RotateTask rotateTask;
    List<Participant> broadcasts = new ArrayList<>();
    /**
     * Index of the next broadcast to show; showNextBroadcast sets it back to 0 once it reaches the
     * list size.
     */
    int broadcastIndex = 0;
    /**
     * Gap between toasts in milliseconds: 10 * 1000 = 10000, so one broadcast every 10 seconds
     * after the first.
     */
    int rotateDelay = 10 * 1000;

    private BannerListBinding binding;
    private TaskDetailBinding taskBinding;
    private BroadcastBinding productBinding;
    private ItemBroadcastBinding entryBinding;
    /**
     * The four lists below are filled in bindTaskViews, and a given index in each refers to the
     * same task row; bindTasks relies on that shared indexing.
     */
    List<TaskView> taskViews = new ArrayList<>();
    List<TextView> taskButtons = new ArrayList<>();
    List<TextView> taskRewards = new ArrayList<>();
    List<View> taskDividers = new ArrayList<>();
    private HomeViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BannerListBinding.inflate(inflater, container, false);
        // The three extra bindings are bound onto the same inflated root, so they address parts of
        // one layout, not separate inflations.
        taskBinding = TaskDetailBinding.bind(binding.getRoot());
        productBinding = BroadcastBinding.bind(binding.getRoot());
        entryBinding = ItemBroadcastBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    private void onRefreshEvent(Object event) {
        refreshData();
    }

    private void onGuideEvent(Object event) {
        showGuideMask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the product row's auto-scroll while paused; onResume restarts it under the same
        // more-than-4 rule bindProducts uses.
        productBinding.broadcastList.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            MainActivity main = (MainActivity) getActivity();
            // The sku-opened flag is set by notifyMainActivity after the egg, spin or lucky-value
            // entry is tapped. On the return here, the page is asked to expand if any of the three
            // guide masks is still unseen, and then the flag is cleared so this happens once per
            // visit.
            if (main.getSkuOpened()) {
                boolean flag = AppSettings.getBoolean("action_home_band_mask") &&
                        AppSettings.getBoolean("action_home_lucky_mask") &&
                        AppSettings.getBoolean("action_home_save_buy_mask");
                if (!flag) {
                    LiveEventBus.instance().channel("event_home_page_expand").setValue(true);
                }
                main.setSkuOpened(false);
            }
        }
        // Only a looping row (more than 4 items) scrolls; shorter rows stay static. Before
        // bindProducts has run there is no adapter, so nothing starts.
        if (productBinding.broadcastList.getAdapter() != null && productBinding.broadcastList.getAdapter().getItemCount() > 4) {
            productBinding.broadcastList.startAutoScroll();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        entryBinding.subtitleView.setOnClickListener(this::onPanicBuyClick);
        entryBinding.labelView.setOnClickListener(this::onEggClick);
        entryBinding.captionView.setOnClickListener(this::onSpinClick);
        entryBinding.valueView.setOnClickListener(this::onLuckyValueClick);
        taskBinding.labelText9.setOnClickListener(this::onWebClick);
        {
            // The four views get increasing mask alphas of 0, 0.2, 0.45 and 0.7.
            ViewHelper.setMaskAlpha(entryBinding.overlayView, 0f);
            ViewHelper.setMaskAlpha(entryBinding.thumbnailView, 0.2f);
            ViewHelper.setMaskAlpha(entryBinding.iconStartView, 0.45f);
            ViewHelper.setMaskAlpha(entryBinding.iconEndView, 0.7f);
        }
        // Kept hidden until bindBanners gets a non-empty list.
        binding.banner.setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The default tasks are bound before the observers attach, so the strip shows placeholders
        // until real tasks arrive.
        bindTaskViews();
        viewModel.getTasks().observe(getViewLifecycleOwner(), this::bindTasksOrDefault);
        viewModel.getBanners().observe(getViewLifecycleOwner(), this::bindBanners);
        viewModel.getPromotionSkus().observe(getViewLifecycleOwner(), this::bindProducts);
        LiveEventBus.instance().channel("event_refresh_head_frag").observe(getViewLifecycleOwner(), this::onRefreshEvent);
        LiveEventBus.instance().channel("event_home_page_expand_show_guide").observe(getViewLifecycleOwner(), this::onGuideEvent);
        // Starts the first load. Later refreshes arrive through the event_refresh_head_frag
        // channel.
        refreshData();
    }

    private void refreshData() {
        // Tasks are only requested when logged in, so a logged-out user keeps the defaults.
        // Products, banners and the broadcast rotation load in either case.
        boolean loggedIn = TaskPopupManager.isLoggedIn();
        if (loggedIn) {
            viewModel.refreshTasks();
        }
        viewModel.loadPromotionSkus();
        viewModel.loadBanners();
        startBroadcastRotation();
    }

    /**
     * An empty list gets the five defaults added to it directly, and null is first replaced by a
     * new list. Either way fillDefaultTasks starts from an empty list, which its fixed indices 0
     * to 4 need.
     */
    private void bindTasksOrDefault(List<TaskItem> taskList) {
        // Missing or empty lists get the default tasks appended
        if (taskList == null || taskList.isEmpty()) {
            if (taskList == null) {
                taskList = new ArrayList<>();
            }
            fillDefaultTasks(taskList);
        }
        bindTasks(taskList);
    }

    /**
     * Covers the same three broadcast cases as bindBroadcast. No user name, no avatar and a
     * product opens the product detail. Otherwise a product means show id 0 when shared is 1 and 1
     * for any other value. With no product the show id is 2.
     */
    private void onBroadcastClick(Participant participant) {
        if (TextUtils.isEmpty(participant.userName) && TextUtils.isEmpty(participant.avatar) && participant.product != null) {
            AnalyticsTracker.onEvent("p_home_ac_bcast_click");
            SkuDetailActivity.launchWithId(getContext(), participant.product.getProductId());
        } else if (participant.product != null) {
            AnalyticsTracker.onEvent("p_home_ac_bcast_click");
            int showId = participant.shared == 1 ? 0 : 1;
            ShowOrderUserActivity.launch(getContext(), participant.userId, showId, false);
        } else {
            AnalyticsTracker.onEvent("p_home_ac_bcast_click");
            ShowOrderUserActivity.launch(getContext(), participant.userId, 2, false);
        }
    }

    private void onGiftAskClick(View view) {
        AnalyticsTracker.onEvent("task_gift_ask_click");
        CustomDialog2 dialog = new CustomDialog2(getActivity(),
                r -> AnalyticsTracker.onEvent("task_gift_ask_dialog_know_click"));
        dialog.setTitle(getString(R.string.task_explain));
        dialog.setContent(getString(R.string.task_ask_content));
        dialog.showHint(getString(R.string.fg_ok));
        dialog.setIconListener(dialog1 ->
                AnalyticsTracker.onEvent("task_gift_ask_dialog_close_click"));
        dialog.show();
        AnalyticsTracker.onEvent("task_gift_ask_dialog_show");
    }

    /**
     * The order of views in each list defines which row an index refers to. Buttons go labelText1,
     * 10, 11, 2, 3, so index 1 drives labelText10. There are four dividers for five rows, and
     * divider i-1 is the one before row i.
     */
    private void bindTaskViews() {
        taskViews.clear();
        taskViews.add(taskBinding.taskView1);
        taskViews.add(taskBinding.taskView2);
        taskViews.add(taskBinding.taskView3);
        taskViews.add(taskBinding.taskView4);
        taskViews.add(taskBinding.taskView5);
        taskButtons.clear();
        taskButtons.add(taskBinding.labelText1);
        taskButtons.add(taskBinding.labelText10);
        taskButtons.add(taskBinding.labelText11);
        taskButtons.add(taskBinding.labelText2);
        taskButtons.add(taskBinding.labelText3);
        taskRewards.clear();
        taskRewards.add(taskBinding.labelText4);
        taskRewards.add(taskBinding.labelText5);
        taskRewards.add(taskBinding.labelText6);
        taskRewards.add(taskBinding.labelText7);
        taskRewards.add(taskBinding.labelText8);
        taskDividers.clear();
        taskDividers.add(taskBinding.separator1);
        taskDividers.add(taskBinding.separator2);
        taskDividers.add(taskBinding.separator3);
        taskDividers.add(taskBinding.separator4);
        List<TaskItem> mList = new ArrayList<>();
        fillDefaultTasks(mList);
        bindTasks(mList);
    }

    private void showTaskDialog(int index, TaskItem model) {
        TaskReceivableDialog expandPayDialog = new TaskReceivableDialog(getActivity(), model);
        expandPayDialog.show();
    }

    /**
     * A null or empty response keeps the current list and schedules nothing. A non-empty one
     * replaces the list, and startBroadcastRotation, seeing entries now, posts the first toast.
     */
    private void loadBroadcasts() {
        ApiClient.execute(ApiClient.service().getNewBroadcastPeriods(), new ResponseCallback<ArrayList<Participant>>() {

            @Override
            public void onSuccess(@Nullable ArrayList<Participant> data) {
                if (data == null || data.size() <= 0)
                    return;
                broadcasts.clear();
                broadcasts.addAll(data);
                startBroadcastRotation();
            }

            @Override
            public void onError(ApiResponse response) {
                CallbackDefaults.handleError(this, response);
            }

            @Override
            public void onFailure(@Nullable Throwable throwable, boolean flag) {
            }
        });
    }

    /**
     * Static and holding the fragment only weakly, so a pending callback on ThreadUtils does not
     * keep a destroyed fragment in memory.
     */
    private static class RotateTask implements Runnable {
        WeakReference<MainPageHeaderFragment> fragmentRef;

        public RotateTask(MainPageHeaderFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            MainPageHeaderFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // showNextBroadcast may null out rotateTask when the activity is gone. Checking the
            // field afterwards is what ends the loop in that case.
            fragment.showNextBroadcast();
            if (fragment.rotateTask != null) {
                // Any pending copy is removed before reposting, so only one rotation is queued at
                // a time.
                ThreadUtils.removeCallbacks(fragment.rotateTask);
                ThreadUtils.postDelayed(fragment.rotateTask, fragment.rotateDelay);
            }
        }
    }

    private void notifyMainActivity() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setSkuOpened(true);
        }
    }

    private void showNextBroadcast() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            rotateTask = null;
            return;
        }
        // Wraps around. With 3 broadcasts the index runs 0, 1, 2, then hits 3 and goes back to 0.
        if (broadcastIndex >= broadcasts.size()) {
            broadcastIndex = 0;
        }
        Participant participant = broadcasts.get(broadcastIndex);
        if (participant != null) {
            broadcastIndex++;
            bindBroadcast(participant);
        }
        // In the background, or when the base activity isn't showing, no toast is shown, but the
        // index has already advanced, so that entry is skipped rather than delayed.
        if (CommonUtils.isAppInBackground(getActivity()) || !CommonUtils.isBaseActivityShowing())
            return;
        // A view can have only one parent, so the reused root is detached from the previous toast
        // before being set as new content.
        if (bandBinding.getRoot().getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) bandBinding.getRoot().getParent();
            viewGroup.removeView(bandBinding.getRoot());
        }
        // The toast uses the application context, so it does not depend on this fragment's
        // activity. It lasts 3000 ms at the top-start corner, 180 dp down, and a tap routes
        // through onBroadcastClick.
        new XToast(App.getInstance())
                .setContentView(bandBinding.getRoot())
                .setDuration(3000)
                .setGravity(Gravity.START | Gravity.TOP)
                .setYOffset(DisplayUtils.dipToPx(180))
                .setOnClickListener((xToast, view) -> onBroadcastToastClick(participant, xToast, view))
                .show();
    }

    private void onBroadcastToastClick(Participant participant, XToast xToast, View view) {
        onBroadcastClick(participant);
    }

    /**
     * Safe to call repeatedly from refreshData: the binding and task are created only once. With
     * no broadcasts it fetches them, and loadBroadcasts calls back here once entries arrive.
     * Otherwise any queued run is dropped and the first toast is posted after 2000 ms, with later
     * ones spaced by rotateDelay.
     */
    private void startBroadcastRotation() {
        if (bandBinding == null) {
            bandBinding = BandSectionBinding.inflate(LayoutInflater.from(getActivity()));
        }
        if (rotateTask == null) {
            rotateTask = new RotateTask(this);
        }
        if (broadcasts.isEmpty()) {
            loadBroadcasts();
        } else {
            ThreadUtils.removeCallbacks(rotateTask);
            ThreadUtils.postDelayed(rotateTask, 2000);
        }
    }

    /**
     * Shows at most one guide per call, in the fixed order hot entry, lucky value, save-buy tab.
     * Each flag is set once its mask is shown, so the next guide event moves on to the next mask.
     */
    private void showGuideMask() {
        if (!AppSettings.getBoolean("action_home_band_mask")) {
            ViewHelper.showMask(entryBinding.subtitleView, R.drawable.bg_mask, t -> AnalyticsTracker.onEvent(
                    TaskPopupManager.isLoggedIn() ? "lo_gu_hot_click" :
                            "un_gu_hot_click"));
            AnalyticsTracker.onEvent(TaskPopupManager.isLoggedIn() ? "lo_gu_hot_show" : "un_gu_hot_show");
            AppSettings.putBoolean("action_home_band_mask", true);
        } else if (!AppSettings.getBoolean("action_home_lucky_mask")) {
            ViewHelper.showMask(entryBinding.valueView, R.drawable.bg_round_mask, t2 -> AnalyticsTracker.onEvent(
                    TaskPopupManager.isLoggedIn() ? "lo_gu_luck_click" : "un_gu_luck_click"));
            AnalyticsTracker.onEvent(TaskPopupManager.isLoggedIn() ? "lo_gu_luck_show" :
                    "un_gu_luck_show");
            AppSettings.putBoolean("action_home_lucky_mask", true);
        } else if (!AppSettings.getBoolean("action_home_save_buy_mask")
                && (getActivity() instanceof MainActivity)) {
            View targetView = ((MainActivity) getActivity()).getSaveBuyTabView();
            // If MainActivity has no save-buy tab view, nothing is shown and the flag stays false,
            // so a later event tries again.
            if (targetView != null) {
                ViewHelper.showMask(targetView, t3 -> AnalyticsTracker.onEvent(
                        TaskPopupManager.isLoggedIn() ? "lo_gu_save_click" : "un_gu_save_click"));
                AnalyticsTracker.onEvent(TaskPopupManager.isLoggedIn() ? "lo_gu_save_show" :
                        "un_gu_save_show");
                AppSettings.putBoolean("action_home_save_buy_mask", true);
            }
        }
    }

    private void bindBanners(List<BannerData> list) {
        if (list == null || list.isEmpty()) {
            binding.banner.setVisibility(View.GONE);
            return;
        }
        // The ItemHolder reads from this copy, so later changes to the LiveData's list do not
        // affect the bound positions.
        List<BannerData> mData = new ArrayList<>();
        mData.addAll(list);
        int count = mData.size();
        binding.banner.setViewHolder(new Banner.ItemHolder() {
            @Override
            @NonNull
            public View createView(@NonNull Context context, @NonNull ViewGroup parent) {
                ImageView view = new ImageView(getActivity());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void bindView(View view, int position) {
                Object data = mData.get(position);
                if (data instanceof BannerData) {
                    BannerData item = (BannerData) data;
                    ImageLoader.load((ImageView) view, item.getBannerPhoto(), R.drawable.holder_sku_detail);
                    view.setOnClickListener(v -> onBannerClick(item, position, v));
                }
            }

            private void onBannerClick(BannerData item, int position, View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("productId", item.getProductId());
                map.put("productName", item.getProductName());
                map.put("login", TaskPopupManager.isLoggedIn());
                map.put("position", position);
                AnalyticsTracker.logEvent("h_banner_click", map);
                SkuDetailActivity.launchWithId(getActivity(), item.getProductId());
            }
        });
        binding.banner.setData(mData);
        binding.banner.setVisibility(View.VISIBLE);
        // With two or more banners, a countdown tied to the view lifecycle runs for 24 * 60 * 60 *
        // 1000 = 86,400,000 ms and calls scrollToNext every 5000 ms. A single banner cancels any
        // running countdown, so it doesn't page.
        if (count > 1) {
            CountDownHelper.INSTANCE.start(getViewLifecycleOwner(), 24 * 60 * 60 * 1000, 5000,
                    this::onBannerCountdownTick);
        } else {
            CountDownHelper.INSTANCE.cancel(getViewLifecycleOwner());
        }
    }

    private Unit onBannerCountdownTick(Long unused) {
        binding.banner.scrollToNext();
        return Unit.INSTANCE;
    }

    /**
     * A new ProductAdapter is built on every emission. An empty or null list hides the whole
     * group.
     */
    private void bindProducts(List<Sku> list) {
        if (list == null || list.isEmpty()) {
            productBinding.contentGroup.setVisibility(View.GONE);
            return;
        }
        ProductAdapter adapter = new ProductAdapter(getActivity(), "0");
        adapter.updateProducts(list);
        // More than 4 items switches to LoopLayoutManager with auto-scroll at a distance of 2 per
        // frame. With 5 items it loops, and with 4 it is a plain horizontal list with no
        // auto-scroll.
        boolean enableLoop = list.size() > 4;
        if (enableLoop) {
            productBinding.broadcastList.setScrollDistancePerFrame(2);
            productBinding.broadcastList.setLayoutManager(new LoopLayoutManager(1, 0, 0));
        } else {
            productBinding.broadcastList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        }
        productBinding.broadcastList.setAdapter(adapter);
        productBinding.contentGroup.setVisibility(View.VISIBLE);
        if (enableLoop) {
            productBinding.broadcastList.startAutoScroll();
        }
    }

    private void bindTasks(List<TaskItem> taskList) {
        // Binds only when the task count matches the five row views. Any other size, for example 4
        // tasks, leaves the rows showing what they had before.
        if (taskList != null && taskList.size() == taskViews.size()) {
            for (int i = 0; i < taskList.size(); i++) {
                taskViews.get(i).setTaskInfo(taskList.get(i));
                // A status icon of 0 shows the claim button, which opens TaskReceivableDialog. Any
                // other value becomes the button background with empty text and zero padding. The
                // no-op listener replaces any claim handler left from an earlier bind, since the
                // same views are reused.
                if (taskList.get(i).getStatusIcon() == 0) {
                    taskButtons.get(i).setText(R.string.task_rece);
                    taskButtons.get(i).setPadding(20, 4, 20, 4);
                    taskButtons.get(i).setBackgroundResource(R.drawable.ic_task_receivable);
                    int index = i;
                    taskButtons.get(i).setOnClickListener(v -> onTaskClick(index, taskList, v));
                } else {
                    taskButtons.get(i).setText("");
                    taskButtons.get(i).setPadding(0, 0, 0, 0);
                    taskButtons.get(i).setBackgroundResource(taskList.get(i).getStatusIcon());
                    taskButtons.get(i).setOnClickListener(v -> {
                    });
                }
                if (i > 0) {
                    // The divider before row i turns dark when that task's status is non-zero and
                    // light when it is 0.
                    if (taskList.get(i).status != 0) {
                        taskDividers.get(i - 1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_7B7B7B));
                    } else {
                        taskDividers.get(i - 1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_E7E7E7));
                    }
                }
                taskRewards.get(i).setText(taskList.get(i).getTaskText(getActivity()));
            }
        }
        // Set even when the list was rejected by the size check, so the help icon works in every
        // case.
        taskBinding.icon.setOnClickListener(this::onGiftAskClick);
    }

    private void onTaskClick(int index, List<TaskItem> taskList, View v) {
        showTaskDialog(index, taskList.get(index));

    }

    private void bindBroadcast(Participant participant) {
        if (TextUtils.isEmpty(participant.avatar)) {
            bandBinding.image.setVisibility(View.GONE);
        } else {
            bandBinding.image.setVisibility(View.VISIBLE);
            ImageLoader.load(bandBinding.image, participant.avatar);
        }
        if(TextUtils.isEmpty(participant.userName) && TextUtils.isEmpty(participant.avatar) && participant.product != null){
            bandBinding.text.setText(getContext().getString(R.string.tips_band_exposure, participant.product.getProductName()));
            bandBinding.getRoot().setOnClickListener(v -> onBroadcastSkuClick(participant, v));
        }
        else if (participant.product != null) {
            bandBinding.text.setText(getContext().getString(R.string.tips_band_show, participant.userName, participant.product.getProductName()));
            bandBinding.getRoot().setOnClickListener(v -> onBroadcastShowClick(participant, v));
        } else {
            bandBinding.text.setText(getContext().getString(R.string.tips_band, participant.userName, CommonUtils.formatPrice(participant.amount)));
            bandBinding.getRoot().setOnClickListener(v -> onBroadcastOrderClick(participant, v));
        }
    }

    /**
     * Adds five items and then sets indices 0 to 4, so the list must be empty on entry; otherwise
     * the earlier items would be changed and the new ones left unset. The defaults are three tasks
     * of type 0 with targets 1, 5 and 10 (only the first has status 3), followed by one task each
     * of types 1 and 2 with target 1.
     */
    private void fillDefaultTasks(List<TaskItem> mList) {
        for (int i = 0; i < 5; i++) {
            mList.add(new TaskItem());
        }
        mList.get(0).taskType = 0;
        mList.get(0).targetTimes = 1;
        mList.get(0).status = 3;
        mList.get(1).taskType = 0;
        mList.get(1).targetTimes = 5;
        mList.get(1).status = 0;
        mList.get(2).taskType = 0;
        mList.get(2).targetTimes = 10;
        mList.get(2).status = 0;
        mList.get(3).taskType = 1;
        mList.get(3).targetTimes = 1;
        mList.get(3).status = 0;
        mList.get(4).taskType = 2;
        mList.get(4).targetTimes = 1;
        mList.get(4).status = 0;
    }

    private void onBroadcastShowClick(Participant participant, View v) {
        AnalyticsTracker.onEvent("p_home_ac_bcast_click");
        int showId = participant.shared == 1 ? 0 : 1;
        ShowOrderUserActivity.launch(getContext(), participant.userId, showId, false);
    }

    private void onBroadcastOrderClick(Participant participant, View v) {
        AnalyticsTracker.onEvent("p_home_ac_bcast_click");
        ShowOrderUserActivity.launch(getContext(), participant.userId, 2, false);
    }

    private void onBroadcastSkuClick(Participant participant, View v) {
        AnalyticsTracker.onEvent("p_home_ac_bcast_click");
        SkuDetailActivity.launchWithId(getContext(), participant.product.getProductId());
    }

    private void onPanicBuyClick(View view) {
        // The login state is added to the event name, giving suffixes of true or false.
        AnalyticsTracker.onEvent("panic_buy_entry_click_" + TaskPopupManager.isLoggedIn());
        AnalyticsReporter.reportEvent("hot_click");
        if(ViewHelper.checkLogin(getActivity())){
            RushBuyHotListActivity.start(getActivity(), true);
        }
        // Marks the hot-entry guide as seen even when the login check fails, so showGuideMask
        // skips it from then on.
        AppSettings.putBoolean("action_home_band_mask", true);
    }

    private void onEggClick(View view) {
        // Track user selection
        AnalyticsTracker.onEvent("home_egg_entry_click_" + TaskPopupManager.isLoggedIn());
        // Report event
        AnalyticsReporter.reportEvent("egg_click");
        EggActivity.start(getActivity());
        // Sets MainActivity's flag so that onResume, after returning from the game, checks whether
        // the page should expand.
        notifyMainActivity();

    }

    private void onSpinClick(View view) {
        AnalyticsTracker.onEvent("home_spin_entry_click_" + TaskPopupManager.isLoggedIn());
        AnalyticsReporter.reportEvent("spin_click");
        SpinActivity.start(getActivity());
        notifyMainActivity();
    }

    private void onLuckyValueClick(View view) {
        AnalyticsTracker.onEvent("lucky_value_entry_click_" + TaskPopupManager.isLoggedIn());
        AnalyticsReporter.reportEvent("lucky_click");
        if(ViewHelper.checkLogin(getActivity())){
            LuckyValueActivity.start(getActivity());
        }

        // Marks the lucky-value guide as seen whatever the login outcome, and sets the sku-opened
        // flag for the next onResume.
        AppSettings.putBoolean("action_home_lucky_mask", true);
        notifyMainActivity();
    }

    private void onWebClick(View view) {
        WebViewActivity.launch(getActivity(), getString(R.string.of_an), AppStrings.confirmText);
    }
}
