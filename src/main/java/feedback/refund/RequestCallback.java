package feedback.refund;

/**
 * One image upload of the refund form, as its upload callback sees it.
 */
public interface RequestCallback {
}
