/*
 * Arranges children in rows, wrapping when the next child would pass the right edge, with
 * itemSpacing between items and lineSpacing between rows. onMeasure walks the children to find the
 * content size and resolves it against the parent's spec. onLayout repeats the same walk to place
 * the children, mirrors positions for right-to-left layouts, counts rows and tags each child with
 * its row index. A new row starts below the last child placed in the previous row, not below that
 * row's tallest child.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.talsavan.daily.baitao.R;

/**
 * Lays out its children left to right (right to left in RTL), wrapping to a new row
 * when a child does not fit, unless single-line mode is set.
 */
public class FlowLayout extends ViewGroup
{
    private int lineSpacing;
    private int itemSpacing;
    /**
     * Set on each onLayout pass, so it is 0 before the first layout and whenever there are no
     * children.
     */
    private int rowCount;
    private boolean singleLine = false;

    public FlowLayout(@NonNull Context context)
    {
        this(context, null);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Content of 500 under AT_MOST 300 gives 300, under EXACTLY 300 gives 300 whatever the
     * content, and under UNSPECIFIED gives 500.
     */
    private static int resolveSize(int parentSize, int parentMode, int childSize)
    {
        switch (parentMode)
        {
            case MeasureSpec.AT_MOST:
                return Math.min(childSize, parentSize);
            case MeasureSpec.EXACTLY:
                return parentSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return childSize;
        }
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        final Resources.Theme theme = context.getTheme();
        // Load attributes
        final TypedArray a = theme.obtainStyledAttributes(
                attrs, R.styleable.FlowLayout, 0, 0
        );

        // Read by styleable index; both spacings default to 0 px when the XML does not set them.
        lineSpacing = a.getDimensionPixelSize(1, 0);
        itemSpacing = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    protected int getRowCount() {
        return rowCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        if (getChildCount() == 0) {
            rowCount = 0;
            return;
        }

        rowCount = 1;

        final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        final int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        final int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();
        int offsetX = paddingStart;
        int offsetY = getPaddingTop();
        int bottom = getPaddingTop();
        int maxWidth = r - l - paddingEnd;

        for (int i = 0; i < getChildCount(); i++) {
            final View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                // Gone children are skipped and tagged -1, so readers of the row tag can tell them
                // apart from row 0.
                childView.setTag(R.id.row_index_key, -1);
                continue;
            }

            final LayoutParams layoutParams = childView.getLayoutParams();
            int startMargin = 0;
            int endMargin = 0;

            if (layoutParams instanceof MarginLayoutParams) {
                final MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
                startMargin = MarginLayoutParamsCompat.getMarginStart(marginParams);
                endMargin = MarginLayoutParamsCompat.getMarginEnd(marginParams);
            }

            // With width 300, no padding or margins, itemSpacing 10 and children 100 px wide, the
            // first two children sit at x 0 and x 110. The third would end at 320 > 300, so it
            // moves to x 0 on row 2. Single-line mode never wraps, and children then run past the
            // edge.
            if (!singleLine && offsetX + startMargin + childView.getMeasuredWidth() > maxWidth)
            {
                offsetX = paddingStart;
                offsetY = bottom + lineSpacing;
                rowCount++;
            }

            childView.setTag(R.id.row_index_key, rowCount - 1);

            int left = offsetX + startMargin;
            int right = left + childView.getMeasuredWidth();
            bottom = offsetY + childView.getMeasuredHeight();

            // Positions are worked out left to right and then mirrored against maxWidth. With no
            // padding and a width of 300, a child at 0..50 is placed at 250..300.
            if (isRtl) {
                childView.layout(
                        maxWidth - right,
                        offsetY,
                        maxWidth - left,
                        bottom
                );
            } else {
                childView.layout(
                    left,
                    offsetY,
                    right,
                    bottom
                );
            }
            // End margin and itemSpacing are added after each child, so the gap between neighbours
            // is endMargin + itemSpacing + the next child's startMargin.
            offsetX += startMargin + endMargin + childView.getMeasuredWidth() + itemSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Any mode other than EXACTLY or AT_MOST counts as unlimited width, so children only wrap
        // against a real limit.
        int availableWidth = (modeWidth == MeasureSpec.UNSPECIFIED
                || modeWidth != MeasureSpec.EXACTLY && modeWidth != MeasureSpec.AT_MOST) ? Integer.MAX_VALUE : sizeWidth;

        int currentX = this.getPaddingLeft();
        int currentY = this.getPaddingTop();
        int maxWidth = 0;
        int maxHeight = this.getPaddingTop();
        int maxAvailableWidth = availableWidth - this.getPaddingRight();

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE)
                continue;

            // measureChild gives each child the parent's specs less this view's padding, with no
            // allowance for the child's margins.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();

            int startMargin = 0;
            int endMargin = 0;
            LayoutParams layoutParams = childView.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                final MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
                startMargin += marginParams.leftMargin;
                endMargin += marginParams.rightMargin;
            }

            // Same wrap test as in onLayout, except that this one uses left and right margins
            // instead of start and end margins.
            if (currentX + startMargin + width > maxAvailableWidth && !isSingleLine()) {
                currentX = this.getPaddingLeft();
                currentY = maxHeight + this.lineSpacing;
            }

            maxWidth = Math.max(maxWidth, currentX + startMargin + width);
            // The height grows from the last child placed, which matches where onLayout starts the
            // next row.
            maxHeight = currentY + height;
            currentX += startMargin + endMargin + width + itemSpacing;
            // Only the final child's end margin counts toward the width; if that child is GONE,
            // the loop has already skipped it and no end margin is added.
            if (i == getChildCount() - 1) {
                maxWidth += endMargin;
            }
        }

        maxWidth += this.getPaddingRight();
        maxHeight += this.getPaddingBottom();

        int measuredWidth = resolveSize(sizeWidth, modeWidth, maxWidth);
        int measuredHeight = resolveSize(sizeHeight, modeHeight, maxHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * The setters only store the value and do not call requestLayout, so callers must trigger a
     * new measure and layout to see the change.
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
