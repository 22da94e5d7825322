/*
 * Builds the home page header: it inflates a view binding, wires the entry buttons, and fills the
 * view from several sources. It observes the login state, the task list, the promotion SKUs from a
 * fragment-scoped HomeViewModel, and a refresh channel on LiveEventBus. Network calls load the
 * user name and lottery code, and four new products. Most click handlers call requestMainRefresh,
 * which sets MainActivity's skuOpened flag. The next onResume consumes that flag and shows at most
 * one first-run guide, chosen by login state and by booleans stored in PrefsUtils.
 */
package com.talsavan.daily.baitao.home;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.StatTracker;
import com.talsavan.daily.baitao.analytics.Analytics;
import com.talsavan.daily.baitao.util.DisplayUtils;
import com.talsavan.daily.baitao.util.LiveEventBus;
import com.talsavan.daily.baitao.util.PrefsUtils;
import com.talsavan.daily.baitao.game.EggActivity;
import com.talsavan.daily.baitao.game.SpinActivity;
import com.talsavan.daily.baitao.home.luckyvalue.LuckyValueActivity;
import com.talsavan.daily.baitao.home.luckyvalue.RushBuyHotListActivity;
import com.talsavan.daily.baitao.home.model.HomeViewModel;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ImageLoader;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.login.manager.LoginManager;
import com.talsavan.daily.baitao.me.WebViewActivity;
import com.talsavan.daily.baitao.reward.RewardListActivity;
import com.talsavan.daily.baitao.savebuy.manager.SaveBuyManager;
import com.talsavan.daily.baitao.show.state.UserState;
import com.talsavan.daily.baitao.view.TaskView;
import com.talsavan.daily.baitao.databinding.HeadBinding;
import com.talsavan.daily.baitao.entity.PagedList;
import com.talsavan.daily.baitao.entity.QueryUsersInfo;
import com.talsavan.daily.baitao.entity.UserLotteryInfo;
import com.talsavan.daily.baitao.entity.Sku;
import com.talsavan.daily.baitao.entity.TaskItem;
import com.talsavan.daily.baitao.home.adapter.ProductAdapter;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.helper.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class HeadFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by every later method and callback, so they all need the
     * view to exist.
     */
    private HeadBinding binding;
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to the fragment and outlives a
     * recreated view; assigned in onViewCreated before any observer that calls refreshHome is
     * attached.
     */
    private HomeViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = HeadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the auto scroll that showProducts starts, before the list's view is torn down.
        binding.content.scrollList.stopAutoScroll();
        super.onDestroyView();
    }

    /**
     * Shows a guide only when the host is MainActivity and a click handler has set skuOpened
     * through requestMainRefresh. At most one guide shows per resume, and each shown guide stores
     * its flag so the next qualifying resume moves to the next guide. For a logged-in user with no
     * flags set: first the panic-buy guide, then the lucky guide, then the save-buy tab guide. For
     * a logged-out user the order is the cash guide, the rule guide, then the save-buy guide.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity)getActivity();
            if (activity.getSkuOpened()) {
                if (UserState.isLoggedIn()) {
                    // The guide is drawn over the entry view, so expandHomePage runs first to make
                    // the header visible.
                    if (!PrefsUtils.getBoolean("action_home_band_mask")) {
                        expandHomePage();
                        ViewHelper.showGuide(binding.content.panicBuyEntry, R.drawable.home_guide_hot, (v) -> {
                            Analytics.onEvent("lo_gu_hot_click");
                        });
                        Analytics.onEvent("lo_gu_hot_show");
                        PrefsUtils.putBoolean("action_home_band_mask", true);
                    } else if (!PrefsUtils.getBoolean("action_home_lucky_mask")) {
                        expandHomePage();
                        ViewHelper.showGuide(binding.content.luckyEntry, R.drawable.ic_guide_lucky, (v) -> {
                            Analytics.onEvent("lo_gu_luck_click");
                        });
                        Analytics.onEvent("lo_gu_luck_show");
                        PrefsUtils.putBoolean("action_home_lucky_mask", true);
                    } else if (!PrefsUtils.getBoolean("action_home_save_buy_mask") && getActivity() instanceof MainActivity) {
                        View saveBuyView = ((MainActivity) getActivity()).getSaveBuyTabView();
                        if (saveBuyView != null) {
                            ViewHelper.showSaveBuyGuide(saveBuyView, (v) -> {
                                Analytics.onEvent("lo_gu_save_click");
                            });
                            Analytics.onEvent("lo_gu_save_show");
                            PrefsUtils.putBoolean("action_home_save_buy_mask", true);
                        }
                    }
                } else {
                    if (!PrefsUtils.getBoolean("action_home_login_cash_mask")) {
                        expandHomePage();
                        ViewHelper.showGuide(binding.content.panicBuyEntry, R.drawable.home_guide_cash, (v) -> {
                            Analytics.onEvent("un_gu_cash_click");
                        });
                        Analytics.onEvent("un_gu_cash_show");
                        PrefsUtils.putBoolean("action_home_login_cash_mask", true);
                    } else if (!PrefsUtils.getBoolean("action_home_rule_mask")) {
                        expandHomePage();
                        ViewHelper.showGuide(binding.content.luckyEntry, R.drawable.ic_guide_rule, (v) -> {
                            Analytics.onEvent("un_gu_buy_rule_click");
                        });
                        Analytics.onEvent("un_gu_buy_rule_show");
                        PrefsUtils.putBoolean("action_home_rule_mask", true);
                    } else if (!PrefsUtils.getBoolean("action_home_save_buy_mask")) {
                        expandHomePage();
                        if (getActivity() instanceof MainActivity) {
                            View saveBuyView = ((MainActivity) getActivity()).getSaveBuyTabView();
                            if (saveBuyView != null) {
                                ViewHelper.showSaveBuyGuide(saveBuyView, (v) -> {
                                    Analytics.onEvent("un_gu_save_click");
                                });
                                Analytics.onEvent("un_gu_save_show");
                                PrefsUtils.putBoolean("action_home_save_buy_mask", true);
                            }
                        }
                    }
                }
                // Runs whenever getSkuOpened() was true, whether or not a guide was shown.
                activity.setSkuOpened(false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The string resource holds HTML markup, which Html.fromHtml turns into styled text.
        binding.content.descriptionText.setText(Html.fromHtml(getString(R.string.ksad_launch_tips)));
        binding.content.descriptionText.setText(Html.fromHtml(getString(R.string.ksad_launch_tips)));

        // The panic-buy and lucky entries get no listener here; updateLoginState sets theirs
        // because the handler depends on the login state.
        binding.content.buyRuleText.setOnClickListener(this::onHomeBuyRuleByState);
        binding.content.buyRuleButton.setOnClickListener(this::onBuyRuleButtonClick);
        binding.content.eggEntry.setOnClickListener(this::onEggClick);
        binding.content.spinEntry.setOnClickListener(this::onSpinClick);

        binding.content.userNameText.setOnClickListener(this::onRewardEntryClick);
        binding.content.codeLayout.getRoot().setOnClickListener(this::onRewardCodeClick);
        binding.content.rewardHistoryEntry.setOnClickListener(this::onRewardHistoryClick);

        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Observers use the view lifecycle owner, so they are removed with the view and attached
        // again when it is recreated.
        LoginManager.instance.getLoginState().observe(getViewLifecycleOwner(), this::updateLoginState);
        viewModel.getTasks().observe(getViewLifecycleOwner(), this::updateRedDot);
        viewModel.getPromotionSkus().observe(getViewLifecycleOwner(), this::showProducts);
        // The result reaches showProducts through the getPromotionSkus observer above, not through
        // a return value.
        viewModel.loadPromotionSkus();

        loadUserInfo();
        loadAvatarsAndProducts();
        observeRefreshEvent();
    }

    /**
     * A non-null list goes straight to the avatar group. A null list asks SaveBuyManager to load
     * the same page with the same size of 30 used in loadAvatarsAndProducts.
     */
    private void updateAvatars(List avatars) {
        if (avatars != null) {
            binding.content.avatarGroup.setAvatars(avatars, true);
        } else {
            SaveBuyManager.instance.load(SaveBuyManager.instance.getPage(), 30);
        }
    }

    /**
     * The payload on the channel is ignored; any posted value runs refreshHome.
     */
    private void observeRefreshEvent() {
        LiveEventBus.getInstance().getChannel("event_refresh_head_frag").observe(getViewLifecycleOwner(), this::onRefreshEvent);
    }

    /**
     * Fetches the current user and shows the name in userNameText. The seven code characters come
     * from LoginRepository's cached user detail, not from this response.
     */
    private void loadUserInfo() {
        ApiClient.enqueue(ApiClient.getApi().getCurrentUser(), new ResponseCallback<QueryUsersInfo>() {
            @Override
            public void onSuccess(@Nullable QueryUsersInfo headInfoResponse) {
                // The callback may arrive after the activity is finishing or destroyed, so the
                // update is skipped in that case and when the body is null.
                if (getActivity() != null && !getActivity().isFinishing() &&
                        !getActivity().isDestroyed() && headInfoResponse != null) {
                    UserLotteryInfo info = LoginRepository.INSTANCE.getUserDetailLiveData().getValue();
                    binding.content.userNameText.setText(getString(R.string.mtrl_picker_day_of_week_column_header, headInfoResponse.getName()));
                    TextView[] textViews = new TextView[7];
                    textViews[0] = binding.content.codeLayout.char1;
                    textViews[1] = binding.content.codeLayout.char2;
                    textViews[2] = binding.content.codeLayout.char3;
                    textViews[3] = binding.content.codeLayout.char4;
                    textViews[4] = binding.content.codeLayout.char5;
                    textViews[5] = binding.content.codeLayout.char6;
                    textViews[6] = binding.content.codeLayout.char7;
                    // The code is shown only when it is exactly seven characters long, one
                    // character per view; for "AB12345", char1 gets "A" and char7 gets "5". Any
                    // other length leaves the views as they were.
                    if (info != null && info.lotteryCode != null && info.lotteryCode.length() == 7) {
                        for (int i = 0; i < 7; ++i) {
                            textViews[i].setText(info.lotteryCode.substring(i, i + 1));
                        }
                    } 
                }
            }

            // A transport failure leaves the header unchanged; no retry is made.
            @Override
            public void onFailure(@Nullable Throwable t, boolean stop) {

            }

            @Override
            public void onError(ApiResponse error) {
                CallbackDefaults.handleError(this, error);
            }
        });
    }

    /**
     * Registers the avatar observer before starting the load, so the observer is attached when
     * SaveBuyManager publishes. Then it requests page 1 of new products with size 4.
     */
    private void loadAvatarsAndProducts() {
        SaveBuyManager manager = SaveBuyManager.instance;
        // The observer is tied to the view's lifecycle, so it is removed together with this
        // fragment's view.
        manager.getAvatars().observe(getViewLifecycleOwner(), this::updateAvatars);
        manager.load(manager.getPage(), 30);

        ApiClient.enqueue(ApiClient.getApi().getNewProducts(1, 4), new ResponseCallback<PagedList<Sku>>() {
            @Override
            public void onFailure(@Nullable Throwable t, boolean stop) {
                binding.content.newProductsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(@Nullable PagedList<Sku> page) {
                // The layout has exactly four slots, so a null page or fewer than four items hides
                // the section through onFailure; items beyond the fourth are ignored.
                if (page == null || page.items.size() < 4) {
                    onFailure(null, false);
                    return;
                }

                binding.content.newProductsLayout.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.content.avatar1, page.items.get(0).getProductPhotoUrl());
                ImageLoader.load(binding.content.avatar2, page.items.get(1).getProductPhotoUrl());
                ImageLoader.load(binding.content.avatar3, page.items.get(2).getProductPhotoUrl());
                ImageLoader.load(binding.content.avatar4, page.items.get(3).getProductPhotoUrl());

                // Each slot's listener captures the same page, logs an event named by login state
                // and slot number, opens that product, and flags a refresh for onResume.
                binding.content.avatar1.setOnClickListener(v -> {
                    if (UserState.isLoggedIn()) {
                        Analytics.onEvent("lo_new_prod_click_1");
                    } else {
                        Analytics.onEvent("un_new_prod_click_1");
                    }
                    SkuDetailActivity.launchWithId(getActivity(), page.items.get(0).getProductId());
                    requestMainRefresh();
                });
                binding.content.avatar2.setOnClickListener(v -> {
                    if (UserState.isLoggedIn()) {
                        Analytics.onEvent("lo_new_prod_click_2");
                    } else {
                        Analytics.onEvent("un_new_prod_click_2");
                    }
                    SkuDetailActivity.launchWithId(getActivity(), page.items.get(1).getProductId());
                    requestMainRefresh();
                });
                binding.content.avatar3.setOnClickListener(v -> {
                    if (UserState.isLoggedIn()) {
                        Analytics.onEvent("lo_new_prod_click_3");
                    } else {
                        Analytics.onEvent("un_new_prod_click_3");
                    }
                    SkuDetailActivity.launchWithId(getActivity(), page.items.get(2).getProductId());
                    requestMainRefresh();
                });
                binding.content.avatar4.setOnClickListener(v -> {
                    if (UserState.isLoggedIn()) {
                        Analytics.onEvent("lo_new_prod_click_4");
                    } else {
                        Analytics.onEvent("un_new_prod_click_4");
                    }
                    SkuDetailActivity.launchWithId(getActivity(), page.items.get(3).getProductId());
                    requestMainRefresh();
                });
            }

            @Override
            public void onError(ApiResponse error) {
                CallbackDefaults.handleError(this, error);
            }
        });
    }

    /**
     * Tasks are refreshed only for a logged-in user; promotion SKUs are reloaded in both states.
     */
    private void refreshHome() {
        if (UserState.isLoggedIn()) {
            viewModel.refreshTasks();
        }
        viewModel.loadPromotionSkus();
    }

    /**
     * Sets the flag that onResume reads and clears, so guides appear when the user comes back from
     * the screen a handler opened. Hosts other than MainActivity get no flag.
     */
    private void requestMainRefresh() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).setSkuOpened(true);
        }
    }

    /**
     * Binds tasks only when the list has exactly five entries, one per TaskView; a null list or
     * any other size leaves all views untouched.
     */
    private void bindTasks(List<TaskItem> tasks) {
        TaskView[] taskViews = new TaskView[5];
        taskViews[0] = binding.content.task1;
        taskViews[1] = binding.content.task2;
        taskViews[2] = binding.content.task3;
        taskViews[3] = binding.content.task4;
        taskViews[4] = binding.content.task5;
        if (tasks == null || tasks.size() != taskViews.length) {
            return;
        }

        int progress = UserState.getTaskState().getProgress();
        for (int i = 0; i < tasks.size(); ++i) {
            taskViews[i].setTaskInfo(tasks.get(i));
            // the task right after the current progress is the next one to do
            if (i == progress + 1) {
                ViewHelper.highlightView(taskViews[i]);
            }
        }
    }

    private void expandHomePage() {
        // Posts true on the expand channel; whatever observes that channel performs the expansion.
        LiveEventBus.getInstance().getChannel("event_home_page_expand").postValue(true);
    }

    private void onEggClick(View v) {
        // The boolean is appended as text, giving event names such as "home_egg_entry_click_true"
        // or "home_egg_entry_click_false".
        Analytics.onEvent("home_egg_entry_click_" + UserState.isLoggedIn());
        StatTracker.track("egg_click");
        EggActivity.start(getActivity());
        requestMainRefresh();
    }

    private void onSpinClick(View v) {
        Analytics.onEvent("home_spin_entry_click_" + UserState.isLoggedIn());
        StatTracker.track("spin_click");
        SpinActivity.start(getActivity());
        requestMainRefresh();
    }

    /**
     * Handler for the lucky entry while logged out. Storing the rule flag means onResume no longer
     * offers the rule guide once the user has opened the page.
     */
    private void onBuyRuleClick(View v) {
        Analytics.onEvent("un_buy_rule_click");
        WebViewActivity.launch(requireContext(), getString(R.string.next), "https://res.example/static/win/index.html");
        PrefsUtils.putBoolean("action_home_rule_mask", true);
        requestMainRefresh();
    }

    private void onPanicBuyClick(View v) {
        Analytics.onEvent("panic_buy_entry_click");
        StatTracker.track("hot_click");
        // The list opens only when checkLogin returns true, but the band flag is stored either
        // way, so the panic-buy guide is skipped after any click.
        if (ViewHelper.checkLogin(getActivity())) {
            RushBuyHotListActivity.start(getActivity(), true);
        }
        PrefsUtils.putBoolean("action_home_band_mask", true);
    }

    private void onLuckyValueClick(View v) {
        Analytics.onEvent("lucky_value_entry_click");
        StatTracker.track("lucky_click");
        // As with panic buy, the lucky flag is stored whether or not the login check passes.
        if (ViewHelper.checkLogin(getActivity())) {
            LuckyValueActivity.start(getActivity());
        }
        PrefsUtils.putBoolean("action_home_lucky_mask", true);
        requestMainRefresh();
    }
    
    private void onGetCashClick(View v) {
        Analytics.onEvent("un_get_cash_click");
        // The boolean result of checkLogin is not used; the cash flag is stored and the refresh
        // flag set regardless of the outcome.
        ViewHelper.checkLogin(getActivity());
        PrefsUtils.putBoolean("action_home_login_cash_mask", true);
        requestMainRefresh();
    }

    private void onRefreshEvent(Object e) {
        refreshHome();
    }

    /**
     * Opens the same page as onBuyRuleButtonClick. The only difference is the event name, which
     * here carries the login state.
     */
    private void onHomeBuyRuleByState(View v) {
        Analytics.onEvent("p_home_buy_rule_click_" + UserState.isLoggedIn());
        WebViewActivity.launch(requireContext(), getString(R.string.next), "https://res.example/static/win/index.html");
        requestMainRefresh();
    }

    private void onBuyRuleButtonClick(View v) {
        Analytics.onEvent("p_home_buy_rule_click");
        WebViewActivity.launch(requireContext(), getString(R.string.next), "https://res.example/static/win/index.html");
        requestMainRefresh();
    }

    /**
     * Behaves the same as onRewardCodeClick: the user-name text and the code layout both lead to
     * the reward tab of MainActivity.
     */
    private void onRewardEntryClick(View v) {
        if (UserState.isLoggedIn()) {
            Analytics.onEvent("lo_award_code_click");
        } else {
            Analytics.onEvent("un_award_code_click");
        }

        MainActivity.startWithTab(getActivity(), "reward");
        requestMainRefresh();
    }

    private void onRewardCodeClick(View v) {
        if (UserState.isLoggedIn()) {
            Analytics.onEvent("lo_award_code_click");
        } else {
            Analytics.onEvent("un_award_code_click");
        }

        MainActivity.startWithTab(getActivity(), "reward");
        requestMainRefresh();
    }

    /**
     * Logs a history event by login state, then opens the reward list.
     */
    private void onRewardHistoryClick(View v) {
        if (UserState.isLoggedIn()) {
            Analytics.onEvent("lo_award_code_his_click");
        } else {
            Analytics.onEvent("un_award_code_his_click");
        }

        RewardListActivity.start(getActivity());
        requestMainRefresh();
    }

    /**
     * Called for every login-state emission, including the first one on observe. It resets the
     * task state, then swaps both entries' icons, texts, masks and click handlers between the
     * logged-in and logged-out sets. A null value goes to the logged-out branch through
     * Boolean.TRUE.equals.
     */
    private void updateLoginState(Boolean isLoggedIn) {
        UserState.getTaskState().reset();

        if (Boolean.TRUE.equals(isLoggedIn)) {
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) binding.content.buyRuleText.getLayoutParams();
            // Compares the text size in pixels with 11sp converted to pixels. At a scale of 2,
            // 11sp is 22px, so a 24px text gets WRAP_CONTENT and a 20px text gets width 0, which
            // ConstraintLayout treats as sizing by constraints.
            if (binding.content.buyRuleText.getTextSize() > DisplayUtils.spToPx(11.0f)) {
                p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                p.width = 0;
            }
            binding.content.buyRuleText.setLayoutParams(p);

            binding.content.buyRuleText.setVisibility(View.VISIBLE);
            binding.content.buyRuleButton.setVisibility(View.INVISIBLE);
            binding.content.panicBuyEntry.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_panic_entry, 0, 0);
            binding.content.panicBuyEntry.setText(R.string.new_only);
            binding.content.panicBuyIcon.setImageResource(R.drawable.home_panic_icon);
            binding.content.panicBuyIcon.setVisibility(View.VISIBLE);
            binding.content.panicBuyEntry.setOnClickListener(this::onPanicBuyClick);
            binding.content.panicBuyMask.setVisibility(View.VISIBLE);

            binding.content.luckyMask.setVisibility(View.VISIBLE);
            binding.content.luckyEntry.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_lucky_entry, 0, 0);
            binding.content.luckyEntry.setText(R.string.icon_content_description);
            binding.content.luckyIcon.setImageResource(R.drawable.home_lucky_icon);
            binding.content.luckyIcon.setVisibility(View.VISIBLE);
            binding.content.luckyEntry.setOnClickListener(this::onLuckyValueClick);

            // The panic icon is made fully transparent while staying VISIBLE, so it still takes
            // part in layout.
            ViewHelper.setAlpha(binding.content.panicBuyIcon, 0.0f);
            ViewHelper.setAlpha(binding.content.panicBuyMask, 0.2f);

            ViewHelper.setAlpha(binding.content.luckyMask, 0.45f);
            ViewHelper.setAlpha(binding.content.luckyIcon, 0.7f);
        } else {
            binding.content.buyRuleText.setVisibility(View.INVISIBLE);
            binding.content.buyRuleButton.setVisibility(View.VISIBLE);
            binding.content.panicBuyEntry.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_cash_entry, 0, 0);
            binding.content.panicBuyEntry.setText(R.string.delete_failed);
            binding.content.panicBuyIcon.setImageResource(R.drawable.home_cash_icon);
            binding.content.panicBuyIcon.setVisibility(View.VISIBLE);
            // The pulse starts only on the cash icon; the masks and lucky icon have their pulses
            // stopped before they are hidden.
            ViewHelper.startPulse(binding.content.panicBuyIcon);
            binding.content.panicBuyEntry.setOnClickListener(this::onGetCashClick);
            ViewHelper.stopPulse(binding.content.panicBuyMask);
            binding.content.panicBuyMask.setVisibility(View.INVISIBLE);

            ViewHelper.stopPulse(binding.content.luckyMask);
            binding.content.luckyMask.setVisibility(View.INVISIBLE);
            binding.content.luckyEntry.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_rule_entry, 0, 0);
            binding.content.luckyEntry.setText(R.string.delete);
            ViewHelper.stopPulse(binding.content.luckyIcon);
            binding.content.luckyIcon.setVisibility(View.INVISIBLE);
            binding.content.luckyEntry.setOnClickListener(this::onBuyRuleClick);
        }
    }

    /**
     * While logged in and before the red dot has been shown, it shows the dot and binds the tasks;
     * this branch does not mark the dot as shown, so it repeats on each emission. Otherwise it
     * hides the dot and marks it shown. The no-red-dot event is logged only when tasks are not
     * completed, and its name depends on whether the user is logged in.
     */
    private void updateRedDot(List<TaskItem> tasks) {
        if (UserState.isLoggedIn() && !UserState.getTaskState().isRedDotShown()) {
            Analytics.onEvent("p_home_red_show");
            binding.content.redDot.setVisibility(View.VISIBLE);
            bindTasks(tasks);
        } else {
            binding.content.redDot.setVisibility(View.GONE);
            if (!UserState.getTaskState().isCompleted()) {
                if (!UserState.isLoggedIn()) {
                    Analytics.onEvent("home_no_red_show_un");
                } else {
                    Analytics.onEvent("home_no_red_show_done");
                }
            }
            UserState.getTaskState().markRedDotShown();
        }
    }

    /**
     * Builds a new adapter on every emission instead of updating the old one, attaches it with a
     * horizontal non-reversed layout manager, and restarts the auto scroll that onDestroyView
     * stops.
     */
    private void showProducts(List<Sku> products) {
        adapter = new ProductAdapter(getActivity(), "0");
        adapter.updateProducts(products);
        LinearLayoutManager manager = new LinearLayoutManager(binding.content.scrollList.getContext(), RecyclerView.HORIZONTAL, false);
        binding.content.scrollList.setLayoutManager(manager);
        binding.content.scrollList.setAdapter(adapter);
        binding.content.scrollList.startAutoScroll();
    }

    /**
     * Replaced on each showProducts call; it holds the adapter currently attached to scrollList.
     */
    ProductAdapter adapter;
}
