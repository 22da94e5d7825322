/*
 * Draws the same two-layer bar as a track line with a progress line over it, but progress is
 * already a fraction, with 0 at the start and 1 at the end of the track. Both colors come from
 * color resources. onSizeChanged ties the stroke width to the view height, and setProgress stores
 * the value and invalidates to redraw.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.talsavan.daily.baitao.R;

public class LinearProgressBar extends View {
	private Paint paint;
	private int startColor;
	private int endColor;
	private float progress = 0f;
	private int strokeWidth;

	public LinearProgressBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Colors are read once, at construction. startColor is the track drawn at full width, and
		// endColor is the fill drawn over it.
		startColor = getResources().getColor(R.color.progress_track);
		endColor = getResources().getColor(R.color.progress_value);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(startColor);
		canvas.drawLine(strokeWidth, getHeight() / 2f, getWidth() - strokeWidth, getHeight() / 2f, paint);
		paint.setColor(endColor);
		// The fill ends at strokeWidth + progress * (width - 2 * strokeWidth): width 200, height 10 and progress 0.5
		// give x = 100.
		canvas.drawLine(strokeWidth, getHeight() / 2f, strokeWidth + progress * (getWidth() - 2f * strokeWidth), getHeight() / 2f, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The stroke equals the height, and the same value insets both ends in onDraw so that the
		// round caps fit inside the bounds.
		strokeWidth = h;
		paint.setStrokeWidth(strokeWidth);
	}

	public void setProgress(float progress) {
		// The value is not clamped: onDraw uses it as given, and 0 to 1 spans the track.
		this.progress = progress;
		invalidate();
	}
}
