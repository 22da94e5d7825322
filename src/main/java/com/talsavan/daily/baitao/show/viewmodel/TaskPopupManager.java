/*
 * Keeps one shared LiveData list of red-envelope tasks, refreshes it from the server and runs the
 * claim flow. refreshTasks publishes the fetched list, or null after a failure, and
 * getAvailableTask and getReadyTask scan whatever list was last published. receiveTask either
 * shows an animated dialog whose click returns through onDialogConfirmed into the direct claim
 * path, or claims at once; claim success and failure both start a fresh refreshTasks. The failed
 * and retryAllowed flags are shared by the refresh callbacks and the show and click hooks, and
 * allow one delayed retry until a success or a hook re-enables it.
 */
package com.talsavan.daily.baitao.show.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.base.ThreadUtils;
import com.talsavan.daily.baitao.dialog.AnimatedDialog;
import com.talsavan.daily.baitao.dialog.RedEnvelopeDialog;
import com.talsavan.daily.baitao.dialog.TaskReceivableDialog;
import com.talsavan.daily.baitao.entity.TaskItem;
import com.talsavan.daily.baitao.entity.TaskRecord;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.CallbackDefaults;
import com.talsavan.daily.baitao.http.ResponseCallback;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.CommonUtils;
import com.talsavan.daily.baitao.util.DateUtils;

import java.util.List;

public class TaskPopupManager {
    /**
     * Created eagerly when the class loads; the constructor is private, so all callers share this
     * one instance and its task list.
     */
    private static TaskPopupManager instance = new TaskPopupManager();

    public static TaskPopupManager getInstance() {
        return instance;
    }

    private TaskPopupManager() {
    }

    /**
     * Set when the last refresh ended in onFailure and cleared on success; while it is set,
     * onTaskShown and onTaskClicked refresh again.
     */
    private boolean failed = false;
    /** 可以进行重新尝试 */
    private boolean retryAllowed = true;

    /**
     * Holds the last fetched list, or null before the first success, after clearTasks and after a
     * failed refresh. Every write uses setValue, which LiveData only allows on the main thread.
     */
    private MutableLiveData<List<TaskItem>> tasks = new MutableLiveData<>();

    public void clearTasks() {
        tasks.setValue(null);
    }

    /**
     * Walks the list from the end, so when several tasks are claimable the last one wins; returns
     * null for a null list or when none is claimable.
     */
    public TaskItem getAvailableTask() {
        List<TaskItem> items = getInstance().tasks.getValue();
        if (items != null) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).isClaimable()) {
                    return items.get(i);
                }
            }
        }
        return null;
    }

    public LiveData<List<TaskItem>> getTasksLiveData() {
        return tasks;
    }

    /**
     * Same backward scan as getAvailableTask, but it matches status 3 instead of isClaimable.
     */
    public TaskItem getReadyTask() {
        List<TaskItem> items = getInstance().tasks.getValue();
        if (items != null) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).status == 3) {
                    return items.get(i);
                }
            }
        }
        return null;
    }

    /**
     * With showAnimDialog true nothing is sent yet, and the claim starts only when the animated
     * dialog is clicked. Otherwise the claim for task.level is enqueued, and parentDialog, if any,
     * is dismissed when it succeeds or fails.
     */
    public void receiveTask(Context context, TaskItem task, boolean showAnimDialog, BaseDialog parentDialog, String clickEvent) {
        if (showAnimDialog) {
            AnimatedDialog dialog = new AnimatedDialog(context);
            dialog.setOnPulseClick(d -> onDialogConfirmed(clickEvent, context, task, d));
            dialog.show();
        } else {
            ApiClient.enqueue(ApiClient.getService().claimRedEnvelope(task.level), new ResponseCallback<TaskRecord>() {
                @Override
                public void onSuccess(@Nullable TaskRecord taskRecord) {
                    // The list is refreshed before the reward dialog opens; a null record still
                    // refreshes, dismisses the parent and reloads user info, but shows no reward
                    // dialog.
                    refreshTasks();
                    if (parentDialog != null) parentDialog.dismiss();
                    if (taskRecord != null) {
                        RedEnvelopeDialog dialog = new RedEnvelopeDialog(context);
                        dialog.setMessage(CommonUtils.formatPrice(taskRecord.rewardNum));
                        dialog.setOnConfirmListener(d -> {
                            AnalyticsTracker.onEvent("task_received_dialog_know");
                            d.dismiss();
                        });
                        dialog.show();
                        AnalyticsTracker.onEvent("task_received_dialog_show");
                    }

                    LoginRepository.INSTANCE.fetchUserInfo();
                }

                @Override
                public void onFailure(@Nullable Throwable throwable, boolean isParseError) {
                    refreshTasks();
                    if (parentDialog != null) parentDialog.dismiss();
                }

                @Override
                public void onError(ApiResponse<TaskRecord> response) {
                    CallbackDefaults.handleError(this, response);
                }
            });
        }
    }

    /**
     * Re-enters receiveTask with showAnimDialog false and the animated dialog as parentDialog, so
     * the claim callback dismisses it too; the dismiss here closes it at once, without waiting for
     * the request.
     */
    private void onDialogConfirmed(@Nullable String clickEvent, Context context, TaskItem task, BaseDialog dialog) {
        if (clickEvent != null) {
            AnalyticsTracker.onEvent(clickEvent);
        }
        receiveTask(context, task, false, dialog, null);
        dialog.dismiss();
    }

    public static boolean isLoggedIn() {
        // A null value, before the login state is first set, counts as logged out.
        return LoginRepository.INSTANCE.getLoggedInLiveData().getValue() == Boolean.TRUE;
    }

    // Suffix of the home page's show event: the login state, as in "p_home_show_true".
    public static boolean showEventSuffix() {
        return isLoggedIn();
    }

    public void refreshTasks() {
        // Each call, including the delayed retry, enqueues a new request with its own callback;
        // nothing here cancels or merges an earlier pending refresh.
        ApiClient.enqueue(ApiClient.getService().getRedEnvelopes(), new ResponseCallback<List<TaskItem>>() {
            private void retryRefresh() {
                refreshTasks();
            }

            @Override
            public void onSuccess(@Nullable List<TaskItem> taskItems) {
                failed = false;
                retryAllowed = true;
                tasks.setValue(taskItems);
            }

            @Override
            public void onError(ApiResponse<List<TaskItem>> response) {
                // An error response leaves failed, retryAllowed and the list as they were; only
                // the formatted server time is passed on.
                onTasksParsed(DateUtils.formatTime(response.getServerTime()));
            }

            @Override
            public void onFailure(@Nullable Throwable throwable, boolean isParseError) {
                // The first failure after a success schedules one retry after 5000 ms. A failure
                // of that retry stops the loop until retryAllowed is set again.
                if (retryAllowed) {
                    retryAllowed = false;
                    ThreadUtils.postDelayed(this::retryRefresh, 5000);
                } else {
                    retryAllowed = false;
                }
                failed = true;
                tasks.setValue(null);
            }
        });
    }

    /**
     * Because && binds tighter than ||, this refreshes when the last refresh failed or when a
     * status-3 task exists that is not complete. retryAllowed is reset first so that this refresh
     * may schedule a retry again. The counter is bumped on every call, whether or not a refresh
     * runs.
     */
    public void onTaskShown() {
        TaskItem task = getReadyTask();
        if (failed || task != null && !task.isComplete()) {
            retryAllowed = true;
            refreshTasks();
        }
        AppSettings.setTodayBc(AppSettings.getTodayBc() + 1);
    }

    /**
     * The context must be an Activity, because the dialog constructor receives it cast. With no
     * claimable task, a refresh starts and this call shows no dialog.
     */
    public void showCurrentTask(Context context) {
        TaskItem task = getInstance().getAvailableTask();
        if (task == null) {
            refreshTasks();
        } else {
            TaskReceivableDialog dialog = new TaskReceivableDialog((Activity) context, task);
            dialog.show();
        }
    }

    /**
     * Same rule as onTaskShown: refresh after a failed refresh or for an incomplete ready task,
     * and count one more in AppSettings on every call.
     */
    public void onTaskClicked() {
        TaskItem task = getReadyTask();
        if (failed || task != null && !task.isComplete()) {
            retryAllowed = true;
            refreshTasks();
        }
        AppSettings.setTodayBc(AppSettings.getTodayBc() + 1);
    }

    // Receives the formatted server time of an error response; does nothing here.
    public void onTasksParsed(String time) {
    }
}
