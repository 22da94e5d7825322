/*
 * Shows one task as an icon with an optional progress label and a badge, and links a click on its
 * root to a dialog chosen by the task's status. setTaskInfo does all of this from a TaskItem:
 * taskType picks the icon and status picks the label, badge, click action and highlight. When the
 * user is not logged in, a listener on the view itself sends clicks to the login flow. Every click
 * also logs an analytics event.
 */
package com.talsavan.daily.baitao.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.binding.ImageTextBinding;
import com.talsavan.daily.baitao.dialog.TaskLockedDialog;
import com.talsavan.daily.baitao.dialog.TaskReceivableDialog;
import com.talsavan.daily.baitao.dialog.TaskResultDialog;
import com.talsavan.daily.baitao.entity.TaskItem;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager;

public class TaskView extends ConstraintLayout {
	public TaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initBinding(context);
	}

	ImageTextBinding binding;

	private void initBinding(Context context) {
		binding = ImageTextBinding.inflate(LayoutInflater.from(context), this);
	}

	private void onLoginTaskClick(TaskItem taskItem, View v) {
		AnalyticsTracker.onEvent("task_click_login");
		new TaskLockedDialog(getContext(), taskItem.taskType).show();
	}

	private void onRewardTaskClick(TaskItem taskItem, View v) {
		AnalyticsTracker.onEvent("task_click_login");
		// The context is cast to Activity, so this view must be created with an Activity context
		// for the reward dialog to open.
		new TaskReceivableDialog((Activity) getContext(), taskItem).show();
	}

	private void onInviteTaskClick(TaskItem taskItem, View v) {
		AnalyticsTracker.onEvent("task_click_login");
		new TaskResultDialog(getContext(), taskItem.rewardNum).show();
	}

	private void onUnloginClick(View v) {
		AnalyticsTracker.onEvent("task_click_unlogin");
		ViewHelper.login(getContext());
	}

	public void setTaskInfo(TaskItem taskItem) {
		// Type 0 shows the task_progress string filled with currentTimes and targetTimes, but only
		// when status is 3. Types 1 and 2 always hide the label. Any other type leaves the icon
		// and label as they were.
		if (taskItem.taskType == 0) {
			binding.icon.setImageResource(R.drawable.ic_task_register);
			if (taskItem.status == 3) {
				binding.textLabel.setVisibility(VISIBLE);
				binding.textLabel.setText(getContext().getString(R.string.task_progress, taskItem.currentTimes, taskItem.targetTimes));
			} else {
				binding.textLabel.setVisibility(GONE);
			}
		} else if (taskItem.taskType == 1) {
			binding.icon.setImageResource(R.drawable.ic_task_vip);
			binding.textLabel.setVisibility(GONE);
		} else if (taskItem.taskType == 2) {
			binding.icon.setImageResource(R.drawable.ic_task_share);
			binding.textLabel.setVisibility(GONE);
		}
		// The badge is hidden first and shown again only for status 2.
		binding.badge.setVisibility(INVISIBLE);
		// Status 0 or 3 opens the locked dialog, 1 the receivable dialog and 2 the result dialog
		// with rewardNum. Other statuses set no listener, so any earlier listener stays on the
		// root.
		if (taskItem.status == 0 || taskItem.status == 3) {
			binding.getRoot().setOnClickListener(v -> {
				onLoginTaskClick(taskItem, v);
			});
		} else if (taskItem.status == 1) {
			binding.getRoot().setOnClickListener(v -> {
				onRewardTaskClick(taskItem, v);
			});
		} else if (taskItem.status == 2) {
			binding.badge.setVisibility(VISIBLE);
			binding.getRoot().setOnClickListener(v -> {
				onInviteTaskClick(taskItem, v);
			});
		}

		// The highlight is applied or reset on every call, so it follows the current status.
		if (taskItem.status == 1) {
			ViewHelper.highlightView(this);
		} else {
			ViewHelper.resetView(this);
		}
		// The login listener is not removed when a later call finds the user logged in.
		if (!TaskPopupManager.isLoggedIn()) {
			this.setOnClickListener(v -> {
				onUnloginClick(v);
			});
		}
	}
}
