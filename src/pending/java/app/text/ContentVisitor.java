/*
 * Contract for setting a Property value and resolving a KeyPath at a given depth into an
 * accumulating list.
 */
package app.text;

import java.util.ArrayList;

import app.animation.Property;

public interface ContentVisitor {
    void setValue(Property property, Object value);

    void resolveKeyPath(
            KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath);
}
