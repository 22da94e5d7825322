// Stand-in for the vendor ad SDK's show listener (com.milavia.ad.sdk.n): a shown, b clicked, d closed, e left.
package com.milavia.ad.sdk;

public class n {
    public void a(String slotId, String adId, String renderType) { }
    public void b(String slotId, String adId, String renderType) { }
    public void d(String slotId) { }
    public void e(String slotId) { }
}
