/*
 * Builds absolute storage paths once, at class load: folders under the app's internal files
 * directory, plus one under its cache directory.
 */
package app.paths;

import com.prilaren.camcorder.CamApp;

import java.io.File;

public abstract class StoragePaths {
    public static final String filesDir;
    public static final String cacheDir;

    static {
        filesDir = CamApp.getAppContext().getFilesDir().getAbsolutePath();
        cacheDir = CamApp.getAppContext().getCacheDir().getAbsolutePath();
    }

    /**
     * Static initializers run in textual order, so filesDir and cacheDir are already set here;
     * each path ends with a slash.
     */
    public static final String cameraDir = filesDir + "/camera/";
    public static final String frameDir = filesDir + "/frame/";
    public static final String editVideosDir = filesDir + "/edit_videos/";
    public static final String orConfigDir = filesDir + "/or_config/";

    public static final String slidePicsDir = cacheDir + "/slide_pics/";

    static {
        String separator = File.separator;
    }
}
