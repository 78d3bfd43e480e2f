package com.google.firebase.sessions;

/** The sessions data kept in the datastore. */
public final class p_2 {
}
