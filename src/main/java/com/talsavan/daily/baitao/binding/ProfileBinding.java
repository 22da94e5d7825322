/*
 * Wraps the profile layout in a binding that exposes an avatar, a plain View named divider and
 * eight text views. inflate creates the layout, optionally attaches it, then calls bind. bind
 * looks up eleven ids in a fixed order and throws with the resource name of the first one absent;
 * otherwise it builds the binding around a ConstraintLayout root. The only inflate takes a
 * nullable parent and an attach flag.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.R;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textDetail;

    /**
     * Bound to the view with id click_area, typed as a plain View.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textAction;

    /**
     * Parameters follow lookup order; headerBg comes from anchor, and the ids code1 to code6 map
     * in turn to textTitle, textDescription, textPrice, textTime, textCount and textAction.
     */
    private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View headerBg,
                           @NonNull ShapeableImageView avatar, @NonNull TextView textName,
                           @NonNull TextView textDetail, @NonNull View divider,
                           @NonNull TextView textTitle, @NonNull TextView textDescription,
                           @NonNull TextView textPrice, @NonNull TextView textTime,
                           @NonNull TextView textCount, @NonNull TextView textAction) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.textName = textName;
        this.textDetail = textDetail;
        this.divider = divider;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
        this.textPrice = textPrice;
        this.textTime = textTime;
        this.textCount = textCount;
        this.textAction = textAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params, so attachToParent true with a null parent fails in
        // addView below.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so a break leaves id naming the first missing
        // view; if code3 is absent, for example, code1 and code2 were found and code4 onward are
        // never searched.
        missingId: {
            id = R.id.anchor;
            // Looked up as a plain View, so any view type with this id satisfies it, but it must
            // still be present for bind to succeed.
            View headerBg = rootView.findViewById(id);
            if (headerBg == null) {
                break missingId;
            }

            id = R.id.buyer_avatar;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.buyer_name;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.buyer_time;
            TextView textDetail = rootView.findViewById(id);
            if (textDetail == null) {
                break missingId;
            }

            id = R.id.click_area;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.code1;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.code2;
            TextView textDescription = rootView.findViewById(id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.code3;
            TextView textPrice = rootView.findViewById(id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.code4;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.code5;
            TextView textCount = rootView.findViewById(id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.code6;
            TextView textAction = rootView.findViewById(id);
            if (textAction == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; a root other than ConstraintLayout
            // throws ClassCastException at this cast.
            return new ProfileBinding((ConstraintLayout) rootView, headerBg, avatar, textName,
                    textDetail, divider, textTitle, textDescription, textPrice, textTime, textCount,
                    textAction);
        }
        // getResourceName gives the id's package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
