/*
 * Receives a CDN list fetched from one fallback host. The first non-empty body is parsed into
 * CdnRetryManager.cdnUrls, and the loaded flag stops later replies from replacing it. Each failure
 * raises the manager's failed-request count, which handleError compares with the number of
 * fallback hosts.
 */
package app.cdn;

import android.text.TextUtils;

import com.prilaren.cdn.CdnUrl;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import java.util.ArrayList;
import java.util.List;

public final class CdnListCallback implements Http.HttpCallback
{
    public final CdnRetryManager manager;

    public CdnListCallback(CdnRetryManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(String content) {
        if (!TextUtils.isEmpty((CharSequence)content) && !manager.loaded) {
            // When several fallback hosts answer, only the first reply that arrives with a body is
            // kept.
            manager.cdnUrls = (List<CdnUrl>) JsonUtil.fromJsonParameterized(ArrayList.class, content, CdnUrl.class);
            manager.loaded = true;
        }
    }

    @Override
    public final void onError(ErrorType errorType, String message) {
        synchronized (manager.urlLock) {
            // Guarded by urlLock because replies for the parallel list requests may fail on
            // different threads.
            ++manager.failedRequests;
        }
    }
}
