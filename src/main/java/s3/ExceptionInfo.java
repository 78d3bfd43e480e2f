package s3;

/**
 * An exception of a crash report; the cause of an ExceptionRecord is one too.
 */
public abstract class ExceptionInfo {
}
