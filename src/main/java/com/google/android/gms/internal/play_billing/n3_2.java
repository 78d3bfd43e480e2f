package com.google.android.gms.internal.play_billing;

/** One billing log event: the client info and one of a failure, a success or a payload. */
public final class n3_2 {
    public g3_2 clientInfo;
    public t2_2 apiFailure;
    public w2_2 apiSuccess;
    public e3_2 payload;
    public i3_2 sampling;

    public static v0_2 u() {
        return new v0_2(new n3_2());
    }

    public static void r(n3_2 event, g3_2 clientInfo) {
        event.clientInfo = clientInfo;
    }

    public static void s(n3_2 event, t2_2 apiFailure) {
        event.apiFailure = apiFailure;
    }

    public static void t(n3_2 event, w2_2 apiSuccess) {
        event.apiSuccess = apiSuccess;
    }

    public static void p(n3_2 event, e3_2 payload) {
        event.payload = payload;
    }

    public static void q(n3_2 event, i3_2 sampling) {
        event.sampling = sampling;
    }
}
