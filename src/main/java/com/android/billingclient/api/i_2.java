package com.android.billingclient.api;

/** Outcome of a billing call: a is the response code (0 is OK), b the debug message. */
public final class i_2 {
    public int a;
    public String b;
}
