// Stand-in for Crashlytics' settings continuation that sends reports at crash time
// (firebase-crashlytics internals, merged under this name): core is the controller, and
// includeSessionId whether the current session id goes with the reports.
package app.work;

public class CrashReportSender {
    public final ViewportUpdateTask core;
    public final boolean includeSessionId;

    public CrashReportSender(ViewportUpdateTask core, boolean includeSessionId) {
        this.core = core;
        this.includeSessionId = includeSessionId;
    }
}
