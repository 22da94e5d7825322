/*
 * Text view whose glyphs are filled with a two-color linear gradient, running top to bottom or
 * left to right, with an optional drop shadow. The colors, the direction and the shadow flag are
 * read from XML attributes in the constructor and do not change afterwards.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talsavan.daily.baitao.R;

public class GradientTextView extends AppCompatTextView {
    private int startColor = 0xffff0000;
    private int endColor = 0xff00ff00;
    private boolean vertical = true;
    private boolean shadow = false;

    private Paint paint;
    private LinearGradient gradient;

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        // Orientation 0 means vertical; any other value gives a horizontal gradient.
        int orientation = a.getInt(2, 0);
        vertical = orientation == 0;
        startColor = a.getColor(3, 0xffff0000);
        endColor = a.getColor(0, 0xff00ff00);
        shadow = a.getBoolean(1, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint = getPaint();

        // With a shadow the text is drawn twice: first in plain color with a black shadow, then on
        // top with the gradient and no shadow, so only the first pass's shadow shows around the
        // edges.
        if (shadow) {
            paint.setShadowLayer(3, 2, 2, Color.BLACK);
            paint.setShader(null);
            super.onDraw(canvas);
        }

        // Built once, from the measured size at the first draw, and reused after that, so a later
        // size change keeps the first gradient span.
        if (gradient == null) {
            if (vertical) {
                gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(),
                        startColor, endColor, Shader.TileMode.CLAMP);
            } else {
                gradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                        new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
            }
        }

        paint.clearShadowLayer();
        paint.setShader(gradient);
        super.onDraw(canvas);
    }
}
