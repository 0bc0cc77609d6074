/*
 * Shows a subscription offer screen during onboarding. Two plan buttons switch the highlighted
 * option and set `selected`, the next button asks `BillingRepo` to start payment for that plan,
 * and closing or a successful purchase marks onboarding done and leaves the screen. Data comes in
 * through LiveData observers registered in `onViewCreated`: SKU details fill the price labels,
 * name changes fill the header, and purchase results trigger navigation. Fields shared across
 * callbacks are `selected`, `blockDoubleNavigation`, which lets the screen navigate away once, and
 * `counter`, which paces the pulsing next button.
 */
package com.zalnovik.ui.trial

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import coil.Coil
import coil.request.ImageRequest

import com.zalnovik.R
import com.zalnovik.constants.enums.SubDuration
import com.zalnovik.databinding.FrPredictionBinding
import com.zalnovik.models.Result
import com.zalnovik.models.SkuInfo
import com.zalnovik.ui.BaseFragment
import com.zalnovik.ui.onboarding.OnBoardingResultActivity
import com.zalnovik.ui.onboarding.OnBoardingViewModel
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.getLocaleStringResource
import com.zalnovik.utils.extensions.margin

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans

/**
 * Gets its view model from the host activity through `activityViewModels`, so the host must be the
 * activity that owns the `OnBoardingViewModel` shared with the other onboarding screens.
 */
class PredictionFragment : BaseFragment() {
    private var _binding: FrPredictionBinding? = null
    /**
     * Set by the first of the close or purchase paths that navigates, so a later trigger (for
     * example a purchase result arriving after close) does not navigate again; the prefs and view
     * model updates before the check still run each time.
     */
    private var blockDoubleNavigation = false
    /**
     * Counts completed scale-down steps of the pulse; after the third one the loop pauses for 800
     * ms and resets to zero.
     */
    var counter = 0
    val viewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Plan passed to `requestSubscriptionPayment` when next is tapped; starts as WEEK, the same
     * value the full button sets.
     */
    internal var selected: SubDuration? = SubDuration.WEEK

    /**
     * Lazy so `requireContext` is only called on first use, when the fragment is attached.
     */
    private val prefs by lazy { SharedPrefs.getInstance(requireContext()) }

    /**
     * Throws a NullPointerException if read before `onCreateView` assigns `_binding`.
     */
    internal val binding get() = _binding!!


    companion object {
        const val TAG = "PredictionFragment"

        fun newInstance() = PredictionFragment().apply {
            this.arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrPredictionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The trial and full button handlers mirror each other: fill the tapped star, empty the
        // other, swap the two backgrounds and set the plan. When changing one, keep the images,
        // backgrounds and plan value in step with the other. This one selects YEAR.
        binding.btStartWithTrial.setOnClickListener {
            binding.ivTrial.run {
                // Coil loads the drawable resource asynchronously into this ImageView.
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(R.drawable.star_trial_full).target(this).build()
                )
            }

            binding.ivFull.run {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(R.drawable.star_trial_empty).target(this).build()
                )
            }
            binding.btStartWithFull.setBackground(ContextCompat.getDrawable(view.context, R.drawable.prediction_button_bg_empty))
            binding.btStartWithTrial.setBackground(ContextCompat.getDrawable(view.context, R.drawable.prediction_button_bg))
            selected = SubDuration.YEAR
        }

        // Mirror of the handler above; this one selects WEEK.
        binding.btStartWithFull.setOnClickListener {
            binding.ivFull.run {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(R.drawable.star_trial_full).target(this).build()
                )
            }

            binding.ivTrial.run {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(R.drawable.star_trial_empty).target(this).build()
                )
            }
            binding.btStartWithTrial.setBackground(ContextCompat.getDrawable(view.context, R.drawable.prediction_button_bg_empty))
            binding.btStartWithFull.setBackground(ContextCompat.getDrawable(view.context, R.drawable.prediction_button_bg))
            selected = SubDuration.WEEK
        }

        setupPolicy()

        // Successful SKU details fill the two price labels; errors leave them unchanged.
        BillingRepo.observeSkuDetails().observe(viewLifecycleOwner, Observer { value ->
            when (value) {
                is Result.Success ->
                    updateSubscriptions(value.data)
                is Result.Error ->
                    null
            }
        })

        // Null names are skipped; a value arrives after `onResume` calls `setupName`.
        viewModel.observeNameChanges().observe(viewLifecycleOwner, Observer { value ->
            value?.let { updateName(it) }
        })

        binding.btNext.setOnClickListener {
            // Disabled at once so repeated taps cannot open several billing flows; the coroutine
            // below enables it again after 3 s and is cancelled if the view is destroyed first.
            binding.btNext.isEnabled = false
            if (lifecycleActivity != null && selected != null) {
                // The non-null assertion relies on the `selected != null` check just above.
                BillingRepo.requestSubscriptionPayment(requireActivity(), selected!!)
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(3000)
                    binding.btNext.isEnabled = true
                }
            }
        }

        // Disabled right away to absorb repeated taps. It marks the promo as shown and onboarding
        // as done, then either asks the host `OnBoardingResultActivity` to start the main activity
        // or navigates to `FirstFragment`.
        binding.ivClose.setOnClickListener {
            binding.ivClose.isEnabled = false
            prefs.promoDisplayedSession = true
            viewModel.markOnBoardingDone(true)
            if (!blockDoubleNavigation) {
                blockDoubleNavigation = true
            if (lifecycleActivity is OnBoardingResultActivity) {
                (lifecycleActivity as? OnBoardingResultActivity)?.startMainActivity()
                } else {
                prefs.promoDisplayedSession = true
                    findNavController().navigate(R.id.FirstFragment)
                }
            }
        }


        // Only a success carrying true leaves the screen; false and errors keep the user here.
        BillingRepo.observePurchasedLiveData().observe(viewLifecycleOwner, Observer { value ->
            when (value) {
                is Result.Success ->
                    if (value.data) {
                        moveToMainScreen()
                    }
                is Result.Error ->
                    null
            }
        })

        animateNextButton()

        // The close icon appears only after 3 s; the job runs on the view lifecycle, so it is
        // dropped if the view goes away sooner.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            binding.ivClose.visibility = View.VISIBLE
        }

        setupDimensions()
    }

    // Tightens or loosens margins depending on the screen's height/width ratio.
    private fun setupDimensions() {
        // The height-to-width ratio picks the margins. For example, 800x1280 gives exactly 1.6 and
        // takes the first branch, 1080x1800 gives about 1.667 (second), 1080x1920 about 1.778
        // (third), and 1080x2340 about 2.167 (else).
        val metrics = resources.displayMetrics
        val ratio = metrics.heightPixels.toFloat() / metrics.widthPixels
        when {
            ratio <= 1.6f -> {
                // Only the narrowest-ratio branch changes the close icon's top margin.
                binding.ivClose.margin(top = resources.getDimension(R.dimen.dp4))
                binding.privacyPolicy.margin(bottom = resources.getDimension(R.dimen.dp6))
                binding.tvPrice.margin(bottom = resources.getDimension(R.dimen.dp6))
                binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp20))
                binding.constraintLayout2.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.imageView17.margin(bottom = resources.getDimension(R.dimen.dp2))
                binding.tvSubHeader.margin(bottom = resources.getDimension(R.dimen.dp3))
                binding.tvHeader.margin(bottom = resources.getDimension(R.dimen.dp2))
                binding.tvBullet1.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet2.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet3.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet4.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet5.margin(top = resources.getDimension(R.dimen.dp2))

            }
            ratio > 1.6f && ratio <= 1.7f -> {
                binding.privacyPolicy.margin(bottom = resources.getDimension(R.dimen.dp12))
                binding.tvPrice.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp20))
                binding.constraintLayout2.margin(bottom = resources.getDimension(R.dimen.dp6))
                binding.imageView17.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.tvSubHeader.margin(bottom = resources.getDimension(R.dimen.dp3))
                binding.tvHeader.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.tvBullet1.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet2.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet3.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet4.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet5.margin(top = resources.getDimension(R.dimen.dp2))
            }
            // A ratio of exactly 2 fails `ratio < 2` and takes the else branch.
            ratio.toDouble() > 1.7 && ratio < 2 -> {
                binding.privacyPolicy.margin(bottom = resources.getDimension(R.dimen.dp22))
                binding.tvPrice.margin(bottom = resources.getDimension(R.dimen.dp8))
                binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp24))
                binding.constraintLayout2.margin(bottom = resources.getDimension(R.dimen.dp8))
                binding.imageView17.margin(bottom = resources.getDimension(R.dimen.dp6))
                binding.tvSubHeader.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.tvHeader.margin(bottom = resources.getDimension(R.dimen.dp8))
                binding.tvBullet1.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet2.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet3.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet4.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet5.margin(top = resources.getDimension(R.dimen.dp2))
            }
            else -> {
                binding.privacyPolicy.margin(bottom = resources.getDimension(R.dimen.dp22))
                binding.tvPrice.margin(bottom = resources.getDimension(R.dimen.dp6))
                binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp24))
                binding.constraintLayout2.margin(bottom = resources.getDimension(R.dimen.dp8))
                binding.imageView17.margin(bottom = resources.getDimension(R.dimen.dp8))
                binding.tvSubHeader.margin(bottom = resources.getDimension(R.dimen.dp5))
                binding.tvHeader.margin(bottom = resources.getDimension(R.dimen.dp8))
                binding.tvBullet1.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet2.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet3.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet4.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet5.margin(top = resources.getDimension(R.dimen.dp2))
            }
        }
    }

    /**
     * Starts the endless pulse: scale up, then scale down, chained through the two listeners
     * below.
     */
    private fun animateNextButton() {
        animateScaleUp()
    }

    /**
     * After each scale-down it restarts the scale-up immediately for the first two cycles. After
     * the third it waits 800 ms, restarts and resets `counter`, so the button pulses in bursts of
     * three.
     */
    private val scaleDownListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Stops the loop once the view is gone, because `viewLifecycleOwner` and `binding`
            // need a live view.
            if (view != null) {
                counter++
                if (counter < 3) {
                    animateScaleUp()
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(800)
                        animateScaleUp()
                        counter = 0
                    }
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}

    }

    /**
     * Each completed scale-up hands over to a scale-down, forming the other half of the loop.
     */
    private val scaleUpListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            animateScaleDown()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}

    }

    /**
     * `scaleXBy` adds to the current scale, so a full 200 ms up step plus a 100 ms down step of
     * -0.02 brings the button back to its starting size.
     */
    internal fun animateScaleUp() {
        binding.btNext.animate()
            .scaleXBy(0.02f)
            .scaleYBy(0.02f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200)
            .setListener(scaleUpListener)
    }

    private fun animateScaleDown() {
        binding.btNext.animate()
            .scaleXBy(-0.02f)
            .scaleYBy(-0.02f)
            .setDuration(100)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(scaleDownListener)
    }

    /**
     * The format string is read in the language stored in prefs rather than the device locale, and
     * the user's name is substituted into its placeholder.
     */
    private fun updateName(name: String) {
        binding.tvHeader.text = String.format(binding.tvHeader.context.getLocaleStringResource(Locale(prefs.language), R.string.prediction_user_name_placeholder), name)
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to publish the name, which reaches `updateName` through the observer
        // registered in `onViewCreated`.
        viewModel.setupName()
        lifecycleActivity?.let { setScreenName(it, "PredictionFragment") }
    }

    /**
     * Same exit as the close handler, minus disabling the close icon; `blockDoubleNavigation`
     * guards the navigation so it happens once.
     */
    private fun moveToMainScreen() {
        prefs.promoDisplayedSession = true
            viewModel.markOnBoardingDone(true)
            if (!blockDoubleNavigation) {
                blockDoubleNavigation = true
            if (lifecycleActivity is OnBoardingResultActivity) {
                (lifecycleActivity as? OnBoardingResultActivity)?.startMainActivity()
            } else {
                    findNavController().navigate(R.id.FirstFragment)
                }
            }
        }


    /**
     * Called for each successful SKU update. The yearly price goes into `btStartTrialSub` through
     * the `turn_off_anytime` format plus the per-year suffix. The weekly price goes into
     * `tvStartWithFull` with the per-week suffix.
     */
    private fun updateSubscriptions(data: SkuInfo) {
        binding.tvStartWithFull.visibility = View.VISIBLE
        binding.btStartTrialSub.visibility = View.VISIBLE
        binding.btStartTrialSub.text =
            String.format(getString(R.string.turn_off_anytime), data.yearly?.price) +
                    " " + getString(R.string.per_year)
        binding.tvStartWithFull.text = data.weekly?.price + " " + getString(R.string.per_week)
    }

    /**
     * Builds the legal text from `full_privacy_policy` and styles the three policy phrases found
     * inside it. Each phrase is made bold, underlined, colored and clickable, and opens its own
     * link string.
     */
    private fun setupPolicy() {
        val confidentialPolicy = getString(R.string.confidential_policy)
        val usagePolicy = getString(R.string.usage_policy)
        val subPolicy = getString(R.string.sub_policy)
        val fullPolicy = getString(R.string.full_privacy_policy)
        // The same color is used for the spans and for the view's link color.
        val color = Color.parseColor("#9da0d9")
        Spanner(fullPolicy)
            .span(
                confidentialPolicy, Spans.bold(), Spans.underline(), Spans.foreground(color),
                Spans.click(View.OnClickListener {
                    openLink(getString(R.string.confidential_policy_link))
                })
            )
            .span(
                usagePolicy, Spans.bold(), Spans.underline(), Spans.foreground(color),
                Spans.click(View.OnClickListener {
                    openLink(getString(R.string.usage_policy_link))
                })
            )
            .span(
                subPolicy, Spans.bold(), Spans.underline(), Spans.foreground(color),
                Spans.click(View.OnClickListener {
                    openLink(getString(R.string.sub_policy_link))
                })
            )
            .also {
                binding.privacyPolicy.apply {
                    // `LinkMovementMethod` lets the TextView pass taps to the click spans; without
                    // it the phrases would not respond.
                    movementMethod = LinkMovementMethod()
                    setLinkTextColor(color)
                }.text = it
            }
    }
}
