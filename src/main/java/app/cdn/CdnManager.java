/*
 * Singleton holding the active CDN host pair and the four URL prefixes derived from it, which the
 * rest of the package reads. setCdnUrl is the only method here that rebuilds those prefixes, so it
 * must run after basePath and versionPath are set and before resolveUrl or requestConfig is used.
 * saveOnlineUrls, the dispatch callback and CdnRetryManager's host switching all reach it.
 * requestConfig fetches a version map in the background, and once cached, resolveUrl uses it to
 * add per-file version queries. reportError passes failures to the retry manager's queue, which
 * may switch hosts through setCdnUrl.
 */
package app.cdn;

import android.content.SharedPreferences;
import android.support.v4.media.e_2;
import android.text.TextUtils;

import com.prilaren.cdn.CdnUrl;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.ThreadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdnManager
{
    /**
     * Created lazily by getInstance; CdnRetryManager.handleError reads the prefix fields through
     * it.
     */
    public static CdnManager instance;
    public final String logTag;
    /**
     * The last host pair chosen; getCurrentCdnUrl ignores it while useAliyun is set.
     */
    public CdnUrl cdnUrl;
    /**
     * Version map from the self config, null until ConfigLoadCallback stores it; while null,
     * resolveUrl adds no version query.
     */
    public ConfigJson configCache;
    public boolean useAliyun;
    public String basePath;
    public String versionPath;
    public String resourceBasePath;
    public String dispatchVersionPath;
    public String resourceVersionPath;
    public String dispatchBasePath;
    /**
     * May be null; getUserAgent and reportError each handle that case.
     */
    public CdnRetryManager retryManager;

    public CdnManager() {
        this.logTag = CdnManager.class.getName();
        this.cdnUrl = CdnUrl.AWS;
        this.configCache = null;
    }

    public static CdnManager getInstance() {
        if (CdnManager.instance == null) {
            synchronized (CdnManager.class) {
                // The second null check, inside the lock, stops two threads that both saw null
                // from each creating an instance.
                if (CdnManager.instance == null) {
                    CdnManager.instance = new CdnManager();
                }
            }
        }
        return CdnManager.instance;
    }

    /**
     * Returns null when the file is missing, cannot be read, is empty or is not valid JSON;
     * otherwise wraps the parsed object in a ConfigJson.
     */
    public static ConfigJson loadConfigFromFile(final String fileName) {
        final String path = AppMathUtils.getContext().getFilesDir().getAbsolutePath() + "/" + fileName;
        final File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        String content;
        try (final FileInputStream fileInputStream = new FileInputStream(file)) {
            // The buffer is sized from available() and filled by a single read() call.
            final byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            content = new String(bytes);
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
            content = null;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            content = null;
        }
        if (!TextUtils.isEmpty(content)) {
            JSONObject json = null;
            try {
                json = new JSONObject(content);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (json != null) {
                return new ConfigJson(json);
            }
        }
        return null;
    }

    public final void requestConfig(final boolean self, final androidx.media3.extractor.mp4.a_2 callback) {
        final StringBuilder sb = new StringBuilder();
        String prefix;
        // self picks the base prefix and otherwise the version prefix, so the two configs come
        // from different paths.
        if (self) {
            prefix = this.resourceBasePath;
        }
        else {
            prefix = this.resourceVersionPath;
        }
        final String url = e_2.r(sb, prefix, "gzy/v.json");
        final long coarseTime = System.currentTimeMillis() / 1000000L;
        // Milliseconds divided by 100000 give a cache-busting value that changes about every 100
        // seconds, for example 1234567890000 becomes 12345678.
        final long version = System.currentTimeMillis() / 100000L;
        final String format = String.format("%s?v=%s", url, version);
        ThreadUtil.runInBackground(new androidx.fragment.app.a_2(this, format, self, callback, 1));
    }

    public final CdnUrl getCurrentCdnUrl() {
        // The ALIYUN constant takes priority over the stored cdnUrl.
        if (this.useAliyun) {
            return CdnUrl.ALIYUN;
        }
        return this.cdnUrl;
    }

    /**
     * Builds the URL from resourceBasePath and the trimmed path. When the cached version map has
     * that path as a key, its value is appended as ?v=, so "gzy/cdn2.json" mapped to 12 ends in
     * gzy/cdn2.json?v=12. A path that trims to empty gives null, and path must not be null.
     */
    public final String resolveUrl(final String path) {
        final String trim = path.trim();
        if (TextUtils.isEmpty((CharSequence)trim)) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        String url = e_2.r(sb, this.resourceBasePath, trim);
        if (this.configCache != null) {
            final JSONObject json = this.configCache.json;
            if (json.has(trim)) {
                String version;
                if (json.has(trim)) {
                    try {
                        version = json.getString(trim);
                    }
                    catch (JSONException ex) {
                        version = "";
                    }
                }
                else {
                    version = "";
                }
                url = String.format("%s?v=%s", url, version);
            }
        }
        return url;
    }

    /**
     * Keeps one agent string on the retry manager, regenerating it only when empty, so requests
     * share it until switchOrReset renews it. Without a retry manager, each call returns a fresh
     * random string.
     */
    public final String getUserAgent() {
        if (this.retryManager != null) {
            if (TextUtils.isEmpty((CharSequence)this.retryManager.userAgent)) {
                this.retryManager.refreshUserAgent();
            }
            return this.retryManager.userAgent;
        }
        return UUID.randomUUID().toString().replace("-", "") + " Xiaochaihu/1.0.20201228";
    }

    public final void reportError(final IOException exception, final int code, final String url) {
        // Reports are dropped when there is no retry manager or after it has stopped.
        if (this.retryManager == null || !this.retryManager.stopped) {
            if (this.retryManager != null) {
                if (this.retryManager.stopped) {
                    return;
                }
                final CdnRetryManager retryManager = this.retryManager;
                try {
                    final ErrorInfo errorInfo = new ErrorInfo(exception, code, url);
                    // offer() on the bounded queue returns false instead of blocking when 30
                    // reports are already pending, so excess reports are lost.
                    retryManager.errorQueue.offer(errorInfo);
                }
                catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * The four prefixes are built from getCurrentCdnUrl, not from the argument, so while useAliyun
     * is set the stored URL changes but the prefixes stay on the ALIYUN host.
     */
    public final void setCdnUrl(final CdnUrl cdnUrl) {
        this.cdnUrl = cdnUrl;
        this.dispatchVersionPath = e_2.r(new StringBuilder().append(this.getCurrentCdnUrl().getDispatchUrl()), this.versionPath, "/");
        this.dispatchBasePath = e_2.r(new StringBuilder().append(this.getCurrentCdnUrl().getDispatchUrl()), this.basePath, "/");
        this.resourceVersionPath = e_2.r(new StringBuilder().append(this.getCurrentCdnUrl().getResUrl()), this.versionPath, "/");
        this.resourceBasePath = e_2.r(new StringBuilder().append(this.getCurrentCdnUrl().getResUrl()), this.basePath, "/");
    }

    public final void saveOnlineUrls(final String dispatchUrl, final String srcUrl) {
        // Only a pair with both URLs non-empty is stored and applied; apply() writes the
        // preferences asynchronously.
        if (!TextUtils.isEmpty((CharSequence)dispatchUrl) && !TextUtils.isEmpty((CharSequence)srcUrl)) {
            final SharedPreferences sharedPreferences = AppMathUtils.getContext().getSharedPreferences("cdn_sp_file", 0);
            if (sharedPreferences != null) {
                sharedPreferences.edit().putString("online_dispatch_url", dispatchUrl).apply();
            }
            final SharedPreferences sharedPreferences2 = AppMathUtils.getContext().getSharedPreferences("cdn_sp_file", 0);
            if (sharedPreferences2 != null) {
                sharedPreferences2.edit().putString("online_src_url", srcUrl).apply();
            }
            // The saved pair becomes the active host immediately through setCdnUrl.
            this.setCdnUrl(new CdnUrl(dispatchUrl, srcUrl, "online_url"));
        }
    }
}
