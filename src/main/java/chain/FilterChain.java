package chain;

import app.key.PassKey;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;

/**
 * Two passes run one after the other: first, then second on first's output. Chains nest, so
 * FilterChain(FilterChain(a, b), c) runs a, b, c. A pass in the chain is found by its key.
 */
public final class FilterChain implements FilterPass {
    public final FilterPass first;
    public final FilterPass second;

    public FilterChain(FilterPass first, FilterPass second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The pass of the chain whose key is key, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(PassKey key) {
        return (T) resolve(key);
    }

    @Override
    public FilterNode resolve(PassKey key) {
        FilterNode node = first.resolve(key);
        return node != null ? node : second.resolve(key);
    }

    @Override
    public PassOutput apply(PassOutput output) {
        return second.apply(first.apply(output));
    }

    /**
     * A chain has no key of its own; only its passes are found by key.
     */
    @Override
    public PassKey getKey() {
        return null;
    }

    @Override
    public void release() {
        first.release();
        second.release();
    }
}
