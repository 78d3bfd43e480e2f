package location;

/*
    Binder stub for the location callback interface.
 */
public abstract class LocationCallbackStub extends com.google.android.gms.internal.location.b implements ILocationCallback {
    /**
     * Always 0. Because the static block sets it, other classes don't inline it as a constant.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
