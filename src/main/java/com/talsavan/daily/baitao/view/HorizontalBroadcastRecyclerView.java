/*
 * RecyclerView that scrolls itself horizontally in a loop. ScrollTask reposts itself every delay
 * milliseconds and scrolls by scrollDistance unless paused. When a tick finds no scroll since the
 * previous tick and the last item is visible, scrollToStartIfEnd jumps to position 0 and schedules
 * a restart one second later. Nothing moves until startAutoScroll is called with an adapter that
 * holds items, and stopAutoScroll halts the loop.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.base.ThreadUtils;

import java.lang.ref.WeakReference;

public class HorizontalBroadcastRecyclerView extends RecyclerView {
    LinearLayoutManager layoutManager;
    /**
     * Starts as true, so the view stays still until startAutoScroll resumes it.
     */
    boolean paused = true;
    /**
     * While this is true, a ScrollTask run returns without scrolling or reposting, which ends the
     * loop.
     */
    boolean resetting = false;
    int scrollDistance = 4;
    int delay = 14;
    /**
     * Last dx reported by onScrolled; each tick resets it to 0, so a value of 0 at a tick means no
     * movement since the previous tick.
     */
    int lastScrollX = 0;
    /**
     * The task copies delay when it is created here, so a later change to delay only affects the
     * first post in startAutoScroll.
     */
    ScrollTask scrollTask = new ScrollTask(this, delay);
    private final Runnable startTask = this::startAutoScroll;

    public HorizontalBroadcastRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBroadcastRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean scrollToStartIfEnd() {
        RecyclerView.LayoutManager manager = getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager) getLayoutManager();
        }
        if (layoutManager == null) {
            return false;
        }

        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // Requires the final item to be the last visible one (a position above itemCount - 2) and
        // more items than laid-out children. With 10 items and 4 children, a last visible position
        // of 9 triggers the jump. Returning true stops the task from reposting, because
        // restartAutoScroll starts it again.
        if (layoutManager.getChildCount() > 0
                && lastVisiblePosition > layoutManager.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            stopAutoScroll();
            scrollToPosition(0);
            restartAutoScroll();
            return true;
        }

        return false;
    }

    private static class ScrollTask implements Runnable {
        // Use weak reference to avoid memory leaks (get() may get null)
        WeakReference<HorizontalBroadcastRecyclerView> viewRef;
        private int interval;

        public ScrollTask(HorizontalBroadcastRecyclerView view, int interval) {
            viewRef = new WeakReference<>(view);
            this.interval = interval;
        }

        @Override
        public void run() {
            HorizontalBroadcastRecyclerView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (!view.resetting) {
                if (!view.paused) {
                    view.scrollBy(view.getScrollX() + view.scrollDistance, view.getScrollY());
                }

                boolean stopped = false;
                if (view.lastScrollX == 0) {
                    // No scroll since the last frame: jump back to the start if the end was reached
                    stopped = view.scrollToStartIfEnd();
                } else {
                    view.lastScrollX = 0;
                }
                if (!stopped) {
                    view.postDelayed(view.scrollTask, interval);
                }
            }
        }
    }

    public void startAutoScroll() {
        if (getAdapter() == null || getAdapter().getItemCount() <= 0) {
            return;
        }
        resume();
        resetting = false;
        removeCallbacks(scrollTask);
        // The first tick waits three intervals, which is 42 ms with the default delay of 14.
        postDelayed(scrollTask, delay * 3);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void restartAutoScroll() {
        stopAutoScroll();
        // The start is posted through this view, so removeCallbacks in stopAutoScroll
        // cancels a pending start.
        postDelayed(startTask, 1000);
    }

    public void stopAutoScroll() {
        pause();
        resetting = true;
        removeCallbacks(scrollTask);
        removeCallbacks(startTask);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        lastScrollX = dx;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events other than moves still reach RecyclerView, so down and up events, and with them
        // taps on items, keep working.
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(ev);
        }
        // Disable touch move
        return true;
    }

    public void setScrollDistancePerFrame(int scrollDistance) {
        this.scrollDistance = scrollDistance;
    }
}
