// Stand-in for Google Play Billing 3's Purchase (the billing service is not served here). Purchases
// exist only where a test creates one and hands it to FakeBillingStore.addPurchase.
package com.android.billingclient.api

import java.util.UUID

/**
 * Built from fields with a random token; Play Billing's Purchase is parsed from Play's purchase
 * JSON and its signature.
 */
class Purchase @JvmOverloads constructor(
    val sku: String,
    val purchaseTime: Long,
    val isAutoRenewing: Boolean,
    val purchaseState: Int = PurchaseState.PURCHASED,
    val purchaseToken: String = UUID.randomUUID().toString()
) {
    @Volatile
    var isAcknowledged: Boolean = false
        internal set

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?) {
        val responseCode: Int
            get() = billingResult.responseCode
    }
}
