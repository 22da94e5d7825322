/*
 * Shows a seven-character number, one character per TextView, in a layout inflated from
 * view_reward_result into this ConstraintLayout. The two setNumbers overloads fill the views from
 * a list of integers or from a string. Input that is null, or not exactly seven long, leaves the
 * views unchanged.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import com.talsavan.daily.baitao.R;

public class RewardResultView extends ConstraintLayout {
	/**
	 * Holds num_1 to num_7 in order; the array length of 7 is the size both setters require.
	 */
	TextView[] numberViews = new TextView[7];

	public RewardResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}


	private void initViews(Context context) {
		LayoutInflater.from(getContext()).inflate(R.layout.view_reward_result, this, true);

		numberViews[0] = findViewById(R.id.num_1);
		numberViews[1] = findViewById(R.id.num_2);
		numberViews[2] = findViewById(R.id.num_3);
		numberViews[3] = findViewById(R.id.num_4);
		numberViews[4] = findViewById(R.id.num_5);
		numberViews[5] = findViewById(R.id.num_6);
		numberViews[6] = findViewById(R.id.num_7);
	}

	public void setNumbers(List<Integer> numbers) {
		if (numbers != null && numbers.size() == numberViews.length) {
			for (int i = 0; i < numberViews.length; i++) {
				// "" + turns each element into text; a null element becomes the text "null".
				numberViews[i].setText("" + numbers.get(i));
			}
		}
	}

	public void setNumbers(String numbers) {
		if (numbers != null && numbers.length() == numberViews.length) {
			for (int i = 0; i < numberViews.length; i++) {
				// Each view takes one character, so "1234567" puts "1" in the first view and "7"
				// in the last.
				numberViews[i].setText(numbers.substring(i, i + 1));
			}
		}
	}
}
