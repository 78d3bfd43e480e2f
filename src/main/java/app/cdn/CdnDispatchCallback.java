/*
 * Handles the reply to a dispatch-list request. A JSON body whose "dispatch" and "src" values are
 * both non-empty becomes a pair of https base URLs, which the CdnManager held as the handler's
 * target saves and switches to. Every other outcome reapplies that manager's current CdnUrl, which
 * rebuilds its four prefix fields from the same host. Those outcomes are missing keys, empty
 * values, unparsable JSON and a transport error.
 */
package app.cdn;

import android.text.TextUtils;

import app.libraries.MultiEventHandler;

import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdnDispatchCallback implements Http.HttpCallback
{
    public final CdnManager cdnManager;
    public final MultiEventHandler callback;

    public CdnDispatchCallback(CdnManager cdnManager, MultiEventHandler callback) {
        this.cdnManager = cdnManager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final String content) {
        // A null handler makes a successful reply a no-op; nothing is switched or reset.
        final MultiEventHandler handler = this.callback;
        if (handler != null) {
            try {
                final JSONObject json = new JSONObject(content);
                if (json.has("dispatch") && json.has("src")) {
                    final String dispatch = json.getString("dispatch");
                    final String src = json.getString("src");
                    if (!TextUtils.isEmpty(dispatch) && !TextUtils.isEmpty(src)) {
                        // The trailing slash is part of the stored URL, so later path segments are
                        // added without a separator.
                        final String dispatchUrl = String.format("https://%s/", dispatch);
                        final String srcUrl = String.format("https://%s/", src);
                        ((CdnManager) handler.target).saveOnlineUrls(dispatchUrl, srcUrl);
                    }
                    else {
                        // Re-setting the current value keeps the host but re-derives the prefixes.
                        final CdnManager manager = (CdnManager) handler.target;
                        manager.setCdnUrl(manager.cdnUrl);
                    }
                }
                else {
                    final CdnManager manager = (CdnManager) handler.target;
                    manager.setCdnUrl(manager.cdnUrl);
                }
            }
            catch (JSONException ex) {
                final CdnManager manager = (CdnManager) handler.target;
                manager.setCdnUrl(manager.cdnUrl);
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onError(final ErrorType errorType, final String message) {
        // The manager passed to the constructor is used here rather than the handler's target, so
        // a failed request still reapplies the current host.
        this.cdnManager.setCdnUrl(this.cdnManager.cdnUrl);
    }
}
