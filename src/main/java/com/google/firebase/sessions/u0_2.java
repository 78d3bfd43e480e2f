package com.google.firebase.sessions;

/** Told of the app's lifecycle changes: 1 when an activity resumes, 2 when one pauses. */
public interface u0_2 {
    void c(int lifecycleEvent);
}
