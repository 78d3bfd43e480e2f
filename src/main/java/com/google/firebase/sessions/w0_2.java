package com.google.firebase.sessions;

/** Gives access to the sessions settings. */
public interface w0_2 {
}
