/*
 * Shows the post-onboarding result pages in the same non-swipeable pager layout, driven by
 * ResultViewPagerAdapter. Pages move forward with next(), jump to index 2 with
 * moveToFullAccessPromo(), or leave through startMainActivity().
 */
package com.zalnovik.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.zalnovik.MainActivity
import com.zalnovik.databinding.ActivityOnboardingBinding
import com.zalnovik.ui.BaseActivity
import com.zalnovik.utils.ZoomOutPageTransformer
import com.zalnovik.utils.extensions.setCurrentItem2

class OnBoardingResultActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OnBoardingResultActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Reuses the onboarding layout, but only its pager is set up here.
     */
    private lateinit var binding: ActivityOnboardingBinding
    private val adapter: ResultViewPagerAdapter by lazy { ResultViewPagerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("tag_horo", "create on boarding")

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvOnBoarding.adapter = adapter

        binding.rvOnBoarding.setPageTransformer(ZoomOutPageTransformer())
        binding.rvOnBoarding.isUserInputEnabled = false
    }

    fun startMainActivity() {
        // Skips the launch once the activity is finishing or destroyed, so a late or repeated call
        // does not open MainActivity again.
        if (!isFinishing && !isDestroyed) {
            MainActivity.start(this)
            finish()
        }
    }

    fun next() {
        // Steps relative to the current page, for example from 0 to 1.
        binding.rvOnBoarding.setCurrentItem2(binding.rvOnBoarding.currentItem + 1, 700)
    }

    fun moveToFullAccessPromo() {
        // An absolute jump that goes straight to index 2 from any page.
        binding.rvOnBoarding.setCurrentItem2(2, 700)
    }
}
