/*
 * Shows the same per-position ticket display as TicketResultView, inflated from
 * view_ticket_result_winner, and adds a winner flag. showResult sets the characters and selection
 * states, then records whether the whole ticket equals the winning number; isWinner returns that
 * result afterward.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsavan.daily.baitao.R;

public class TicketResultWinnerView extends ConstraintLayout {
	TextView[] numberViews = new TextView[7];
	/**
	 * Stays false until showResult runs, and is then true only for an exact match of the whole
	 * string.
	 */
	boolean winner = false;

	public TicketResultWinnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_result_winner, this, true);

        numberViews[0] = findViewById(R.id.result_number_0);
        numberViews[1] = findViewById(R.id.result_number_1);
        numberViews[2] = findViewById(R.id.result_number_2);
        numberViews[3] = findViewById(R.id.result_number_3);
        numberViews[4] = findViewById(R.id.result_number_4);
        numberViews[5] = findViewById(R.id.result_number_5);
        numberViews[6] = findViewById(R.id.result_number_6);
    }

	public boolean isWinner() {
		return winner;
	}

	public void showResult(String winNumber, String userTicket) {
		// A null ticket, or one not exactly seven characters long, leaves the digit views
		// unchanged, but the winner flag below is still recomputed.
		if (userTicket != null && userTicket.length() == numberViews.length) {
			for (int i = 0; i < numberViews.length; i++) {
				numberViews[i].setText(userTicket.substring(i, i + 1));
				if (winNumber != null && winNumber.length() == numberViews.length) {
					numberViews[i].setSelected(TextUtils.equals(userTicket.substring(i, i + 1), winNumber.substring(i, i + 1)));
				}
			}
		}
		// TextUtils.equals accepts null, and two nulls count as equal. A ticket of "1234568"
		// against "1234567" is not a winner, even though six positions are selected.
		if (TextUtils.equals(winNumber, userTicket)) {
			winner = true;
		} else {
			winner = false;
		}
	}
}
