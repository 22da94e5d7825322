/*
 * Binds the hourly_cash_panel layout, rooted at a NestedScrollView, to typed references for 24
 * HourlyCashView cells, a back icon and three labels. bind makes 42 required lookups in a fixed
 * order, nesting each check inside the previous one, and keeps in id the id of the lookup in
 * progress, so the first null ends the walk and the closing NullPointerException names it. inflate
 * builds the tree without attaching it, adds it to parent when asked, then calls bind; the
 * one-argument inflate does the same with no parent. getRoot returns the scroll view held from
 * bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.view.HourlyCashView;
import com.kwad.sdk.R;

public final class HourlyCashPanelBinding implements ViewBinding {

    /**
     * The view passed to bind, after its cast to NestedScrollView; getRoot hands out this
     * instance.
     */
    @NonNull
    private final NestedScrollView rootScroll;

    /**
     * Found under R.id.back, the first of the 42 lookups, so a tree lacking it fails before
     * anything else is checked.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * hourlyCash1 through hourlyCash24 are bound from 24 consecutive ids, R.id.hour0 to
     * R.id.hour9, in ascending order. The field number is the offset plus one; for example,
     * hourlyCash7 uses R.id.hour0 + 6 = R.id.hour14.
     */
    @NonNull
    public final HourlyCashView hourlyCash1;

    /**
     * Holds R.id.hour1, the second cash lookup.
     */
    @NonNull
    public final HourlyCashView hourlyCash2;

    /**
     * Holds R.id.hour10, not hour2: the cash ids are looked up in string order, where hour10 sorts
     * right after hour1.
     */
    @NonNull
    public final HourlyCashView hourlyCash3;

    /**
     * Holds R.id.hour11; for hourlyCash3 through hourlyCash12 the id is hour(N+7), e.g.
     * hourlyCash4 gives 4+7 = hour11.
     */
    @NonNull
    public final HourlyCashView hourlyCash4;

    /**
     * Holds R.id.hour12 (5+7).
     */
    @NonNull
    public final HourlyCashView hourlyCash5;

    /**
     * Holds R.id.hour13.
     */
    @NonNull
    public final HourlyCashView hourlyCash6;

    /**
     * Holds R.id.hour14 (7+7).
     */
    @NonNull
    public final HourlyCashView hourlyCash7;

    /**
     * Holds R.id.hour15.
     */
    @NonNull
    public final HourlyCashView hourlyCash8;

    /**
     * Holds R.id.hour16.
     */
    @NonNull
    public final HourlyCashView hourlyCash9;

    /**
     * Holds R.id.hour17.
     */
    @NonNull
    public final HourlyCashView hourlyCash10;

    /**
     * Holds R.id.hour18.
     */
    @NonNull
    public final HourlyCashView hourlyCash11;

    /**
     * Holds R.id.hour19, the last of the hour1x ids.
     */
    @NonNull
    public final HourlyCashView hourlyCash12;

    /**
     * Holds R.id.hour2, reached only after hour10 through hour19.
     */
    @NonNull
    public final HourlyCashView hourlyCash13;

    /**
     * Holds R.id.hour20; hourlyCash14 through hourlyCash17 take hour(N+6), e.g. 14+6 = hour20.
     */
    @NonNull
    public final HourlyCashView hourlyCash14;

    /**
     * Holds R.id.hour21.
     */
    @NonNull
    public final HourlyCashView hourlyCash15;

    /**
     * Holds R.id.hour22.
     */
    @NonNull
    public final HourlyCashView hourlyCash16;

    /**
     * Holds R.id.hour23.
     */
    @NonNull
    public final HourlyCashView hourlyCash17;

    /**
     * Holds R.id.hour3; hourlyCash18 through hourlyCash24 take hour(N-15), e.g. 18-15 = hour3.
     */
    @NonNull
    public final HourlyCashView hourlyCash18;

    /**
     * Holds R.id.hour4.
     */
    @NonNull
    public final HourlyCashView hourlyCash19;

    /**
     * Holds R.id.hour5.
     */
    @NonNull
    public final HourlyCashView hourlyCash20;

    /**
     * Holds R.id.hour6.
     */
    @NonNull
    public final HourlyCashView hourlyCash21;

    /**
     * Holds R.id.hour7.
     */
    @NonNull
    public final HourlyCashView hourlyCash22;

    /**
     * Holds R.id.hour8.
     */
    @NonNull
    public final HourlyCashView hourlyCash23;

    /**
     * Holds R.id.hour9, the last cash lookup (24-15 = 9).
     */
    @NonNull
    public final HourlyCashView hourlyCash24;

    /**
     * Found under R.id.my_cash_value.
     */
    @NonNull
    public final TextView primaryLabel;

    /**
     * Found under R.id.next_reward.
     */
    @NonNull
    public final TextView secondaryLabel;

    /**
     * Found under R.id.total_reward, the next-to-last lookup; total_title after it must still be
     * present for bind to succeed.
     */
    @NonNull
    public final TextView footerLabel;

    /**
     * Private, so instances come only from bind, which passes the root followed by all 42
     * looked-up views in lookup order. Swapping two arguments of the same type would still compile
     * and bind the wrong views. Only the root, the back icon, the 24 cells and the three labels
     * are kept in fields.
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
        // Fields are assigned straight from the parameters; none is null, because bind calls this
        // only after every lookup has returned a view.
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

    /**
     * Each findViewById searches rootView and its descendants, and the assignment casts its
     * result, so a view of the wrong class under a required id throws ClassCastException instead
     * of reaching the missing-view message. The checks nest 42 levels deep; a null at any level
     * skips every later lookup and falls through to the throw.
     */
    @NonNull
    public static HourlyCashPanelBinding bind(@NonNull View rootView) {
        // id is rewritten just before each lookup, so when a lookup returns null, id still names
        // it; moving an assignment below its lookup would make the message name the previous view.
        int id = R.id.back;
        ImageView iconImage = rootView.findViewById(R.id.back);
        if (iconImage != null) {
            id = R.id.count_down;
            // R.id.count_down must be a ConstraintLayout; it is the second check, so its absence
            // is reported before any hour id is tried.
            ConstraintLayout panel = rootView.findViewById(R.id.count_down);
            if (panel != null) {
                // Twenty-four cash lookups follow, numbers 3 through 26 of the 42.
                id = R.id.hour0;
                // The 24 cash views are checked strictly in order. If only hourlyCash12 is absent,
                // the exception names the resource for R.id.hour19 and no later id.
                HourlyCashView hourlyCash1 = rootView.findViewById(R.id.hour0);
                if (hourlyCash1 != null) {
                    id = R.id.hour1;
                    HourlyCashView hourlyCash2 = rootView.findViewById(R.id.hour1);
                    if (hourlyCash2 != null) {
                        // Each cash lookup sits inside the previous one's check, so if hour1 is
                        // absent this lookup never runs and the message names hour1, whatever else
                        // is missing.
                        id = R.id.hour10;
                        HourlyCashView hourlyCash3 = rootView.findViewById(R.id.hour10);
                        if (hourlyCash3 != null) {
                            id = R.id.hour11;
                            HourlyCashView hourlyCash4 = rootView.findViewById(R.id.hour11);
                            if (hourlyCash4 != null) {
                                id = R.id.hour12;
                                HourlyCashView hourlyCash5 = rootView.findViewById(R.id.hour12);
                                if (hourlyCash5 != null) {
                                    id = R.id.hour13;
                                    HourlyCashView hourlyCash6 = rootView.findViewById(R.id.hour13);
                                    if (hourlyCash6 != null) {
                                        id = R.id.hour14;
                                        HourlyCashView hourlyCash7 = rootView.findViewById(R.id.hour14);
                                        if (hourlyCash7 != null) {
                                            id = R.id.hour15;
                                            HourlyCashView hourlyCash8 = rootView.findViewById(R.id.hour15);
                                            if (hourlyCash8 != null) {
                                                id = R.id.hour16;
                                                HourlyCashView hourlyCash9 = rootView.findViewById(R.id.hour16);
                                                if (hourlyCash9 != null) {
                                                    id = R.id.hour17;
                                                    HourlyCashView hourlyCash10 = rootView.findViewById(R.id.hour17);
                                                    if (hourlyCash10 != null) {
                                                        id = R.id.hour18;
                                                        HourlyCashView hourlyCash11 = rootView.findViewById(R.id.hour18);
                                                        if (hourlyCash11 != null) {
                                                            id = R.id.hour19;
                                                            HourlyCashView hourlyCash12 = rootView.findViewById(R.id.hour19);
                                                            if (hourlyCash12 != null) {
                                                                // hour2 is only the thirteenth cash id tried: with
                                                                // hour2 and hour5 both absent, the message names
                                                                // hour2, because hour5 belongs to hourlyCash20 and
                                                                // is never reached.
                                                                id = R.id.hour2;
                                                                HourlyCashView hourlyCash13 = rootView.findViewById(R.id.hour2);
                                                                if (hourlyCash13 != null) {
                                                                    // A missing hour20 fails after thirteen cash views
                                                                    // were already found; those locals are dropped when
                                                                    // bind throws.
                                                                    id = R.id.hour20;
                                                                    HourlyCashView hourlyCash14 = rootView.findViewById(R.id.hour20);
                                                                    if (hourlyCash14 != null) {
                                                                        id = R.id.hour21;
                                                                        HourlyCashView hourlyCash15 = rootView.findViewById(R.id.hour21);
                                                                        if (hourlyCash15 != null) {
                                                                            id = R.id.hour22;
                                                                            HourlyCashView hourlyCash16 = rootView.findViewById(R.id.hour22);
                                                                            if (hourlyCash16 != null) {
                                                                                id = R.id.hour23;
                                                                                HourlyCashView hourlyCash17 = rootView.findViewById(R.id.hour23);
                                                                                if (hourlyCash17 != null) {
                                                                                    // The single-digit ids hour3 to hour9 come last; a
                                                                                    // tree with hour0 to hour23 but no hour3 passes 17
                                                                                    // cash checks before failing here.
                                                                                    id = R.id.hour3;
                                                                                    HourlyCashView hourlyCash18 = rootView.findViewById(R.id.hour3);
                                                                                    if (hourlyCash18 != null) {
                                                                                        id = R.id.hour4;
                                                                                        HourlyCashView hourlyCash19 = rootView.findViewById(R.id.hour4);
                                                                                        if (hourlyCash19 != null) {
                                                                                            id = R.id.hour5;
                                                                                            HourlyCashView hourlyCash20 = rootView.findViewById(R.id.hour5);
                                                                                            if (hourlyCash20 != null) {
                                                                                                id = R.id.hour6;
                                                                                                HourlyCashView hourlyCash21 = rootView.findViewById(R.id.hour6);
                                                                                                if (hourlyCash21 != null) {
                                                                                                // From here the indentation stops growing, but each
                                                                                                // check still sits inside all the earlier ones and
                                                                                                // is reached only if they all passed.
                                                                                                id = R.id.hour7;
                                                                                                HourlyCashView hourlyCash22 = rootView.findViewById(R.id.hour7);
                                                                                                if (hourlyCash22 != null) {
                                                                                                id = R.id.hour8;
                                                                                                HourlyCashView hourlyCash23 = rootView.findViewById(R.id.hour8);
                                                                                                if (hourlyCash23 != null) {
                                                                                                id = R.id.hour9;
                                                                                                HourlyCashView hourlyCash24 = rootView.findViewById(R.id.hour9);
                                                                                                if (hourlyCash24 != null) {
                                                                                                // All 24 cells are found at this point; the
                                                                                                // remaining 16 lookups cover images, rows and
                                                                                                // labels, so a failure from here on names one of
                                                                                                // those ids.
                                                                                                id = R.id.joint1;
                                                                                                ImageView side1 = rootView.findViewById(R.id.joint1);
                                                                                                if (side1 != null) {
                                                                                                id = R.id.joint2;
                                                                                                ImageView side2 = rootView.findViewById(R.id.joint2);
                                                                                                if (side2 != null) {
                                                                                                // R.id.main_title, like subtitle and title below, is
                                                                                                // read as an ImageView; a TextView under that id
                                                                                                // throws ClassCastException at this assignment.
                                                                                                id = R.id.main_title;
                                                                                                ImageView side3 = rootView.findViewById(R.id.main_title);
                                                                                                if (side3 != null) {
                                                                                                id = R.id.my_cash_amount;
                                                                                                ConstraintLayout headerRow = rootView.findViewById(R.id.my_cash_amount);
                                                                                                if (headerRow != null) {
                                                                                                id = R.id.my_cash_tips;
                                                                                                // R.id.my_cash_tips is read as a TextView;
                                                                                                // my_cash_value right after it becomes primaryLabel.
                                                                                                TextView amountText = rootView.findViewById(R.id.my_cash_tips);
                                                                                                if (amountText != null) {
                                                                                                id = R.id.my_cash_value;
                                                                                                TextView primaryLabel = rootView.findViewById(R.id.my_cash_value);
                                                                                                if (primaryLabel != null) {
                                                                                                id = R.id.next_reward;
                                                                                                TextView secondaryLabel = rootView.findViewById(R.id.next_reward);
                                                                                                if (secondaryLabel != null) {
                                                                                                id = R.id.next_title;
                                                                                                TextView actionText = rootView.findViewById(R.id.next_title);
                                                                                                if (actionText != null) {
                                                                                                id = R.id.period_reward;
                                                                                                // period_reward and reward_container are both read
                                                                                                // as ConstraintLayout rows.
                                                                                                ConstraintLayout bottomRow = rootView.findViewById(R.id.period_reward);
                                                                                                if (bottomRow != null) {
                                                                                                id = R.id.reward_container;
                                                                                                ConstraintLayout amountRow = rootView.findViewById(R.id.reward_container);
                                                                                                if (amountRow != null) {
                                                                                                id = R.id.rules_entry;
                                                                                                TextView actionLabel = rootView.findViewById(R.id.rules_entry);
                                                                                                if (actionLabel != null) {
                                                                                                id = R.id.split;
                                                                                                // R.id.split is read as a plain View, so it passes
                                                                                                // with any view type.
                                                                                                View divider = rootView.findViewById(R.id.split);
                                                                                                if (divider != null) {
                                                                                                id = R.id.subtitle;
                                                                                                ImageView side4 = rootView.findViewById(R.id.subtitle);
                                                                                                if (side4 != null) {
                                                                                                id = R.id.title;
                                                                                                ImageView side5 = rootView.findViewById(R.id.title);
                                                                                                if (side5 != null) {
                                                                                                id = R.id.total_reward;
                                                                                                TextView footerLabel = rootView.findViewById(R.id.total_reward);
                                                                                                if (footerLabel != null) {
                                                                                                id = R.id.total_title;
                                                                                                // total_title is the 42nd and last lookup; only when
                                                                                                // it resolves does bind build the binding.
                                                                                                TextView footerText = rootView.findViewById(R.id.total_title);
                                                                                                if (footerText != null) {
                                                                                                    // The root is cast here, after every lookup, so a
                                                                                                    // root that is not a NestedScrollView shows up as
                                                                                                    // ClassCastException only when all ids are present.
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

        // Reached by falling out of any failed check. getResourceName turns the saved id into its
        // package:type/entry name for the message; an id unknown to these Resources makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is given, so the root's layout_ attributes produce no LayoutParams and the caller
     * must place getRoot in a hierarchy.
     */
    @NonNull
    public static HourlyCashPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here: the inflater uses parent only to build the root's
     * LayoutParams, and addView attaches afterwards. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static HourlyCashPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hourly_cash_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any attachment, so if a required id is missing the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Returns the scroll view stored at construction, not a fresh lookup.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScroll;
    }
}
