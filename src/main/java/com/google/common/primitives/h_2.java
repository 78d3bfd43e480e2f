/*
 * Static helpers that serve several callers and share no state inside the class, apart from the
 * resolution limit that t caches in ResolutionLimits. They cover MPEG audio header parsing (P with
 * the bitrate and sample-rate tables), null and index precondition checks, lenient "%s" formatting
 * (T), bounded system-property parsing (C, D), compact hash tables, a dependency-cycle check over
 * components (p) and Android helpers for bitmaps, processes, content URIs and video size. The
 * hash-table helpers work as a set: b0 allocates the narrowest table array, W and d0 read and
 * write it, and R unlinks entries through it. Most null checks pass their exception through A, so
 * the reported trace starts at the caller rather than inside this class.
 */
package com.google.common.primitives;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.applovin.exoplayer2.e.b0_2;
import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.ads.b71;
import com.google.android.gms.internal.ads.h21;
import com.google.android.gms.internal.ads.h70;
import com.google.android.gms.internal.ads.m60;
import com.google.android.gms.internal.ads.n01;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.s11;
import com.google.android.gms.internal.ads.wv0;
import com.google.android.gms.internal.ads.x41;
import com.google.android.gms.internal.ads.y31;
import com.google.android.gms.internal.consent_sdk.z_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.w_2;
import com.google.firebase.sessions.s_2;
import com.prilaren.camcorder.helper.ResolutionLimits;
import com.prilaren.utils.AppMathUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import compat.BitmapConfigUtil;
import app.cpu.CpuInfo;
import app.render.DeviceInfo2;
import elements.KeyedElement;
import errors.LateinitAccessException;
import app.gl.util.GlBufferUtil;
import app.lifecycle.LifecycleHook;
import inject.Component;
import inject.ComponentNode;
import inject.CyclicDependencyException;
import inject.Dependency;
import app.inject.Key;
import inject.ScopedKey;
import app.key.PassKey;
import app.libraries.ContextualTaskFactory;
import app.libraries.LibraryVersion;

import kotlin.collections.d0_2;
import kotlin.collections.f0_2;
import kotlin.text.v_2;

import kotlinx.coroutines.internal.x_2;

public abstract class h_2 {
    /**
     * MIME type strings, indexed in order: layer 1, layer 2, then the generic type.
     */
    public static final String[] a = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Sample rates selected by the two sample-rate bits of a header (index 0 to 2). P halves or
     * quarters the value for the other version codes.
     */
    public static final int[] b = {44100, 48000, 32000};
    /**
     * Bitrates that P uses for version code 3 with layer code 3, indexed by the bitrate field
     * minus one.
     */
    public static final int[] c = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000,
            384000, 416000, 448000};
    /**
     * Bitrates that P uses for layer code 3 with a version code other than 3.
     */
    public static final int[] d = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000,
            192000, 224000, 256000};
    /**
     * Bitrates that P uses for version code 3 with layer code 2.
     */
    public static final int[] e_3 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000,
            256000, 320000, 384000};
    /**
     * Bitrates that P uses for version code 3 with layer code 1.
     */
    public static final int[] f = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000,
            224000, 256000, 320000};
    /**
     * Bitrates that P uses for layer codes 1 and 2 when the version code is not 3.
     */
    public static final int[] g = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            144000, 160000};
    public static final wv0 h = new wv0(25);
    public static final h70 i = new h70(27);
    public static final m60 j = new m60(17);
    /**
     * Feature descriptor named CLIENT_TELEMETRY with version 1. l wraps it as a one-element array.
     */
    public static final Feature k = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] l = {h_2.k};

    // Drops every stack frame up to and including the last one belonging to the given class.
    public static void A(String className, RuntimeException throwable) {
        // If the class never appears, lastIndex stays -1, becomes 0 and the whole trace is kept.
        // With frames [X, h_2, h_2, Caller], the last match is at 2, so [Caller] is what remains.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        lastIndex++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
    }

    /**
     * Prefix comes first. A null value is appended as "null" through string concatenation.
     */
    public static String B(Object value, String prefix) {
        return prefix + value;
    }

    // Reads a long system property, falling back to the default when it is absent or inaccessible.
    public static final long C(long defaultValue, long minValue, long maxValue, String propertyName) {
        // Value read and discarded before any parsing.
        int ignored = x_2.a;
        String property = null;
        try {
            property = System.getProperty(propertyName);
        } catch (SecurityException e) {
        }
        if (property != null) {
            t0_2.e(10);
            int length = property.length();
            Long parsed;
            done: {
                invalid: {
                    // An empty string falls through to parsed = null and so to the "unrecognized
                    // value" exception.
                    if (length != 0) {
                        char first = property.charAt(0);
                        long limit;
                        int index;
                        boolean negative;
                        // A first character below '0' is treated as a sign. A lone sign, or any
                        // other character below '0', is rejected.
                        if (j(first, 48) < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (first == '-') {
                                // A negative number may reach Long.MIN_VALUE, while a positive one
                                // stops at -Long.MAX_VALUE. Digits are subtracted, so the negated
                                // result still fits.
                                limit = Long.MIN_VALUE;
                                index = 1;
                                negative = true;
                            } else {
                                if (first != '+') {
                                    break invalid;
                                }
                                index = 1;
                                limit = -9223372036854775807L;
                                negative = false;
                            }
                        } else {
                            index = 0;
                            limit = -9223372036854775807L;
                            negative = false;
                        }
                        // The value is accumulated as a negative number to cover Long.MIN_VALUE.
                        long result = 0L;
                        // Coarse first overflow threshold. The first time result drops below it,
                        // it is tightened once to limit / 10, and falling below that tightened
                        // value ends the parse as invalid.
                        long multiplyLimit = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (negative) {
                                    parsed = result;
                                    break done;
                                }
                                parsed = -result;
                                break done;
                            }
                            // Any non-digit character, including a sign after the first position,
                            // ends the parse as invalid.
                            int digit = Character.digit((int) property.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < multiplyLimit) {
                                if (multiplyLimit != -256204778801521550L) {
                                    break;
                                }
                                multiplyLimit = limit / 10;
                                if (result < multiplyLimit) {
                                    break;
                                }
                            }
                            long scaled = result * 10;
                            long digitValue = digit;
                            // Rejects a digit that would push result past limit. For
                            // "9223372036854775808", the final step would need
                            // -9223372036854775808, which is below -9223372036854775807.
                            if (scaled < limit + digitValue) {
                                break;
                            }
                            result = scaled - digitValue;
                            index++;
                        }
                    }
                }
                parsed = null;
            }
            if (parsed == null) {
                // An unparsable value throws rather than falling back to the default. Only an
                // absent or inaccessible property yields defaultValue.
                throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + property + "'").toString());
            }
            defaultValue = parsed;
            // The range check is inclusive at both ends and applies only to a value that was
            // actually parsed.
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    public static int D(String propertyName, int defaultValue, int minValue, int maxValue, int defaultsMask) {
        // Bit 4 of defaultsMask replaces minValue with 1, and bit 8 replaces maxValue with
        // Integer.MAX_VALUE. The cast to int is lossless because the range check in C has already
        // passed.
        return (int) C(defaultValue, (defaultsMask & 4) != 0 ? 1 : minValue, (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : maxValue, propertyName);
    }

    public static void E() {
        // Always throws; it has no other path.
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void F(String propertyName) {
        String message = android.support.v4.media.e_2.l("lateinit property ", propertyName, " has not been initialized");
        LateinitAccessException exception = new LateinitAccessException(message);
        // Frames of this class are removed before the throw, so the trace starts where the
        // property was read.
        A(h_2.class.getName(), exception);
        throw exception;
    }

    // Converts an unsigned 64-bit value to double.
    public static final double G(long value) {
        // Splits the bits so that each part converts exactly: the top 53 bits are scaled by 2048
        // and the low 11 bits are added. For -1 (all bits set) this gives (2^53 - 1) * 2048 +
        // 2047, about 1.8446744073709552E19, instead of -1.0.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    public static o01 H(Task task) {
        // The future is returned right away. Its completion depends on the n01 listener registered
        // below, which runs on b71.INSTANCE.
        o01 future = new o01(task);
        task.addOnCompleteListener(b71.INSTANCE, new n01(future));
        return future;
    }

    public static Object I(x41 iterable, String defaultValue) {
        // Only the first element is read. An empty iterable yields defaultValue.
        h21 iterator = new y31(iterable);
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return defaultValue;
    }

    /**
     * ASCII-only lowercasing. Characters outside 'A' to 'Z' are left unchanged.
     */
    public static String J(String text) {
        int length = text.length();
        int index = 0;
        while (index < length) {
            char ch = text.charAt(index);
            // Scans for the first uppercase letter. If none is found, the same String instance is
            // returned without copying.
            if ('A' > ch || ch > 'Z') {
                index++;
            } else {
                char[] chars = text.toCharArray();
                for (int i = index; i < length; i++) {
                    char current = chars[i];
                    if ('A' <= current && current <= 'Z') {
                        // XOR with 0x20 flips ASCII case. 'A' (65) becomes 'a' (97), and only
                        // letters from the first match onward need checking.
                        chars[i] = (char) (current ^ ' ');
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Accepts index only in [0, size). The message differs for a negative index and for index >=
     * size.
     */
    public static void K(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = T("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                // A negative size is reported as an argument error, and only when index is
                // non-negative and out of range.
                throw new IllegalArgumentException(android.support.v4.media.e_2.h("negative size: ", size));
            } else {
                message = T("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void L(int number, String numberName) {
        if (number < 0) {
            throw new IllegalArgumentException(numberName + " cannot be negative but was: " + number);
        }
    }

    public static boolean M(Object first, Object second) {
        // The identity check makes two nulls equal. Otherwise a null first argument is never equal
        // to anything.
        if (first != second) {
            return first != null && first.equals(second);
        }
        return true;
    }

    public static boolean N(String text) {
        return text == null || text.isEmpty();
    }

    public static int O(int hashCode) {
        // Multiplies, rotates left by 15 and multiplies again. Int overflow wraps silently and is
        // part of the mixing.
        return Integer.rotateLeft(hashCode * (-862048943), 15) * 461845907;
    }

    // Returns the MPEG audio frame size in bytes for the given header, or -1 if the header is invalid.
    public static int P(int headerData) {
        // All of the top 11 bits (0xFFE00000) must be set, or the word is not treated as a header.
        if ((headerData & (-2097152)) != (-2097152)) {
            return -1;
        }
        // Version code 1 is rejected. Codes 3, 2 and 0 keep the full, half and quarter sample rate
        // respectively.
        int version = (headerData >>> 19) & 3;
        if (version == 1) {
            return -1;
        }
        int layer = (headerData >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = (headerData >>> 12) & 15;
        // Bitrate fields 0 and 15 have no table entry. Fields 1 to 14 map to table indices 0 to
        // 13.
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }
        int sampleRateIndex = (headerData >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        int bitrateOffset = bitrateIndex - 1;
        int sampleRate = b[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        // The padding bit adds one slot: four bytes in the layer-code-3 branch, and whatever a_2.c
        // applies in the others.
        int padding = (headerData >>> 9) & 1;
        if (layer == 3) {
            // Example: version 3, layer code 3, bitrate field 9 gives c[8] = 288000, and sample
            // index 0 gives 44100. With no padding, 288000 * 12 / 44100 = 78 in integer division,
            // and 78 * 4 = 312 bytes.
            return ((version == 3 ? c[bitrateOffset] : d[bitrateOffset]) * 12 / sampleRate + padding) * 4;
        }
        int bitrate;
        if (version == 3) {
            bitrate = layer == 2 ? e_3[bitrateOffset] : f[bitrateOffset];
        } else {
            bitrate = g[bitrateOffset];
        }
        if (version == 3) {
            return androidx.compose.animation.a_2.c(bitrate, 144, sampleRate, padding);
        }
        // For the other versions the factor is 72 for layer code 1 and 144 for layer code 2, with
        // the bitrate taken from g.
        return androidx.compose.animation.a_2.c(layer == 1 ? 72 : 144, bitrate, sampleRate, padding);
    }

    public static int Q(Object value) {
        // Null hashes as 0 before mixing, so null keys are allowed in the table.
        return O(value == null ? 0 : value.hashCode());
    }

    // Removes the matching entry from a compact hash table's bucket chain and returns its index, or -1.
    public static int R(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Each bucket slot holds a 1-based entry index, with 0 meaning an empty bucket. Each entry
        // packs the hash bits above mask together with the 1-based index of the next entry in its
        // low bits.
        int hash = Q(key);
        int tableIndex = hash & mask;
        int next = W(tableIndex, table);
        if (next != 0) {
            int hashPrefixMask = ~mask;
            // Example: with mask 7 and hash 0x1234, the bucket is 4 and the stored prefix is
            // 0x1230. Only entries with the same prefix go on to a full key comparison.
            int hashPrefix = hash & hashPrefixMask;
            int lastEntryIndex = -1;
            while (true) {
                int entryIndex = next - 1;
                int entry = entries[entryIndex];
                next = entry & mask;
                // Passing null for values matches on the key alone. Otherwise the value must match
                // too, which lets one routine serve both sets and maps.
                if ((entry & hashPrefixMask) == hashPrefix && M(key, keys[entryIndex]) && (values == null || M(value, values[entryIndex]))) {
                    if (lastEntryIndex == -1) {
                        // The matched entry heads the chain, so the bucket slot is pointed at its
                        // successor.
                        d0(tableIndex, next, table);
                    } else {
                        // Keeps the predecessor's hash prefix and splices in the removed entry's
                        // next link.
                        entries[lastEntryIndex] = entries[lastEntryIndex] & hashPrefixMask | next & mask;
                    }
                    // Returns a 0-based index. The entry arrays themselves are left for the caller
                    // to compact.
                    return entryIndex;
                }
                if (next == 0) {
                    return -1;
                }
                lastEntryIndex = entryIndex;
            }
        }
        return -1;
    }

    /**
     * Mirror of J: ASCII-only uppercasing, returning the same instance when no 'a' to 'z' appears.
     */
    public static String S(String text) {
        int length = text.length();
        int index = 0;
        while (index < length) {
            char ch = text.charAt(index);
            if ('a' > ch || ch > 'z') {
                index++;
            } else {
                char[] chars = text.toCharArray();
                for (int i = index; i < length; i++) {
                    char current = chars[i];
                    if ('a' <= current && current <= 'z') {
                        chars[i] = (char) (current ^ ' ');
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    // Substitutes each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String T(String template, Object... args) {
        // Every argument is first replaced in place by its string form, so the caller's array is
        // changed.
        int argIndex = 0;
        int index = 0;
        int length;
        while (true) {
            length = args.length;
            if (index >= length) {
                break;
            }
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // A toString that throws is logged and replaced by a marker naming the
                    // object's class, its identity hash and the exception class, so formatting
                    // itself does not throw.
                    String objectToString = android.support.v4.media.e_2.D(arg.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = android.support.v4.media.e_2.m("<", objectToString, " threw ", e.getClass().getName(), ">");
                }
            }
            args[index] = arg;
            index++;
        }
        // Capacity is a guess of 16 characters per argument.
        StringBuilder builder = new StringBuilder(template.length() + length * 16);
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            // Placeholders beyond the number of arguments are left in the output as literal "%s".
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments left over are appended after the template. For example, T("%s (%s) x", "a", 1,
        // 2) gives "a (1) x [2]".
        if (argIndex < argCount) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Position check: index may equal size, such as an insertion point at the end.
     */
    public static void U(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(i0(index, size, "index"));
        }
    }

    public static void V(Object key, Object value) {
        if (key == null) {
            // The key is checked first, so with both null the message reports the key.
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            throw new NullPointerException(android.support.v4.media.e_2.l("null value in entry: ", key.toString(),
                    "=null"));
        }
    }

    // Reads an unsigned value from a byte[], short[] or int[] table.
    public static int W(int index, Object table) {
        // The table's array type sets the width. Byte and short values are masked, so stored
        // values read back unsigned, from 0 to 255 and from 0 to 65535.
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 255;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        } else {
            return ((int[]) table)[index];
        }
    }

    public static void X(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static final void Y(StringBuilder builder, Iterator iterator, String separator) {
        try {
            if (iterator.hasNext()) {
                Object first = iterator.next();
                // Null elements raise NullPointerException rather than being written as "null".
                Objects.requireNonNull(first);
                ((Appendable) builder).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's append does not throw IOException, so this path only satisfies the
            // Appendable signature.
            throw new AssertionError(e);
        }
    }

    // Removes matching elements after index "to", then removes every element in [from, to).
    public static void Z(List list, s11 predicate, int from, int to) {
        int index = list.size();
        // Walks from the end down to to + 1 so that removals do not shift indices still to be
        // visited. The element at index to is neither tested nor removed.
        while (--index > to) {
            if (predicate.zza(list.get(index))) {
                list.remove(index);
            }
        }
        // Removes indices to - 1 down to from, back to front for the same reason.
        while (--to >= from) {
            list.remove(to);
        }
    }

    public static boolean a(Object first, Object second) {
        // Null-safe equality; two nulls are equal.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean a0(String text, CharSequence other) {
        // text must be non-null, since its length is read before the identity check.
        int length = text.length();
        if (text == other) {
            return true;
        }
        if (length == other.length()) {
            for (int index = 0; index < length; index++) {
                char ch = text.charAt(index);
                char otherCh = other.charAt(index);
                if (ch != otherCh) {
                    // Maps an ASCII letter of either case to 0 to 25. Anything else becomes a
                    // value of 26 or more, because the char arithmetic wraps below 'a'.
                    char alphabetIndex = (char) ((ch | 0x20) - 97);
                    // Differing characters are accepted only if both are the same letter in
                    // different case. For 'A' and 'a', both map to 0; for '1' and '2', the result
                    // is false.
                    if (alphabetIndex >= '\u001a' || alphabetIndex != (char) ((otherCh | 0x20) - 97)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static final boolean b(byte[] first, int firstOffset, int secondOffset, byte[] second, int byteCount) {
        // The parameter names "a" and "b" appear in the null message. The ranges are not checked
        // here, so an overrun surfaces as an array index exception.
        g(first, "a");
        g(second, "b");
        for (int index = 0; index < byteCount; index++) {
            if (first[index + firstOffset] != second[index + secondOffset]) {
                return false;
            }
        }
        return true;
    }

    public static Object b0(int size) {
        // Example: 256 gives byte[], 512 gives short[], 131072 gives int[], and 300 is rejected as
        // not a power of two. The narrowest type that can hold 1-based indices up to size is
        // chosen, for use with W and d0.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(android.support.v4.media.e_2.h("must be power of 2 between 2^1 and 2^30: ", size));
        } else if (size <= 256) {
            return new byte[size];
        } else {
            return size <= 65536 ? new short[size] : new int[size];
        }
    }

    public static void c(Object value, String name) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(name.concat(" must not be null"));
            // Frames of this class are stripped so the exception points at the caller.
            A(h_2.class.getName(), exception);
            throw exception;
        }
    }

    public static void c0(w_2 reference, String template, Object arg) {
        if (reference == null) {
            // The message is formatted only on failure, through T.
            throw new NullPointerException(T(template, arg));
        }
    }

    public static void d(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            A(h_2.class.getName(), exception);
            throw exception;
        }
    }

    // Writes a value into a byte[], short[] or int[] table.
    public static void d0(int index, int value, Object table) {
        // Values are narrowed by a cast, so the caller must keep them within the table's width, as
        // b0's sizing does.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    public static void e(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message);
            A(h_2.class.getName(), exception);
            throw exception;
        }
    }

    public static void e0(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void f(Object value, String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(name.concat(" must not be null"));
            A(h_2.class.getName(), exception);
            throw exception;
        }
    }

    public static void f0(long value, String template, boolean condition) {
        if (!condition) {
            // The long is boxed and formatted into the template only when the condition fails.
            throw new IllegalArgumentException(T(template, Long.valueOf(value)));
        }
    }

    public static void g(Object value, String parameterName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(n(parameterName));
            A(h_2.class.getName(), exception);
            throw exception;
        }
    }

    public static void g0(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names whichever bound failed first: start out of [0, size], then end out
            // of [0, size], and otherwise end before start.
            throw new IndexOutOfBoundsException(start < 0 || start > size ? i0(start, size, "start index") : end < 0 || end > size ? i0(end, size, "end index") : T("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static final void h(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount tests both signs at once. Comparing size - offset with
        // byteCount avoids the overflow that offset + byteCount could cause.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(android.support.v4.media.e_2.u("size=", size, " offset=").append(offset)
                    .append(" byteCount=").append(byteCount).toString());
        }
    }

    public static void h0(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void i(Object value, String parameterName) {
        if (value == null) {
            // Same stripped-trace pattern as g, but thrown as IllegalArgumentException.
            IllegalArgumentException exception = new IllegalArgumentException(n(parameterName));
            A(h_2.class.getName(), exception);
            throw exception;
        }
    }

    public static String i0(int index, int size, String description) {
        if (index < 0) {
            // Used by U and g0. A negative size is reported only when index is non-negative.
            return T("%s (%s) must not be negative", description, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(android.support.v4.media.e_2.h("negative size: ", size));
        } else {
            return T("%s (%s) must not be greater than size (%s)", description, index, size);
        }
    }

    /**
     * Three-way int comparison returning exactly -1, 0 or 1.
     */
    public static int j(int first, int second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    public static final androidx.camera.core.internal.compat.workaround.a_2 k(LifecycleHook... hooks) {
        // At least one hook is required; an empty call throws "Failed requirement.".
        if (hooks.length > 0) {
            return new androidx.camera.core.internal.compat.workaround.a_2(hooks, 4);
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public static final int l(Comparable first, Comparable second) {
        // Orders null before any non-null value; two nulls, or the same instance, compare as 0.
        if (first == second) {
            return 0;
        } else if (first == null) {
            return -1;
        } else {
            return second == null ? 1 : first.compareTo(second);
        }
    }

    public static Component m(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        // Registers a component for LibraryVersion whose factory is built around the fixed
        // libraryName and version pair.
        z_2 builder = Component.builder(LibraryVersion.class);
        builder.c = 1;
        builder.f = new androidx.media3.exoplayer.offline.h_2(libraryVersion, 0);
        return builder.b();
    }

    // Builds the message for a null non-null parameter, naming the first caller outside this class.
    public static String n(String parameterName) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String className = h_2.class.getName();
        int index;
        // Skips frames up to the first frame of this class, such as getStackTrace's own frames,
        // and then past every consecutive frame of this class. The next frame is the caller being
        // named. It assumes this method is reached from a method of this class.
        for (index = 0; !stackTrace[index].getClassName().equals(className); index++) {
        }
        for (; stackTrace[index].getClassName().equals(className); index++) {
        }
        StackTraceElement caller = stackTrace[index];
        return androidx.compose.animation.a_2.v("Parameter specified as non-null is null: method ",
                caller.getClassName(), ".", caller.getMethodName(), ", parameter ").append(parameterName).toString();
    }

    public static Bitmap o(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Subsamples so the shorter side lands near 720. Example: 4000x3000 gives round(3000 /
        // 720) = 4; images already below 720 get 1.
        options.inSampleSize = Math.max(1, Math.round(Math.min(options.outWidth, options.outHeight) / 720.0f));
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later, decoding prefers sRGB output.
            BitmapConfigUtil.setPreferredColorSpace(options, ColorSpace.get(ColorSpace.Named.SRGB));
        }
        return BitmapFactory.decodeFile(path, options);
    }

    // Checks that components form no dependency cycle and that no non-set interface is provided twice.
    public static void p(ArrayList list) {
        // Keys are scoped by whether they come from a set component, so set and non-set providers
        // of the same interface are kept apart.
        HashMap<ScopedKey, Set<ComponentNode>> map = new HashMap<>(list.size());
        Iterator iterator = list.iterator();
        int sortedCount = 0;
        while (iterator.hasNext()) {
            Component component = (Component) iterator.next();
            ComponentNode node = new ComponentNode(component);
            for (Key key : (Set<Key>) component.provided) {
                // Component type 0 is a plain provider. Any other type contributes to a set, where
                // several providers are allowed.
                boolean isSet = !(component.type == 0);
                ScopedKey scopedKey = new ScopedKey(key, isSet);
                if (!map.containsKey(scopedKey)) {
                    map.put(scopedKey, new HashSet<>());
                }
                Set<ComponentNode> providers = map.get(scopedKey);
                if (!providers.isEmpty() && !isSet) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", key));
                }
                providers.add(node);
            }
        }
        for (Set<ComponentNode> nodes : map.values()) {
            for (ComponentNode node : nodes) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies with mode 0 create graph edges; other modes are ignored
                    // for cycle detection.
                    if (dependency.mode != 0) {
                        continue;
                    }
                    // A dependency of kind 2 looks up set-scoped providers. A key with no provider
                    // adds no edge and raises no error here.
                    boolean isSet = dependency.kind == 2;
                    Set<ComponentNode> providers = map.get(new ScopedKey(dependency.key, isSet));
                    if (providers == null) {
                        continue;
                    }
                    for (ComponentNode provider : providers) {
                        node.dependencies.add(provider);
                        provider.dependents.add(node);
                    }
                }
            }
        }
        HashSet<ComponentNode> allNodes = new HashSet<>();
        for (Set<ComponentNode> nodes : map.values()) {
            allNodes.addAll(nodes);
        }
        // Starts from nodes that nothing depends on and peels them off, releasing each dependency
        // once its last dependent has been removed.
        HashSet<ComponentNode> roots = new HashSet<>();
        for (ComponentNode node : allNodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        while (!roots.isEmpty()) {
            ComponentNode node = roots.iterator().next();
            roots.remove(node);
            sortedCount++;
            for (ComponentNode dependency : (HashSet<ComponentNode>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // If every component was peeled, there is no cycle. The count is compared with the input
        // list size.
        if (sortedCount == list.size()) {
            return;
        }
        ArrayList<Component> cyclicComponents = new ArrayList<>();
        for (ComponentNode node : allNodes) {
            // Nodes still holding both dependents and dependencies after peeling are reported as
            // the cycle members.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cyclicComponents.add(node.component);
            }
        }
        throw new CyclicDependencyException(cyclicComponents);
    }

    public static Component q(String libraryName, b0_2 extractor) {
        z_2 builder = Component.builder(LibraryVersion.class);
        builder.c = 1;
        // The factory depends on Context, so the container must supply one before this component
        // can be created.
        builder.a(Dependency.required(Context.class));
        builder.f = new ContextualTaskFactory(0, libraryName, extractor);
        return builder.b();
    }

    public static KeyedElement r(KeyedElement element, PassKey key) {
        // Returns the element only when its key equals the given key (null-safe), and null
        // otherwise.
        return !a(key, element.getKey()) ? null : element;
    }

    public static ArrayList s(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // getRunningAppProcesses may return null. The empty-list fallback below then yields an
        // empty result.
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = null;
        ActivityManager activityManager;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        if (activityManager != null) {
            runningProcesses = activityManager.getRunningAppProcesses();
        }
        ArrayList processes = d0_2.w0((Iterable) (runningProcesses == null ? f0_2.INSTANCE : runningProcesses));
        ArrayList sameUidProcesses = new ArrayList<>();
        for (Object process : processes) {
            // Keeps only processes running under this app's uid.
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidProcesses.add(process);
            }
        }
        int capacity = kotlin.collections.z_2.b0(sameUidProcesses);
        ArrayList result = new ArrayList<>(capacity);
        for (ActivityManager.RunningAppProcessInfo info : (ArrayList<ActivityManager.RunningAppProcessInfo>) sameUidProcesses) {
            String infoProcessName = info.processName;
            f(infoProcessName, "runningAppProcessInfo.processName");
            // Marks the process whose name equals the application's default process name.
            boolean isDefaultProcess = a(info.processName, processName);
            result.add(new s_2(infoProcessName, info.pid, info.importance, isDefaultProcess));
        }
        return result;
    }

    // Picks the output size for the device's resolution limit and returns a quality level for it.
    public static int t(int width, int height, int[] outSize, double aspectLimit) {
        // A positive cached limit skips detection entirely. The limit is computed once per process
        // and shared by every later call.
        int limit = ResolutionLimits.cachedLimit;
        int quality = 2;
        if (limit <= 0) {
            int maxSize = 0;
            try {
                maxSize = GlBufferUtil.getMaxSize(false);
            } catch (Throwable e) {
            }
            // Total memory in whole GiB (2^30 bytes), truncated; 5.9 GiB counts as 5.
            int memoryGb = (int) (AppMathUtils.getTotalMemory() / 1073741824);
            resolve: {
                if (memoryGb < 4) {
                    limit = 720;
                } else {
                    if (CpuInfo.level == -1) {
                        CpuInfo.detectLevel();
                    }
                    if (CpuInfo.level == 3) {
                        boolean allow2160;
                        // 2160 is allowed only for the top CPU level, only when DeviceInfo2
                        // reports failed, and not for one fixed manufacturer and model pair.
                        if (DeviceInfo2.getInstance().failed) {
                            String manufacturer = Build.MANUFACTURER;
                            boolean isHuawei;
                            if (!TextUtils.isEmpty(manufacturer)) {
                                d(manufacturer);
                                isHuawei = v_2.w(manufacturer, "HUAWEI", false);
                            } else {
                                isHuawei = false;
                            }
                            allow2160 = !(isHuawei && a("RTE-AL00", Build.MODEL));
                        } else {
                            allow2160 = false;
                        }
                        if (allow2160) {
                            limit = 2160;
                            break resolve;
                        }
                    }
                    // With 6 GiB or more, CPU level 2 gets 1440. Otherwise up to 8 GiB gives 1080
                    // and more gives 1440.
                    if (memoryGb >= 6) {
                        if (CpuInfo.level == -1) {
                            CpuInfo.detectLevel();
                        }
                        if (CpuInfo.level == 2) {
                            limit = 1440;
                            break resolve;
                        }
                    }
                    if (memoryGb <= 8) {
                        limit = 1080;
                    } else {
                        limit = 1440;
                    }
                }
            }
            // A known GL maximum below the limit lowers it to the next step. Example: limit 2160
            // with maxSize 2048 becomes 1440, and maxSize 1000 gives 720.
            if (maxSize > 0 && maxSize < limit) {
                if (maxSize > 1440) {
                    limit = 1440;
                } else if (maxSize > 1080) {
                    limit = 1080;
                } else {
                    limit = 720;
                }
            }
            ResolutionLimits.cachedLimit = limit;
        }
        // Limit to longest side: 1080 gives 1920, 1440 gives 2560, 2160 gives 3840, and anything
        // else (720) gives 1280.
        int maxDimension = limit != 1080 ? limit != 1440 ? limit != 2160 ? 1280 : 3840 : 2560 : 1920;
        float[] limitedSize = AppMathUtils.limitAspect(width, height, (float) aspectLimit);
        float limitedWidth = limitedSize[0];
        float limitedHeight = limitedSize[1];
        // Only downscales; a scale above 1 is clamped to 1, so small inputs keep their size here.
        float scale = Math.min(1.0f, maxDimension / Math.max(limitedWidth, limitedHeight));
        // Example, assuming limitAspect returns 4000x3000 unchanged, with limit 1080: the scale is
        // 1920 / 4000 = 0.48, giving 1920x1440, which roundToNearest4 then adjusts.
        int scaledWidth = AppMathUtils.roundToNearest4((int) (limitedWidth * scale));
        outSize[0] = scaledWidth;
        int scaledHeight = AppMathUtils.roundToNearest4((int) (limitedHeight * scale));
        outSize[1] = scaledHeight;
        int minSide = Math.min(scaledWidth, scaledHeight);
        // A shorter side of 360 or less is scaled up to about 360 and keeps quality 2. In the
        // example above, the shorter side 1440 yields quality 13.
        if (minSide <= 360) {
            float upscale = 360.0f / minSide;
            int upscaledWidth = AppMathUtils.roundToNearest4((int) (scaledWidth * upscale));
            int upscaledHeight = AppMathUtils.roundToNearest4((int) (scaledHeight * upscale));
            outSize[0] = upscaledWidth;
            outSize[1] = upscaledHeight;
        } else {
            quality = minSide <= 480 ? 5 : minSide <= 720 ? 8 : minSide <= 1080 ? 10 : minSide <= 1440 ? 13 : 16;
        }
        return quality;
    }

    // Reads an Android system property via reflection; returns "" when the lookup fails.
    public static String u(String key, String defaultValue) {
        String value = "";
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            value = (String) systemProperties.getDeclaredMethod("get", String.class, String.class).invoke(systemProperties, key, "");
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
            return value;
        }
        // The lookup itself passes "" as its default, so an empty answer is replaced with the
        // caller's defaultValue here.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    public static int v(long value) {
        // Folds the high 32 bits into the low 32 bits, the same way as Long.hashCode.
        return (int) (value ^ (value >>> 32));
    }

    public static boolean w(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        // Checks only the scheme prefix, case-sensitively; empty or null input is false.
        return uri.startsWith("content:") || uri.startsWith("file:");
    }

    public static final float x(float value, float... others) {
        // With no extra arguments, value is returned as is. Math.max carries any NaN through to
        // the result.
        for (float other : others) {
            value = Math.max(value, other);
        }
        return value;
    }

    public static final float y(float value, float... others) {
        // Same as x but taking the minimum.
        for (float other : others) {
            value = Math.min(value, other);
        }
        return value;
    }

    // Resolves a content URI to its "_data" file path, or null if it cannot be queried.
    public static String z(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        String path = null;
        Cursor cursor = null;
        try {
            // Asks the content resolver for the single "_data" column. Only the first row is read.
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed even when the query or the read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
