package location;

/*
    Binder stub for the location listener interface.
 */
public abstract class LocationListenerStub extends com.google.android.gms.internal.location.b implements ILocationListener {
    /**
     * Always 0. Because the static block sets it, other classes don't inline it as a constant.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
