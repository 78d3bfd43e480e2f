/*
 * Turns absolute start, end and current times into values measured from start.
 */
package com.prilaren.camcorder.edit.fragment

import com.google.android.gms.internal.measurement.m6_2

class ClampedRangeCalculator : suspend (Long, Long, Long) -> Pair<Long, Long>
{
    override suspend fun invoke(start: Long, end: Long, current: Long): Pair<Long, Long> {
        // The second element is the span; for example, start 1000, end 5000 and current 3000 give
        // m6_2.g(2000, 0, 4000) paired with 4000.
        return Pair(m6_2.g(current - start, 0L, end - start), end - start)
    }
}
