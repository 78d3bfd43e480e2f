package lazy;

/**
 * A value made on first use. Extends kotlin.Lazy, so Kotlin code can delegate to it with "by".
 */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
