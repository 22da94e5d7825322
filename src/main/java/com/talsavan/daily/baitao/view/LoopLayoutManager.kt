/*
 * Lays out RecyclerView items as a grid of spanCount columns (vertical) or rows (horizontal),
 * where each next cell in a row or column is shifted by spacing. Adapter positions wrap, so
 * scrolling either way never runs out of items. onLayoutChildren fills the viewport once from
 * position 0. After that, each scroll call moves all children, fills at the leading edge from the
 * neighbour of the outermost child, then detaches whole rows or columns that lie fully off screen.
 * loopSpan, the total shift across one row or column, decides where a fill starts and when it
 * ends; row and column ends are found by comparing an edge with cell size times (spanCount - 1),
 * so all cells are expected to share one width and height.
 */
package com.talsavan.daily.baitao.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * spacing is the pixel shift between neighbouring cells of one row (vertical) or column
 * (horizontal), and loopSpan is that shift summed over spanCount - 1 steps; an orientation that is
 * neither HORIZONTAL nor VERTICAL makes both canScroll methods return false.
 */
class LoopLayoutManager(
    private val spanCount: Int,
    // 水平或者垂直
    private val orientation: Int,
    private val spacing: Int
) : RecyclerView.LayoutManager() {
    // 需要回收的子视图
    private val scrapViews: MutableList<View> = ArrayList()

    //适用行或列循环
    private val loopSpan = spacing *  (spanCount - 1)
    // 是否需要首次布局
    private var needsLayout = true

    /**
     * 布局是否水平滚动
     * true 支持水平滚动，否  false
     */
    override fun canScrollHorizontally(): Boolean {
        return orientation == RecyclerView.HORIZONTAL
    }

    /**
     * 布局是否垂直滚动
     * true 支持垂直滚动，否  false
     */
    override fun canScrollVertically(): Boolean {
        return orientation == RecyclerView.VERTICAL
    }



    /**
     * 调用用于生成 itemView 视图的LayoutParams, 其宽度和高度设置为WRAP_CONTENT
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * Lays out only once: the first non-pre-layout pass that finds items clears needsLayout, and
     * nothing in this class sets it back, so later passes leave the children where scrolling put
     * them.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // 没有数据时不布局
        if (itemCount <= 0) {
            return
        }
        // 跳过预布局
        if (state.isPreLayout) {
            return
        }
        // 只在首次布局时填充
        if (needsLayout) {
            // 分离并回收所有附属视图
            detachAndScrapAttachedViews(recycler)
            if (orientation == RecyclerView.HORIZONTAL) {
                // Starting at offset 0 puts the first column's cells at x = -loopSpan, -loopSpan +
                // spacing, and so on up to 0; with spanCount 3 and spacing 10 that is -20, -10, 0.
                fillRight(recycler, state, 0, 0)
            } else {
                fillDown(recycler, state, 0, 0)
            }
            needsLayout = false
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        // 移动所有子视图
        offsetChildrenHorizontal(-dx)
        // The reference child gives the edge and adapter position from which the missing cells
        // continue.
        var refView: View?
        if (dx > 0) {
            // The child with the largest right + bottom is the most shifted cell of the furthest
            // column.
            refView = findLastVisibleView()
            // Right edge minus loopSpan is the right edge of the least shifted cell in that
            // column; when it is already at or past width, the right side is covered and no fill
            // happens.
            if (refView?.let { getDecoratedRightWithMargins(it) - loopSpan >= width } == true) {
                refView = null
            }
            if (refView != null) {
                // Continues with the next position, wrapping to 0 after itemCount - 1, and passes
                // the reference right edge so fillRight starts the new column loopSpan to its
                // left, one cell width after the reference column's first cell.
                fillRight(
                    recycler, state, (getPosition(refView) + 1) % itemCount,
                    getDecoratedRightWithMargins(refView)
                )
            }
        } else if (dx < 0) {
            refView = findFirstVisibleView()
            // Left edge plus loopSpan is the left of the most shifted cell in the first column; at
            // or below 0 the left side is covered.
            if (refView?.let { getDecoratedLeftWithMargins(it) + loopSpan <= 0 } == true) {
                refView = null
            }
            if (refView != null) {
                // Steps back one position, wrapping from 0 to itemCount - 1, and starts at the
                // bottom row, whose top is (spanCount - 1) row heights, so fillUp builds the new
                // column from its last row upward and its row-0 cell ends at the reference left
                // edge.
                val position = getPosition(refView) - 1
                fillUp(
                    recycler,
                    state,
                    if (position < 0) state.itemCount - 1 else position,
                    getDecoratedLeftWithMargins(refView),
                    (spanCount - 1) * getDecoratedHeightWithMargins(refView)
                )
            }
        }
        // 回收移出屏幕的视图
        recycleHorizontally(recycler)
        // 返回滚动距离
        return dx
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        offsetChildrenVertical(-dy)
        var refView: View?
        if (dy > 0) {
            refView = findLastVisibleView()
            // Bottom minus loopSpan is the bottom of the column-0 cell in the last row; at or past
            // height the bottom is covered.
            if (refView?.let { getDecoratedBottomWithMargins(it) - loopSpan >= height } == true) {
                refView = null
            }
            if (refView != null) {
                // Next position wraps to 0; fillDown starts the new row loopSpan above the
                // reference bottom, so its first cell sits one row height below the previous row's
                // first cell.
                fillDown(
                    recycler, state, (getPosition(refView) + 1) % itemCount,
                    getDecoratedBottomWithMargins(refView)
                )
            }
        } else if (dy < 0) {
            refView = findFirstVisibleView()
            if (refView?.let { getDecoratedTopWithMargins(it) + loopSpan <= 0 } == true) {
                refView = null
            }
            if (refView != null) {
                val position = getPosition(refView) - 1
                // Both calls differ only in the position: 0 wraps to itemCount - 1. fillLeft
                // starts at the last column, and its bottom begins loopSpan below the reference
                // top, so the new row's column-0 cell ends at that top.
                if (position < 0) {
                    fillLeft(
                        recycler,
                        state,
                        state.itemCount - 1,
                        (spanCount - 1) * getDecoratedWidthWithMargins(refView),
                        getDecoratedTopWithMargins(refView)
                    )
                } else {
                    fillLeft(
                        recycler,
                        state,
                        position,
                        (spanCount - 1) * getDecoratedWidthWithMargins(refView),
                        getDecoratedTopWithMargins(refView)
                    )
                }
            }
        }
        // Recycling runs after the fill, so rows pushed fully out by this offset are detached in
        // the same call.
        recycleVertically(recycler)
        // The whole delta is always reported as consumed, so RecyclerView never reaches an edge
        // and scrolling has no end.
        return dy
    }

    private fun recycleVertically(recycler: RecyclerView.Recycler) {
        val parentHeight = height
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                // A child is dropped only with its whole row, when the row lies wholly outside,
                // with its last cell's bottom above 0 or its first cell's top below the height.
                // Partly visible rows stay.
                val column = getDecoratedLeftWithMargins(child) / getDecoratedWidthWithMargins(child).coerceAtLeast(1)
                // Example: spanCount 3, spacing 10, width 100, a child in column 1 with top 50 and
                // bottom 150 gives start 160 (bottom of the column-2 cell) and end 40 (top of the
                // column-0 cell).
                val start = getDecoratedBottom(child) + (spanCount - 1 - column) * spacing
                val end = getDecoratedTop(child) - column * spacing
                // 回收指定范围外的视图
                if (start < 0 || end > parentHeight) {
                    // Children are collected here and detached after the loop, since detaching
                    // inside it would shift child indexes and skip children.
                    scrapViews.add(child)
                }
            }
        }

        // Scrap views associated with this LayoutManager
        for (child in scrapViews) {
            detachAndScrapView(child, recycler)
        }
        // scrapViews is only a buffer between the two loops and must start empty on the next pass.
        scrapViews.clear()
    }

    private fun recycleHorizontally(recycler: RecyclerView.Recycler) {
        val parentWidth = width
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                // Likewise a child goes only with its whole column.
                val row = getDecoratedTopWithMargins(child) / getDecoratedHeightWithMargins(child).coerceAtLeast(1)
                val start = getDecoratedRight(child) + (spanCount - 1 - row) * spacing
                val end = getDecoratedLeft(child) - row * spacing
                // 回收指定范围外的视图
                if (start < 0 || end > parentWidth) {
                    scrapViews.add(child)
                }
            }
        }

        // Scrap views associated with this LayoutManager
        for (child in scrapViews) {
            detachAndScrapView(child, recycler)
        }
        scrapViews.clear()
    }

    /**
     * These helpers add the child's margins to its decorated size or edge, matching the box
     * layoutDecoratedWithMargins placed, so edges read back equal what the fill methods wrote.
     */
    private fun getDecoratedWidthWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
    }

    private fun getDecoratedHeightWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
    }

    private fun getDecoratedLeftWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedLeft(view) - lp.leftMargin
    }

    private fun getDecoratedRightWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedRight(view) + lp.rightMargin
    }

    private fun getDecoratedTopWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedTop(view) - lp.topMargin
    }

    private fun getDecoratedBottomWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedBottom(view) + lp.bottomMargin
    }

    /**
     * Picks the child with the smallest top + left; the start value height + width excludes any
     * child whose sum is at least that, and with no candidate the result is null, which skips the
     * backward fill.
     */
    private fun findFirstVisibleView(): View? {
        var view: View? = null
        var size = height + width
        val childCount = childCount
        // 返回最接近布局原点的子布局
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val v = getChildAt(i) ?: continue
                val s = getDecoratedTop(v) + getDecoratedLeft(v)
                if (s < size) {
                    view = v
                    size = s
                }
            }
        }
        return view
    }

    /**
     * Picks the child with the largest bottom + right; starting from 0 means a child whose sum is
     * 0 or less is never picked, and null skips the forward fill.
     */
    private fun findLastVisibleView(): View? {
        var view: View? = null
        var size = 0
        val childCount = childCount
        // 返回最接近布局矩形的结束子项目
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                if (v != null) {
                    val s = getDecoratedBottom(v) + getDecoratedRight(v)
                    if (s > size) {
                        view = v
                        size = s
                    }
                }
            }
        }
        return view
    }

    /**
     * 向下填
     */
    private fun fillDown(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        position: Int,
        offset: Int,
    ) {
        var left = 0
        // With spacing 10, spanCount 3 (loopSpan 20), offset 0 and height 100, the first row's
        // tops are -20, -10, 0 and the next row's are 80, 90, 100.
        var top = offset - loopSpan
        val target = height
        var pos = position
        // The loop ends once top reaches the parent height and the last row started is whole, so
        // each row must advance top by a positive item height.
        while (top < target || (left != 0 && top < target + loopSpan)) {
            // pos grows without bound and is reduced modulo itemCount here, so positions wrap.
            val view = recycler.getViewForPosition(pos % state.itemCount)
            // 添加视图
            addView(view)

            // 测量新视图
            measureChildWithMargins(view, 0, 0)
            // 计算、布局
            val width = getDecoratedWidthWithMargins(view)
            val height = getDecoratedHeightWithMargins(view)
            val right = left + width
            val bottom = top + height
            layoutDecoratedWithMargins(view, left, top, right, bottom)

            // A left equal to width × (spanCount - 1) marks the last column; the next row restarts
            // at left 0 with its top loopSpan above this cell's bottom.
            if (left == width * (spanCount - 1)) {
                left = 0
                top = bottom - loopSpan
            } else {
                left = right
                top += spacing
            }
            pos++
        }
    }

    /**
     * Builds columns leftward: the parameter right and the variable bottom carry the x of a cell's
     * right edge, while top walks up from offset by one height per cell and that edge moves
     * spacing to the left.
     */
    private fun fillUp(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        position: Int,
        right: Int,
        offset: Int,
    ) {
        var top = offset
        var bottom = right + loopSpan
        val target = 0
        var pos = position
        // A column once started is filled up to row 0.
        while (bottom > target || (top != offset && bottom > target - loopSpan)) {
            // pos is used as is and wrapped to itemCount - 1 after each decrement, so it must
            // start within 0 until itemCount.
            val view = recycler.getViewForPosition(pos)
            // 添加视图
            addView(view)

            // 测量新视图
            measureChildWithMargins(view, 0, 0)
            // 计算、布局
            val width = getDecoratedWidthWithMargins(view)
            val height = getDecoratedHeightWithMargins(view)
            val left = bottom - width
            layoutDecoratedWithMargins(view, left, top, bottom, top + height)

            // Reaching row 0 starts the next column to the left: top returns to offset and the
            // edge becomes this cell's left plus loopSpan.
            if (top == 0) {
                top = offset
                bottom = left + loopSpan
            } else {
                top -= height
                bottom -= spacing
            }
            pos--
            if (pos < 0) {
                pos = state.itemCount - 1
            }
        }
    }

    private fun fillRight(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        position: Int,
        offset: Int,
    ) {
        var top = 0
        // left starts loopSpan before offset so that, after spacing per row, the column's last
        // cell has its left exactly at offset; each column must advance by a positive width for
        // the loop to end.
        var left = offset - loopSpan
        val target = width
        var pos = position
        // A column once started is filled down to its last row.
        while (left < target || (top != 0 && left < target + loopSpan)) {
            val view = recycler.getViewForPosition(pos % state.itemCount)
            // 添加视图
            addView(view)

            // 测量新视图
            measureChildWithMargins(view, 0, 0)
            // 计算、布局
            val width = getDecoratedWidthWithMargins(view)
            val height = getDecoratedHeightWithMargins(view)
            val right = left + width
            val bottom = top + height
            layoutDecoratedWithMargins(view, left, top, right, bottom)

            // top equal to height × (spanCount - 1) marks the last row; the next column starts at
            // top 0 with left = right - loopSpan, one cell width right of this column's first
            // cell.
            if (top == height * (spanCount - 1)) {
                top = 0
                left = right - loopSpan
            } else {
                top = bottom
                left += spacing
            }
            pos++
        }
    }

    /**
     * Builds rows upward, each from the last column to column 0: right moves left one width and
     * bottom rises by spacing per cell; the parameter left is the last column's x and is what
     * right is compared with to tell a half-built row.
     */
    private fun fillLeft(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        position: Int,
        left: Int,
        offset: Int,
    ) {
        var right = left
        var bottom = offset + loopSpan
        val target = 0
        var pos = position
        // A row once started is filled left to column 0.
        while (bottom > target || (right != left && bottom > target - loopSpan)) {
            val view = recycler.getViewForPosition(pos)
            // 添加视图
            addView(view)

            // 测量新视图
            measureChildWithMargins(view, 0, 0)
            // 计算、布局
            val width = getDecoratedWidthWithMargins(view)
            val height = getDecoratedHeightWithMargins(view)
            val top = bottom - height
            layoutDecoratedWithMargins(view, right, top, right + width, bottom)
            // Column 0 closes the row; the next row starts at the last column with its bottom
            // loopSpan below this cell's top.
            if (right == 0) {
                right = width * (spanCount - 1)
                bottom = top + loopSpan
            } else {
                right -= width
                bottom -= spacing
            }
            pos--
            if (pos < 0) {
                pos = state.itemCount - 1
            }
        }
    }


    /**
     * With auto-measure on, RecyclerView runs layout during its own measure and passes the
     * children's bounds to setMeasuredDimension(Rect, Int, Int) below.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }


    /**
     * Size is the children's bounds plus padding, resolved against each spec by chooseSize and
     * kept at least the minimum size; both branches compute the same values.
     */
    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        val minWidth = paddingLeft + paddingRight
        val minHeight = paddingTop + paddingBottom

        val width: Int
        val height: Int

        if (orientation == RecyclerView.VERTICAL) {
            height = chooseSize(hSpec, childrenBounds.height() + minHeight, minimumHeight)
            width = chooseSize(wSpec, childrenBounds.width() + minWidth, minimumWidth)
        } else {
            width = chooseSize(wSpec, childrenBounds.width() + minWidth, minimumWidth)
            height = chooseSize(hSpec, childrenBounds.height() + minHeight, minimumHeight)
        }
        setMeasuredDimension(width, height)
    }
}
