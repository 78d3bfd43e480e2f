// Stand-in for the analytics connector's event listener (firebase-measurement-connector
// internals, merged under this name): registered for measurement events by the kind-15 holder of
// app.shared.MultiRoleHolder (owner), it forwards none of them.
package i3;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class EventForwarder implements AppMeasurementSdk.OnEventListener {
    public final Object owner;
    public final int kind;

    public EventForwarder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
    }
}
