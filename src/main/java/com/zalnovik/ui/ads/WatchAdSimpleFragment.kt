/*
 * A full-screen dialog that either loads and shows a rewarded ad or opens a subscription page. The
 * Read button disables both buttons, shows the progress bar and asks the app's rewarded ad helper
 * to load an ad. When loading ends, the callback restores the buttons and either shows a toast for
 * a failed load or plays the ad. A watched ad posts an "ad_watched" result, with the source from
 * the navigation arguments, to the activity's fragment manager and then closes the dialog.
 */
package com.zalnovik.ui.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.HoroscopeApp
import com.zalnovik.R
import com.zalnovik.constants.AnalyticsConstants
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.databinding.WatchAdSimpleBinding
import com.zalnovik.utils.extensions.viewDestroyed
import com.google.firebase.analytics.FirebaseAnalytics

class WatchAdSimpleFragment : DialogFragment() {
    private var _binding: WatchAdSimpleBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private var onPause: Boolean = false
    /**
     * Built from the fragment's arguments bundle; source is -1 when the caller passed none.
     */
    val args: WatchAdSimpleFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.WideDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = WatchAdSimpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is made uncancelable only when a window exists, so the back key and outside
        // touches do not close it.
        dialog?.window?.let { window ->
            isCancelable = false
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        binding.btRead.setOnClickListener {
            setUiClickable(false)
            setProgressBarVisible(true)
            val rewardedAdHelper = HoroscopeApp.instance.adHelper?.mRewardedAdHelper
            rewardedAdHelper?.loadRewardedVideo(this) { ad ->
                if (viewDestroyed(this))
                    return@loadRewardedVideo
                setUiClickable(true)
                setProgressBarVisible(false)

                // The buttons are already enabled again at this point, so after a failed load the
                // user can retry.
                if (ad == null) {
                    Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
                } else {
                    rewardedAdHelper.showRewardedVideo(
                        this,
                        ad
                    ) {
                        //ad watched callback
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "ad_watched",
                            bundleOf("ad_flag" to true, "source" to args.source)
                        )
                        // Allows state loss because this can run while the ad covers the activity,
                        // possibly after its state was saved.
                        dismissAllowingStateLoss()
                    }
                }

            } ?: run {
                // No ad helper: nothing will call back, so the buttons come back at once.
                setUiClickable(true)
                setProgressBarVisible(false)
            }
        }
        // Only the buttons are disabled here, and nothing re-enables them. Navigation goes to the
        // destination that remote config provides, with its page type passed as promo_type.
        binding.btRemoveAdsForever.setOnClickListener {
            setUiClickable(false)
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent(AnalyticsConstants.UNLOCK_CLICKED, null)
            // Navigates only while the fragment is attached to an activity.
            activity?.let {
                findNavController().navigate(
                    RemoteConfigRepo.provideSubscriptionPage(),
                    bundleOf("promo_type" to RemoteConfigRepo.subscriptionPageTypeValue)
                )
            }
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    /**
     * Both buttons toggle together, so neither an ad load nor navigation can start while the other
     * is in progress.
     */
    private fun setUiClickable(isClickable: Boolean) {
        binding.btRead.isEnabled = isClickable
        binding.btRemoveAdsForever.isEnabled = isClickable
    }

    private fun setProgressBarVisible(visible: Boolean) {
        binding.pbAdLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        onPause = false
    }

    override fun onPause() {
        super.onPause()
        onPause = true
    }
}
