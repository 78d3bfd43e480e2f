/*
 * Base for config files refreshed from a server: subclasses give a config id and a file name, and
 * each VersionConfig notification decides whether that file needs refreshing. The version listed
 * under the id is compared with the one saved in the shared ConfigKeyStore under
 * "version_config_sp_key_" plus the id, and only a higher remote version goes on. Asset-sourced
 * configs record the version at once; others are downloaded into the app files directory and
 * handed to ConfigUrlCallback. onConfigUpdated saves the version and then notifies each registered
 * observer.
 */
package app.config.remote;

import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.camerakit.frame.manager.IndexedChannelHolder;
import com.prilaren.camcorder.data.DebugSettings;
import com.prilaren.camcorder.model.ver.VersionConfig;

import download.DownloadManagerHolder;

import app.effects.ResourceUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public abstract class RemoteConfigUpdater implements VersionConfigListener {

    /**
     * One store shared by every subclass; their version keys differ only by config id.
     */
    public static final ConfigKeyStore store = new ConfigKeyStore();
    public static final String HOLDER_KEY;

    public final ArrayList observers = new ArrayList();

    static {
        HOLDER_KEY = "config_holder";
    }

    public abstract String getConfigId();

    public abstract String getFileName();

    public final String getConfigPath() {
        return "config/" + getFileName();
    }

    public final File getLocalFile() {
        return new File(CamApp.getAppContext().getFilesDir(), "config/" + getFileName());
    }

    public final void addObserver(ConfigObserver observer) {
        h_2.g(observer, "observer");
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public final void removeObserver(ConfigObserver observer) {
        h_2.g(observer, "observer");
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    @Override
    public void onVersionConfig(VersionConfig config) {
        // 判断版本号
        Map versions = config.getVersions();
        Integer remoteVersion = (Integer) versions.get(getConfigId());
        if (remoteVersion == null) return;

        int localVersion = remoteVersion.intValue();
        String configId = getConfigId();
        store.getClass();
        h_2.g(configId, "configId");
        // Goes on only when the remote version, held in localVersion, is strictly greater than the
        // stored one: remote 5 against stored 4 continues, while stored 5 or more returns.
        if (localVersion <= store.getInt2("version_config_sp_key_".concat(configId))) return;

        // 如果config来自assets，则删除本地文件并直接更新版本号
        if (config.getFromAssets()) {
            t0_2.o(getLocalFile());
            // Saving the version keeps the same assets version from re-entering this branch on the
            // next notification.
            onConfigUpdated(localVersion);
            return;
        }

        // 如果是内部开发工具指定忽略，则忽略该update
        DebugSettings debugSettings = DebugSettings.INSTANCE;
        debugSettings.getClass();
        // Skipping needs both the debug setting and a debug build, so release builds download
        // regardless of the setting.
        boolean skipUpdate = debugSettings.getSkipHotUpdate() && CamApp.isDebugBuild;
        if (skipUpdate) return;

        // 后台配置 update
        // download json file
        boolean debugMode = ResourceUrls.debugMode;
        String url = ResourceUrls.getResourceUrl("config/" + getFileName());
        // The version is not saved here. The callback ignores FAIL and ING, so after a failed
        // download the stored version is unchanged and a later notification can try again.
        DownloadManagerHolder.manager.download("", url, getLocalFile(), new ConfigUrlCallback(url, this, localVersion));
    }

    public final void onConfigUpdated(int version) {
        h_2.g("onConfigUpdated: " + getConfigId() + " --> " + version, "content");

        String configId = getConfigId();
        store.getClass();
        h_2.g(configId, "configId");
        store.putInt("version_config_sp_key_".concat(configId), version);

        for (ConfigObserver observer : (ArrayList<ConfigObserver>) observers) {
            // Every observer is cast to IndexedChannelHolder, so any other ConfigObserver type
            // throws here. Every index tells the observer the same way.
            IndexedChannelHolder holder = (IndexedChannelHolder) observer;
            switch (holder.index) {
                case 0:
                    observer.onConfigUpdated();
                    break;
                case 1:
                    observer.onConfigUpdated();
                    break;
                case 2:
                    observer.onConfigUpdated();
                    break;
                case 3:
                    observer.onConfigUpdated();
                    break;
                case 4:
                    observer.onConfigUpdated();
                    break;
                case 5:
                    observer.onConfigUpdated();
                    break;
                case 6:
                    observer.onConfigUpdated();
                    break;
                default:
                    observer.onConfigUpdated();
                    break;
            }
        }
    }
}
