/*
 * Shows a user's seven-character ticket, one character per TextView, and selects each position
 * whose character matches the winning number at the same index. showTicket stores the ticket.
 * updateVisibility later shows the view only if a non-empty ticket was stored, and hide removes
 * the view from the layout.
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

public class TicketResultView extends ConstraintLayout {
	TextView[] numberViews = new TextView[7];
	/**
	 * Holds the last ticket passed to showTicket; updateVisibility reads it.
	 */
	private String ticketNumber;

	public TicketResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}


	private void initViews(Context context) {
		LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_result, this, true);

		numberViews[0] = findViewById(R.id.result_number_0);
		numberViews[1] = findViewById(R.id.result_number_1);
		numberViews[2] = findViewById(R.id.result_number_2);
		numberViews[3] = findViewById(R.id.result_number_3);
		numberViews[4] = findViewById(R.id.result_number_4);
		numberViews[5] = findViewById(R.id.result_number_5);
		numberViews[6] = findViewById(R.id.result_number_6);
	}

	public void hide() {
		this.setVisibility(GONE);
	}

	public void showTicket(String winNumber, String userTicket) {
		// The ticket is stored before the length check, so a ticket of the wrong length still
		// makes updateVisibility show the view, with the digit views unchanged.
		this.ticketNumber = userTicket;
		if (userTicket != null && userTicket.length() == numberViews.length) {
			for (int i = 0; i < numberViews.length; i++) {
				numberViews[i].setText(userTicket.substring(i, i + 1));
				if (winNumber != null && winNumber.length() == numberViews.length) {
					// The comparison goes position by position: a winning number of "1234567" and
					// a ticket of "1299567" select every view except the third and fourth.
					// Selection changes only when the winning number is also seven characters
					// long.
					numberViews[i].setSelected(TextUtils.equals(userTicket.substring(i, i + 1), winNumber.substring(i, i + 1)));
				}
			}
		}
		TextUtils.equals(winNumber, userTicket);
	}

	public void updateVisibility() {
		// TextUtils.isEmpty treats null and "" alike, so the view is gone when no ticket was
		// given.
		if (!TextUtils.isEmpty(ticketNumber)) {
			this.setVisibility(VISIBLE);
		} else {
			this.setVisibility(GONE);
		}
	}
}
