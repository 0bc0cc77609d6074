/*
 * Collects up to six optional billing SkuDetails entries, each defaulting to null, so any subset
 * can be passed by name.
 */
package com.zalnovik.models

import com.android.billingclient.api.SkuDetails

data class SkuInfo(val weekly: SkuDetails? = null, val monthly: SkuDetails? = null, val yearly: SkuDetails? = null, val yearlyDiscount: SkuDetails? = null,
                   val week: SkuDetails? = null, val year: SkuDetails? = null)
