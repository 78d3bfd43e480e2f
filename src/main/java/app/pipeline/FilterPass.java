package app.pipeline;

import app.key.PassKey;
import app.pass.PassOutput;
import elements.KeyedElement;

/**
 * One pass of a chain. apply takes the previous output and returns the next one; a pass that
 * draws into a new texture releases its input, one that does not returns it as it came.
 */
public interface FilterPass extends KeyedElement {

    /**
     * This pass if key is its own, otherwise null.
     */
    FilterNode resolve(PassKey key);

    PassOutput apply(PassOutput output);

    /**
     * Frees the GL objects of the pass. Must run on the GL thread.
     */
    void release();
}
