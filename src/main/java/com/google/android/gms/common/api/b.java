package com.google.android.gms.common.api;

// Marker for the options an API client is built with.
public interface b {
}
