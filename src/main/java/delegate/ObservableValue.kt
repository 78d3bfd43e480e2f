package delegate

import kotlin.properties.ObservableProperty

/**
 * The app's observable property delegate: Kotlin's ObservableProperty, open for Java subclasses
 * that override beforeChange/afterChange.
 */
abstract class ObservableValue<V>(initialValue: V) : ObservableProperty<V>(initialValue)
