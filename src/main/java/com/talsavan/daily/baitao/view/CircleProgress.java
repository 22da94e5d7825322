/*
 * Draws a circular progress ring. A full background ring in bgColor is drawn first, then an arc of
 * progress times 360 degrees that starts at the top and runs clockwise; each setter triggers a
 * redraw.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgress extends View {
    private int bgColor = 0;
    private int progressColor = Color.WHITE;
    /**
     * Fraction of the ring to fill, so 0.25 gives a 90-degree arc; the value is used as given,
     * with no clamping.
     */
    private float progress;

    private int gradientStart = Color.WHITE;
    private int gradientEnd = Color.WHITE;

    private Paint paint;
    private RectF arcBounds;
    private int size;
    private Shader gradient;

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built once, on the first draw, from the width and the stroke width at that time, and
        // then kept. Width 100 with stroke 5 gives an inset of 2.5 and bounds of (2.5, 2.5, 97.5,
        // 97.5). Height is not read, so the ring expects a square view.
        if (arcBounds == null) {
            float padding = paint.getStrokeWidth() / 2;
            arcBounds = new RectF(padding, padding, size - padding, size - padding);
        }
        // Rotating the canvas by -90 degrees about the center moves angle 0 to the top, so the
        // progress arc that starts at 0 begins at twelve o'clock.
        canvas.rotate(-90, arcBounds.centerX(), arcBounds.centerY());
        // The shader is cleared so the background ring is drawn in plain bgColor; with the default
        // of 0 that ring is fully transparent.
        paint.setShader(null);
        paint.setColor(bgColor);
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        if (gradientStart != -1 && gradientEnd != -1 && gradient == null) {
            gradient = new LinearGradient(arcBounds.left, arcBounds.top, arcBounds.left, arcBounds.bottom,
                    gradientStart,
                    gradientEnd,
                    Shader.TileMode.CLAMP);
        }

        paint.setShader(gradient);
        paint.setColor(progressColor);
        canvas.drawArc(arcBounds, 0, 360 * progress, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        size = w;
    }

    @SuppressWarnings("unused")
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
