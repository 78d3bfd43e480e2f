/*
 * Finishes one queued download for a URL and reports the outcome through the DownloadManager's
 * static notify methods. A transport failure or a non-successful response clears the URL's state,
 * reports to CdnManager (except for 404) and notifies FAIL, then error. A successful body is
 * streamed into a sibling "temp" file with a progress notice for each chunk, then renamed over the
 * target, and the URL is marked SUCCESS. Callbacks for the URL are removed at the end of every
 * path, so each registered callback hears about one request only.
 */
package download;

import android.text.TextUtils;
import android.util.Log;

import com.prilaren.camcorder.helper.NetworkStateHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.cdn.CdnManager;
import com.bumptech.glide.load.HttpException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadResponseCallback implements Callback {
    public final File targetFile;
    public final DownloadManager manager;
    public final String url;
    /**
     * Holds the filePath that download() passed in.
     */
    public final String tag;

    public DownloadResponseCallback(DownloadManager manager, String url, String tag, File targetFile) {
        this.manager = manager;
        this.url = url;
        this.tag = tag;
        this.targetFile = targetFile;
    }

    @Override
    public void onFailure(Call call, IOException callException) {
        Log.e("DownloadHelper", "onResponse: 下载文件失败 message=" + callException.getMessage());
        // Removing the state lets a later download() call retry instead of joining this failed
        // request.
        this.manager.states.remove(this.url);
        int errorCode = -1;
        // For an HttpException only its status code is reported. Other IOExceptions are reported
        // themselves, with code -1.
        if (callException instanceof HttpException) {
            errorCode = ((HttpException) callException).getStatusCode();
            CdnManager.getInstance().reportError(null, errorCode, this.url);
        } else {
            CdnManager.getInstance().reportError(callException, errorCode, this.url);
        }

        // Listeners get FAIL before onError, so a callback that acts only in onComplete still
        // learns of the failure.
        DownloadManager.notifyState(this.manager, this.url, this.tag, 0L, 0L, DownloadState.FAIL);
        DownloadManager.notifyError(this.manager, this.url, errorCode);
        DownloadManager.removeCallbacks(this.manager, this.url);
    }

    @Override
    public void onResponse(Call call, Response response) {
        int errorCode;
        FileOutputStream fileOutputStream = null;
        byte[] buf;
        InputStream inputStream = null;
        // The temp path adds "temp" to the full target path, for example a.mp4 becomes a.mp4temp
        // in the same directory.
        File tempFile = new File(this.targetFile.getPath() + "temp");

        // A leftover partial file from an earlier attempt is discarded, so output always starts
        // empty.
        if (tempFile.exists()) {
            tempFile.delete();
        }

        try {
            if (!response.isSuccessful()) {
                DownloadManager.notifyState(this.manager, this.url, this.tag, 0L, -1L, DownloadState.FAIL);
                this.manager.states.remove(this.url);

                // A 404 is logged and notified, but it is not reported to CdnManager.
                if (response.code() != 404) {
                    CdnManager.getInstance().reportError(null, response.code(), this.url);
                }

                DownloadManager.notifyError(this.manager, this.url, response.code());
                Log.e("DownloadHelper", String.format("download failed, code=%d, url=%s", response.code(), this.url));
                response.close();
            } else {
                String parentPath = tempFile.getParent();
                if (!TextUtils.isEmpty(parentPath) && !new File(parentPath).exists()) {
                    new File(parentPath).mkdirs();
                }

                // contentLength is -1 when the server gives no length, and that value is then
                // passed as totalSize.
                long length = response.body().contentLength();
                long total = 0L;
                this.manager.states.put(this.url, DownloadState.ING);

                inputStream = response.body().byteStream();
                fileOutputStream = new FileOutputStream(tempFile);

                buf = new byte[2048];
                int len;
                // Reads in 2048-byte chunks and sends an ING notice after each chunk with the
                // running byte count.
                while ((len = inputStream.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, len);
                    total += (long) len;
                    DownloadManager.notifyState(this.manager, this.url, this.tag, total, length, DownloadState.ING);
                }

                // Streams are flushed and closed before the rename, so the target receives
                // complete data.
                fileOutputStream.flush();
                inputStream.close();
                fileOutputStream.close();

                // An existing target is deleted first because File.renameTo may fail when the
                // destination exists, depending on the platform.
                if (this.targetFile.exists()) {
                    this.targetFile.delete();
                }

                tempFile.renameTo(this.targetFile);
                // SUCCESS is stored only after the rename, so later callers for this URL complete
                // at once.
                this.manager.states.put(this.url, DownloadState.SUCCESS);
                DownloadManager.notifyState(this.manager, this.url, this.tag, length, length, DownloadState.SUCCESS);
                errorCode = NetworkStateHelper.INSTANCE.getNetworkState();
                NetworkStateHelper.INSTANCE.setNetworkState(0);
            }
        } catch (IOException e) {
            Log.e("DownloadHelper", "onResponse: 写文件失败");
            e.printStackTrace();
            this.manager.states.remove(this.url);
            DownloadManager.notifyState(this.manager, this.url, this.tag, 0L, -2L, DownloadState.FAIL);
            DownloadManager.notifyError(this.manager, this.url, -1);

            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException closeException) {
                Log.e("DownloadHelper", "关闭流失败");
            }
        } finally {
            // Runs on success, on an HTTP failure and on an I/O failure alike.
            DownloadManager.removeCallbacks(this.manager, this.url);
        }
    }

}
