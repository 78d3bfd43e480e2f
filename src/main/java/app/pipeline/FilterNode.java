package app.pipeline;

/**
 * A node of a pass chain, as resolve returns it: one pass, found by its key, or a chain of them.
 */
public interface FilterNode {
}
