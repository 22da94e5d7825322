// Stand-in for the vendor report/attribution SDK (com.milavia.report.sdk.FunReportSdk). No report service here.
package com.milavia.report.sdk;

public class FunReportSdk {
    private static final FunReportSdk INSTANCE = new FunReportSdk();

    public static FunReportSdk b() { return INSTANCE; }

    /** Launch-finished hook: nothing to report to. */
    public void a() { }

    /** Launch-started hook: nothing to report to. */
    public void j() { }

    /** Whether the attribution service asks for a report: it never does. */
    public boolean f() { return false; }
}
