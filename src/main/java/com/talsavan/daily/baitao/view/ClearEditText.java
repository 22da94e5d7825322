/*
 * Text field that shows a clear icon in its right drawable slot while it holds text, and empties
 * itself when a touch is released over that icon. The view is its own focus listener and text
 * watcher, and it toggles the icon through both. onTouchEvent treats the icon's presence in the
 * slot as the sign that it can be tapped.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.talsavan.daily.baitao.R;

/**
 * 带删除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIcon;

    private OnClearListener clearListener;

    public interface OnClearListener {
        void onClear();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 is the right drawable, so an icon set in the layout is reused. Bounds are set
        // here because setCompoundDrawables draws with whatever bounds the drawable already has.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_circle);
        }
        clearIcon.setTint(ContextCompat.getColor(getContext(), R.color.black_trans65));
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // The view registers itself; calling setOnFocusChangeListener from outside replaces this
        // listener, and the icon then stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs whether or not the field has focus, so setting text from code also shows the
        // icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone is one icon width to the left of the right padding. For example,
                // width 300, right padding 20 and a 40-px icon accept 240 < x < 280.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Emptying the text fires onTextChanged, which hides the icon before the
                    // listener runs.
                    this.setText("");
                    if (clearListener != null) {
                        clearListener.onClear();
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setOnClickClearListener(OnClearListener listener) {
        clearListener = listener;
    }
}
