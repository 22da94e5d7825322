/*
 * RecyclerView that scrolls a vertical list on a timer and jumps back to the top at the end.
 * startBroadcast posts a ScrollRunnable. Each time it runs, it scrolls unless paused and reposts
 * itself until stopBroadcast sets stopped. onScrolled records the last scroll delta, which the
 * runnable uses to decide when the list has stopped moving.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class VerticalBoradcastRecyclerView extends RecyclerView {

    /**
     * While paused, scrolling is skipped but the timer keeps reposting. Once stopped, nothing is
     * reposted. startBroadcast resets both flags.
     */
    boolean paused = true;
    boolean stopped = false;

    int scrollDistancePerFrame = 50;
    /**
     * Delay between ticks given to postDelayed, in milliseconds.
     */
    long scrollFrameTime = 2000;
    int lastScrollY = 0;

    ScrollRunnable scrollRunnable = new ScrollRunnable(this);
    LinearLayoutManager layoutManager;

    // Jumps back to the first item once the end of the list is reached
    private boolean wrapToStartIfEnd() {
        // The manager is read again on each call so that a replaced one is picked up. It must be a
        // LinearLayoutManager or the cast fails.
        if (layoutManager != getLayoutManager()) {
            layoutManager = (LinearLayoutManager) getLayoutManager();
        }

        if (layoutManager == null) {
            return false;
        }

        int lastVisibleView = layoutManager.findLastVisibleItemPosition();

        // Wraps only when the last item is visible and there are more items than shown. With 10
        // items, 4 children and last visible position 9, 9 > 8 and it wraps. If all 10 fit, it
        // never wraps.
        if (layoutManager.getChildCount() > 0 && lastVisibleView > layoutManager.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            // The restart posts a fresh runnable, which is why run returns without reposting after
            // a wrap.
            stopBroadcast();
            scrollToPosition(0);
            startBroadcast();
            return true;
        }
        return false;
    }

    public VerticalBoradcastRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalBoradcastRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalBoradcastRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void pauseBroadcast() {
        paused = true;
    }

    public void resumeBroadcast() {
        paused = false;
    }

    public void startBroadcast() {
        removeCallbacks(scrollRunnable);
        resumeBroadcast();
        stopped = false;
        postDelayed(scrollRunnable, scrollFrameTime);
    }

    public void stopBroadcast() {
        pauseBroadcast();
        stopped = true;
        removeCallbacks(scrollRunnable);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        lastScrollY = dy;
    }

    public void setScrollDistancePerFrame(int distance) {
        scrollDistancePerFrame = distance;
    }

    public void setScrollFrameTime(long time) {
        scrollFrameTime = time;
    }

    private static class ScrollRunnable implements Runnable {

        /**
         * A weak reference lets the view be collected while a callback is pending, in which case
         * run does nothing.
         */
        WeakReference<VerticalBoradcastRecyclerView> viewRef;

        public ScrollRunnable(VerticalBoradcastRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            VerticalBoradcastRecyclerView parent = viewRef.get();
            if (parent == null) {
                return;
            }

            while (!parent.stopped) {
                if (!parent.paused) {
                    int targetY = parent.getScrollY() + parent.scrollDistancePerFrame;
                    parent.smoothScrollBy(parent.getScrollX(), targetY);
                }

                // A zero delta means no scroll was seen since the last tick, so the end check
                // runs. Otherwise the delta is cleared for the next tick.
                if (!parent.paused && parent.lastScrollY == 0) {
                    if (parent.wrapToStartIfEnd()) {
                        break;
                    }
                } else {
                    parent.lastScrollY = 0;
                }
                parent.postDelayed(parent.scrollRunnable, parent.scrollFrameTime);
                break;
            }
        }
    }
}
