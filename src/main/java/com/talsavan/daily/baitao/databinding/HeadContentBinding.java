/*
 * View binding over a head-content view that is already inflated. bind looks up every child id
 * under the given root in a fixed order and binds the code_layout view as a nested
 * CodeLayoutBinding. Only after all lookups succeed does it build the instance around the
 * ConstraintLayout root. The first id that finds nothing stops the sequence, so later ids go
 * unchecked, and it surfaces as a NullPointerException naming that id. The finished binding
 * exposes each view as a final public field.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.HorizontalBroadcastRecyclerView;
import com.talsavan.daily.baitao.view.ScrollAvatarView;
import com.talsavan.daily.baitao.view.TaskView;

/**
 * The content of HeadBinding, bound through the include (no inflate). buyRuleText is a direct
 * child of the ConstraintLayout root (HeadFragment sets its ConstraintLayout.LayoutParams).
 */
public final class HeadContentBinding implements ViewBinding {
    /**
     * getRoot returns this typed as ConstraintLayout, so callers can use ConstraintLayout APIs on
     * it without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * findViewById is generic, so each typed field is a cast. The element with this id must be a
     * HorizontalBroadcastRecyclerView or a subclass, or bind throws ClassCastException instead of
     * the missing-view error.
     */
    @NonNull
    public final HorizontalBroadcastRecyclerView scrollList;

    @NonNull
    public final TextView panicBuyEntry;

    @NonNull
    public final ImageView panicBuyIcon;

    /**
     * Typed as plain View, as are luckyMask, buyRuleButton, eggEntry, spinEntry,
     * rewardHistoryEntry, newProductsLayout and redDot. The layout may use any view class for
     * these ids without breaking bind.
     */
    @NonNull
    public final View panicBuyMask;

    @NonNull
    public final TextView luckyEntry;

    @NonNull
    public final ImageView luckyIcon;

    @NonNull
    public final View luckyMask;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView buyRuleText;

    @NonNull
    public final View buyRuleButton;

    @NonNull
    public final View eggEntry;

    @NonNull
    public final View spinEntry;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final View rewardHistoryEntry;

    /**
     * Resolved by its own id, independently of avatar1 to avatar4. findViewById searches the whole
     * subtree, so bind works wherever those four sit in the layout.
     */
    @NonNull
    public final ScrollAvatarView avatarGroup;

    @NonNull
    public final View newProductsLayout;

    @NonNull
    public final ImageView avatar1;

    @NonNull
    public final ImageView avatar2;

    @NonNull
    public final ImageView avatar3;

    @NonNull
    public final ImageView avatar4;

    /**
     * task1 to task5 are separate ids. All five must be present, or HeadContentBinding.bind fails,
     * and HeadBinding.bind fails with it.
     */
    @NonNull
    public final TaskView task1;

    @NonNull
    public final TaskView task2;

    @NonNull
    public final TaskView task3;

    @NonNull
    public final TaskView task4;

    @NonNull
    public final TaskView task5;

    @NonNull
    public final View redDot;

    /**
     * Holds a nested binding, not a view. bind finds the code_layout view and passes it to
     * CodeLayoutBinding.bind, so reach its children through codeLayout's own fields.
     */
    @NonNull
    public final CodeLayoutBinding codeLayout;

    /**
     * Private, so instances come only from bind; every argument is a lookup result already checked
     * for null.
     */
    private HeadContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalBroadcastRecyclerView scrollList, @NonNull TextView panicBuyEntry,
            @NonNull ImageView panicBuyIcon, @NonNull View panicBuyMask,
            @NonNull TextView luckyEntry, @NonNull ImageView luckyIcon, @NonNull View luckyMask,
            @NonNull TextView descriptionText, @NonNull TextView buyRuleText,
            @NonNull View buyRuleButton, @NonNull View eggEntry, @NonNull View spinEntry,
            @NonNull TextView userNameText, @NonNull View rewardHistoryEntry,
            @NonNull ScrollAvatarView avatarGroup, @NonNull View newProductsLayout,
            @NonNull ImageView avatar1, @NonNull ImageView avatar2, @NonNull ImageView avatar3,
            @NonNull ImageView avatar4, @NonNull TaskView task1, @NonNull TaskView task2,
            @NonNull TaskView task3, @NonNull TaskView task4, @NonNull TaskView task5,
            @NonNull View redDot, @NonNull CodeLayoutBinding codeLayout) {
        this.rootView = rootView;
        this.scrollList = scrollList;
        this.panicBuyEntry = panicBuyEntry;
        this.panicBuyIcon = panicBuyIcon;
        this.panicBuyMask = panicBuyMask;
        this.luckyEntry = luckyEntry;
        this.luckyIcon = luckyIcon;
        this.luckyMask = luckyMask;
        this.descriptionText = descriptionText;
        this.buyRuleText = buyRuleText;
        this.buyRuleButton = buyRuleButton;
        this.eggEntry = eggEntry;
        this.spinEntry = spinEntry;
        this.userNameText = userNameText;
        this.rewardHistoryEntry = rewardHistoryEntry;
        this.avatarGroup = avatarGroup;
        this.newProductsLayout = newProductsLayout;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.task1 = task1;
        this.task2 = task2;
        this.task3 = task3;
        this.task4 = task4;
        this.task5 = task5;
        this.redDot = redDot;
        this.codeLayout = codeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate; the caller passes a view that already contains these ids. findViewById
     * searches rootView and all its descendants, so an id may sit at any depth. If an id repeats,
     * the first match found is used.
     */
    @NonNull
    public static HeadContentBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: each failed lookup breaks out while id still holds the id just tried,
        // and the code after the block builds the error from it. Reaching the return means nothing
        // was missing.
        missingId: {
            // Lookup order decides which missing id is reported. If both scroll_list and red_dot
            // were absent, the message names scroll_list.
            id = R.id.scroll_list;
            HorizontalBroadcastRecyclerView scrollList = rootView.findViewById(id);
            if (scrollList == null) {
                break missingId;
            }

            id = R.id.panic_buy_entry;
            TextView panicBuyEntry = rootView.findViewById(id);
            if (panicBuyEntry == null) {
                break missingId;
            }

            id = R.id.panic_buy_icon;
            ImageView panicBuyIcon = rootView.findViewById(id);
            if (panicBuyIcon == null) {
                break missingId;
            }

            id = R.id.panic_buy_mask;
            View panicBuyMask = rootView.findViewById(id);
            if (panicBuyMask == null) {
                break missingId;
            }

            id = R.id.lucky_entry;
            TextView luckyEntry = rootView.findViewById(id);
            if (luckyEntry == null) {
                break missingId;
            }

            id = R.id.lucky_icon;
            ImageView luckyIcon = rootView.findViewById(id);
            if (luckyIcon == null) {
                break missingId;
            }

            id = R.id.lucky_mask;
            View luckyMask = rootView.findViewById(id);
            if (luckyMask == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.buy_rule_text;
            TextView buyRuleText = rootView.findViewById(id);
            if (buyRuleText == null) {
                break missingId;
            }

            id = R.id.buy_rule_button;
            View buyRuleButton = rootView.findViewById(id);
            if (buyRuleButton == null) {
                break missingId;
            }

            id = R.id.egg_entry;
            View eggEntry = rootView.findViewById(id);
            if (eggEntry == null) {
                break missingId;
            }

            id = R.id.spin_entry;
            View spinEntry = rootView.findViewById(id);
            if (spinEntry == null) {
                break missingId;
            }

            id = R.id.user_name_text;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.reward_history_entry;
            View rewardHistoryEntry = rootView.findViewById(id);
            if (rewardHistoryEntry == null) {
                break missingId;
            }

            id = R.id.avatar_group;
            ScrollAvatarView avatarGroup = rootView.findViewById(id);
            if (avatarGroup == null) {
                break missingId;
            }

            id = R.id.new_products_layout;
            View newProductsLayout = rootView.findViewById(id);
            if (newProductsLayout == null) {
                break missingId;
            }

            id = R.id.avatar1;
            ImageView avatar1 = rootView.findViewById(id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.avatar2;
            ImageView avatar2 = rootView.findViewById(id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.avatar3;
            ImageView avatar3 = rootView.findViewById(id);
            if (avatar3 == null) {
                break missingId;
            }

            id = R.id.avatar4;
            ImageView avatar4 = rootView.findViewById(id);
            if (avatar4 == null) {
                break missingId;
            }

            id = R.id.task1;
            TaskView task1 = rootView.findViewById(id);
            if (task1 == null) {
                break missingId;
            }

            id = R.id.task2;
            TaskView task2 = rootView.findViewById(id);
            if (task2 == null) {
                break missingId;
            }

            id = R.id.task3;
            TaskView task3 = rootView.findViewById(id);
            if (task3 == null) {
                break missingId;
            }

            id = R.id.task4;
            TaskView task4 = rootView.findViewById(id);
            if (task4 == null) {
                break missingId;
            }

            id = R.id.task5;
            TaskView task5 = rootView.findViewById(id);
            if (task5 == null) {
                break missingId;
            }

            id = R.id.red_dot;
            View redDot = rootView.findViewById(id);
            if (redDot == null) {
                break missingId;
            }

            // code_layout is the last lookup, so its nested bind runs only after every earlier
            // view is found.
            id = R.id.code_layout;
            View codeLayout = rootView.findViewById(id);
            if (codeLayout == null) {
                break missingId;
            }
            CodeLayoutBinding binding_codeLayout = CodeLayoutBinding.bind(codeLayout);

            // The ConstraintLayout cast comes after every lookup, so a root of another type fails
            // with ClassCastException rather than a missing-view message.
            return new HeadContentBinding((ConstraintLayout) rootView, scrollList, panicBuyEntry,
                    panicBuyIcon, panicBuyMask, luckyEntry, luckyIcon, luckyMask, descriptionText,
                    buyRuleText, buyRuleButton, eggEntry, spinEntry, userNameText,
                    rewardHistoryEntry, avatarGroup, newProductsLayout, avatar1, avatar2, avatar3,
                    avatar4, task1, task2, task3, task4, task5, redDot, binding_codeLayout);
        }
        // getResourceName turns the numeric id into a package-qualified name such as pkg:id/task3,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
