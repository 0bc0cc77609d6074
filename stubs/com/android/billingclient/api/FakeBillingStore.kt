// Stand-in for the Play Store's side of billing (not served here): the product list read from
// "/billing_products.json" on the class path and the purchases owned on this device.
//
// TEST-ONLY ENTRY POINT: there are no purchases, so the app answers unpaid, unless a test's own code
// calls FakeBillingStore.addPurchase(purchase) (or clearPurchases()). Nothing in the app or in the
// stand-ins calls those two; the rest of this object is internal to the billing stand-in.
package com.android.billingclient.api

import android.os.Handler
import android.os.Looper
import org.json.JSONArray

object FakeBillingStore {
    private const val PRODUCTS = "/billing_products.json"

    private val main by lazy { Handler(Looper.getMainLooper()) }
    private val purchases = mutableListOf<Purchase>()
    private val listeners = mutableListOf<PurchasesUpdatedListener>()

    internal val products: List<SkuDetails> by lazy {
        val stream = FakeBillingStore::class.java.getResourceAsStream(PRODUCTS)
            ?: throw IllegalStateException("$PRODUCTS is not on the class path")
        val array = JSONArray(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
        (0 until array.length()).map { SkuDetails(array.getJSONObject(it).toString()) }
    }

    /**
     * TEST ONLY. Makes [purchase] owned, as if it had just been bought in the Play Store, and reports
     * it to every connected BillingClient's PurchasesUpdatedListener on the main looper. Its SKU must
     * be in the product list.
     */
    @JvmStatic
    fun addPurchase(purchase: Purchase) {
        require(products.any { it.sku == purchase.sku }) { "Unknown SKU: ${purchase.sku}" }
        val connected = synchronized(this) {
            purchases.add(purchase)
            listeners.toList()
        }
        connected.forEach { listener ->
            main.post {
                listener.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), mutableListOf(purchase))
            }
        }
    }

    /** TEST ONLY. Forgets every purchase. */
    @JvmStatic
    fun clearPurchases() = synchronized(this) { purchases.clear() }

    internal fun register(listener: PurchasesUpdatedListener) {
        synchronized(this) {
            if (listener !in listeners) listeners.add(listener)
        }
    }

    /** Owned purchases whose product is of [skuType] ("subs" or "inapp"). */
    internal fun purchases(skuType: String): List<Purchase> = synchronized(this) {
        purchases.filter { purchase -> products.any { it.sku == purchase.sku && it.type == skuType } }
    }

    internal fun acknowledge(token: String): Boolean = synchronized(this) {
        purchases.firstOrNull { it.purchaseToken == token }?.also { it.isAcknowledged = true } != null
    }

    /** Only in-app products are consumable; consuming one removes it from the owned purchases. */
    internal fun consume(token: String): Boolean = synchronized(this) {
        val owned = purchases(BillingClient.SkuType.INAPP).firstOrNull { it.purchaseToken == token }
        owned != null && purchases.remove(owned)
    }
}
