package elements;

import app.key.PassKey;
import app.pipeline.FilterNode;

/**
 * A node that answers to one key; h_2.r returns it only for that key.
 */
public interface KeyedElement extends FilterNode {

    PassKey getKey();
}
