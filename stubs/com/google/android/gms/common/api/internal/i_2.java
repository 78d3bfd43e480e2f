// Stand-in for the API client's connection handler in play-services-base (its internal name is
// not in the served library): k0 takes a failed connection. No Google API client connects here,
// so there is nothing to retry or report.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class i_2 {
    public void k0(ConnectionResult result) {
    }
}
