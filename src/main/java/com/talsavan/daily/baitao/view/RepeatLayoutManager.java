/*
 * Lays out a RecyclerView's items in an endless loop along one axis. onLayoutChildren scraps the
 * current children and places positions 0, 1, 2 and on, wrapping by the item count, from the start
 * padding until the visible length is covered. Each scroll shifts every child, fills the newly
 * exposed edge with neighbouring positions wrapped around the item count, and then recycles
 * children that have passed the opposite edge. Both scroll methods report the whole delta as
 * consumed, so the list has no end. Children are sized wrap_content and pinned to the start
 * padding on the cross axis.
 */
package com.talsavan.daily.baitao.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out the adapter's items in an endless loop along one axis.
 */
public class RepeatLayoutManager extends RecyclerView.LayoutManager {

	/**
	 * Compared against RecyclerView.HORIZONTAL and VERTICAL. No setter is shown, and its default
	 * of 0 equals RecyclerView.HORIZONTAL.
	 */
	int orientation;

	// Adds wrapped-around items at the scrolled-towards edge until it is covered.
	private void fillHorizontal(RecyclerView.Recycler recycler, boolean end) {
		// With no children there is no anchor view to place the new views next to.
		if (getChildCount() == 0) {
			return;
		}
		if (end) {
			View lastView = getChildAt(getChildCount() - 1);
			int lastPos = getPosition(lastView);

			while (lastView.getRight() < getWidth() - getPaddingRight()) {
				// Positions wrap around: with 5 items, position 4 is followed by (4 + 1) % 5 = 0.
				int pos = (lastPos + 1) % getItemCount();
				if (pos < 0)
					pos = pos + getItemCount();

				View newView = recycler.getViewForPosition(pos);
				addView(newView);
				// The view must be measured before layoutDecorated so that
				// getDecoratedMeasuredWidth returns its real size.
				measureChildWithMargins(newView, 0, 0);

				// The new view butts against the right edge of the previous last view, with its
				// top at the top padding.
				layoutDecorated(newView, lastView.getRight(), getPaddingTop(),
						lastView.getRight() + getDecoratedMeasuredWidth(newView), getPaddingTop() + getDecoratedMeasuredHeight(newView));

				lastView = newView;
				lastPos = pos;
			}

		} else {
			View startView = getChildAt(0);
			int firstPos = getPosition(startView);

			while (startView.getLeft() > getPaddingLeft()) {
				// Java's % keeps the sign of the dividend. With 5 items, the step before position
				// 0 is (0 - 1) % 5 = -1, and adding 5 gives 4.
				int pos = (firstPos - 1) % getItemCount();
				if (pos < 0)
					pos = pos + getItemCount();
				View newView = recycler.getViewForPosition(pos);
				// Inserting at index 0 keeps children ordered from start to end, which the fill
				// and recycle passes rely on when they read the first and last child.
				addView(newView, 0);
				measureChildWithMargins(newView, 0, 0);

				layoutDecorated(newView, startView.getLeft() - getDecoratedMeasuredWidth(newView), getPaddingTop(), startView.getLeft(),
						getPaddingTop() + getDecoratedMeasuredHeight(newView));

				startView = newView;
				firstPos = pos;
			}
		}
	}

	/**
	 * Does the same as fillHorizontal, with top and bottom in place of left and right; new items
	 * are aligned at the left padding.
	 */
	private void fillVertical(RecyclerView.Recycler recycler, boolean end) {
		if (getChildCount() == 0) {
			return;
		}

		if (end) {
			View lastView = getChildAt(getChildCount() - 1);
			int lastPos = getPosition(lastView);

			while (lastView.getBottom() < getHeight() - getPaddingBottom()) {
				int pos = (lastPos + 1) % getItemCount();
				if (pos < 0)
					pos = pos + getItemCount();
				View newView = recycler.getViewForPosition(pos);
				addView(newView);
				measureChildWithMargins(newView, 0, 0);

				layoutDecorated(newView, getPaddingLeft(), lastView.getBottom(),
						getPaddingLeft() + getDecoratedMeasuredWidth(newView), lastView.getBottom() + getDecoratedMeasuredHeight(newView));

				lastView = newView;
				lastPos = pos;
			}

		} else {
			View startView = getChildAt(0);
			int firstPos = getPosition(startView);

			while (startView.getTop() > getPaddingTop()) {
				int pos = (firstPos - 1) % getItemCount();
				if (pos < 0)
					pos = pos + getItemCount();
				View newView = recycler.getViewForPosition(pos);
				addView(newView, 0);
				measureChildWithMargins(newView, 0, 0);

				layoutDecorated(newView, getPaddingLeft(), startView.getTop() - getDecoratedMeasuredHeight(newView),
						getPaddingLeft() + getDecoratedMeasuredWidth(newView), startView.getTop());

				startView = newView;
				firstPos = pos;
			}
		}

	}

	/**
	 * Requires getItemCount() > 0, which onLayoutChildren checks first. Because the loop test is
	 * <=, a view may start exactly on the end edge. With width 300, no padding and items 100 wide,
	 * views start at 0, 100, 200 and 300, so four are added.
	 */
	private void layoutInitialItems(RecyclerView.Recycler recycler) {
		if (orientation == RecyclerView.HORIZONTAL) {
			int startX = getPaddingLeft();
			int i = 0;
			while (startX <= getWidth() - getPaddingRight()) {
				View view = recycler.getViewForPosition(i % getItemCount());
				addView(view);
				measureChildWithMargins(view, 0, 0);
				layoutDecorated(view, startX, getPaddingTop(), startX + getDecoratedMeasuredWidth(view),
						getPaddingTop() + getDecoratedMeasuredHeight(view));
				startX = startX + getDecoratedMeasuredWidth(view);
				i++;
			}
		} else {
			int startY = getPaddingTop();
			int i = 0;
			while (startY <= getHeight() - getPaddingBottom()) {
				View view = recycler.getViewForPosition(i % getItemCount());
				addView(view);
				measureChildWithMargins(view, 0, 0);
				layoutDecorated(view, getPaddingLeft(), startY, getPaddingLeft() + getDecoratedMeasuredWidth(view),
						startY + getDecoratedMeasuredHeight(view));
				startY = startY + getDecoratedMeasuredHeight(view);
				i++;
			}
		}

	}

	// Recycles views that have left the visible area on the side scrolled away from.
	private void recycleOffscreenViews(boolean end, RecyclerView.Recycler recycler) {
		// end is true when content moves toward the start, so views past the start side are
		// removed from index 0 onward, stopping at the first one still visible.
		if (end) {
			int i = 0;
			while (true) {
				View childAt = getChildAt(i);
				if (childAt == null)
					break;
				boolean mustRemove;
				if (orientation == RecyclerView.HORIZONTAL) {
					// A view is removed only once its far edge is fully past the padding; a view
					// that exactly touches the edge is kept.
					mustRemove = childAt.getRight() < getPaddingLeft();
				} else {
					mustRemove = childAt.getBottom() < getPaddingTop();
				}
				if (mustRemove) {
					// The next child moves up to index i.
					removeAndRecycleView(childAt, recycler);
				} else {
					break;
				}
			}
		} else {
			// Walks backward from the last child, removing views that begin beyond the end edge.
			int i = getChildCount() - 1;
			while (true) {
				View childAt = getChildAt(i);
				if (childAt == null)
					break;
				boolean mustRemove;
				if (orientation == RecyclerView.HORIZONTAL) {
					mustRemove = childAt.getLeft() > getWidth() - getPaddingRight();
				} else {
					mustRemove = childAt.getTop() > getHeight() - getPaddingBottom();
				}
				if (mustRemove) {
					removeAndRecycleView(childAt, recycler);
				} else {
					break;
				}
				// Removing the last child leaves earlier indices unchanged, so the index steps
				// back to the new last child.
				i--;
			}
		}
	}

	@Override
	public boolean canScrollHorizontally() {
		return orientation == RecyclerView.HORIZONTAL;
	}

	@Override
	public boolean canScrollVertically() {
		return orientation == RecyclerView.VERTICAL;
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		// measureChildWithMargins sizes each child from these wrap_content params.
		return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// An empty adapter lays out nothing, and the views of earlier items go. This also keeps
		// the later % getItemCount() from dividing by zero.
		if (getItemCount() <= 0) {
			removeAndRecycleAllViews(recycler);
			return;
		}
		// The pre-layout pass lays out nothing; only the real pass rebuilds the children.
		if (state.isPreLayout()) {
			return;
		}

		// Every layout scraps all attached views and starts again from position 0, so a relayout,
		// such as one after a data change, does not keep the scroll offset.
		detachAndScrapAttachedViews(recycler);
		layoutInitialItems(recycler);
	}

	@Override
	public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

		// Shift first, so the fill covers the incoming side up to its edge, then recycle what has
		// left on the other side.
		offsetChildrenHorizontal(-dx);
		// The views are shifted first, so that the fill covers the incoming side up to its edge;
		// views that have left the other side are then recycled.
		fillHorizontal(recycler, dx > 0);
		recycleOffscreenViews(dx > 0, recycler);
		// Returning the full dx tells RecyclerView that the whole scroll was consumed, so it never
		// reaches an edge.
		return dx;
	}

	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

		// Follows the same shift, fill and recycle order as scrollHorizontallyBy.
		offsetChildrenVertical(-dy);
		fillVertical(recycler, dy > 0);
		recycleOffscreenViews(dy > 0, recycler);
		return dy;
	}

	@Override
	public boolean isAutoMeasureEnabled() {
		// Lets RecyclerView measure itself through its auto-measure pass, which runs this layout.
		return true;
	}

}
