// Stand-in for the vendor ad SDK's load listener (com.milavia.ad.sdk.h): a(slot) loaded, onError(slot) no ad (never, here).
package com.milavia.ad.sdk;

public interface h {
    void a(String slotId);
    void onError(String slotId);
}
