/*
 * Callbacks for export start, with its config, and for progress.
 */
package app.render;

import com.google.android.gms.internal.consent_sdk.w_2;

public interface ExportListener {
    void onExportStart(ExportConfig config, w_2 consentInformation);

    void onProgress(long time, long duration);
}
