/*
 * Single-method hook for handing a BreadcrumbHandler to a crash-log backend.
 */
package app.crashlog;

import app.work.BreadcrumbHandler;

public interface BreadcrumbRegistrar {
    void register(BreadcrumbHandler handler);
}
