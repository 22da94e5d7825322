// Stand-in for the vendor ad SDK's slot description (com.milavia.ad.sdk.l) and its builder; with no ad service
// the requested size (dp) goes nowhere.
package com.milavia.ad.sdk;

public class l {
    final String id;

    l(String id) { this.id = id; }

    public static Builder a() { return new Builder(); }

    public static class Builder {
        private String id;
        public Builder d(String slotId) { id = slotId; return this; }
        public Builder c(int widthDp) { return this; }
        public Builder b(int heightDp) { return this; }
        public l a() { return new l(id); }
    }
}
