package com.android.billingclient.api;

/** The billing client's event logger, as the client holds it; callers reach it by its class. */
public interface a0_2 {
}
