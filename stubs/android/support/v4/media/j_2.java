// Stand-in for a Google Analytics client task (play-services-measurement internals, merged under
// this name) that app.work2.DispatchTask posts on the event store after a connection update
// (kind 28, on store a); no measurement service is connected, so it has nothing to do.
package android.support.v4.media;

public class j_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public j_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
