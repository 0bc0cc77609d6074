/*
 * Hosts the onboarding sequence as a ViewPager2 whose pages, supplied by ViewPagerAdapter, cannot
 * be swiped, so they advance only when a page calls next(). A page indicator follows the pager
 * through a page-change callback. The stars view is started and stopped along with the activity's
 * visible lifetime. After the last page, next() records that onboarding was shown and hands over
 * to OnBoardingResultActivity.
 */
package com.zalnovik.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.zalnovik.R
import com.zalnovik.adapters.ViewPagerAdapter
import com.zalnovik.databinding.ActivityOnboardingBinding
import com.zalnovik.ui.BaseActivity
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.ZoomOutPageTransformer
import com.zalnovik.utils.extensions.setCurrentItem2

class OnBoardingActivity : BaseActivity() {

    companion object {
        /**
         * SINGLE_TOP reuses an instance already on top of the task instead of stacking a second
         * one.
         */
        fun start(context: Context) {
            val intent = Intent(context, OnBoardingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private  lateinit var binding: ActivityOnboardingBinding
    /**
     * Lazy, so it is built on first access in onCreate, once the activity exists.
     */
    private val adapter: ViewPagerAdapter by lazy { ViewPagerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvOnBoarding.adapter = adapter

        // Resolved to whole pixels; the 6dp value fills all four indicator size arguments.
        val size = resources.getDimensionPixelOffset(R.dimen.dp6)
        val padding = resources.getDimensionPixelOffset(R.dimen.dp16)
        binding.indicatorView.apply {
            setIndicatorGap(padding)
            setIndicatorDrawable(R.drawable.indicator_empty, R.drawable.indicator_full)
            setIndicatorSize(size, size, size, size)
            setupWithViewPager(binding.rvOnBoarding)
        }

        // Forwards scroll offsets and selection to the indicator so its dots track the animated
        // page change.
        binding.rvOnBoarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorView.onPageSelected(position)
            }
        })
        binding.rvOnBoarding.setPageTransformer(ZoomOutPageTransformer())
        // With swiping off, next() is the only path between pages in this code.
        binding.rvOnBoarding.isUserInputEnabled = false
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the stars view runs only while the activity is visible.
        binding.stars.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.stars.onStop()
    }

    fun next() {
        // Index 4 is treated as the last page: from page 3 the pager moves to 4, and from page 4
        // onboarding finishes.
        if (binding.rvOnBoarding.currentItem < 4) {
            binding.rvOnBoarding.setCurrentItem2(binding.rvOnBoarding.currentItem + 1, 700)
        } else {
            // The flag is saved before leaving, and finish() removes this activity from the back
            // stack.
            SharedPrefs.getInstance(this).onBoardingDisplayed = true
            OnBoardingResultActivity.start(this)
            finish()
        }
    }
}
