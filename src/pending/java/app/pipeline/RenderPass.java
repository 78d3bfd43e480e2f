package app.pipeline;

import app.key.PassKey;
import app.pass.PassOutput;
import elements.KeyedElement;

/**
 * A pass of a chain as the render pipelines see it: render takes the previous output and returns
 * the next one.
 */
public interface RenderPass extends KeyedElement {

    /**
     * This pass if key is its own, otherwise null.
     */
    FilterNode createResult(PassKey key);

    PassOutput render(PassOutput output);

    /**
     * Frees the GL objects of the pass. Must run on the GL thread.
     */
    void release();
}
