package com.google.firebase.sessions;

import java.util.concurrent.atomic.AtomicReference;

/** The sessions datastore: c holds the data read from it last, null before the first read. */
public final class g0_2 {
    public final AtomicReference<p_2> c = new AtomicReference<>();
}
