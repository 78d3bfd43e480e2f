package download

import app.cdn.CdnManager
import com.prilaren.camcorder.util.ktx.ContinuationHolder
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Downloads assetName from the CDN to zipPath, unpacks it into the folder of the same name without
 * ".zip" and deletes the zip. True once unpacked; false when the download or the unpacking fails.
 */
suspend fun DownloadManager.downloadZip(assetName: String, zipPath: String): Boolean =
    suspendCancellableCoroutine { continuation ->
        val callback = SuspendDownloadCallback(this, zipPath, File(zipPath.removeSuffix(".zip")),
            File(zipPath), ContinuationHolder(continuation), assetName)
        download(zipPath, CdnManager.getInstance().resolveUrl(assetName), File(zipPath), callback)
    }
