/*
 * Shows the yearly subscription in the first price block as a weekly figure over the full yearly
 * price, and logs any exception raised while filling the views.
 */
package com.zalnovik.ui.trial

import androidx.core.view.isVisible
import com.zalnovik.R
import com.zalnovik.constants.enums.SubDuration
import com.zalnovik.models.SkuInfo
import timber.log.Timber

class FullAccessPromoSecond : FullAccessPromoBaseFragment() {

    override val subDuration: SubDuration = SubDuration.YEAR

    override fun updateSubscriptions(data: SkuInfo) {
        try {
            binding.accessPromoContent1.isVisible = true
            binding.tvFullPrice.isVisible = true
            binding.tvRealPrice.isVisible = true
            // Weekly equivalent of the yearly price (52 weeks, micros)
            val priceWeek =
                if (data.yearly?.priceAmountMicros != null) {
                    "${data.yearly?.priceCurrencyCode}${String.format(
                        " %.2f",
                        data.yearly!!.priceAmountMicros / 52_000_000f
                    )}"
                } else {
                    // Without a micros amount, the weekly line falls back to the whole yearly
                    // price string, still followed by the per-week suffix.
                    data.yearly?.price
                }

            // For 2,990,000,000 micros in RUB, 2,990,000,000 / 52,000,000 = 57.5, so this reads
            // "RUB 57.50" plus the suffix; the decimal separator follows the default locale of
            // String.format.
            binding.tvFullPrice.text = "$priceWeek ${getString(R.string.per_week)}"
            binding.tvRealPrice.text = "${data.yearly?.price} ${getString(R.string.per_year)}"
        } catch (e: Exception) {
            // Views made visible before the failure stay visible.
            Timber.e(e)
        }
    }

    override val screenName = "FullAccessPromoSecondFragment"
}
