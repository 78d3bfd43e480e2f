/*
 * Keeps a server time value in a shared flow, with timeState wrapping _timeFlow and getTime
 * reading it as a long. syncTime launches a coroutine to refresh it. requestServerTime sends an
 * asynchronous HTTP request to a configurable URL and hands the response to a callback object.
 */
package com.prilaren.camcorder.manager;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.deviceinfo.http.ClientWrapper;
import com.prilaren.deviceinfo.http.HttpHolder;

import kotlinx.coroutines.flow.g1_2;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.flow.z1_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.q0_2;

import okhttp3.Request;

public final class ServerTimeManager {

    public static boolean synced = false;

    public static final z1_2 _timeFlow = n_2.c(0L);

    public static final g1_2 timeState = new g1_2(_timeFlow);

    public static void syncTime() {
        kotlinx.coroutines.CoroutineScope scope = i0_2.b();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = q0_2.a;
        // starts the sync coroutine on the Android handler dispatcher
        i0_2.u(scope, p_2.a.getImmediate(), null, new ServerTimeSyncBlock(null), 2);
    }

    /**
     * The stored value is cast to Number and then unboxed, so it does not depend on the exact
     * boxed type held in the flow.
     */
    public static long getTime() {
        return ((Number) timeState.getValue()).longValue();
    }

    /**
     * Builds a request with OkHttp's default GET method and queues it on the shared client. It
     * returns before any response arrives.
     */
    public static void requestServerTime() {
        ClientWrapper client = HttpHolder.clientWrapper;

        p0_2 callback = new p0_2();

        // The time server is a setting pointing at this machine, not a fixed host.
        String url = System.getProperty("camcorder.time_server", "http://127.0.0.1:8080/time")
                + "?";

        StringBuilder builder = new StringBuilder(url);

        Request request = new Request.Builder()
                .url(builder.toString())
                .build();

        // enqueue runs the call on OkHttp's own threads and reports success or failure to the
        // callback, so this method never blocks.
        client.client.newCall(request).enqueue(callback);
    }
}
