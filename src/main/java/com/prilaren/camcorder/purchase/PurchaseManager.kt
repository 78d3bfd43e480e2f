/*
 * Singleton that holds price and subscription StateFlows seeded from GooglePurchaseDataStore, the
 * yearly and lifetime SKUs, and the known purchases. purchase() logs analytics, starts billing
 * through launchBillingFlow, then suspends on a new purchaseResultChannel until a result is sent
 * to it, and a true result also runs trackPurchaseEvents. publishPurchaseInfo() persists
 * purchaseInfoList and turns it into VIP unlocks for VipStatusProvider.
 */
package com.prilaren.camcorder.purchase

import analytics.EventLogger
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.media3.extractor.mp4.a_2
import app.billing.BillingHolder
import billingflow.BillingLaunchTask
import com.prilaren.camcorder.data.GooglePurchaseDataStore
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.U
import com.prilaren.utils.JsonWriter
import event.EventItem
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import purchaseinfo.PurchaseInfo

object PurchaseManager : PurchaseRepositoryProvider {
    // Receives the result of the billing flow started by purchase().
    var purchaseResultChannel: Channel<Boolean>? = null

    @JvmField
    val yearlyPriceFlow: MutableStateFlow<String> = MutableStateFlow(
        GooglePurchaseDataStore.instance.getString2("yearly_price", "")
    )

    @JvmField
    val yearlyIntroPriceFlow: MutableStateFlow<String> = MutableStateFlow(
        GooglePurchaseDataStore.instance.getString2(
            "yearly_introductory_price",
            ""
        )
    )

    @JvmField
    val lifetimePriceFlow: MutableStateFlow<String> = MutableStateFlow(
        GooglePurchaseDataStore.instance.getString2("lifetime_price", "")
    )

    @JvmField
    val yearlySkus: List<String> = listOf("com.changpeng.oldreel.dv.yearlyvip")
    @JvmField
    val lifetimeSkus: List<String> = listOf("com.changpeng.oldreel.dv.lifetimevip")
    val allSkus: List<String> = lifetimeSkus + yearlySkus

    @JvmField
    val subscribedFlow: MutableStateFlow<Boolean> = MutableStateFlow(
        GooglePurchaseDataStore.instance.getBoolean2("have_subscribed", false)
    )

    @JvmField
    val billingCallbackHelper = a_2(16)
    val purchaseInfoList = ArrayList<PurchaseInfo>()

    /**
     * Every SKU except the yearly one, unknown ones included, gets the lifetime label.
     */
    fun getPlanLabel(sku: String): String = if (sku == yearlySkus[0]) "包年" else "永久"

    /**
     * Always logs the plan's bought event; renamed copies of EventItem entries are logged only
     * when eventList is a List, and other elements are skipped.
     */
    fun trackPurchaseEvents(eventList: Any?, sku: String) {
        EventLogger.logEvent("内购_${getPlanLabel(sku)}_买")
        val events = eventList as? List<*> ?: return
        events.forEach { item ->
            if (item is EventItem) {
                EventLogger.logEventItem(item.copy(name = "${item.name}_${getPlanLabel(sku)}_买"))
            }
        }
    }

    /**
     * Writes the list as JSON first, then replaces VipStatusProvider's state with one "vip" unlock
     * per purchase.
     */
    fun publishPurchaseInfo() {
        Log.d("jdoe", "onPurchaseInfoUpdate: $purchaseInfoList")
        GooglePurchaseDataStore.instance.putString(
            "purchase_frontend_info",
            JsonWriter.writeJson(JsonWriter.mapper, purchaseInfoList)
        )
        // Yearly expiry is purchaseTime plus 365 days in ms, so purchaseTime 1,000 gives 1,000 +
        // 31,536,000,000 = 31,536,001,000; any other product gets 0.
        val unlockItems = purchaseInfoList.map { info ->
            U(
                "vip",
                if (info.productId == yearlySkus[0]) {
                    info.purchaseTime + 365.days.inWholeMilliseconds
                } else {
                    0L
                }
            )
        }
        VipStatusProvider.updateState(P(unlockItems))
    }

    /**
     * Returns false only when the shared client's e() is false; otherwise returns true, after
     * passing a BillingLaunchTask to d() when sku is non-empty.
     */
    fun launchBillingFlow(activity: FragmentActivity, sku: String, skuType: String): Boolean {
        val billingClient = BillingHolder.sharedClient
        if (!billingClient.e()) return false
        if (!TextUtils.isEmpty(sku)) {
            billingClient.a = sku
            billingClient.b_3 = skuType
            billingClient.d = false
            billingClient.d(BillingLaunchTask(billingClient, skuType, sku, activity, 9))
        } else {
            Log.e("BillingHelper", "purchase failed! sku is null")
        }
        return true
    }

    fun refreshSubscriptions() {
        val billingClient = BillingHolder.sharedClient
        val dispatcher = a_2(17)
        (billingClient.f as com.android.billingclient.api.b?)?.let {
            if (billingClient.a()) {
                it.h("subs", dispatcher)
            } else {
                it.h("subs", dispatcher)
            }
        }
    }

    /**
     * Gives success(false) when the sku matches neither plan or billing did not start; otherwise
     * gives the received value, or a failure if receive throws, as when a later call cancels this
     * channel.
     */
    suspend fun purchase(sku: String, eventList: Any?, activity: Activity?): Result<Boolean> {
        EventLogger.logEvent("内购_${getPlanLabel(sku)}")
        (eventList as? List<*>)?.forEach { item ->
            if (item is EventItem) {
                EventLogger.logEventItem(item.copy(name = "${item.name}_${getPlanLabel(sku)}"))
            }
        }
        val launched = when (sku) {
            // A null activity, or one that is not a FragmentActivity, throws here, outside
            // runCatching.
            yearlySkus[0] -> launchBillingFlow(activity!! as FragmentActivity, sku, "subs")
            lifetimeSkus[0] -> launchBillingFlow(activity!! as FragmentActivity, sku, "inapp")
            else -> false
        }
        if (!launched) return Result.success(false)
        // A still-waiting earlier call fails here; the new channel is rendezvous, so a sender
        // suspends until this call receives.
        purchaseResultChannel?.cancel()
        val channel = Channel<Boolean>().also { purchaseResultChannel = it }
        return runCatching {
            channel.receive().also { purchased ->
                if (purchased) trackPurchaseEvents(eventList, sku)
            }
        }
    }
}
