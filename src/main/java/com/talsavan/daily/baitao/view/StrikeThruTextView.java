/*
 * A TextView that draws a straight line across its full width at half height, after the normal
 * text drawing. The line color comes from the StrikeThruTextView styleable and defaults to opaque
 * red. The line is 1 dp thick, converted to pixels.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.util.DisplayUtils;

public class StrikeThruTextView extends AppCompatTextView {

	private Paint strikePaint;
	private int strikeColor = 0xffff0000;

	public StrikeThruTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StrikeThruTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrikeThruTextView);

		// Index 0 is the first attribute of the StrikeThruTextView styleable; when it is absent,
		// the red default is kept.
		strikeColor = typedArray.getColor(0, 0xffff0000);
		typedArray.recycle();
		strikePaint = new Paint();
		strikePaint.setColor(strikeColor);
		strikePaint.setStrokeWidth(DisplayUtils.dipToPx(1.0f));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The line is drawn after super.onDraw so it sits on top of the text. getHeight() / 2 is
		// integer division, so an odd height rounds down.
		canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, strikePaint);
	}
}
