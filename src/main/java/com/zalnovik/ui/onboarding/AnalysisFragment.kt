/*
 * Runs a timed analysis screen at the end of onboarding. A pausable countdown fills a progress bar
 * over seven seconds, then hands control to the app's ad helper, whose callback records onboarding
 * as done and opens the main activity. The timer is built in onViewCreated, started in onStart and
 * paused in onStop, so it only advances while the fragment is visible. When it finishes it clears
 * its own reference, which stops later onStart calls from starting it again. Today's tab data is
 * requested on the view model as the screen appears.
 */
package com.zalnovik.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnovik.HoroscopeApp
import com.zalnovik.MainActivity
import com.zalnovik.constants.enums.TabDay
import com.zalnovik.databinding.FrProfileAnalysisBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.ui.details.DetailViewModel
import com.zalnovik.ui.splash.SplashActivity
import com.zalnovik.utils.CountDownTimerPausable
import com.zalnovik.utils.SharedPrefs

class AnalysisFragment : BaseFragment() {

    private var _binding: FrProfileAnalysisBinding? = null
    private val binding get() = _binding!!
    /**
     * Null before the view exists and again after the timer finishes; onStart and onStop act only
     * while it is set.
     */
    var counterTimer: CountDownTimerPausable? = null

    private val viewModel: DetailViewModel by viewModels()

    private val prefs by lazy {
        SharedPrefs.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FrProfileAnalysisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.fetchTabsData(TabDay.TODAY)

        // The timer object captures this count, so it survives pause and restart; 7000 ms at 70 ms
        // per tick gives about 100 ticks, matching the final progress of 100 set in onFinish.
        var counter = 0
        counterTimer =
            object : CountDownTimerPausable(7000L, 70L) {
                override fun onTick(millisUntilFinished: Long) {
                    counter++
                    binding.progressBar.progress = counter
                }

                override fun onFinish() {
                    binding.progressBar.progress = 100
                    this@AnalysisFragment.counterTimer = null
                    tryToShowInter()
                }
            }
    }


    private fun tryToShowInter() {
        HoroscopeApp.instance.adHelper?.let { adHelper ->
            adHelper.showInterstitialOrSubScreenAtStart(requireActivity()) {
                startMainActivity()
            }
        }
    }

    private fun startMainActivity() {
        (activity ?: return).apply {
            // The ad callback can arrive after the host has gone or the fragment is detached;
            // navigating then would act on a dead activity.
            if (isFinishing || isDestroyed) return
            Log.i("tag_horo", "mark done")
            // The flag is written before the new activity starts, so it is stored even though the
            // host activity is finished right after.
            markOnBoardingDone(true)
            val intent = Intent(this@AnalysisFragment.context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(SplashActivity.comingFromSplash, true)
            }
            this@AnalysisFragment.startActivity(intent)
            finish()
        }
    }

    fun markOnBoardingDone(done: Boolean) {
        prefs.onBoardingDisplayed = done
    }

    override fun onStart() {
        super.onStart()
        counterTimer?.start()
    }

    override fun onStop() {
        super.onStop()
        // The isPaused check keeps pause from being called on a timer that is already paused.
        if (counterTimer?.isPaused == false) {
            counterTimer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let { setScreenName(it, TAG) }
    }

    companion object {
        const val TAG = "AnalysisFragment"

        fun newInstance(): AnalysisFragment {
            return AnalysisFragment().apply { arguments = Bundle() }
        }
    }
}
