/*
 * Gathers small helpers for Compose, fragment and string code, and none of them keeps any state of
 * its own. Some open a Compose replaceable group and report whether tracing is on, and
 * composeAndEndGroups later closes a fixed set of groups and a node. The hash helpers combine one
 * value's hash with a running hash and a multiplier. The string helpers join their parts in
 * argument order, and some of them write into a builder the caller passes in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import com.google.common.primitives.h_2

import errors.KotlinNothingException

import kotlin.coroutines.j_2
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.r_2
import kotlin.reflect.KMutableProperty1

import p8.p_2

/**
 * The list's hashCode is added to the running hash and then multiplied, with Int overflow
 * wrapping; for example, a list hash of 5, a hash of 3 and a multiplier of 31 give 248.
 */
fun combineListHash(list: List<Any?>, hash: Int, multiplier: Int): Int {
    return (list.hashCode() + hash) * multiplier
}

/**
 * Opens a replaceable group under key, which a later end call has to close so the composer's group
 * stack stays balanced; the result only reports whether tracing is active.
 */
fun beginTracedGroup(source: InteractionSource, name: String, composer: Composer, key: Int): Boolean {
    h_2.g(source, name)
    composer.startReplaceableGroup(key)
    return isTraceInProgress()
}

/**
 * Uses the float's raw bit pattern, so 0.0f and -0.0f hash differently.
 */
fun combineFloatHash(elementValue: Float, hash: Int, multiplier: Int): Int {
    return (elementValue.toBits() + hash) * multiplier
}

/**
 * Null returns normally, and any non-null value throws.
 */
fun throwIfNonNullCast(value: j_2?) {
    if (value != null) throw ClassCastException()
}

/**
 * Appends into the caller's builder and returns all of its contents, including any text that was
 * already there.
 */
fun classNameWithSuffix(klass: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(klass.name)
    builder.append(suffix)
    return builder.toString()
}

fun combineColorHash(color: androidx.compose.ui.graphics.Color, hash: Int, multiplier: Int): Int {
    return (color.hashCode() + hash) * multiplier
}

/**
 * requireActivity throws if the fragment has no host activity, and the store belongs to that
 * activity, so fragments of the same activity share it.
 */
fun getActivityViewModelStore(fragment: androidx.fragment.app.Fragment, message: String): androidx.lifecycle.ViewModelStore {
    val viewModelStore = fragment.requireActivity().viewModelStore
    h_2.f(viewModelStore, message)
    return viewModelStore
}

fun beginTracedInsetsGroup(companion: WindowInsets.Companion, name: String, composer: Composer, key: Int): Boolean {
    h_2.g(companion, name)
    composer.startReplaceableGroup(key)
    return isTraceInProgress()
}

/**
 * Writes the entry into properties but returns info.properties, not the sequence it was given.
 */
fun addBooleanInspectorProperty(value: Boolean, properties: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
    properties.set(name, value)
    return info.properties
}

// Reports the error; the returned exception is thrown by the caller.
fun createComposeRuntimeError(message: String): KotlinNothingException {
    composeRuntimeError(message)
    return KotlinNothingException()
}

/**
 * ("(", 3, ",", 4, ")") yields "(3,4)".
 */
fun concatMixedParts(prefix: String, root: Int, separator: String, child: Int, suffix: String): String {
    val sb = StringBuilder()
    sb.append(prefix)
    sb.append(root)
    sb.append(separator)
    sb.append(child)
    sb.append(suffix)
    return sb.toString()
}

/**
 * With value 2, factor 3, base 10 and scale 0.5, this gives (10 - 6) * 0.5 = 2.
 */
fun scaledDifference(value: Float, factor: Float, base: Float, scale: Float): Float {
    return (base - value * factor) * scale
}

/**
 * With value 2, factor 3, offset 1 and scale 2, this gives (6 + 1) * 2 = 14.
 */
fun scaledSum(value: Float, factor: Float, offset: Float, scale: Float): Float {
    return (value * factor + offset) * scale
}

/**
 * Multiplies before an integer division that truncates, so 7, 3, 2 and 1 give 21 / 2 + 1 = 11; the
 * product can overflow before the division.
 */
fun scaleAndOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
    return value * numerator / denominator + offset
}

fun newStringBuilder(prefix: String): java.lang.StringBuilder {
    return java.lang.StringBuilder().append(prefix)
}

fun newBuilderWithMixedParts(prefix: String, x: Int, separator: String, y: Int, suffix: String): java.lang.StringBuilder {
    return java.lang.StringBuilder(prefix)
        .append(x)
        .append(separator)
        .append(y)
        .append(suffix)
}

fun appendStringChar(builder: StringBuilder, s: String, c: Char): String {
    builder.append(s)
    builder.append(c)
    return builder.toString()
}

fun concatFragment(before: String, fragment: androidx.fragment.app.Fragment, middle: String): String {
    return before + fragment + middle
}

fun reflectMutableProperty(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
    return h0_2.b(r_2(owner, name, signature, flags))
}

fun addDpInspectorProperty(value: Dp, properties: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
    properties.set(name, value)
    return info.properties
}

internal fun <T : Any> checkApplierWriterManager(applier: androidx.compose.runtime.Applier<T>, applier_name: String, writer: androidx.compose.runtime.SlotWriter, writer_name: String, manager: androidx.compose.runtime.RememberManager, manager_name: String) {
    h_2.g(applier, applier_name)
    h_2.g(writer, writer_name)
    h_2.g(manager, manager_name)
}

/**
 * The lambda runs first, then the end calls close, innermost first, the groups and node opened
 * earlier; changing their order or count unbalances the composer.
 */
fun composeAndEndGroups(changed: Int, startLambda: p_2<androidx.compose.runtime.Composer, Int, Unit>, composer: androidx.compose.runtime.Composer): Boolean {
    startLambda.invoke(composer, changed)
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    return isTraceInProgress()
}

/**
 * The new x comes from the argument and offset.x is dropped, so an offset of (5, 10) with shift 3
 * and x 7 gives (7, 13).
 */
fun shiftIntOffsetY(offset: IntOffset, shift: Int, x: Int): IntOffset {
    return IntOffset(x, offset.y + shift)
}

fun combineDpHash(other: Dp, hash: Int, multiplier: Int): Int {
    return (other.hashCode() + hash) * multiplier
}

/**
 * Returns the whole builder text, not only the appended part.
 */
fun appendIntChar(builder: StringBuilder, x: Int, c: Char): String {
    builder.append(x)
    builder.append(c)
    return builder.toString()
}

fun appendLongChar(builder: StringBuilder, l: Long, c: Char): String {
    builder.append(l)
    builder.append(c)
    return builder.toString()
}

/**
 * ("a", 1, ';') yields "a1;".
 */
fun concatIntChar(prefix: String, value: Int, separator: Char): String {
    val sb = StringBuilder(prefix)
    sb.append(value)
    sb.append(separator)
    return sb.toString()
}

/**
 * The five strings are appended in argument order with no separators.
 */
fun newBuilderWithStrings(x: String, middle_part: String, middle_suffix: String, y: String, middle: String): java.lang.StringBuilder {
    return java.lang.StringBuilder()
        .append(x)
        .append(middle_part)
        .append(middle_suffix)
        .append(y)
        .append(middle)
}

/**
 * The ints are turned into decimal text, so ("p", 1, ":", 2) gives "p1:2".
 */
fun concatIntStringInt(prefix: String, first: Int, separator: String, second: Int): String {
    return prefix + first + separator + second
}

/**
 * This mutates the caller's builder and returns its full contents.
 */
fun appendThreeStrings(builder: StringBuilder, s1: String, s2: String, s3: String): String {
    return builder.append(s1).append(s2).append(s3).toString()
}
