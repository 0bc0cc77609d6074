/*
 * Supplies the five pages of the onboarding result pager, choosing the promotion screens from
 * remote config values each time a page is created.
 */
package com.zalnovik.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.ui.onboarding.promo.PromoFragment
import com.zalnovik.ui.trial.FullAccessPromoFirst
import com.zalnovik.ui.trial.FullAccessPromoSecond
import com.zalnovik.ui.trial.FullAccessPromoThird

class ResultViewPagerAdapter(
    activity: OnBoardingResultActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        // Positions 0, 3 and 4 all show AnalysisFragment; 3 and 4 reach it through the else
        // branch.
        return when (position) {
            0 -> AnalysisFragment.newInstance()
            1 -> { //subscription screen
                val subscriptionPageType = RemoteConfigRepo.subscriptionPageTypeValue
                // Types outside 0..6 fall back to 0; for example, -1 or 7 give 0, while 3 stays 3.
                val type = if (subscriptionPageType <= -1 || subscriptionPageType > 6) {
                    0L
                } else {
                    subscriptionPageType
                }
                PromoFragment.newInstance(type)
            }
            2 -> {
                val pageId = RemoteConfigRepo.provideDiscountPage()
                // With a discount page id above -1, discountTypeValue 0 picks First, 1 picks Third
                // and 2 picks Second. Any other value, or no page, gives First.
                if (pageId > -1) {
                    when (RemoteConfigRepo.discountTypeValue) {
                        0L -> FullAccessPromoFirst()
                        1L -> FullAccessPromoThird()
                        2L -> FullAccessPromoSecond()
                        else -> FullAccessPromoFirst()
                    }
                } else {
                    FullAccessPromoFirst()
                }
            }
            else -> AnalysisFragment.newInstance()
        }
    }
}
