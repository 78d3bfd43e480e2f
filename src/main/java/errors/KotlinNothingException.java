package errors;

/** Thrown where a call that never returns was expected to have thrown already. */
public final class KotlinNothingException extends RuntimeException {
}
