package com.android.billingclient.api

/**
 * The account side of the billing channel (BillingChannel.billingClient, kind 9): WeChat sign-in
 * for the store. This build carries no WeChat app registration, so login fails the way a missing
 * WeChat app does, and there is never a session for logout or logoff to end.
 */
class d0_2(val kind: Int) {

    /** Success(true) once signed in; a failure means WeChat can't be reached. */
    suspend fun login(): Result<Boolean> =
        Result.failure(IllegalStateException("WeChat is not available"))

    suspend fun logout() {
    }

    suspend fun logoff() {
    }
}
