package app.refund;

/**
 * What a refund-form dialog acts on once it is answered.
 */
public interface DialogCallback {
}
