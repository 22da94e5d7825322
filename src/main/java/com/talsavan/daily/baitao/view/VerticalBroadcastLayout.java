/*
 * Frame that hosts one scrolling VerticalBoradcastRecyclerView filling its bounds and passes
 * adapter, distance and timing settings to it. Scrolling starts only through
 * restartBroadcastAfterDelay, which stops the list and schedules a restart on MainHandler.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.base.MainHandler;

public class VerticalBroadcastLayout extends FrameLayout {

    VerticalBoradcastRecyclerView recyclerView;

    public VerticalBroadcastLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalBroadcastLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public VerticalBroadcastLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The child is created in the constructor that the other constructors chain to, so it
        // exists before any setter runs.
        recyclerView = new VerticalBoradcastRecyclerView(context);
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void startBroadcast() {
        recyclerView.startBroadcast();
    }

    public void restartBroadcastAfterDelay() {
        if (recyclerView != null) {
            recyclerView.stopBroadcast();

            // Stopping first halts scrolling during the delay. The later startBroadcast posts a
            // fresh runnable.
            MainHandler.postDelayed(this::startBroadcast, 1000);
        }
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        if (recyclerView != null) {

            // Every adapter gets a new vertical LinearLayoutManager, which satisfies the cast the
            // child needs when it checks for the end of the list.
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(llm);

            recyclerView.setAdapter(adapter);
        }
    }

    public void setScrollDistancePerFrame(int distance) {
        if (recyclerView != null) {
            recyclerView.setScrollDistancePerFrame(distance);
        }
    }

    public void setScrollFrameTime(long time) {
        if (recyclerView != null) {
            recyclerView.setScrollFrameTime(time);
        }
    }
}
