// Stand-in for Play services' AppSetIdClient (play-services-appset, not served): getAppSetIdInfo
// asks for the app set ID; its info type is not served either, so the task is left untyped.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task getAppSetIdInfo();
}
