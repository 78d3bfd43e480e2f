package app.function;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Called with two positions, e.g. the source and target of a dragged item.
 */
public interface BiCallback extends Function2<Integer, Integer, Unit> {
}
