// Stand-in for the billing-ktx suspend extensions of Google Play Billing 3 (the billing service is
// not served here): they answer from the stand-in BillingClient.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

@Suppress("RedundantSuspendModifier")
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = querySkuDetailsNow(params)

@Suppress("RedundantSuspendModifier")
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = consumeNow(params)
