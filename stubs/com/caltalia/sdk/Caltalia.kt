// Stand-in for the Caltalia subscription SDK (a subscription service, not served here): it works over
// the Play Billing stand-in, so purchases are those of FakeBillingStore (none unless a test adds one)
// and a purchase flow cannot be paid here: it reports no purchase.
package com.caltalia.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

object Caltalia {
    private var appContext: Context? = null
    private var apiKey: String? = null

    /** Attribution data last reported per provider, with the provider's user id. */
    val attributions = mutableMapOf<CaltaliaAttributionProvider, Pair<Map<String, Any>?, String?>>()

    /** SKUs whose purchase flow [purchase] started, oldest first (none of them is paid here). */
    val purchaseFlows = mutableListOf<String>()

    /** Purchases found by the last [syncPurchases]. */
    var syncedPurchases: List<Purchase> = emptyList()
        private set

    fun start(context: Context, apiKey: String) {
        appContext = context.applicationContext
        this.apiKey = apiKey
    }

    @Synchronized
    fun addAttribution(provider: CaltaliaAttributionProvider, data: Map<String, Any>?, networkUserId: String?) {
        attributions[provider] = data to networkUserId
    }

    fun syncPurchases() {
        syncedPurchases = ownedPurchases()
    }

    /** True while an auto-renewing subscription or an in-app purchase is owned and purchased. */
    fun hasActiveSubscription(): Boolean = ownedPurchases().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }

    /**
     * Starts a purchase of [skuDetails]. No payment can be made here, so [callback] gets, on the main
     * thread, the empty list of purchases that this flow made.
     */
    fun purchase(activity: Activity, skuDetails: SkuDetails, callback: (List<Purchase>) -> Unit) {
        check(appContext != null) { "Caltalia.start must be called first" }
        purchaseFlows += skuDetails.sku
        Handler(Looper.getMainLooper()).post { callback(emptyList()) }
    }

    private fun ownedPurchases(): List<Purchase> =
        FakeBillingStore.purchases(BillingClient.SkuType.SUBS).filter { it.isAutoRenewing } +
            FakeBillingStore.purchases(BillingClient.SkuType.INAPP)
}
