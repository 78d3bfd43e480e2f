package kotlin.coroutines;

/** A value that may only ever be null where it is passed (see throwIfNonNullCast). */
public interface j_2 {
}
