/*
 * Holds the shared download bookkeeping that FileDownloadCallback updates: in-flight URLs, and
 * DownloadState keyed by absolute file path. The constructor takes its OkHttp client from the
 * FolderHost singleton, and creates that host or its client first if either is missing.
 */
package download2;

import java.util.HashMap;

import com.prilaren.deviceinfo.http.HttpClientFactory;

import host.FolderHost;

import okhttp3.OkHttpClient;

public final class DownloadManager {
    /**
     * 正在下载的地址
     */
    public final HashMap<String, Object> downloading = new HashMap<>();
    /**
     * 文件的绝对路径 —> 下载的状态
     */
    public final HashMap<String, DownloadState> states = new HashMap<>();
    
    public static DownloadManager instance;

    /**
     * 下载接口的 client
     */
    public final OkHttpClient client;

    public DownloadManager() {
        new HashMap<>();
        // The second null test inside the lock stops two racing constructors from each building a
        // FolderHost.
        if (FolderHost.instance == null) {
            synchronized (FolderHost.class) {
                if (FolderHost.instance == null) {
                    FolderHost.instance = new FolderHost(0, 0);
                }
            }
        }
        FolderHost host = FolderHost.instance;
        if (host.httpClient == null) {
            host.httpClient = HttpClientFactory.createClient();
        }
        client = (OkHttpClient) host.httpClient;
    }

}
