package com.prilaren.camcorder.update

import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.isPro
import com.prilaren.camcorder.purchase.PurchaseManager
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * How the account holds VIP: not at all, by a timed subscription, or by a permanent in-app
 * purchase (expiry 0).
 */
enum class AccountState { NONE, SUBS, IN_APP }

class PurchaseObserver {
    fun observe(): Flow<AccountState> = VipStatusProvider.vipStatusFlow().map { p: P ->
        when {
            !p.isPro() -> AccountState.NONE
            p.proState.expiredTime == 0L -> AccountState.IN_APP
            else -> AccountState.SUBS
        }
    }.distinctUntilChanged()
}

/**
 * The regular yearly price text; empty until the store has answered.
 */
class PriceObserver {
    fun observe(): Flow<String> = PurchaseManager.yearlyPriceFlow
}
