/*
 * Callbacks for setting a property's value and for resolving a Lottie KeyPath at a given depth
 * into an accumulator list.
 */
package app.text;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;

public interface ContentVisitor {
    void setValue(Object property, Object value);

    void resolveKeyPath(
            KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath);
}
