/*
 * Single-method predicate that decides whether a given Android Context is accepted.
 */
package app.filter;

import android.content.Context;

public interface ContextFilter {
    public boolean accept(Context context);
}
