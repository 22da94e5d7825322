/*
 * Binds the egg panel layout, whose root is a NestedScrollView, to typed fields for a background
 * image, nine EggView instances, a decoration image and a message text. inflate builds the layout
 * and passes its root to bind. bind resolves nineteen child views by id, throws a
 * NullPointerException on the first one absent, and only then constructs the binding. Seven of the
 * views bind finds (four images, a ConstraintLayout and two texts) must exist but are not kept as
 * fields, so callers reach only the twelve exposed views plus the root from getRoot.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class EggPanelBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;

    /**
     * background holds the view with id back; decoration holds hammer, and messageText holds
     * left_count.
     */
    @NonNull public final android.widget.ImageView background;
    /**
     * egg1 through egg9 hold the views with the same-numbered ids egg1 through egg9.
     */
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg1;
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg2;
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg3;
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg4;
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg5;
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg6;
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg7;
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg8;
    @NonNull public final com.talsavan.daily.baitao.view.EggView egg9;
    @NonNull public final android.widget.ImageView decoration;
    @NonNull public final android.widget.TextView messageText;

    /**
     * The constructor receives every view bind resolved, in bind's lookup order, but assigns only
     * those with matching fields; the three reward images, the pool title image, the pool layout
     * and the two rule labels are not referenced by the binding after construction.
     */
    private EggPanelBinding(@NonNull NestedScrollView rootView,
                            @NonNull android.widget.ImageView background,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg1,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg2,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg3,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg4,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg5,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg6,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg7,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg8,
                            @NonNull com.talsavan.daily.baitao.view.EggView egg9,
                            @NonNull android.widget.ImageView firstImage,
                            @NonNull android.widget.ImageView secondImage,
                            @NonNull android.widget.ImageView thirdImage,
                            @NonNull android.widget.ImageView fourthImage,
                            @NonNull ConstraintLayout eggLayout,
                            @NonNull android.widget.ImageView decoration,
                            @NonNull android.widget.TextView messageText,
                            @NonNull android.widget.TextView firstLabel,
                            @NonNull android.widget.TextView secondLabel) {
        this.rootView = rootView;
        this.background = background;
        this.egg1 = egg1;
        this.egg2 = egg2;
        this.egg3 = egg3;
        this.egg4 = egg4;
        this.egg5 = egg5;
        this.egg6 = egg6;
        this.egg7 = egg7;
        this.egg8 = egg8;
        this.egg9 = egg9;
        this.decoration = decoration;
        this.messageText = messageText;
    }

    /**
     * With a null parent the inflated root gets no layout params from a container and is not
     * attached anywhere, so the caller decides where the returned root goes.
     */
    @NonNull public static EggPanelBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static EggPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so inflate returns the egg panel root itself; when
        // attachToParent is true the root is added to the parent afterwards, and bind still works
        // on that root.
        View root = inflater.inflate(R.layout.egg_panel, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static EggPanelBinding bind(@NonNull View rootView) {
        // The id variable is overwritten before each lookup, so whichever lookup fails, missing
        // receives the id that was just searched.
        int id;

        id = R.id.back;
        android.widget.ImageView bg = rootView.findViewById(id);
        if (bg == null) throw missing(rootView, id);

        id = R.id.egg1;
        com.talsavan.daily.baitao.view.EggView e1 = rootView.findViewById(id);
        if (e1 == null) throw missing(rootView, id);
        id = R.id.egg2;
        com.talsavan.daily.baitao.view.EggView e2 = rootView.findViewById(id);
        if (e2 == null) throw missing(rootView, id);
        id = R.id.egg3;
        com.talsavan.daily.baitao.view.EggView e3 = rootView.findViewById(id);
        if (e3 == null) throw missing(rootView, id);
        id = R.id.egg4;
        com.talsavan.daily.baitao.view.EggView e4 = rootView.findViewById(id);
        if (e4 == null) throw missing(rootView, id);
        id = R.id.egg5;
        com.talsavan.daily.baitao.view.EggView e5 = rootView.findViewById(id);
        if (e5 == null) throw missing(rootView, id);
        id = R.id.egg6;
        com.talsavan.daily.baitao.view.EggView e6 = rootView.findViewById(id);
        if (e6 == null) throw missing(rootView, id);
        id = R.id.egg7;
        com.talsavan.daily.baitao.view.EggView e7 = rootView.findViewById(id);
        if (e7 == null) throw missing(rootView, id);
        id = R.id.egg8;
        com.talsavan.daily.baitao.view.EggView e8 = rootView.findViewById(id);
        if (e8 == null) throw missing(rootView, id);
        id = R.id.egg9;
        com.talsavan.daily.baitao.view.EggView e9 = rootView.findViewById(id);
        if (e9 == null) throw missing(rootView, id);

        // findViewById is generic, so the cast to ImageView happens at the assignment; a layout
        // that declares one of these ids on a view that is not an ImageView throws
        // ClassCastException rather than the missing-view NullPointerException.
        id = R.id.egg_reward1;
        android.widget.ImageView firstImage = rootView.findViewById(id);
        if (firstImage == null) throw missing(rootView, id);
        id = R.id.egg_reward2;
        android.widget.ImageView secondImage = rootView.findViewById(id);
        if (secondImage == null) throw missing(rootView, id);
        id = R.id.egg_reward3;
        android.widget.ImageView thirdImage = rootView.findViewById(id);
        if (thirdImage == null) throw missing(rootView, id);
        id = R.id.egg_reward_pool_title;
        android.widget.ImageView fourthImage = rootView.findViewById(id);
        if (fourthImage == null) throw missing(rootView, id);

        // eggs_reward_pool must be a ConstraintLayout; as with the other lookups, it is searched
        // from rootView through the whole tree, not inside a particular parent.
        id = R.id.eggs_reward_pool;
        ConstraintLayout eggLayout = rootView.findViewById(id);
        if (eggLayout == null) throw missing(rootView, id);

        id = R.id.hammer;
        android.widget.ImageView deco = rootView.findViewById(id);
        if (deco == null) throw missing(rootView, id);

        id = R.id.left_count;
        android.widget.TextView msg = rootView.findViewById(id);
        if (msg == null) throw missing(rootView, id);

        id = R.id.rules;
        android.widget.TextView firstLabel = rootView.findViewById(id);
        if (firstLabel == null) throw missing(rootView, id);
        id = R.id.rules_content;
        android.widget.TextView secondLabel = rootView.findViewById(id);
        if (secondLabel == null) throw missing(rootView, id);

        // The root must be a NestedScrollView for this cast to succeed; the twenty constructor
        // arguments follow the constructor's parameter order exactly, with the seven views that
        // are not stored placed between egg9 and messageText.
        return new EggPanelBinding((NestedScrollView) rootView, bg, e1, e2, e3, e4, e5, e6, e7, e8, e9,
                firstImage, secondImage, thirdImage, fourthImage, eggLayout, deco, msg, firstLabel, secondLabel);
    }

    private static NullPointerException missing(View root, int id) {
        // The message uses the resource name of the failed id, for example a missing egg5 is
        // reported by its name egg5 rather than by its number.
        String res = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + res);
    }

    /**
     * getRoot returns the scroll view itself, which is the view to add to a window or container.
     */
    @NonNull @Override public NestedScrollView getRoot() { return rootView; }
}
