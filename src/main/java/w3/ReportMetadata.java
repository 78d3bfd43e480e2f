/*
 * Immutable value holder: the constructor copies its nine arguments into the same-named final
 * fields without checking them, so nulls are kept as given and nothing changes after construction.
 */
package w3;

import com.google.firebase.crashlytics.internal.common.InstallIdProvider;

/** What a settings request tells the server about the app, the device and this install. */
public final class ReportMetadata {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    /**
     * The install is kept as its provider, not as a resolved id string.
     */
    public final InstallIdProvider installationIdProvider;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    public final int source;

    /**
     * Seven String parameters share one type, so passing two in the wrong order still compiles;
     * callers must follow this order exactly.
     */
    public ReportMetadata(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
            InstallIdProvider installationIdProvider, String instanceId, String displayVersion, String buildVersion,
            int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installationIdProvider = installationIdProvider;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}
