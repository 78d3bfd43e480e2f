package com.prilaren.camcorder.update

import android.widget.TextView
import com.prilaren.camcorder.purchase.PurchaseManager
import java.util.Locale

object Util {
    /**
     * The number inside a price text, e.g. "29.99" in "US$29.99" or "1,234.50" in "¥1,234.50".
     */
    val priceRegex = Regex("""\d+(?:[.,]\d+)*""")
}

/**
 * Drops trailing zeros after a decimal point, and the point itself when nothing is left after it:
 * "12.50" gives "12.5", "12.00" gives "12"; text without a point is returned as is.
 */
fun trimDecimal(text: String): String {
    if (!text.contains('.')) return text
    return text.trimEnd('0').trimEnd('.')
}

/**
 * The price text with its number divided by twelve, e.g. "US$29.99" gives "US$2.5". Text without
 * a number is returned as is.
 */
private fun monthlyPrice(price: String): String {
    val match = Util.priceRegex.find(price) ?: return price
    val value = match.value.replace(",", "").toDoubleOrNull() ?: return price
    val perMonth = trimDecimal(String.format(Locale.US, "%.2f", value / 12))
    return price.replaceRange(match.range, perMonth)
}

/** The discounted (introductory) yearly price. */
fun TextView.getDiscountPrice(): String = PurchaseManager.yearlyIntroPriceFlow.value

/** The regular yearly price per month. */
fun TextView.getPerPrice(): String = monthlyPrice(PurchaseManager.yearlyPriceFlow.value)

/** The discounted yearly price per month. */
fun TextView.getDiscountPerPrice(): String = monthlyPrice(PurchaseManager.yearlyIntroPriceFlow.value)
