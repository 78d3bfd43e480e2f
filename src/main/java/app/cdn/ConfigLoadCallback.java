/*
 * Handles a version-config reply for the self or other variant. A body that parses as JSON is
 * written to saved_self_v.json or saved_other_v.json in the files directory, where
 * CdnManager.loadConfigFromFile can read it back by name. Only the self variant goes further: it
 * becomes the manager's configCache and starts the gzy/cdn2.json request. resolveUrl versions that
 * request from the same cache, and CdnDispatchCallback handles the reply.
 */
package app.cdn;

import android.text.TextUtils;

import app.libraries.MultiEventHandler;

import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigLoadCallback implements Http.HttpCallback
{
    public final CdnManager cdnManager;
    /**
     * Chooses the saved file name and whether the config is applied to the manager.
     */
    public final boolean isSelf;
    public final androidx.media3.extractor.mp4.a_2 callback;

    public ConfigLoadCallback(CdnManager cdnManager, boolean isSelf, androidx.media3.extractor.mp4.a_2 callback) {
        this.cdnManager = cdnManager;
        this.isSelf = isSelf;
        this.callback = callback;
    }


    @Override
    public final void onSuccess(final String content) {
        // An empty or non-JSON body is ignored entirely: nothing is saved and no dispatch request
        // follows.
        if (!TextUtils.isEmpty((CharSequence)content)) {
            JSONObject json = null;
            try {
                json = new JSONObject(content);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (json != null) {
                final String fileName = isSelf ? "saved_self_v.json" : "saved_other_v.json";
                try {
                    final String path = AppMathUtils.getContext().getFilesDir().getAbsolutePath() + "/" + fileName;
                    final FileOutputStream fileOutputStream = new FileOutputStream(t0_2.m(path));
                    try {
                        // The raw body text is saved, encoded with the platform default charset.
                        fileOutputStream.write(content.getBytes());
                    }
                    finally {
                        fileOutputStream.close();
                    }
                }
                catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
                // The config is still applied when saving failed, because write errors are only
                // logged.
                final ConfigJson configJson = new ConfigJson(json);
                if (isSelf) {
                    // Stored before resolveUrl runs, so the cdn2.json URL gets its version from
                    // this same config.
                    this.cdnManager.configCache = configJson;
                    final MultiEventHandler handler = new MultiEventHandler(this.cdnManager, 24);
                    final String resolveUrl = this.cdnManager.resolveUrl("gzy/cdn2.json");
                    Http.getInstance().cdnRequest(resolveUrl, new CdnDispatchCallback(this.cdnManager, handler));
                }
            }
        }
    }

    @Override
    public final void onError(final ErrorType errorType, final String message) {
        if (this.callback != null) {
            this.callback.getClass();
        }
    }
}
