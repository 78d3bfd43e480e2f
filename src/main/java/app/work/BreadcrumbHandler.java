package app.work;

/**
 * Receives breadcrumb events for a crash reporter; registrars are handed one.
 */
public interface BreadcrumbHandler {
}
