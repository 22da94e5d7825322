/*
 * Application entry point that prepares process-wide services and tracks which activities are in
 * the foreground. onCreate gives WebView a per-process data directory outside the main process,
 * stops early when com.ak.a.b() returns true, then initializes MMKV and, where privacy rules
 * allow, AppInitializer. In the main process only, it sets up Fresco, lifecycle callbacks and
 * networking. The callbacks count started activities and, when the app comes back to the
 * foreground, open SplashActivity.
 */
package com.talsavan.daily.baitao;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.talsavan.daily.baitao.analytics.EventReporter;
import com.talsavan.daily.baitao.base.CurrentActivityHolder;
import com.talsavan.daily.baitao.base.LaunchLogActivity;
import com.talsavan.daily.baitao.base.ThreadUtils;
import com.talsavan.daily.baitao.http.NetworkInitializer;
import com.talsavan.daily.baitao.launch.SplashActivity;
import com.talsavan.daily.baitao.ordermanage.EditOrderShareActivity;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.Logger;
import com.talsavan.daily.baitao.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class App extends MultiDexApplication {

    /**
     * Set only in onCreate after the early return, so it stays null before that and when the
     * return is taken.
     */
    public static App instance;

    /**
     * 该值初始为零；在每次有Activity进入前台时增一；每次有Activity退出前台时减一。
     * startedActivityCount=0有两种情况：
     * 1.APP刚启动，还没有Activity进入前台；
     * 2.APP已进入后台，退出最后一个Activity；
     */
    private int startedActivityCount = 0;

    /**
     * Starts true, becomes false when MainActivity is created and true again when it resumes.
     */
    private boolean mainActivityVisible = true;

    /**
     * Whether the last stopped activity was changing configuration, so the restart after a
     * rotation with the count at zero is not taken as a return to the foreground.
     */
    private boolean activityChangingConfigurations = false;

    /**
     * Exposed through getMessageLiveData and not written here.
     */
    private final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = this.getPackageName();
            if (!TextUtils.equals(packageName, processName)) {
                // Only processes whose name differs from the package name get a suffix, so the
                // main process keeps the default WebView directory.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        if (com.ak.a.b()) {
            return;
        }

        instance = this;

        MMKV.initialize(this);

        // AppInitializer runs when the privacy dialog is disabled, or when it is enabled and
        // already accepted; otherwise it is not run here.
        if (AppSettings.isPrivacyPolicyDialogEnabled()) {
            if (AppSettings.isPrivacyAccepted()) {
                AppInitializer.init(this);
            }
        } else {
            AppInitializer.init(this);
        }

        // Fresco, lifecycle tracking and networking are set up only in the main process.
        if (ProcessUtils.isMainProcess(this, null)) {
            initFresco();

            registerActivityCallbacks();

            NetworkInitializer.setUp();
            NetworkInitializer.start();
        }
    }

    private void initFresco() {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(getApplicationContext());
        // Downsampling and resize/rotate for network images are turned on.
        builder.setDownsampleEnabled(true);
        builder.setResizeAndRotateEnabledForNetwork(true);
        // Java memory and transcoding: Fresco's native libraries don't load on the JVM (Robolectric)
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        builder.experiment().setNativeCodeDisabled(true);
        ImagePipelineConfig config = builder.build();
        Fresco.initialize(getApplicationContext(), config);
    }

    /**
     * 注册Activity生命周期回调
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Logger.debugAll("***", activity.getClass().getName(), "onActivityCreated ***");
                // A newly created MainActivity counts as not visible until it resumes, so its own
                // first start cannot trigger the splash.
                if (activity instanceof MainActivity) {
                    setMainActivityVisible(false);
                }
                CurrentActivityHolder.INSTANCE.set(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                Logger.debugAll("***", activity.getClass().getName(), "onActivityStarted ***");
                // A count of zero without a configuration change means the first start or a return
                // from the background. For example, after leaving the app the count drops from 1
                // to 0; on return, if MainActivity is visible, the agreement is accepted and the
                // activity is none of the three excluded screens, SplashActivity opens after a 300
                // ms delay.
                if (startedActivityCount == 0 && !activityChangingConfigurations) {
                    boolean doNotStart = activity instanceof SplashActivity
                            || activity instanceof LaunchLogActivity
                            || activity instanceof EditOrderShareActivity;
                    if (mainActivityVisible && AppSettings.isAgreementAccepted() && !doNotStart) {
                        ThreadUtils.postDelayed(() -> SplashActivity.start(activity), 300);
                    }
                }
                // Cleared after each start so it covers only the stop–start pair of one
                // configuration change.
                activityChangingConfigurations = false;
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Logger.debugAll("***", activity.getClass().getName(), "onActivityResumed ***");
                if (activity instanceof MainActivity) {
                    setMainActivityVisible(true);
                }
                CurrentActivityHolder.INSTANCE.set(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Logger.debugAll("***", activity.getClass().getName(), "onActivityPaused ***");
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                Logger.debugAll("***", activity.getClass().getName(), "onActivityStopped ***");
                // Read before the decrement, so the next start knows whether this stop was a
                // configuration change.
                activityChangingConfigurations = activity.isChangingConfigurations();
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Logger.debugAll("***", activity.getClass().getName(), "onActivityDestroyed ***");
                if (activity instanceof MainActivity) {
                    // Pending events are flushed when MainActivity is destroyed.
                    EventReporter.flush();
                }
            }
        });
    }

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public boolean isInBackground() {
        // Also true before any activity has started.
        return startedActivityCount == 0;
    }

    public boolean isMainActivityVisible() {
        return mainActivityVisible;
    }

    public void setMainActivityVisible(boolean mainActivityVisible) {
        this.mainActivityVisible = mainActivityVisible;
    }
}
