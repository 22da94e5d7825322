/*
 * Binds the we_chat_share_dialog layout, a LinearLayout root with three child views held as plain
 * View. inflate creates the root with no parent. bind finds the cancel, WeChat and session views,
 * in that order, and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The share sheet: WeChat contact or session.
 */
public final class WeChatShareDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so each button can be any kind of view in the layout, and callers use only
     * View methods such as setOnClickListener without a cast.
     */
    @NonNull
    public final View cancelButton;

    @NonNull
    public final View weChatButton;

    @NonNull
    public final View sessionButton;

    private WeChatShareDialogBinding(@NonNull LinearLayout rootView, @NonNull View cancelButton,
            @NonNull View weChatButton, @NonNull View sessionButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.weChatButton = weChatButton;
        this.sessionButton = sessionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeChatShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's own layout_ attributes give no layout params; whatever hosts
        // it decides its size.
        View root = inflater.inflate(R.layout.we_chat_share_dialog, null, false);
        return bind(root);
    }

    @NonNull
    public static WeChatShareDialogBinding bind(@NonNull View rootView) {
        // id records which lookup failed, so the message names cancel_button when it is absent,
        // before we_chat_button or session_button are tried.
        int id;
        missingId: {
            id = R.id.cancel_button;
            View cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.we_chat_button;
            View weChatButton = rootView.findViewById(id);
            if (weChatButton == null) {
                break missingId;
            }

            id = R.id.session_button;
            View sessionButton = rootView.findViewById(id);
            if (sessionButton == null) {
                break missingId;
            }

            return new WeChatShareDialogBinding((LinearLayout) rootView, cancelButton, weChatButton,
                    sessionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
