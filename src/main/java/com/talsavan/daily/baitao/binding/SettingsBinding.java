/*
 * Inflates the settings layout and wraps its root in a binding that exposes messageView and
 * enableSwitch as typed fields. inflate builds the view tree and hands the root to bind. bind
 * requires nine ids to resolve under the root, in a fixed order, before it returns. Otherwise it
 * throws a NullPointerException naming the first id that is missing. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.R;
import com.talsavan.daily.baitao.view.TitleBarView;

public final class SettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final SwitchCompat enableSwitch;

    /**
     * Private, so every instance is created by bind after each argument has been checked for null.
     */
    private SettingsBinding(@NonNull ConstraintLayout root, @NonNull Button actionOneButton,
            @NonNull Button actionTwoButton, @NonNull SwitchCompat actionThreeSwitch,
            @NonNull TextView messageView, @NonNull Button actionFourButton,
            @NonNull Button actionFiveButton, @NonNull SwitchCompat enableSwitch,
            @NonNull TitleBarView titleBar, @NonNull TextView headerView) {
        this.root = root;
        this.messageView = messageView;
        this.enableSwitch = enableSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attach, so the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout root for bind. Attaching is
        // done just below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Labelled block: a failed lookup breaks out with id holding the failed id. That skips the
        // return, so the throw after the block is reached only on a miss, and it names the first
        // missing id in lookup order.
        missingId: {
            id = R.id.check_in;
            Button actionOneButton = rootView.findViewById(id);
            if (actionOneButton == null) {
                break missingId;
            }

            id = R.id.copy;
            Button actionTwoButton = rootView.findViewById(id);
            if (actionTwoButton == null) {
                break missingId;
            }

            id = R.id.debug_skip_ad;
            SwitchCompat actionThreeSwitch = rootView.findViewById(id);
            if (actionThreeSwitch == null) {
                break missingId;
            }

            id = R.id.exit;
            TextView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.game_reset;
            Button actionFourButton = rootView.findViewById(id);
            if (actionFourButton == null) {
                break missingId;
            }

            id = R.id.invite;
            Button actionFiveButton = rootView.findViewById(id);
            if (actionFiveButton == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            SwitchCompat enableSwitch = rootView.findViewById(id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.token;
            TextView headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeeded. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new SettingsBinding((ConstraintLayout) rootView, actionOneButton,
                    actionTwoButton, actionThreeSwitch, messageView, actionFourButton,
                    actionFiveButton, enableSwitch, titleBar, headerView);
        }
        // The failed id is turned into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
