/*
 * Draws three rings that grow from the center and fade out, each driven by its own endlessly
 * repeating animator. Each PulseWave keeps a fraction that its animator updates, and onDraw turns
 * every wave's fraction into a radius and an alpha on the shared paint. Waves start when the view
 * becomes visible and are cancelled when it is hidden or detached. Only the undelayed wave
 * requests redraws; the others are drawn with whatever fraction they hold at that moment.
 */
package com.talsavan.daily.baitao.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PulseView extends View {
    /**
     * Filled by initPaintAndWaves in the constructor; startWaves and stopWaves return at once
     * while it is null.
     */
    private List<PulseWave> waves;

    /**
     * One paint is shared by all waves, and onDraw sets its alpha before drawing each circle.
     */
    private Paint paint;

    public PulseView(Context context) {
        super(context);
        initPaintAndWaves();
    }

    private void initPaintAndWaves() {
        paint = new Paint();
        paint.setAntiAlias(true); //防锯齿
        paint.setFilterBitmap(true); //让位图过滤的时候更光滑
        paint.setStyle(Paint.Style.STROKE); //空心
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor("#FFDE00")); //设置画笔颜色

        waves = new ArrayList<>();
        PulseWave wave1 = new PulseWave(0);
        waves.add(wave1);

        // Start delays of 0, 666 and 1333 ms split the 2000 ms cycle into rough thirds, so a new
        // ring begins about every 667 ms. ValueAnimator applies a start delay only before the
        // first run, so the offsets carry over into every repeat.
        PulseWave wave2 = new PulseWave(666);
        waves.add(wave2);

        PulseWave wave3 = new PulseWave(1333);
        waves.add(wave3);
    }

    public void startWaves() {
        if (waves == null) {
            return;
        }
        for (PulseWave wave : waves) {
            wave.start();
        }
    }

    public void stopWaves() {
        if (waves == null) {
            return;
        }
        for (PulseWave wave : waves) {
            wave.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the infinite animators from running on for a view that is no
        // longer shown.
        stopWaves();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        float centerX = width / 2f;
        float centerY = height / 2f;

        canvas.drawColor(Color.TRANSPARENT);
        float radius;
        for (PulseWave wave : waves) {
            // Example: with a width of 300 px and a fraction of 0.38, the radius is 57 and the
            // alpha is (int)(255 * 0.62) = 158. At fraction 1 the radius reaches 150, half the
            // width, and the alpha falls to 0.
            radius = width / 2f * (wave.getFraction());
            int alpha = (int) (255 * (1f - wave.getFraction()));
            paint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility other than VISIBLE, whether of this view or an ancestor, cancels the
        // waves.
        if (visibility == VISIBLE) {
            startWaves();
        } else {
            stopWaves();
        }
    }

    private class PulseWave {
        private ValueAnimator animator;
        private float fraction = 0f;

        public PulseWave(long delay) {
            // Running from 0.38 to 1 makes each ring appear at 38 percent of the half-width rather
            // than at the center. The animation is linear over 2000 ms and repeats without end.
            animator = ValueAnimator.ofFloat(0.38f, 1f);
            animator.setDuration(2000);
            animator.setStartDelay(delay);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(anim -> updateFraction(delay, anim));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    // Cancelling resets the fraction to 0. As on updates, only the undelayed wave
                    // requests a redraw, and that single redraw covers all three rings.
                    fraction = 0;
                    if (delay == 0) {
                        PulseView.this.invalidate();
                    }
                }
            });
        }

        private void updateFraction(long delay, ValueAnimator anim) {
            fraction = (float) anim.getAnimatedValue();
            // Only the wave with no delay invalidates, so one redraw per frame of that wave paints
            // all three rings; the delayed waves rely on it.
            if (delay == 0) {
                invalidate();
            }
        }

        public void cancel() {
            animator.cancel();
        }

        public float getFraction() {
            return fraction;
        }

        public void start() {
            // isStarted is true during the start delay as well, so repeated visibility changes
            // neither restart a wave nor reset its offset.
            if (animator.isStarted()) {
                return;
            }
            animator.start();
        }
    }
}
