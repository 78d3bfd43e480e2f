package com.android.billingclient.api;

/** The billing client's fixed results (response code and debug message), and a() to make one. */
public final class b0_2 {
    /** OK. */
    public static final i_2 a = a(0, "");
    /** A purchase launched without a listener for purchase updates. */
    public static final i_2 D = a(5, "Please provide a valid listener for purchases updates.");
    /** Extra buy-intent parameters are not supported. */
    public static final i_2 h = a(-2, "Client does not support extra params.");
    /** The client is not connected to the store. */
    public static final i_2 l = a(-1, "Service connection is disconnected.");
    /** The store did not answer in time. */
    public static final i_2 m = a(-3, "Timeout communicating with service.");
    /** Subscriptions are not supported. */
    public static final i_2 n = a(-2, "Client does not support subscriptions.");
    /** Several items in one purchase are not supported. */
    public static final i_2 s = a(-2, "Client does not support multi-item purchases.");
    /** Offer tokens are not supported. */
    public static final i_2 t = a(-2, "Client does not support offer_id_token.");
    /** Purchases made from ProductDetails are not supported. */
    public static final i_2 u = a(-2, "Client does not support ProductDetails.");

    private b0_2() {
    }

    public static i_2 a(int responseCode, String debugMessage) {
        i_2 result = new i_2();
        result.a = responseCode;
        result.b = debugMessage;
        return result;
    }
}
