package recycler;

/**
 * What SmartRecyclerView.setInterceptListener takes. The view keeps no listener and nothing calls
 * it yet, so no callback is declared.
 */
public interface InterceptListener {
}
