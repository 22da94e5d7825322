// Stand-in for the vendor ad SDK's manager (com.milavia.ad.sdk.k). No ad service here: no ad ever fills,
// and the listeners are told so on the main thread.
package com.milavia.ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class k {
    private static final k INSTANCE = new k();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Whether the SDK is initialised. */
    public static boolean h() { return true; }

    public static k b() { return INSTANCE; }

    /** Whether an ad is loaded for the slot: never. */
    public boolean c(String slotId) { return false; }

    /** Releases the slot's ad: none is held. */
    public void d(String slotId) { }

    /** Loads a splash ad: reports no fill. */
    public void b(Activity activity, l slot, h listener) {
        main.post(() -> listener.onError(slot.id));
    }

    /** Shows the splash ad: nothing to show, so it reports the ad closed. */
    public void a(Activity activity, ViewGroup container, String slotId, n listener) {
        main.post(() -> listener.d(slotId));
    }
}
