package r1;

import android.os.RemoteException;

/** The ad's video controller, reached across the ads process boundary. */
public interface VideoControllerProxy {
    /** Hands the controller the callbacks for the video's lifecycle. */
    void O3(VideoLifecycleCallbackWrapper callbacks) throws RemoteException;
}
