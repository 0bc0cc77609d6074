// Stand-in for Google Play Billing 3's BillingResult (the billing service is not served here).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")
