/*
 * Binds the image_text3 layout's views to typed fields. Either inflate overload ends in bind,
 * which looks up six IDs in order. bind throws a NullPointerException naming the first absent ID,
 * or else builds an instance whose fields are all non-null. getRoot exposes the ConstraintLayout
 * root.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class ImageTextBinding3 implements ViewBinding {
    /**
     * View with ID button.
     */
    @NonNull
    public final TextView label;

    /**
     * View with ID close.
     */
    @NonNull
    public final ImageView firstIcon;

    /**
     * View with ID open.
     */
    @NonNull
    public final ImageView secondIcon;

    /**
     * Uses a null parent and no attach, so the root gets no layout params from a parent and the
     * caller must add it somewhere.
     */
    @NonNull
    public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here makes the inflater return the layout's root instead of the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.image_text3, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding every ID below. The final cast has no type
     * check.
     */
    @NonNull
    public static ImageTextBinding3 bind(@NonNull View rootView) {
        // id tracks the ID being looked up so the exception can name the first one missing. For
        // example, a layout lacking reward_type fails with that name after button, close and open
        // were found.
        int id = R.id.button;
        TextView label = rootView.findViewById(R.id.button);
        if (label != null) {
            id = R.id.close;
            ImageView firstIcon = rootView.findViewById(R.id.close);
            if (firstIcon != null) {
                id = R.id.open;
                ImageView secondIcon = rootView.findViewById(R.id.open);
                if (secondIcon != null) {
                    id = R.id.reward_type;
                    ImageView thirdIcon = rootView.findViewById(R.id.reward_type);
                    if (thirdIcon != null) {
                        id = R.id.title1;
                        TextView firstText = rootView.findViewById(R.id.title1);
                        if (firstText != null) {
                            id = R.id.title2;
                            TextView secondText = rootView.findViewById(R.id.title2);
                            if (secondText != null) {
                                // Reached only after all six lookups succeed.
                                return new ImageTextBinding3((ConstraintLayout) rootView, label, firstIcon, secondIcon,
                                        thirdIcon, firstText, secondText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the int ID to a readable name such as package:id/entry for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ImageTextBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull ImageView leftView,
            @NonNull ImageView rightView, @NonNull ImageView thirdIcon, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.root = rootView;
        this.label = text;
        this.firstIcon = leftView;
        this.secondIcon = rightView;
    }

    /**
     * Root view returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * ViewBinding contract: returns the root bind received.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
