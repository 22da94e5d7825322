/*
 * Binds the guide layout's skip and login views and its two Lottie animation views under a
 * FrameLayout root. inflate creates the root without a parent. bind finds the four children in
 * field order and throws a NullPointerException naming the first one missing. Once a binding is
 * built, every field is non-null.
 */
package com.talsavan.daily.baitao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talsavan.daily.baitao.R;

/**
 * The first-start guide with its two animations.
 */
public final class GuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View skipButton;

    @NonNull
    public final View loginButton;

    /**
     * Typed as LottieAnimationView, so callers can start, stop or change the animation without a
     * cast; the two buttons stay plain View.
     */
    @NonNull
    public final LottieAnimationView guideAnim;

    @NonNull
    public final LottieAnimationView clickAnim;

    private GuideBinding(@NonNull FrameLayout rootView, @NonNull View skipButton,
            @NonNull View loginButton, @NonNull LottieAnimationView guideAnim,
            @NonNull LottieAnimationView clickAnim) {
        this.rootView = rootView;
        this.skipButton = skipButton;
        this.loginButton = loginButton;
        this.guideAnim = guideAnim;
        this.clickAnim = clickAnim;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached, and its own layout_ attributes produce no
        // layout params.
        View root = inflater.inflate(R.layout.guide, null, false);
        return bind(root);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View rootView) {
        // A guide layout missing both animations reports guide_anim, because id is left at the
        // first lookup that fails.
        int id;
        missingId: {
            id = R.id.skip_button;
            View skipButton = rootView.findViewById(id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.login_button;
            View loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.guide_anim;
            LottieAnimationView guideAnim = rootView.findViewById(id);
            if (guideAnim == null) {
                break missingId;
            }

            id = R.id.click_anim;
            LottieAnimationView clickAnim = rootView.findViewById(id);
            if (clickAnim == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to hold; otherwise ClassCastException
            // is thrown.
            return new GuideBinding((FrameLayout) rootView, skipButton, loginButton, guideAnim,
                    clickAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
