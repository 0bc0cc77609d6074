/*
 * Shows animated palm-line hints and routes the user onward. The read-more button goes to the scan
 * results when a subscription is reported, and otherwise to the subscription page chosen by
 * RemoteConfigRepo. An ad_watched fragment result, sent through the activity's fragment manager,
 * can also trigger navigation: when its ad_flag is true, its source value chooses going back or
 * going to the results. Reaching the results first marks the palm as scanned in SharedPrefs.
 */
package com.zalnovik.ui.palm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.zalnovik.R
import com.zalnovik.constants.AnalyticsConstants
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.databinding.FrHintPalmBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub

class HintPalmScanFragment : BaseFragment() {

    private var _binding: FrHintPalmBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FrHintPalmBinding
        get() = _binding!!
    private val navController: NavController by lazy { findNavController() }

    companion object {
        /**
         * Values expected in the source int of the ad_watched result; a missing source reads as 0
         * and so means BACK, while other values navigate nowhere.
         */
        const val BACK = 0
        const val READ_MORE = 1
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FrHintPalmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            navigateBack()
        }

        binding.btReadMore.setOnClickListener {
            if (BillingRepo.observePurchasedLiveData().hasSub()) {
                navigateToPalmScanResults()
            } else {
                val action = RemoteConfigRepo.provideSubscriptionPage()
                navController.navigate(action)
            }
        }

        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // registered again for each new view.
        activity?.supportFragmentManager?.setFragmentResultListener("ad_watched", viewLifecycleOwner) { _, bundle ->
            val adWatched = bundle.getBoolean("ad_flag")
            val source = bundle.getInt("source")
            if (adWatched) {
                logEvent(AnalyticsConstants.REWARD_PALMISTRY_WATCH, null)
                when (source) {
                    BACK -> navigateBack()
                    READ_MORE -> navigateToPalmScanResults()
                }
            }
        }

        binding.ivHeadLine.animateContainer()
        binding.tvHeadLine.animateContainer()
        binding.ivHeartLine.animateContainer()
        binding.tvHeartLine.animateContainer()
        binding.tvLifeLine.animateContainer()
        binding.ivLifeLine.animateContainer()
    }

    /**
     * Pops the back stack down to FirstFragment while keeping it, so back from the results returns
     * there rather than to this hint.
     */
    private fun navigateToPalmScanResults() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.FirstFragment, false)
            .build()
        SharedPrefs.getInstance(requireContext()).palmScanned = true
        findNavController()
            .navigate(R.id.palmScanResultFragment, null, navOptions)
    }

    private fun navigateBack() {
        findNavController()
            .navigate(R.id.FirstFragment)
    }

    /**
     * Each view starts at 5% scale and 30% opacity, then grows to full size and opacity over 2500
     * ms on an ease-in-out curve.
     */
    private fun View.animateContainer(){
        this.scaleX = 0.05f
        this.scaleY = 0.05f
        this.alpha = 0.3f
        animate().alpha(1f).setDuration(2500).setInterpolator(AccelerateDecelerateInterpolator()).start()
        animate().scaleX(1f).setDuration(2500).setInterpolator(AccelerateDecelerateInterpolator()).start()
        animate().scaleY(1f).setDuration(2500).setInterpolator(AccelerateDecelerateInterpolator()).start()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { setScreenName(it, "HintPalmScanFragment") }
    }
}
