/*
 * Binds a form-like screen with a title bar, amount text fields, a RecyclerView, a submit button
 * and two included sub-layouts, each wrapped in its own nested binding. The inflate overloads end
 * in bind. The bind method resolves the ids in a fixed order from apply_way_layout to
 * withdrawal_now. It binds each included subtree as soon as that subtree is found, and throws on
 * the first missing id. Some ids must exist even though the binding exposes no public field for
 * them.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class TitleBarRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the subtree at apply_way_layout, built by SingleTextBinding.bind.
     */
    @NonNull
    public final SingleTextBinding includeHeader;

    /**
     * Set from cash_amount.
     */
    @NonNull
    public final TextView textOne;

    /**
     * Set from detail.
     */
    @NonNull
    public final TextView textTwo;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Set from rules.
     */
    @NonNull
    public final TextView textThree;

    /**
     * Nested binding over the subtree at state_layout, built by CardItemBinding2.bind.
     */
    @NonNull
    public final CardItemBinding2 includeFooter;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Set from top_layout, a ConstraintLayout inside the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Set from withdrawal_now.
     */
    @NonNull
    public final AppCompatButton submitButton;

    private TitleBarRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull SingleTextBinding includeHeader, @NonNull TextView textOne, @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textTwo, @NonNull RecyclerView recyclerView, @NonNull TextView textThree, @NonNull NestedScrollView scrollView, @NonNull CardItemBinding2 includeFooter, @NonNull TitleBarView titleBar, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton submitButton) {
        this.rootView = rootView;
        this.includeHeader = includeHeader;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.recyclerView = recyclerView;
        this.textThree = textThree;
        this.includeFooter = includeFooter;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_* attributes are
        // ignored.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static TitleBarRecyclerBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the return value as this layout's root, which bind needs. If attachToParent
        // is true, parent must be non-null because the code attaches with addView.
        View root = inflater.inflate(R.layout.title_bar_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarRecyclerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the exception below.
        int id;
        // The id variable tracks the id being tried, so a break always reports the first absent
        // view in this order.
        missingId: {
            id = R.id.apply_way_layout;
            View includeHeader = rootView.findViewById(id);
            if (includeHeader == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates at once, so a fault inside the header
            // layout is reported before cash_amount is checked.
            SingleTextBinding binding_includeHeader = SingleTextBinding.bind(includeHeader);

            id = R.id.cash_amount;
            TextView textOne = (TextView) rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            // The ids cash_amount_text and choose_amount must both exist for the bind to succeed.
            id = R.id.cash_amount_text;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.choose_amount;
            TextView textView1 = (TextView) rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView textTwo = (TextView) rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rules;
            TextView textThree = (TextView) rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            // A NestedScrollView with this id is required. Its absence, or a different view type,
            // stops the bind.
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.state_layout;
            View includeFooter = rootView.findViewById(id);
            if (includeFooter == null) {
                break missingId;
            }
            // Runs only after the earlier lookups have passed. An exception from this nested bind
            // stops the sequence before title_bar is checked.
            CardItemBinding2 binding_includeFooter = CardItemBinding2.bind(includeFooter);

            id = R.id.title_bar;
            TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.withdrawal_now;
            AppCompatButton submitButton = (AppCompatButton) rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new TitleBarRecyclerBinding((ConstraintLayout) rootView, binding_includeHeader,
                    textOne, textView, textView1, textTwo, recyclerView, textThree, scrollView,
                    binding_includeFooter, titleBar, contentLayout, submitButton);
        }
        // Names the failed id by its resource name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
