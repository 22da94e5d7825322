// Stand-in for the vendor ad SDK's manager (com.milavia.ad.sdk.k). No ad service here: every slot fills with an ad
// that shows nothing and closes at once; the listeners hear it on the main thread in the SDK's order (loaded, then
// shown and closed).
package com.milavia.ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class k {
    private static final k INSTANCE = new k();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> loaded = new HashSet<>();
    private int ads;

    /** Whether the SDK is initialised. */
    public static boolean h() { return true; }

    public static k b() { return INSTANCE; }

    /** Whether an ad is loaded for the slot and not shown yet. */
    public boolean c(String slotId) { return loaded.contains(slotId); }

    /** Releases the slot's ad. */
    public void d(String slotId) { loaded.remove(slotId); }

    /** Loads an ad for the slot: it always fills. */
    public void b(Activity activity, l slot, h listener) {
        main.post(() -> {
            loaded.add(slot.id);
            listener.a(slot.id);
        });
    }

    /** Shows the slot's ad: it shows nothing and closes at once. */
    public void a(Activity activity, ViewGroup container, String slotId, n listener) {
        String adId = slotId + "-" + ++ads;
        loaded.remove(slotId);
        main.post(() -> {
            listener.a(slotId, adId, "");
            listener.d(slotId);
        });
    }
}
