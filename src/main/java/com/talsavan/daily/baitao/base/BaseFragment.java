/*
 * Base fragment that reports page start and end and a stay-duration event, in the same way as the
 * base activity. It runs lazyLoad once per view lifetime, on the first onResume after the view is
 * created.
 */
package com.talsavan.daily.baitao.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talsavan.daily.baitao.analytics.AnalyticsTracker;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment {
    protected boolean dataLoaded = false;
    private long startTime = 0;
    private final NumberFormat durationFormat = new DecimalFormat("#.##");

    private void reportStay() {
        Map<String, Object> params = new HashMap<>();
        params.put("duration", durationFormat.format((System.currentTimeMillis() - startTime) / 1000f));
        Map<String, Object> extraParams = getExtraParams();
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        AnalyticsTracker.logEvent(getPageName() + "_stay", params);
    }

    public String getPageName() {
        // Uses the fully qualified class name, so fragment events differ in form from activity
        // events, which use the simple name.
        return this.getClass().getName();
    }

    /**
     * 用于Fragment的生命周期管理
     */
    protected boolean isActivityAlive() {
        // Checks both the host activity and the fragment's own attachment, so that callbacks
        // arriving after teardown can be skipped.
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isAdded() && !isRemoving();
    }

    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    protected void lazyLoad() {
        // no-op
    }

    @Override
    public void onDestroyView() {
        // Resetting the flag makes lazyLoad run again when the view is recreated, for example
        // after returning from the back stack.
        dataLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.trackPageEnd(getActivity().getApplicationContext(), getPageName());
        reportStay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set after lazyLoad returns, so an exception thrown in lazyLoad leaves it
        // false and the load is retried on the next resume.
        if (!dataLoaded) {
            lazyLoad();
            dataLoaded = true;
        }

        AnalyticsTracker.trackPageStart(getActivity().getApplicationContext(), getPageName());

        startTime = System.currentTimeMillis();
    }

    @Nullable
    public Map<String, Object> getExtraParams() {
        return null;
    }
}
