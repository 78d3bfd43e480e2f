/*
 * Builds feedback server addresses, keeps one shared instance that caches a random per-install
 * device id, and shrinks large images before upload. The device id is read from private
 * preferences, or created and saved the first time. compressImage first reads only the image size.
 * If the shorter side is 720 pixels or less, it returns the original path. Otherwise it writes a
 * PNG copy under the app files directory and returns that copy's path, falling back to the
 * original path when any step fails.
 */
package feedback.refund;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.h_2;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.utils.AppMathUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class FeedbackUtils {

    /**
     * The feedback server is a setting pointing at this machine, not a fixed host.
     */
    public static String url(String path) {
        // The path is appended as given, so with the default base, url("file/upload/v2") yields
        // the base followed directly by "file/upload/v2".
        return System.getProperty("camcorder.feedback", "http://127.0.0.1:8080/") + path;
    }

    public String deviceUuid;
    public String fallbackUuid;

    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed;
     * the second null check inside the lock stops two threads from each creating one.
     */
    public static volatile FeedbackUtils instance;
    public static FeedbackUtils getInstance() {
        if (instance == null) {
            synchronized (FeedbackUtils.class) {
                if (instance == null) {
                    instance = new FeedbackUtils();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so that two first callers cannot both generate and store different ids; after
     * the first call the cached field is returned without touching preferences.
     */
    public synchronized String getDeviceUuid() {
        if (TextUtils.isEmpty(deviceUuid)) {
           SharedPreferences pref = AppMathUtils.getContext().getSharedPreferences("feedback_config", Context.MODE_PRIVATE);
           String uuid = pref.getString("device_uuid", null);
           if (TextUtils.isEmpty(uuid)) {
               uuid = UUID.randomUUID().toString();
               pref.edit().putString("device_uuid", uuid).apply();
           }
           deviceUuid = uuid;
        }
        return deviceUuid;
    }

    public static String compressImage(RefundFormActivity activity, String imagePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds only outWidth and outHeight are filled; no pixels are
            // loaded, so large files cost nothing here.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // 如果图片的最小边小于等于720
            if (Math.min(options.outWidth, options.outHeight) <= 720) {
                // 返回原图
                return imagePath;
            } else {
                String cacheRoot = activity.getFilesDir().getAbsolutePath() + "/feedback/compress";
                String[] splits = imagePath.split("/");
                // The copy keeps only the last path segment, so two source images with the same
                // file name map to the same cache file.
                String imageName = splits[splits.length - 1];
                String compressPath = cacheRoot + "/" + imageName;
                File finalFile = new File(compressPath);
                t0_2.m(compressPath);
                Bitmap bitmap = h_2.o(imagePath);
                if (bitmap != null) {
                    // Any earlier copy with that name is removed before the new one is written.
                    if (finalFile.exists()) {
                        finalFile.delete();
                    }
                    try {
                        FileOutputStream out = new FileOutputStream(finalFile);
                        try {
                            // PNG is lossless, so the quality argument has no effect; if encoding
                            // reports failure, the caller gets the original path.
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                                return imagePath;
                            }
                            out.flush();
                        } finally {
                            // The finally block closes the stream on every exit, including the
                            // early return when compress fails.
                            out.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return imagePath;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return imagePath;
                    }
                } else {
                    return imagePath;
                }
                return finalFile.getAbsolutePath();
            }
        } catch (IOException e) {
            // Any IOException from the steps above also ends with the original path being
            // returned.
            e.printStackTrace();
        }
        return imagePath;
    }
}
