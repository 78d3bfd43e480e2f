// Stand-in for a value Google Analytics builds from an app config and caches per app id
// (play-services-measurement internals); none are built here.
package com.google.android.gms.internal.measurement;

public class w_2 {
}
