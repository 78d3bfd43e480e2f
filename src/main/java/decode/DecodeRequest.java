package decode;

/**
 * A request to show the frame at time (us). An accurate request decodes exactly to that time.
 */
public final class DecodeRequest {
    public final long time;
    public final boolean accurate;

    public DecodeRequest(long time, boolean accurate) {
        this.time = time;
        this.accurate = accurate;
    }
}
