/*
 * Receives the result of one OkHttp download call and turns it into a file at filePath plus a
 * DownloadState entry in the manager. A failed call or a non-success status is reported to
 * CdnManager and marked FAIL. A success streams the body into a temp file and renames that file
 * onto filePath. Each handled outcome removes url from the manager's downloading map.
 */
package download2;

import android.support.v4.media.e_2;
import android.util.Log;

import app.cdn.CdnManager;

import com.google.android.gms.internal.play_billing.t0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FileDownloadCallback implements Callback {
    public final String filePath;
    public final String url;
    public final DownloadManager manager;

    public FileDownloadCallback(DownloadManager manager, String url, String filePath) {
        this.manager = manager;
        this.url = url;
        this.filePath = filePath;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.e("DownloadHelper", "onResponse: 下载文件失败=" + url, e);
        // A transport failure has no HTTP status, so -1 goes in the slot where the non-success
        // branch passes response.code().
        CdnManager.getInstance().reportError(e, -1, url);
        
        manager.states.put(filePath, DownloadState.FAIL);
        manager.downloading.remove(url);
    }
    
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The old file is deleted before anything is written, and the body goes to a separate temp
        // file that is renamed onto filePath only after the full copy, so filePath never holds a
        // partly written download.
        File ofile = new File(filePath);
        if (ofile.exists()) {
            ofile.delete();
            Log.d("DownloadHelper", "onResponse: 删除文件 " + filePath);
        }

        File tfile = new File(e_2.C(filePath, "temp"));
        if (tfile.exists()) {
            tfile.delete();
        }
        t0_2.m(tfile.getAbsolutePath());

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            response.body().contentLength();
            // Only responses where isSuccessful is true are written. The 2048-byte buffer is
            // refilled until read returns -1 at end of stream.
            if (response.isSuccessful()) {
                is = response.body().byteStream();
                fos = new FileOutputStream(tfile);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }

                fos.flush();

                // Both streams are closed before renameTo, so every byte has reached the temp file
                // and it is not held open while it is moved.
                is.close();
                fos.close();

                tfile.renameTo(ofile);
                manager.states.put(filePath, DownloadState.SUCCESS);
            } else {
                // A non-success status is reported with its code, marked FAIL, and the response is
                // closed here. The early return skips the shared removal at the end, because url
                // has already been removed.
                Log.e("DownloadHelper", "onResponse error:" + response.code());
                CdnManager.getInstance().reportError(null, response.code(), url);

                manager.states.put(filePath, DownloadState.FAIL);
                manager.downloading.remove(url);
                response.close();
                return;
            }
            
        } catch (IOException e) {
            e.printStackTrace();
            // A read or write error marks FAIL and deletes both files, so no partial temp file or
            // old copy is left. The streams are closed here because the normal close calls may not
            // have been reached.
            Log.e("DownloadHelper", "onResponse: 写文件失败", e);
            
            manager.states.put(filePath, DownloadState.FAIL);
 
            if (ofile.exists()) {
                ofile.delete();
            }
            if (tfile.exists()) {
                tfile.delete();
            }

            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException closeError) {
                Log.e("DownloadHelper", "关闭流失败", closeError);
            }
        }
        // Reached after a success and after a caught IOException, so either way the URL leaves the
        // in-flight map.
        manager.downloading.remove(url);
    }

}
