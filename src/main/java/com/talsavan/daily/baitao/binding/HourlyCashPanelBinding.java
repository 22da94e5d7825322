package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.view.HourlyCashView;
import com.kwad.sdk.R;

/**
 * Binds a scrolling panel of 24 HourlyCashView slots plus headers, labels and decorations. bind
 * checks 42 child views, and a single missing one aborts the whole binding. A layout variant
 * lacking any of them cannot be bound with this class.
 */
public final class HourlyCashPanelBinding implements ViewBinding {

    /**
     * The root is a NestedScrollView, so every child found by bind sits inside one scrolling
     * container.
     */
    @NonNull
    private final NestedScrollView rootScroll;

    @NonNull
    public final ImageView iconImage;

    /**
     * hourlyCash1 through hourlyCash24 are bound from 24 consecutive ids, 2131296871 to
     * 2131296894, in ascending order. The field number is the offset plus one; for example,
     * hourlyCash7 uses 2131296871 + 6 = 2131296877.
     */
    @NonNull
    public final HourlyCashView hourlyCash1;

    @NonNull
    public final HourlyCashView hourlyCash2;

    @NonNull
    public final HourlyCashView hourlyCash3;

    @NonNull
    public final HourlyCashView hourlyCash4;

    @NonNull
    public final HourlyCashView hourlyCash5;

    @NonNull
    public final HourlyCashView hourlyCash6;

    @NonNull
    public final HourlyCashView hourlyCash7;

    @NonNull
    public final HourlyCashView hourlyCash8;

    @NonNull
    public final HourlyCashView hourlyCash9;

    @NonNull
    public final HourlyCashView hourlyCash10;

    @NonNull
    public final HourlyCashView hourlyCash11;

    @NonNull
    public final HourlyCashView hourlyCash12;

    @NonNull
    public final HourlyCashView hourlyCash13;

    @NonNull
    public final HourlyCashView hourlyCash14;

    @NonNull
    public final HourlyCashView hourlyCash15;

    @NonNull
    public final HourlyCashView hourlyCash16;

    @NonNull
    public final HourlyCashView hourlyCash17;

    @NonNull
    public final HourlyCashView hourlyCash18;

    @NonNull
    public final HourlyCashView hourlyCash19;

    @NonNull
    public final HourlyCashView hourlyCash20;

    @NonNull
    public final HourlyCashView hourlyCash21;

    @NonNull
    public final HourlyCashView hourlyCash22;

    @NonNull
    public final HourlyCashView hourlyCash23;

    @NonNull
    public final HourlyCashView hourlyCash24;

    /**
     * Only three of the text views are exposed. amountText, actionText, actionLabel and footerText
     * are required by bind but not kept.
     */
    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final TextView footerLabel;

    /**
     * Of the 43 parameters, the constructor keeps the root, the icon, the 24 cash views and three
     * labels. The remaining views are only required to exist for bind to succeed; none of them is
     * reachable through the binding afterwards.
     */
    private HourlyCashPanelBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout panel,
            @NonNull HourlyCashView hourlyCash1,
            @NonNull HourlyCashView hourlyCash2,
            @NonNull HourlyCashView hourlyCash3,
            @NonNull HourlyCashView hourlyCash4,
            @NonNull HourlyCashView hourlyCash5,
            @NonNull HourlyCashView hourlyCash6,
            @NonNull HourlyCashView hourlyCash7,
            @NonNull HourlyCashView hourlyCash8,
            @NonNull HourlyCashView hourlyCash9,
            @NonNull HourlyCashView hourlyCash10,
            @NonNull HourlyCashView hourlyCash11,
            @NonNull HourlyCashView hourlyCash12,
            @NonNull HourlyCashView hourlyCash13,
            @NonNull HourlyCashView hourlyCash14,
            @NonNull HourlyCashView hourlyCash15,
            @NonNull HourlyCashView hourlyCash16,
            @NonNull HourlyCashView hourlyCash17,
            @NonNull HourlyCashView hourlyCash18,
            @NonNull HourlyCashView hourlyCash19,
            @NonNull HourlyCashView hourlyCash20,
            @NonNull HourlyCashView hourlyCash21,
            @NonNull HourlyCashView hourlyCash22,
            @NonNull HourlyCashView hourlyCash23,
            @NonNull HourlyCashView hourlyCash24,
            @NonNull ImageView side1,
            @NonNull ImageView side2,
            @NonNull ImageView side3,
            @NonNull ConstraintLayout headerRow,
            @NonNull TextView amountText,
            @NonNull TextView primaryLabel,
            @NonNull TextView secondaryLabel,
            @NonNull TextView actionText,
            @NonNull ConstraintLayout bottomRow,
            @NonNull ConstraintLayout amountRow,
            @NonNull TextView actionLabel,
            @NonNull View divider,
            @NonNull ImageView side4,
            @NonNull ImageView side5,
            @NonNull TextView footerLabel,
            @NonNull TextView footerText) {
        this.rootScroll = rootView;
        this.iconImage = iconImage;
        this.hourlyCash1 = hourlyCash1;
        this.hourlyCash2 = hourlyCash2;
        this.hourlyCash3 = hourlyCash3;
        this.hourlyCash4 = hourlyCash4;
        this.hourlyCash5 = hourlyCash5;
        this.hourlyCash6 = hourlyCash6;
        this.hourlyCash7 = hourlyCash7;
        this.hourlyCash8 = hourlyCash8;
        this.hourlyCash9 = hourlyCash9;
        this.hourlyCash10 = hourlyCash10;
        this.hourlyCash11 = hourlyCash11;
        this.hourlyCash12 = hourlyCash12;
        this.hourlyCash13 = hourlyCash13;
        this.hourlyCash14 = hourlyCash14;
        this.hourlyCash15 = hourlyCash15;
        this.hourlyCash16 = hourlyCash16;
        this.hourlyCash17 = hourlyCash17;
        this.hourlyCash18 = hourlyCash18;
        this.hourlyCash19 = hourlyCash19;
        this.hourlyCash20 = hourlyCash20;
        this.hourlyCash21 = hourlyCash21;
        this.hourlyCash22 = hourlyCash22;
        this.hourlyCash23 = hourlyCash23;
        this.hourlyCash24 = hourlyCash24;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.footerLabel = footerLabel;
    }

    @NonNull
    public static HourlyCashPanelBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Lookups stop at the first null, so when several views
        // are missing, only the earliest in this order is named in the exception.
        int id = 2131296409;
        ImageView iconImage = rootView.findViewById(2131296409);
        if (iconImage != null) {
            id = 2131296663;
            // The panel is required but not stored. If it is absent, bind fails here before any
            // cash view is checked.
            ConstraintLayout panel = rootView.findViewById(2131296663);
            if (panel != null) {
                id = 2131296871;
                // The 24 cash views are checked strictly in order. If only hourlyCash12 is absent,
                // the exception names the resource for 2131296882 and no later id.
                HourlyCashView hourlyCash1 = rootView.findViewById(2131296871);
                if (hourlyCash1 != null) {
                    id = 2131296872;
                    HourlyCashView hourlyCash2 = rootView.findViewById(2131296872);
                    if (hourlyCash2 != null) {
                        // Each step follows the same pattern: assign id, look it up, and descend
                        // only if the result is non-null. Inserting a new view means adding one
                        // more such level, with id set before its lookup.
                        id = 2131296873;
                        HourlyCashView hourlyCash3 = rootView.findViewById(2131296873);
                        if (hourlyCash3 != null) {
                            id = 2131296874;
                            HourlyCashView hourlyCash4 = rootView.findViewById(2131296874);
                            if (hourlyCash4 != null) {
                                id = 2131296875;
                                HourlyCashView hourlyCash5 = rootView.findViewById(2131296875);
                                if (hourlyCash5 != null) {
                                    id = 2131296876;
                                    HourlyCashView hourlyCash6 = rootView.findViewById(2131296876);
                                    if (hourlyCash6 != null) {
                                        id = 2131296877;
                                        HourlyCashView hourlyCash7 = rootView.findViewById(2131296877);
                                        if (hourlyCash7 != null) {
                                            id = 2131296878;
                                            HourlyCashView hourlyCash8 = rootView.findViewById(2131296878);
                                            if (hourlyCash8 != null) {
                                                id = 2131296879;
                                                HourlyCashView hourlyCash9 = rootView.findViewById(2131296879);
                                                if (hourlyCash9 != null) {
                                                    id = 2131296880;
                                                    HourlyCashView hourlyCash10 = rootView.findViewById(2131296880);
                                                    if (hourlyCash10 != null) {
                                                        id = 2131296881;
                                                        HourlyCashView hourlyCash11 = rootView.findViewById(2131296881);
                                                        if (hourlyCash11 != null) {
                                                            id = 2131296882;
                                                            HourlyCashView hourlyCash12 = rootView.findViewById(2131296882);
                                                            if (hourlyCash12 != null) {
                                                                id = 2131296883;
                                                                HourlyCashView hourlyCash13 = rootView.findViewById(2131296883);
                                                                if (hourlyCash13 != null) {
                                                                    id = 2131296884;
                                                                    HourlyCashView hourlyCash14 = rootView.findViewById(2131296884);
                                                                    if (hourlyCash14 != null) {
                                                                        id = 2131296885;
                                                                        HourlyCashView hourlyCash15 = rootView.findViewById(2131296885);
                                                                        if (hourlyCash15 != null) {
                                                                            id = 2131296886;
                                                                            HourlyCashView hourlyCash16 = rootView.findViewById(2131296886);
                                                                            if (hourlyCash16 != null) {
                                                                                id = 2131296887;
                                                                                HourlyCashView hourlyCash17 = rootView.findViewById(2131296887);
                                                                                if (hourlyCash17 != null) {
                                                                                    id = 2131296888;
                                                                                    HourlyCashView hourlyCash18 = rootView.findViewById(2131296888);
                                                                                    if (hourlyCash18 != null) {
                                                                                        id = 2131296889;
                                                                                        HourlyCashView hourlyCash19 = rootView.findViewById(2131296889);
                                                                                        if (hourlyCash19 != null) {
                                                                                            id = 2131296890;
                                                                                            HourlyCashView hourlyCash20 = rootView.findViewById(2131296890);
                                                                                            if (hourlyCash20 != null) {
                                                                                                id = 2131296891;
                                                                                                HourlyCashView hourlyCash21 = rootView.findViewById(2131296891);
                                                                                                if (hourlyCash21 != null) {
                                                                                                id = 2131296892;
                                                                                                HourlyCashView hourlyCash22 = rootView.findViewById(2131296892);
                                                                                                if (hourlyCash22 != null) {
                                                                                                id = 2131296893;
                                                                                                HourlyCashView hourlyCash23 = rootView.findViewById(2131296893);
                                                                                                if (hourlyCash23 != null) {
                                                                                                id = 2131296894;
                                                                                                HourlyCashView hourlyCash24 = rootView.findViewById(2131296894);
                                                                                                if (hourlyCash24 != null) {
                                                                                                id = 2131297012;
                                                                                                ImageView side1 = rootView.findViewById(2131297012);
                                                                                                // After the last cash view, the remaining views are
                                                                                                // checked in the order written here. Reordering
                                                                                                // these blocks changes which id is reported when
                                                                                                // more than one is missing.
                                                                                                if (side1 != null) {
                                                                                                id = 2131297013;
                                                                                                ImageView side2 = rootView.findViewById(2131297013);
                                                                                                if (side2 != null) {
                                                                                                id = 2131297504;
                                                                                                ImageView side3 = rootView.findViewById(2131297504);
                                                                                                if (side3 != null) {
                                                                                                id = 2131297583;
                                                                                                // headerRow, bottomRow and amountRow are looked up
                                                                                                // as ConstraintLayout. A view with one of these ids
                                                                                                // that has a different type throws
                                                                                                // ClassCastException at the assignment, not the
                                                                                                // missing-view exception.
                                                                                                ConstraintLayout headerRow = rootView.findViewById(2131297583);
                                                                                                if (headerRow != null) {
                                                                                                id = 2131297584;
                                                                                                TextView amountText = rootView.findViewById(2131297584);
                                                                                                if (amountText != null) {
                                                                                                id = 2131297585;
                                                                                                TextView primaryLabel = rootView.findViewById(2131297585);
                                                                                                if (primaryLabel != null) {
                                                                                                id = 2131297621;
                                                                                                TextView secondaryLabel = rootView.findViewById(2131297621);
                                                                                                if (secondaryLabel != null) {
                                                                                                id = 2131297622;
                                                                                                TextView actionText = rootView.findViewById(2131297622);
                                                                                                if (actionText != null) {
                                                                                                id = 2131297748;
                                                                                                ConstraintLayout bottomRow = rootView.findViewById(2131297748);
                                                                                                if (bottomRow != null) {
                                                                                                id = 2131297905;
                                                                                                ConstraintLayout amountRow = rootView.findViewById(2131297905);
                                                                                                if (amountRow != null) {
                                                                                                id = 2131297977;
                                                                                                TextView actionLabel = rootView.findViewById(2131297977);
                                                                                                if (actionLabel != null) {
                                                                                                id = 2131298098;
                                                                                                // The divider only has to be a View, so any widget
                                                                                                // type with this id satisfies the lookup.
                                                                                                View divider = rootView.findViewById(2131298098);
                                                                                                if (divider != null) {
                                                                                                id = 2131298141;
                                                                                                ImageView side4 = rootView.findViewById(2131298141);
                                                                                                if (side4 != null) {
                                                                                                // R.id.title from the imported R class is looked up
                                                                                                // as an ImageView. The view carrying that id in this
                                                                                                // layout must be an ImageView, or the assignment
                                                                                                // throws ClassCastException.
                                                                                                id = R.id.title;
                                                                                                ImageView side5 = rootView.findViewById(R.id.title);
                                                                                                if (side5 != null) {
                                                                                                id = 2131298302;
                                                                                                TextView footerLabel = rootView.findViewById(2131298302);
                                                                                                if (footerLabel != null) {
                                                                                                id = 2131298303;
                                                                                                TextView footerText = rootView.findViewById(2131298303);
                                                                                                if (footerText != null) {
                                                                                                    // The root is cast to NestedScrollView only here,
                                                                                                    // after all 42 lookups. A wrong root type therefore
                                                                                                    // surfaces as ClassCastException only when every
                                                                                                    // child was found.
                                                                                                    return new HourlyCashPanelBinding((NestedScrollView) rootView, iconImage, panel,
                                                                                                            hourlyCash1, hourlyCash2, hourlyCash3, hourlyCash4, hourlyCash5,
                                                                                                            hourlyCash6, hourlyCash7, hourlyCash8, hourlyCash9, hourlyCash10,
                                                                                                            hourlyCash11, hourlyCash12, hourlyCash13, hourlyCash14, hourlyCash15,
                                                                                                            hourlyCash16, hourlyCash17, hourlyCash18, hourlyCash19, hourlyCash20,
                                                                                                            hourlyCash21, hourlyCash22, hourlyCash23, hourlyCash24, side1,
                                                                                                            side2, side3, headerRow, amountText, primaryLabel,
                                                                                                            secondaryLabel, actionText, bottomRow, amountRow, actionLabel,
                                                                                                            divider, side4, side5, footerLabel, footerText);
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
                }
            }
        }

        // Reached only when some lookup returned null. id then holds that lookup's id, and
        // getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so callers cannot tell it from other
        // null failures by type alone. The message carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HourlyCashPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from a container and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourlyCashPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies LayoutParams only. The view is attached below when requested, and
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(2131493210, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // inflate was called with attachToRoot false, so it returned the inflated root rather than
        // the parent. bind therefore always starts from the layout's own root, attached or not.
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that bind received, typed for callers that need scroll
        // methods.
        return rootScroll;
    }
}
