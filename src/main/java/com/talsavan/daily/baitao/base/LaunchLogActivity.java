/*
 * Base activity that logs where it was launched from, both when it is created and when it receives
 * a new intent while already running.
 */
package com.talsavan.daily.baitao.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ak.DebugLogger;
import com.talsavan.daily.baitao.util.Logger;

public class LaunchLogActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "start_from" is read as a string extra; when it is absent the log shows "null".
        Logger.debug(getClass().getSimpleName() + " onCreate from " + getIntent().getStringExtra("start_from"));
        DebugLogger.d(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the new one in the log below and
        // everywhere else afterwards.
        setIntent(intent);
        Logger.debug(getClass().getSimpleName() + " onNewIntent from " + getIntent().getStringExtra("start_from"));
    }
}
