// Stand-in for Google Play Billing 3 (the Play Store's billing service is not served here): a client
// over FakeBillingStore, which holds the product list and the purchases owned on this device (none
// unless a test adds one), so the app answers unpaid.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The library's isReady, endConnection and launchBillingFlow are absent here, so nothing can be
 * bought through this stub.
 */
class BillingClient private constructor(private val purchasesListener: PurchasesUpdatedListener) {

    @Volatile
    private var ready = false
    private val main = Handler(Looper.getMainLooper())

    /** Connects and reports the setup result on the main thread, as the Play service does. */
    fun startConnection(listener: BillingClientStateListener) {
        // This stub always connects and never calls onBillingServiceDisconnected, which the
        // library calls when the Play service drops the connection.
        main.post {
            ready = true
            FakeBillingStore.register(purchasesListener)
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        if (!ready) Purchase.PurchasesResult(disconnected(), null)
        else Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), FakeBillingStore.purchases(skuType))

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val result = when {
            !ready -> disconnected()
            FakeBillingStore.acknowledge(params.purchaseToken) -> BillingResult(BillingResponseCode.OK)
            else -> BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token")
        }
        main.post { listener.onAcknowledgePurchaseResponse(result) }
    }

    internal fun querySkuDetailsNow(params: SkuDetailsParams): SkuDetailsResult =
        if (!ready) SkuDetailsResult(disconnected(), null)
        else SkuDetailsResult(
            BillingResult(BillingResponseCode.OK),
            FakeBillingStore.products.filter { it.type == params.skuType && it.sku in params.skusList }
        )

    internal fun consumeNow(params: ConsumeParams): ConsumeResult = when {
        !ready -> ConsumeResult(disconnected(), null)
        FakeBillingStore.consume(params.purchaseToken) ->
            ConsumeResult(BillingResult(BillingResponseCode.OK), params.purchaseToken)
        else -> ConsumeResult(BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No consumable purchase with this token"), null)
    }

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected")

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases = false

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = apply { pendingPurchases = true }

        fun build(): BillingClient {
            require(pendingPurchases) { "Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder." }
            return BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
