/*
 * A Glide DataFetcher that picks an inner fetcher for a MediaStore uri at load time and forwards
 * to it. loadData builds the inner LoadData, publishes its fetcher in delegate, then starts it.
 * cancel and cleanup act on whatever delegate is set by then.
 */
package glide.stream;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetches a MediaStore uri for MediaStoreUriLoader: through the file loader by the entry's path
 * under legacy storage, otherwise through the uri loader (the original uri when media location
 * access is granted).
 */
public final class MediaStoreUriFetcher implements DataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    /**
     * Volatile, like delegate, so a cancel on one thread and loadData on another see each other's
     * writes.
     */
    public volatile boolean isCancelled;
    public volatile DataFetcher delegate;

    public MediaStoreUriFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        // The application context is kept so the fetcher does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        try {
            LoadData loadData = buildDelegateData();
            DataFetcher fetcher = loadData != null ? loadData.fetcher : null;
            // A null LoadData or fetcher ends the load with an IllegalArgumentException naming the
            // uri.
            if (fetcher == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                return;
            }
            // Publishing delegate before checking the flag covers both orders: an earlier cancel
            // is replayed here on the new fetcher, and a later one finds delegate set and cancels
            // it itself.
            this.delegate = fetcher;
            if (this.isCancelled) {
                cancel();
            } else {
                fetcher.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private LoadData buildDelegateData() throws FileNotFoundException {
        if (Environment.isExternalStorageLegacy()) {
            return this.fileLoader.buildLoadData(queryForFilePath(this.uri), this.width, this.height, this.options);
        }
        // Only with ACCESS_MEDIA_LOCATION granted is the original requested, so location metadata
        // is not redacted.
        boolean granted = this.context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Uri target = granted ? MediaStore.setRequireOriginal(this.uri) : this.uri;
        return this.uriLoader.buildLoadData(target, this.width, this.height, this.options);
    }

    private File queryForFilePath(Uri uri) throws FileNotFoundException {
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            // A null cursor, a missing row or an empty _data path all become
            // FileNotFoundException.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final void cleanup() {
        // The volatile field is read once so the null check and the call see the same fetcher.
        DataFetcher fetcher = this.delegate;
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        DataFetcher fetcher = this.delegate;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public final Class getDataClass() {
        return this.dataClass;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
