/*
 * Shows the subscription promo screen during onboarding. It greets the user by name, picks a
 * header image from the promo type argument, styles three clickable policy links and sets margins
 * from the screen's aspect ratio. onViewCreated runs setup in a fixed order, and handleBundle must
 * come before updateBackground because promoType selects the drawable. BillingRepo LiveData feeds
 * the weekly price text and a purchase flag. Both a successful purchase and the close button lead
 * to the same kind of exit, and blockDoubleNavigation lets only the first one navigate while the
 * continue button pulses in a repeating scale animation.
 */
package com.zalnovik.ui.onboarding.promo

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.zalnovik.R
import com.zalnovik.constants.AnalyticsConstants
import com.zalnovik.constants.enums.SubDuration
import com.zalnovik.databinding.FrPromoBaseBinding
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

class PromoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any method that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrPromoBaseBinding

    private val viewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Lazy because requireContext throws until the fragment is attached; the first access happens
     * in updateName during onViewCreated.
     */
    private val prefs by lazy {
        SharedPrefs.getInstance(requireContext())
    }

    /**
     * Starts as WEEK, and nothing in this class reassigns it, so the continue button requests the
     * weekly plan. The null check in the click listener guards the payment call.
     */
    private var selected: SubDuration? = SubDuration.WEEK
    /**
     * Set by whichever comes first, a close tap or a successful purchase, and never reset, so one
     * fragment instance navigates at most once.
     */
    private var blockDoubleNavigation: Boolean = false

    /**
     * Holds 0 when no argument was given; updateBackground uses it to choose the header image.
     */
    private var promoType : Long = 0
    /**
     * Counts finished scale-down halves of the pulse; on reaching 3 the loop pauses for 800 ms and
     * the count restarts at 0.
     */
    internal var animationCounter = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrPromoBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBundle()
        updateName()
        updateBackground()
        initPrivacyPolicy()
        initViewsDimensions()
        initListeners()
        initObservables()
        animateNextButton()
        initCloseButtonWithDelay()
    }

    /**
     * Runs on every resume, so the displayed event is logged again each time the screen returns to
     * the foreground, but only while an activity is attached.
     */
    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let {
            analytics.logEvent(AnalyticsConstants.SUBSCRIPTION_PAGE_DISPLAYED, null)
            setScreenName(it, FRAGMENT_NAME)
        }
    }

    @SuppressWarnings("all")
    private fun handleBundle() {
        // getLong already yields 0 for a missing key, and the elvis covers a null arguments
        // bundle.
        promoType = arguments?.getLong(PROMO_TYPE) ?: 0
    }

    private fun updateName() {
        val userName = prefs.userName
        // The greeting is resolved in the language stored in prefs rather than the device locale,
        // and the user name is substituted into the placeholder with String.format.
        binding.promoFreeTrialTv.apply {
            text =
                context.getLocaleStringResource(Locale(prefs.language), R.string.appeal_placeholder).format(userName)
        }
    }

    private fun updateBackground() {
        // The default stays in place for 0 and for any value outside 1 to 6. For example, a
        // promoType of 7 or -1 keeps promo3_header_background.
        var drawable : Int = R.drawable.promo3_header_background
        when(promoType){
            0L -> {}
            1L -> {drawable = R.drawable.background_31}
            2L -> {drawable = R.drawable.background_32}
            3L -> {drawable = R.drawable.background_33}
            4L -> {drawable = R.drawable.background_34}
            5L -> {drawable = R.drawable.background_35}
            6L -> {drawable = R.drawable.background_36}
        }
        binding.promoBackgroundImage.setImageDrawable(ContextCompat.getDrawable(requireContext() , drawable))

    }

    private fun initPrivacyPolicy() {
        val confidentialPolicy = getString(R.string.confidential_policy)
        val usagePolicy = getString(R.string.usage_policy)
        val subPolicy = getString(R.string.sub_policy)

        val fullPolicy = getString(R.string.full_privacy_policy)
        val selectedColor = Color.parseColor("#9da0d9")
        // Spanner styles each phrase where it occurs inside full_privacy_policy, so the three
        // phrase strings need to appear in that text for their links to work.
        Spanner(fullPolicy)
            .span(
                confidentialPolicy,
                Spans.bold(),
                Spans.underline(),
                Spans.foreground(selectedColor),
                Spans.click(View.OnClickListener {
                    openLink(getString(R.string.confidential_policy_link))
                })
            )
            .span(
                usagePolicy,
                Spans.bold(),
                Spans.underline(),
                Spans.foreground(selectedColor),
                Spans.click(View.OnClickListener {
                    openLink(getString(R.string.usage_policy_link))
                })
            )
            .span(
                subPolicy,
                Spans.bold(),
                Spans.underline(),
                Spans.foreground(selectedColor),
                Spans.click(View.OnClickListener {
                    openLink(getString(R.string.sub_policy_link))
                })
            ).let { spanner ->
                binding.promoPolicyTv.apply {
                    // Without a LinkMovementMethod, the click spans would get no touch events and
                    // taps on the links would do nothing.
                    movementMethod = LinkMovementMethod()
                    setLinkTextColor(selectedColor)
                    text = spanner
                }
            }
    }

    private fun initViewsDimensions() {
        val displayMetrics = resources.displayMetrics
        // Height over width in pixels. A 1920×1080 screen gives about 1.78 and takes the third
        // branch, 2340×1080 gives about 2.17 and takes the else branch, and 1280×800 gives exactly
        // 1.6 and takes the first.
        val ratio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels

        val priceTopMargin: Float
        val featuresTopMargin: Float
        val freeTrialLayoutTopMargin: Float
        val freeTrialTopMargin: Float

        // This check is separate from the ratio branches, so a short screen gets the 10 sp text
        // whatever its aspect ratio.
        if (displayMetrics.heightPixels < 900) {
            binding.promoFreeTrialLayoutTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }

        // Margins depend on the screen aspect ratio
        when {
            ratio.toDouble() <= 1.6 -> {
                priceTopMargin = resources.getDimension(R.dimen.dp6)
                featuresTopMargin = resources.getDimension(R.dimen.dp2)
                freeTrialLayoutTopMargin = resources.getDimension(R.dimen.dp6)
                freeTrialTopMargin = resources.getDimension(R.dimen.dp4)
            }
            ratio.toDouble() > 1.6 && ratio <= 1.7f -> {
                priceTopMargin = resources.getDimension(R.dimen.dp6)
                featuresTopMargin = resources.getDimension(R.dimen.dp4)
                freeTrialLayoutTopMargin = resources.getDimension(R.dimen.dp8)
                freeTrialTopMargin = resources.getDimension(R.dimen.dp8)
            }
            ratio.toDouble() > 1.7 && ratio < 2.0f -> {
                priceTopMargin = resources.getDimension(R.dimen.dp8)
                featuresTopMargin = resources.getDimension(R.dimen.dp6)
                freeTrialLayoutTopMargin = resources.getDimension(R.dimen.dp10)
                freeTrialTopMargin = resources.getDimension(R.dimen.dp12)
            }
            else -> {
                priceTopMargin = resources.getDimension(R.dimen.dp6)
                featuresTopMargin = resources.getDimension(R.dimen.dp6)
                freeTrialLayoutTopMargin = resources.getDimension(R.dimen.dp16)
                freeTrialTopMargin = resources.getDimension(R.dimen.dp10)
            }
        }

        // getDimension returns pixels already scaled for density, so the margin extension receives
        // pixel values.
        binding.promoPriceTv.margin(top = priceTopMargin)

        binding.promoFreeTrialTv.apply {
            margin(top = freeTrialTopMargin)
        }

        binding.promoFeaturesLayout.apply {
            margin(top = featuresTopMargin)
        }
        binding.promoFreeTrialLayout.apply {
            margin(top = freeTrialLayoutTopMargin)
        }

        // The bottom margin is the same at every aspect ratio.
        binding.promoContinueButton.apply {
            margin(bottom = this@PromoFragment.resources.getDimension(R.dimen.dp8))
        }
    }

    private fun initListeners() {
        binding.promoContinueButton.apply {
            setOnClickListener {
                // The button is disabled first so that rapid taps cannot start several payment
                // flows. It is re-enabled only by the coroutine below, which runs only when a
                // payment request was made.
                it.isEnabled = false
                if (lifecycleActivity != null && selected != null) {
                    BillingRepo.requestSubscriptionPayment(
                        requireActivity(),
                        selected!!
                    )
                    // Scoped to the view lifecycle, so the coroutine is cancelled if the view is
                    // destroyed before the 3000 ms delay ends.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(3000)
                        it.isEnabled = true
                    }
                }
            }
        }
        val closeButton = binding.promoCloseButton
        // Pops back to FirstFragment inclusively before navigating, so Back from the new
        // FirstFragment does not return to this promo.
        val popUpNavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.FirstFragment, true)
            .build()
        closeButton.setOnClickListener {
            it.isEnabled = false
            // The promo-shown flag and onboarding completion are recorded on every tap, before the
            // double-navigation guard is checked.
            prefs.promoDisplayedSession = true
            viewModel.markOnBoardingDone(true)
            if (!blockDoubleNavigation) {
                blockDoubleNavigation = true
                // Inside OnBoardingResultActivity the exit is an activity switch. Any other host
                // navigates within its nav graph.
                when(lifecycleActivity) {
                    is OnBoardingResultActivity -> {
                        (lifecycleActivity as OnBoardingResultActivity).startMainActivity()
                    }
                    else -> {
                        prefs.promoDisplayedSession = true
                        findNavController().navigate(R.id.FirstFragment, null, popUpNavOptions)
                    }
                }

            }
        }
    }


    private fun initObservables() {
        Log.d("promo_subs_tag", "initObservables")
        // Observing with viewLifecycleOwner ties each subscription to the current view, so a
        // recreated view registers fresh observers and old ones stop.
        BillingRepo.observeSkuDetails().observe(viewLifecycleOwner, { result ->
            result?.let {
                when (it) {
                    is Result.Error -> {
                        Log.d("promo_subs_tag", "error")
                    }
                    is Result.Success -> {
                        // Only a Success fills in the price. An Error is just logged and leaves
                        // the price view unchanged.
                        initSubsData(it.data)
                    }
                    else -> Unit
                }
            }
        })

        BillingRepo.observePurchasedLiveData().observe(viewLifecycleOwner, { result ->
            result?.let {
                when (it) {
                    is Result.Error -> {

                    }
                    is Result.Success -> {
                        // The payload is a purchase flag: true leaves the screen through
                        // navigateToMainScreen, and false is ignored.
                        if (it.data) {
                            navigateToMainScreen()
                        }
                    }
                    else -> Unit
                }
            }
        })
    }

    private fun initSubsData(data: SkuInfo) {
        Log.d("promo_subs_tag", "initSubsData ${data.weekly?.freeTrialPeriod}")
        binding.promoPriceTv.apply {
            // If weekly is null, Kotlin string templates insert the text "null" in place of the
            // price.
            text = getString(R.string.promo_placeholder).format(
                "${data.weekly?.price} ${getString(R.string.per_week)}"
            )
        }
    }

    private fun initCloseButtonWithDelay() {
        // Runs on the view lifecycle scope, so the button is not shown if the view is gone before
        // 3000 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            binding.promoCloseButton.visibility = View.VISIBLE
        }
    }

    private fun animateNextButton() {
        animateScaleUp()
    }

    internal fun animateScaleUp() {
        // scaleXBy and scaleYBy are relative, adding 0.02 to the current scale. Each up step is
        // undone by the matching down step of −0.02, which returns the button to its starting
        // size.
        binding.promoContinueButton.animate()
            .scaleXBy(0.02f)
            .scaleYBy(0.02f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200)
            .setListener(scaleUpListener)
    }

    private fun animateScaleDown() {
        binding.promoContinueButton.animate()
            .scaleXBy(-0.02f)
            .scaleYBy(-0.02f)
            .setDuration(100)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(scaleDownListener)
    }

    /**
     * Follows the same guarded path as the close button, except that the in-graph navigation here
     * uses no pop-up options, so earlier back-stack entries remain.
     */
    private fun navigateToMainScreen() {
        prefs.promoDisplayedSession = true
        viewModel.markOnBoardingDone(true)
        if (!blockDoubleNavigation) {
            blockDoubleNavigation = true
            when(lifecycleActivity) {
                is OnBoardingResultActivity -> {
                    (lifecycleActivity as OnBoardingResultActivity).startMainActivity()
                }
                else -> {
                    findNavController().navigate(R.id.FirstFragment)
                }
            }
        }
    }

    /**
     * Ending a scale-up starts a scale-down, and scaleDownListener starts the next scale-up, which
     * forms an endless pulse loop.
     */
    private val scaleUpListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            animateScaleDown()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

    }

    private val scaleDownListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        // The view check stops the loop once the fragment's view is gone. Trace: the counter goes
        // 1 then 2 with an immediate scale-up each time. At 3 the loop waits 800 ms, scales up and
        // resets the counter to 0, so the button gives three quick pulses and then a pause.
        override fun onAnimationEnd(animation: Animator) {
            if (view != null) {
                animationCounter++
                if (animationCounter >= 3) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(800)
                        animateScaleUp()
                        animationCounter = 0
                    }
                } else animateScaleUp()
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

    }


    companion object {
        private const val FRAGMENT_NAME = "PromoFragment"
        const val PROMO_TYPE = "promo_type"
        @SuppressWarnings("all")
        fun newInstance(type: Long): PromoFragment {
            val fragment = PromoFragment()
            val args = Bundle()
            args.putLong(PROMO_TYPE, type)
            fragment.arguments = args
            return fragment
        }

    }
}
