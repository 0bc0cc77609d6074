/*
 * Shows the discounted yearly offer in the third price block, pairing the regular yearly price as
 * the full price with the discounted yearly price as the real one.
 */
package com.zalnovik.ui.trial

import android.graphics.Paint
import androidx.core.view.isVisible
import com.zalnovik.R
import com.zalnovik.constants.enums.SubDuration
import com.zalnovik.models.SkuInfo

class FullAccessPromoFirst : FullAccessPromoBaseFragment() {
    override val subDuration: SubDuration = SubDuration.YEAR_DISCOUNT

    override fun updateSubscriptions(data: SkuInfo) {
        binding.accessPromoContent3.isVisible = true
        binding.tvFullPrice3.isVisible = true
        binding.tvRealPrice3.isVisible = true
        binding.tvFullPrice3.text = "${data.yearly?.price} ${getString(R.string.per_year)}"
        // Strike-through marks the regular price as replaced, and anti-aliasing is set alongside
        // because assigning paintFlags replaces every flag the view had before.
        binding.tvFullPrice3.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvRealPrice3.text = "${data.yearlyDiscount?.price} ${getString(R.string.per_year)}"
    }

    override val screenName = "FullAccessPromoFirstFragment"
}
