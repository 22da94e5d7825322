/*
 * Compound view that inflates a fixed city-data layout into itself and exposes setters that put
 * strings into its city, speed and number text fields.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.sdk.openadsdk.adhost.R;

public class CitySpeedView extends ConstraintLayout {

    TextView cityText;
    TextView speedText;
    TextView numberText;

    public CitySpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        // Attaching the inflated layout to this view makes it a child. The text views are looked
        // up right after, so the setters work as soon as the constructor returns.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_homeinfo_citydata, this, true);

        cityText = findViewById(R.id.city_name);
        speedText = findViewById(R.id.speed);
        numberText = findViewById(R.id.number);
    }

    public void setCity(String str) {
        cityText.setText(str);
    }

    public void setNumber(String str) {
        numberText.setText(str);
    }

    public void setSpeed(String str) {
        speedText.setText(str);
    }
}
