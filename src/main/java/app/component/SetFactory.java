package app.component;

/**
 * Marks a provider of a set of values.
 */
public interface SetFactory {
}
