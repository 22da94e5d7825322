/*
 * Holds direct references to every view of the me-tab layout, so callers avoid repeated lookups.
 * An instance comes from inflate, which builds the layout and hands it to bind, or from bind alone
 * on a view tree that already exists. bind looks up each required ID under the root in a fixed
 * order. At the first ID not found it throws an exception naming that ID; otherwise it passes
 * every reference to the private constructor. The order-entry block is wrapped in its own
 * OrderLayoutBinding, so its inner views are reached through orderLayout rather than through this
 * class.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.MeItemView;

/**
 * The "me" tab: account header, balances, order entries (order_stats, included) and setting rows.
 */
public final class FragmentMeBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the given root to NestedScrollView, so
     * a root of any other type fails with ClassCastException before this field is set.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as MeItemView, as is bindPhoneItem, while the other setting rows are plain View. Only
     * these two rows give callers that class's own methods without a cast.
     */
    @NonNull
    public final MeItemView clearCacheItem;

    @NonNull
    public final TextView withdrawAmountText;

    @NonNull
    public final View withdrawLabel;

    @NonNull
    public final View myCollectionsItem;

    @NonNull
    public final View receivingAddressItem;

    @NonNull
    public final MeItemView bindPhoneItem;

    @NonNull
    public final View shareAppItem;

    @NonNull
    public final View feedbackItem;

    @NonNull
    public final View customerServiceItem;

    @NonNull
    public final View aboutUsItem;

    @NonNull
    public final View settingsButton;

    @NonNull
    public final View inviteCodeItem;

    @NonNull
    public final TextView luckyValueView;

    @NonNull
    public final TextView cashAmountText;

    @NonNull
    public final TextView coinAmountText;

    @NonNull
    public final View cashLabel;

    @NonNull
    public final View coinLabel;

    @NonNull
    public final View luckyValueLabel;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView addressText;

    /**
     * A nested binding rather than a view: bind finds the included layout's root by order_layout
     * and passes it to OrderLayoutBinding.bind. Its inner views are therefore read as fields of
     * orderLayout.
     */
    @NonNull
    public final OrderLayoutBinding orderLayout;

    private FragmentMeBinding2(@NonNull NestedScrollView rootView,
            @NonNull MeItemView clearCacheItem, @NonNull TextView withdrawAmountText,
            @NonNull View withdrawLabel, @NonNull View myCollectionsItem,
            @NonNull View receivingAddressItem, @NonNull MeItemView bindPhoneItem,
            @NonNull View shareAppItem, @NonNull View feedbackItem,
            @NonNull View customerServiceItem, @NonNull View aboutUsItem,
            @NonNull View settingsButton, @NonNull View inviteCodeItem,
            @NonNull TextView luckyValueView, @NonNull TextView cashAmountText,
            @NonNull TextView coinAmountText, @NonNull View cashLabel, @NonNull View coinLabel,
            @NonNull View luckyValueLabel, @NonNull ImageView avatarImage,
            @NonNull TextView userNameText, @NonNull TextView addressText,
            @NonNull OrderLayoutBinding orderLayout) {
        this.rootView = rootView;
        this.clearCacheItem = clearCacheItem;
        this.withdrawAmountText = withdrawAmountText;
        this.withdrawLabel = withdrawLabel;
        this.myCollectionsItem = myCollectionsItem;
        this.receivingAddressItem = receivingAddressItem;
        this.bindPhoneItem = bindPhoneItem;
        this.shareAppItem = shareAppItem;
        this.feedbackItem = feedbackItem;
        this.customerServiceItem = customerServiceItem;
        this.aboutUsItem = aboutUsItem;
        this.settingsButton = settingsButton;
        this.inviteCodeItem = inviteCodeItem;
        this.luckyValueView = luckyValueView;
        this.cashAmountText = cashAmountText;
        this.coinAmountText = coinAmountText;
        this.cashLabel = cashLabel;
        this.coinLabel = coinLabel;
        this.luckyValueLabel = luckyValueLabel;
        this.avatarImage = avatarImage;
        this.userNameText = userNameText;
        this.addressText = addressText;
        this.orderLayout = orderLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it;
     * with false, parent may be null.
     */
    @NonNull
    public static FragmentMeBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent. The inflater then returns the inflated root itself instead of parent,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_me2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the IDs. findViewById searches the root and all
     * its descendants, so the views need not be direct children.
     */
    @NonNull
    public static FragmentMeBinding2 bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup the code past the block
        // knows which view was missing.
        int id;
        // Each break leaves this labelled block and skips the return, landing on the throw below.
        // When every view is present the block returns from inside, and the throw is never
        // reached.
        missingId: {
            id = R.id.clear_cache_item;
            // Lookups run in this fixed order. If, for example, both clear_cache_item and
            // address_text are missing, only clear_cache_item is named in the error.
            MeItemView clearCacheItem = rootView.findViewById(id);
            if (clearCacheItem == null) {
                break missingId;
            }

            id = R.id.withdraw_amount_text;
            TextView withdrawAmountText = rootView.findViewById(id);
            if (withdrawAmountText == null) {
                break missingId;
            }

            id = R.id.withdraw_label;
            View withdrawLabel = rootView.findViewById(id);
            if (withdrawLabel == null) {
                break missingId;
            }

            id = R.id.my_collections_item;
            View myCollectionsItem = rootView.findViewById(id);
            if (myCollectionsItem == null) {
                break missingId;
            }

            id = R.id.receiving_address_item;
            View receivingAddressItem = rootView.findViewById(id);
            if (receivingAddressItem == null) {
                break missingId;
            }

            id = R.id.bind_phone_item;
            MeItemView bindPhoneItem = rootView.findViewById(id);
            if (bindPhoneItem == null) {
                break missingId;
            }

            id = R.id.share_app_item;
            View shareAppItem = rootView.findViewById(id);
            if (shareAppItem == null) {
                break missingId;
            }

            id = R.id.feedback_item;
            View feedbackItem = rootView.findViewById(id);
            if (feedbackItem == null) {
                break missingId;
            }

            id = R.id.customer_service_item;
            View customerServiceItem = rootView.findViewById(id);
            if (customerServiceItem == null) {
                break missingId;
            }

            id = R.id.about_us_item;
            View aboutUsItem = rootView.findViewById(id);
            if (aboutUsItem == null) {
                break missingId;
            }

            id = R.id.settings_button;
            View settingsButton = rootView.findViewById(id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.invite_code_item;
            View inviteCodeItem = rootView.findViewById(id);
            if (inviteCodeItem == null) {
                break missingId;
            }

            id = R.id.lucky_value_view;
            TextView luckyValueView = rootView.findViewById(id);
            if (luckyValueView == null) {
                break missingId;
            }

            id = R.id.cash_amount_text;
            TextView cashAmountText = rootView.findViewById(id);
            if (cashAmountText == null) {
                break missingId;
            }

            id = R.id.coin_amount_text;
            TextView coinAmountText = rootView.findViewById(id);
            if (coinAmountText == null) {
                break missingId;
            }

            id = R.id.cash_label;
            View cashLabel = rootView.findViewById(id);
            if (cashLabel == null) {
                break missingId;
            }

            id = R.id.coin_label;
            View coinLabel = rootView.findViewById(id);
            if (coinLabel == null) {
                break missingId;
            }

            id = R.id.lucky_value_label;
            View luckyValueLabel = rootView.findViewById(id);
            if (luckyValueLabel == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.user_name_text;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.address_text;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.order_layout;
            View orderLayout = rootView.findViewById(id);
            if (orderLayout == null) {
                break missingId;
            }
            // Runs last, and only once the included block's root has been found; the lookups
            // inside the included block are done by OrderLayoutBinding.bind, not by this block.
            OrderLayoutBinding binding_orderLayout = OrderLayoutBinding.bind(orderLayout);

            // The cast to NestedScrollView happens only here, after all lookups have succeeded.
            return new FragmentMeBinding2((NestedScrollView) rootView, clearCacheItem,
                    withdrawAmountText, withdrawLabel, myCollectionsItem, receivingAddressItem,
                    bindPhoneItem, shareAppItem, feedbackItem, customerServiceItem, aboutUsItem,
                    settingsButton, inviteCodeItem, luckyValueView, cashAmountText, coinAmountText,
                    cashLabel, coinLabel, luckyValueLabel, avatarImage, userNameText, addressText,
                    binding_orderLayout);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, for example
        // com.talsavan.daily.baitao:id/order_layout, so the message names the layout ID rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
