/*
 * Puts the yearly and lifetime prices from PurchaseManager on two buttons, and a tap buys that
 * plan's store product. The purchase runs in a coroutine of lifecycleScope, and its result decides
 * whether the screen closes.
 */
package com.prilaren.camcorder.activity

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.purchase.PurchaseManager
import kotlinx.coroutines.launch

/**
 * The subscription screen: the yearly and lifetime plans at their store prices. A tap starts the
 * store purchase; the screen closes once a purchase succeeds.
 */
class SubsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subs)
        findViewById<android.view.View>(R.id.icon_back).setOnClickListener { finish() }
        val yearly = findViewById<TextView>(R.id.tv_yearly)
        val lifetime = findViewById<TextView>(R.id.tv_lifetime)
        // Each price flow's current value is read once, at creation. A price that arrives later is
        // not shown here.
        yearly.text = PurchaseManager.yearlyPriceFlow.value
        lifetime.text = PurchaseManager.lifetimePriceFlow.value
        // Each plan buys the first SKU of its list.
        yearly.setOnClickListener { purchase(PurchaseManager.yearlySkus[0]) }
        lifetime.setOnClickListener { purchase(PurchaseManager.lifetimeSkus[0]) }
    }

    private fun purchase(sku: String) {
        // lifecycleScope cancels the purchase coroutine once the activity is destroyed.
        lifecycleScope.launch {
            // A failed Result and a false outcome both count as no purchase, and the screen then
            // stays open without a message.
            if (PurchaseManager.purchase(sku, null, this@SubsActivity).getOrDefault(false)) {
                Toast.makeText(this@SubsActivity, R.string.purchase_success, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
