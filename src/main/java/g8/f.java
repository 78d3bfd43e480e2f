package g8;

/** A value made on first use and kept: holders of filters, preferences and view models. */
public interface f<T> extends kotlin.Lazy<T> {
}
