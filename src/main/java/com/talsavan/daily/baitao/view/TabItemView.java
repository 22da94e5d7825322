/*
 * Builds a bottom-tab cell in code: an icon near the top, a small badge beside it and a label at
 * the bottom, all centered horizontally in a FrameLayout. Callers set the icon and label with
 * setIconAndTitle, then switch the cell with select and deselect. The view's selected state drives
 * the label's color list, and a separate flag lets setFullScreenTheme dim unselected cells. The
 * badge starts as a fixed-size dot; setBadge turns it into an image shown at its own size.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.util.DisplayUtils;

public class TabItemView extends FrameLayout {

    private ImageView iconView;

    private TextView titleView;

    private ImageView badgeView;

    /**
     * Stored so deselect can reapply the icon and title; both stay 0 until setIconAndTitle runs.
     */
    private int iconRes;

    private int titleRes;

    /**
     * Follows the last select or deselect call, and setFullScreenTheme reads it to choose the
     * alpha.
     */
    private boolean selected = false;

    public TabItemView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundColor(Color.TRANSPARENT);

        //---icon-->
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int iconSize = DisplayUtils.dipToPx(24);
        LayoutParams iconLayoutParams = new LayoutParams(iconSize, iconSize);
        iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconLayoutParams.topMargin = DisplayUtils.dipToPx(5);
        addView(iconView, iconLayoutParams);
        //---badge-->
        badgeView = new ImageView(context);
        badgeView.setVisibility(GONE);
        badgeView.setBackgroundResource(R.drawable.bg_badge_dot);
        int dotSize = DisplayUtils.dipToPx(6);
        LayoutParams badgeLayoutParams = new LayoutParams(dotSize, dotSize);
        badgeLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // These two margins are used as raw pixel values, while the other sizes go through
        // DisplayUtils.dipToPx. With TOP and CENTER_HORIZONTAL gravity, a FrameLayout adds the
        // left margin to the centered position, so the dot sits 45 px right of center.
        badgeLayoutParams.leftMargin = 45;
        badgeLayoutParams.topMargin = 10;
        addView(badgeView, badgeLayoutParams);
        //---title-->
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // The color state list lets the label color follow the view's selected state set in select
        // and deselect.
        titleView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.tab_text_color));
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        titleLayoutParams.bottomMargin = DisplayUtils.dipToPx(5);
        addView(titleView, titleLayoutParams);
    }

    public void select() {
        badgeView.setVisibility(GONE);
        // setSelected updates the view's selected state so tab_text_color can pick its selected
        // color. Selecting also hides any badge or dot.
        setSelected(true);
        selected = true;
    }

    /**
     * Must run before deselect, which reapplies the two resources stored here.
     */
    public void setIconAndTitle(@DrawableRes int icon, @StringRes int titleId) {
        iconRes = icon;
        titleRes = titleId;
        iconView.setImageResource(icon);
        titleView.setText(titleId);
    }

    public void deselect() {
        iconView.setImageResource(iconRes);
        titleView.setText(titleRes);
        setSelected(false);
        selected = false;
    }

    /**
     * Switches the badge from the fixed-size dot to WRAP_CONTENT so the drawable shows at its own
     * size. setDot later changes only visibility, so the size stays WRAP_CONTENT.
     */
    public void setBadge(@DrawableRes int resId) {
        LayoutParams layoutParams = (LayoutParams) badgeView.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        badgeView.setLayoutParams(layoutParams);
        badgeView.setImageResource(resId);
        badgeView.setVisibility(VISIBLE);
    }

    public void setDot(boolean show) {
        if (show) {
            badgeView.setVisibility(VISIBLE);
        } else {
            badgeView.setVisibility(GONE);
        }
    }

    /**
     * Reads the selected flag at call time, so the caller must call this again after select or
     * deselect for the alpha to follow. For example, an unselected cell in full-screen mode is
     * drawn white at 0.5 alpha.
     */
    public void setFullScreenTheme(boolean fullScreen) {
        if (fullScreen) {
            titleView.setTextColor(Color.WHITE);
            iconView.setColorFilter(Color.WHITE);

            if (selected) {
                titleView.setAlpha(1F);
                iconView.setAlpha(1F);
            } else {
                titleView.setAlpha(0.5F);
                iconView.setAlpha(0.5F);
            }
        } else {
            // Leaving full screen restores the label's color list and full alpha, removes the
            // white tint from the icon and keeps the background transparent.
            titleView.setTextColor(ContextCompat.getColorStateList(getContext(),
                    R.color.tab_text_color));
            titleView.setAlpha(1F);
            iconView.setAlpha(1F);
            iconView.clearColorFilter();
            setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
