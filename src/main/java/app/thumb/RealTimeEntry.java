package app.thumb;

/**
 * Value of the thumb key cache: the real frame time found for a requested thumb position.
 */
public final class RealTimeEntry {
    public long realTime;
}
