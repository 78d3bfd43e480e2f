/*
 * Each public call builds an OkHttp request and hands it to enqueue, which turns every outcome
 * into a single callback call. Transport and body-read failures become NetwordError, and non-2xx
 * statuses become RequestError. postJson and cdnRequest instead report a request they cannot build
 * as ParameterConstructError, on the caller's thread, before anything is sent.
 */
package com.prilaren.utils.http;

import androidx.annotation.NonNull;

import com.prilaren.deviceinfo.http.HttpClientFactory;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Process-wide HTTP client for the feedback and CDN servers. Requests run on OkHttp's threads and
 * answer on them: the server's answer is {"resultCode": n, "data": "..."}; resultCode 0 or 1
 * hands data to onSuccess, anything else is an error. CDN files come back as they are.
 */
public final class Http {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType IMAGE = MediaType.get("image/*");

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile Http instance;

    private final OkHttpClient client = HttpClientFactory.createClient();

    private Http() {
    }

    public static Http getInstance() {
        // The outer check skips the lock once the instance is set; the inner one stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (Http.class) {
                if (instance == null) {
                    instance = new Http();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the parameters as a JSON object.
     */
    public void request(String url, Map<String, String> params, HttpCallback callback) {
        postJson(url, params, callback);
    }

    /**
     * Posts the refund form, whose values include lists of image URLs, as a JSON object.
     */
    public void requestSubmitApply(String url, Map<String, Object> params, HttpCallback callback) {
        postJson(url, params, callback);
    }

    /**
     * Uploads one image as the multipart part "file".
     */
    public void requestImg(String url, File file, HttpCallback callback) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, IMAGE))
                .build();
        enqueue(new Request.Builder().url(url).post(body).build(), false, callback);
    }

    /**
     * Fetches a CDN file; its body goes to onSuccess unchanged.
     */
    public void cdnRequest(String url, HttpCallback callback) {
        Request request;
        try {
            // A malformed URL makes the builder throw IllegalArgumentException; it is reported as
            // ParameterConstructError rather than thrown.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onError(ErrorType.ParameterConstructError, e.getMessage());
            return;
        }
        enqueue(request, true, callback);
    }

    private void postJson(String url, Map<String, ?> params, HttpCallback callback) {
        Request request;
        try {
            String json = new JSONObject(params).toString();
            request = new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
        } catch (Exception e) {
            callback.onError(ErrorType.ParameterConstructError, e.getMessage());
            return;
        }
        enqueue(request, false, callback);
    }

    private void enqueue(Request request, boolean raw, HttpCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(ErrorType.NetwordError, e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String content;
                // try-with-resources closes the body on every path, including the early return for
                // an error status.
                try (ResponseBody body = response.body()) {
                    // Only codes 200–299 pass; a 404, for example, gives onError(RequestError,
                    // "HTTP 404") without reading the body.
                    if (!response.isSuccessful()) {
                        callback.onError(ErrorType.RequestError, "HTTP " + response.code());
                        return;
                    }
                    // A missing body becomes "", which raw calls hand on as is and JSON calls then
                    // fail to parse as ResponseParseError.
                    content = body == null ? "" : body.string();
                } catch (IOException e) {
                    callback.onError(ErrorType.NetwordError, e.getMessage());
                    return;
                }
                // raw is true only for cdnRequest, so CDN files skip the resultCode envelope.
                if (raw) {
                    callback.onSuccess(content);
                    return;
                }
                HttpResponse result = new HttpResponse();
                try {
                    JSONObject json = new JSONObject(content);
                    result.resultCode = json.getInt("resultCode");
                    // An object or array in data is passed on as JSON text; absent or JSON-null
                    // data gives null.
                    result.data = json.isNull("data") ? null : json.get("data").toString();
                } catch (Exception e) {
                    callback.onError(ErrorType.ResponseParseError, e.getMessage());
                    return;
                }
                // Example: {"resultCode":1,"data":{"a":2}} calls onSuccess("{\"a\":2}"), while
                // resultCode 5 calls onError(ResponseError, "5").
                if (result.resultCode == 0 || result.resultCode == 1) {
                    callback.onSuccess(result.data);
                } else {
                    callback.onError(ErrorType.ResponseError, String.valueOf(result.resultCode));
                }
            }
        });
    }

    /**
     * Apart from build failures, both methods run on OkHttp's worker threads, so view work must be
     * posted to the main thread.
     */
    public interface HttpCallback {
        void onSuccess(String response);

        void onError(ErrorType type, String message);
    }
}
