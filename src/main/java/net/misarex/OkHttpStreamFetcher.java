/*
 * Fetches one URL for Glide asynchronously through OkHttp. loadData copies the URL and headers
 * into a request, stores Glide's callback and enqueues the call with this object as OkHttp's
 * callback. The response then reports either a body stream or an HTTP error back to Glide. cancel
 * stops an in-flight call; cleanup closes the stream and body and drops the callback.
 */
package net.misarex;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.prilaren.camcorder.helper.Checks;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.util.ContentLengthInputStream;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;

public final class OkHttpStreamFetcher implements DataFetcher, Callback {

    public final Call.Factory client;

    public final GlideUrl glideUrl;

    public ContentLengthInputStream stream;

    public ResponseBody responseBody;

    public DataFetcher.DataCallback callback;

    /**
     * Volatile because cancel may run on a different thread from the one that enqueued the call.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        try {
            InputStream local = stream;
            if (local != null) {
                local.close();
            }
        } catch (IOException e) {
            // Ignored.
        }
        ResponseBody body = responseBody;
        if (body != null) {
            body.close();
        }
        callback = null;
    }

    @Override
    public final void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        for (Map.Entry headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = (String) headerEntry.getKey();
            requestBuilder.addHeader(key, (String) headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Set before enqueueing, because OkHttp may call back on its own thread as soon as the
        // call is queued.
        this.callback = callback;

        call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Stored even for an unsuccessful response, so that cleanup can close it.
        responseBody = response.body();
        if (response.isSuccessful()) {
            ResponseBody body = responseBody;
            Checks.checkNotNull(body);
            long contentLength = body.contentLength();
            // The wrapper reports the declared length and fails if the body ends short of it; it
            // is kept so that cleanup can close it.
            ContentLengthInputStream local = stream = (ContentLengthInputStream) ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(local);
        } else {
            // A non-success status is reported with its message and code.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
