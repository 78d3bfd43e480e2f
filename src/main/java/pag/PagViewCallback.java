package pag;

/**
 * Marker for the callback a CustomPagView reports to; the listener casts it to the host that
 * owns the view.
 */
public interface PagViewCallback {
}
