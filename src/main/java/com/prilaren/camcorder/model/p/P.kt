/*
 * Derives a VIP ProState from a list of unlock items and adds expiry and pro checks on top of it.
 * The proState value is computed once, at construction, and Jackson skips it when serializing.
 */
package com.prilaren.camcorder.model.p

import com.fasterxml.jackson.annotation.JsonIgnore
import com.prilaren.camcorder.purchase.ProState

const val SKU_VIP = "vip"

val proSkus = listOf(
    SKU_VIP
)

data class P(
    val unlockList: List<U>,
) {
    // -1 when there is no VIP unlock, 0 for a permanent one
    @JsonIgnore
    val proState: ProState

    init {
        // This stays -1 when there is no VIP unlock. A permanent VIP unlock (0) wins at once;
        // otherwise the largest limit is kept. For example, limits 100 and 300 give 300, while 100
        // and 0 give 0.
        var minTimeLimit = -1L
        for (item in unlockList) {
            if (item.isUnlockVip()) {
                if (item.timeLimit == 0L) {
                    minTimeLimit = 0L
                    break
                } else if (item.timeLimit >= minTimeLimit) {
                    minTimeLimit = item.timeLimit
                }
            }
        }
        proState = ProState(minTimeLimit)
    }
}

val P.proExpiredTime: Long
    get() {
        return proState.expiredTime
    }

fun P.isOutDate(): Boolean {
    val expiredTime = proState.expiredTime
    // An expiry time of zero or below never counts as out of date.
    return expiredTime > 0 && System.currentTimeMillis() > expiredTime
}

fun P.isPro(): Boolean {
    val state = proState
    return state.internalPro && (state.expiredTime == 0L || System.currentTimeMillis() < state.expiredTime)
}

fun U.isUnlockVip(): Boolean {
    return unlockItem in proSkus
}
