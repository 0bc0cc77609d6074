/*
 * Full-screen, non-cancelable dialog offering a rewarded ad or the subscription page. The read
 * button disables both buttons and shows a spinner. It then asks the app-wide RewardedAdHelper to
 * load an ad with a callback. On success it shows the ad and dismisses the dialog from the show's
 * completion callback. Back presses are consumed by a callback registered on attach and passed to
 * onBackPressed, which does nothing.
 */
package com.zalnovik.ui.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import com.zalnovik.HoroscopeApp
import com.zalnovik.R
import com.zalnovik.ads.helper.RewardedAdHelper
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.databinding.FrWatchAdBinding
import com.zalnovik.utils.extensions.viewDestroyed

class WatchAdFragment : DialogFragment() {

  private var _binding: FrWatchAdBinding? = null
  /**
   * Throws NullPointerException if read before onCreateView sets _binding.
   */
  private val binding: FrWatchAdBinding
    get() = _binding!!

  private var onPause = false


  // Routes back presses to onBackPressed while this fragment is attached
  private fun onAttachToContext(context: Context) {
    // The fragment is the lifecycle owner, so the callback is removed once the fragment is
    // destroyed. Being enabled from the start, it takes every back press until then.
    requireActivity().onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          onBackPressed()
        }
      }
    )
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onAttachToContext(context)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    // The dialog theme comes from WideDialog; the window size is set later in onViewCreated.
    return Dialog(requireActivity(), R.style.WideDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FrWatchAdBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.apply {
      // This resolves to the fragment's isCancelable, since Window has no such property. As a
      // result, outside touches and back presses cannot dismiss the dialog.
      isCancelable = false
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    binding.btRead.setOnClickListener {
      setUiClickable(false)
      setProgressBarVisible(true)
      // adHelper may be null on the app instance; in that case no load is attempted.
      val rewardedAdHelper: RewardedAdHelper? = HoroscopeApp.instance.adHelper?.mRewardedAdHelper
      if (rewardedAdHelper != null) {
        // The callback can arrive after the view is gone; it returns early then, because touching
        // binding would throw.
        rewardedAdHelper.loadRewardedVideo(this@WatchAdFragment) { rewardedAd ->
          if (viewDestroyed(this@WatchAdFragment)) return@loadRewardedVideo
          setUiClickable(true)
          setProgressBarVisible(false)

          // A null ad means loading failed. The user gets a generic toast and the dialog stays
          // open for another try.
          if (rewardedAd == null) {
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
            return@loadRewardedVideo
          }
          // State loss is allowed because completion may come after the fragment's state is saved.
          rewardedAdHelper.showRewardedVideo(this@WatchAdFragment, rewardedAd) {
            dismissAllowingStateLoss()
          }
        }
      } else {
        // No ad helper: nothing will call back, so the buttons come back at once.
        setUiClickable(true)
        setProgressBarVisible(false)
      }

    }
    binding.btRemoveAdsForever.setOnClickListener {
      // Inside apply, findNavController resolves to the fragment's extension. The activity check
      // therefore only skips navigation when the fragment is detached. The promo type is passed as
      // the promo_type argument.
      setUiClickable(true)
      activity?.apply {
        findNavController().navigate(
          RemoteConfigRepo.provideSubscriptionPage(),
          bundleOf("promo_type" to RemoteConfigRepo.subscriptionPageTypeValue)
        )
      }
    }
    binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
  }

  /**
   * Both buttons are toggled together, so a second tap cannot start another load or navigation
   * while one is running.
   */
  internal fun setUiClickable(clickable: Boolean) {
    binding.btRead.isEnabled = clickable
    binding.btRemoveAdsForever.isEnabled = clickable
  }

  internal fun setProgressBarVisible(visible: Boolean) {
    binding.pbAdLoading.visibility = if (visible) VISIBLE else GONE
  }

  override fun onResume() {
    super.onResume()
    onPause = false
  }

  override fun onPause() {
    super.onPause()
    onPause = true
  }

  fun onBackPressed() {
  }


}
