/*
 * Serves the five onboarding steps to a ViewPager2 in a fixed order: birth date, name, gender,
 * relationship, notifications.
 */
package com.zalnovik.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalnovik.ui.onboarding.BirthDatePickerFragment
import com.zalnovik.ui.onboarding.GenderPickerFragment
import com.zalnovik.ui.onboarding.NamePickerFragment
import com.zalnovik.ui.onboarding.NotificationsPickerFragment
import com.zalnovik.ui.onboarding.OnBoardingActivity
import com.zalnovik.ui.onboarding.RelationshipPickerFragment

class ViewPagerAdapter(activity: OnBoardingActivity) : FragmentStateAdapter(activity) {
    /**
     * Must equal the number of positioned branches below, or a larger count would show the
     * fallback birth date page again.
     */
    override fun getItemCount() = 5

    /**
     * Each call builds a new fragment instance, and FragmentStateAdapter decides when to create or
     * restore pages.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> BirthDatePickerFragment.newInstance()
        1 -> NamePickerFragment.newInstance()
        2 -> GenderPickerFragment.newInstance()
        3 -> RelationshipPickerFragment.newInstance()
        4 -> NotificationsPickerFragment.newInstance()
        else -> BirthDatePickerFragment.newInstance()
    }
}
