package location;

/*
    Binder stub for the device orientation listener interface.
 */
public abstract class DeviceOrientationListenerStub extends com.google.android.gms.internal.location.b implements IDeviceOrientationListener {
    /**
     * Always 0. It is set in the static block, so it is not a compile-time constant and other
     * classes don't inline it.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
