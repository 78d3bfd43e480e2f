package s8;

import kotlin.properties.ReadWriteProperty;

/**
 * The app's merged read-write property delegate: getValue/setValue on a property of thisRef.
 */
public interface c_2<R, T> extends ReadWriteProperty<R, T> {
}
