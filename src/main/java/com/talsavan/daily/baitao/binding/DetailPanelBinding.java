/*
 * Binds the views of the detail_panel layout to typed fields. inflate creates the layout and hands
 * its root to bind. bind checks thirteen IDs in a fixed order, throws a NullPointerException
 * naming the first one not found, and otherwise builds an instance whose fields are all non-null.
 * getRoot gives back the ConstraintLayout root for adding to a hierarchy.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talsavan.daily.baitao.view.EmptyView;
import com.kwad.sdk.R;

public final class DetailPanelBinding implements ViewBinding {
    /**
     * View with ID back.
     */
    @NonNull
    public final ImageView image;

    /**
     * View with ID empty_view.
     */
    @NonNull
    public final EmptyView emptyView;

    /**
     * View with ID hot_list_rules.
     */
    @NonNull
    public final TextView firstText;

    /**
     * View with ID issue.
     */
    @NonNull
    public final TextView secondText;

    /**
     * View with ID icon.
     */
    @NonNull
    public final ShapeableImageView shapeIcon;

    /**
     * View with ID last_issue.
     */
    @NonNull
    public final TextView thirdText;

    /**
     * View with ID my_rank_period.
     */
    @NonNull
    public final TextView fourthText;

    /**
     * View with ID name.
     */
    @NonNull
    public final TextView fifthText;

    /**
     * View with ID rank.
     */
    @NonNull
    public final TextView sixthText;

    /**
     * View with ID rank_label.
     */
    @NonNull
    public final TextView seventhText;

    /**
     * View with ID times.
     */
    @NonNull
    public final TextView eighthText;

    /**
     * View with ID user_layout, the last ID bind checks.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * If attachToParent is true, parent must not be null because the root is then added to it.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, so bind searches the right tree. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.detail_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing every ID below, because it is cast without a
     * check once all lookups succeed.
     */
    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up. For example, if back and empty_view
        // exist but hot_list_rules does not, id still equals hot_list_rules when the throw runs.
        int id = R.id.back;
        ImageView background = rootView.findViewById(R.id.back);
        if (background != null) {
            id = R.id.empty_view;
            EmptyView emptyView = rootView.findViewById(R.id.empty_view);
            if (emptyView != null) {
                id = R.id.hot_list_rules;
                // Passing id here is the same as passing the constant assigned just above; the
                // same holds for the lookups that follow.
                TextView firstText = rootView.findViewById(id);
                if (firstText != null) {
                    id = R.id.icon;
                    ShapeableImageView shapeIcon = rootView.findViewById(R.id.icon);
                    if (shapeIcon != null) {
                        id = R.id.issue;
                        TextView secondText = rootView.findViewById(id);
                        if (secondText != null) {
                            id = R.id.last_issue;
                            TextView thirdText = rootView.findViewById(id);
                            if (thirdText != null) {
                                id = R.id.my_rank_period;
                                TextView fourthText = rootView.findViewById(id);
                                if (fourthText != null) {
                                    id = R.id.name;
                                    TextView fifthText = rootView.findViewById(id);
                                    if (fifthText != null) {
                                        id = R.id.rank;
                                        TextView sixthText = rootView.findViewById(id);
                                        if (sixthText != null) {
                                            id = R.id.rank_label;
                                            TextView seventhText = rootView.findViewById(id);
                                            if (seventhText != null) {
                                                id = R.id.times;
                                                TextView eighthText = rootView.findViewById(id);
                                                if (eighthText != null) {
                                                    id = R.id.top_image;
                                                    ImageView seal = rootView.findViewById(R.id.top_image);
                                                    if (seal != null) {
                                                        id = R.id.user_layout;
                                                        ConstraintLayout contentLayout = rootView.findViewById(R.id.user_layout);
                                                        if (contentLayout != null) {
                                                            // Reached only after all thirteen lookups returned
                                                            // non-null views. Arguments are matched to
                                                            // constructor parameters by position.
                                                            return new DetailPanelBinding((ConstraintLayout) rootView, background, emptyView, firstText, shapeIcon, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, seal, contentLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the first missing ID makes the failure point to the exact view
        // absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Parameter names do not follow the field names. For example, the parameter named
     * contentLayout receives the EmptyView and fills emptyView, while relatedLayout fills
     * contentLayout. The assignments below give the mapping.
     */
    private DetailPanelBinding(@NonNull ConstraintLayout root, @NonNull ImageView background,
            @NonNull EmptyView contentLayout, @NonNull TextView firstText, @NonNull ShapeableImageView icon,
            @NonNull TextView message, @NonNull TextView row1, @NonNull TextView row2,
            @NonNull TextView row3, @NonNull TextView row4, @NonNull TextView firstAmount,
            @NonNull TextView secondAmount, @NonNull ImageView seal, @NonNull ConstraintLayout relatedLayout) {
        this.root = root;
        this.image = background;
        this.emptyView = contentLayout;
        this.firstText = firstText;
        this.shapeIcon = icon;
        this.secondText = message;
        this.thirdText = row1;
        this.fourthText = row2;
        this.fifthText = row3;
        this.sixthText = row4;
        this.seventhText = firstAmount;
        this.eighthText = secondAmount;
        this.contentLayout = relatedLayout;
    }

    /**
     * Root passed to bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
