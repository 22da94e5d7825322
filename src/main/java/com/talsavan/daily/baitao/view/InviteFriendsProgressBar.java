/*
 * Draws a rounded horizontal bar: a full-width track line in one color, then a progress line over
 * it whose length is the fraction progress / maxProgress of the usable width. The stroke width
 * follows the view height, set in onSizeChanged, and both setters redraw through invalidate.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class InviteFriendsProgressBar extends View {
	private Paint paint;
	private int trackColor = Color.parseColor("#EFE0BF");
	private int progressColor = Color.parseColor("#FF4F4F");
	private int progress = 0;
	/**
	 * Kept as a float so that progress / maxProgress in onDraw is float division; with ints, 2 / 5
	 * would give 0.
	 */
	private float maxProgress = 5;
	private int strokeWidth = 0;

	public InviteFriendsProgressBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(trackColor);
		// Both ends are inset by strokeWidth, which equals the height, so the round caps that
		// reach past each end of the line stay inside the view.
		canvas.drawLine(strokeWidth, getHeight() / 2f, getWidth() - strokeWidth, getHeight() / 2f, paint);
		paint.setColor(progressColor);
		// With width 200, height 10, progress 2 and max 5, the fill ends at 10 + 180 * 0.4 = 82.
		// At zero or below, no fill is drawn at all.
		if (progress > 0)
			canvas.drawLine(strokeWidth, getHeight() / 2f, strokeWidth + (getWidth() - strokeWidth * 2) * (progress / maxProgress), getHeight() / 2f, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		strokeWidth = h;
		paint.setStrokeWidth(strokeWidth);
	}

	public void setMaxProgress(float max) {
		this.maxProgress = max;
		invalidate();
	}

	public void setProgress(int progress) {
		// Values above the maximum are clamped to it, cast down to an int. Negative values are
		// stored as given, and onDraw skips the fill for them.
		if (progress > maxProgress) {
			this.progress = (int) maxProgress;
		} else {
			this.progress = progress;
		}
		invalidate();
	}
}
