package purchaseinfo

/**
 * A verified purchase as PurchaseManager keeps and persists it (as JSON): the product bought and
 * when, in epoch milliseconds.
 */
data class PurchaseInfo(val productId: String, val purchaseTime: Long)
