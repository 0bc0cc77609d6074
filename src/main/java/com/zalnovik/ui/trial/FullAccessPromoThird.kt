/*
 * Shows the in-app yearly product in the second price block as a weekly figure over the full
 * yearly price, reading the year entry instead of yearly, and logs any exception raised while
 * filling the views.
 */
package com.zalnovik.ui.trial

import androidx.core.view.isVisible
import com.zalnovik.R
import com.zalnovik.constants.enums.SubDuration
import com.zalnovik.models.SkuInfo
import timber.log.Timber

class FullAccessPromoThird : FullAccessPromoBaseFragment() {
    override val subDuration: SubDuration = SubDuration.YEAR_IN_APP

    override fun updateSubscriptions(data: SkuInfo) {
        try {
            binding.accessPromoContent2.isVisible = true
            binding.tvFullPrice2.isVisible = true
            binding.tvRealPrice2.isVisible = true
            // Weekly equivalent of the yearly price (52 weeks, micros)
            val priceWeek =
                if (data.year?.priceAmountMicros != null) {
                    "${data.year?.priceCurrencyCode}${String.format(
                        " %.2f",
                        data.year!!.priceAmountMicros / 52_000_000f
                    )}"
                } else {
                    // Without a micros amount, the weekly line falls back to the whole yearly
                    // price string under the per-week label.
                    data.year?.price
                }
            // For 1,040,000,000 micros in USD, 1,040,000,000 / 52,000,000 = 20, so this reads "USD
            // 20.00" plus the suffix; the separator depends on the default locale.
            binding.tvFullPrice2.text = "$priceWeek ${getString(R.string.per_week)}"
            binding.tvRealPrice2.text = "${data.year?.price} ${getString(R.string.per_year)}"
        } catch (e: Exception) {
            // Views made visible before the failure stay visible.
            Timber.e(e)
        }
    }

    override val screenName = "FullAccessPromoThirdFragment"
}
