/*
 * Shows the subscription paywall: three plan cards to choose from, a pulsing purchase button, a
 * close button that appears after a delay, and a policy text with tappable links. Clicking a card
 * restyles all three cards and stores the plan in selected. Tapping the button passes that plan to
 * BillingRepo.requestSubscriptionPayment. Prices and purchase results come back through
 * BillingRepo streams observed in onViewCreated, and a successful purchase leads to
 * moveToMainScreen. The user's name arrives from the activity-scoped OnBoardingViewModel, and two
 * animator listeners call each other to keep the button pulsing until onDestroyView clears the
 * listener and cancels the animation.
 */
package com.zalnovik.ui.onboarding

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.R
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.constants.enums.SubDuration
import com.zalnovik.databinding.FrSubscriptionBinding
import com.zalnovik.models.Result
import com.zalnovik.models.SkuInfo
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.getLocaleStringResource
import com.zalnovik.utils.extensions.margin
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans

class SubscriptionFragment : BaseFragment() {

    companion object {
        /**
         * Passed as the screen name to setScreenName in onResume.
         */
        const val TAG = "SubscriptionFragment"

        /**
         * Builds the fragment with an empty arguments bundle; nothing in this class reads its
         * arguments.
         */
        fun newInstance(): SubscriptionFragment {
            val args = Bundle()
            val fragment = SubscriptionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FrSubscriptionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use below, including
     * delayed coroutines and animator callbacks, must run while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this fragment shares one OnBoardingViewModel instance with
     * other fragments of that activity.
     */
    val viewModel by activityViewModels<OnBoardingViewModel>()
    /**
     * Held on the fragment instance rather than the view, so once set it stays true across view
     * recreation and keeps moveToMainScreen from navigating a second time.
     */
    var blockDoubleNavigation: Boolean = false

    /**
     * Lazy because requireContext throws before the fragment is attached; the first real use is in
     * updateName or moveToMainScreen.
     */
    private val prefs by lazy { SharedPrefs.getInstance(requireContext()) }

    /**
     * Plan handed to billing when the next button is tapped; each card click overwrites it, and it
     * starts as the yearly plan.
     */
    var selected: SubDuration? = SubDuration.YEAR_IN_APP
    /**
     * Counts finished shrink steps of the pulse; it is reset to 0 only after the pause.
     */
    var counter: Int = 0

    /**
     * Runs at the end of each shrink and starts the next grow, but only while the fragment still
     * has a view. Example: after pulses one and two the grow restarts at once; after the third,
     * counter is 3, the loop waits 800 ms, grows again and then resets counter to 0.
     */
    private val scaleDownListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            if (view != null) {
                // Pause for a moment after every third pulse
                counter ++
                if (counter >= 3) {
                    // Tied to the view lifecycle, so a pending 800 ms pause is cancelled if the
                    // view is destroyed, and animateScaleUp is not reached.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(800)
                        animateScaleUp()
                        counter = 0
                    }
                } else {
                    animateScaleUp()
                }

            }
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
    /**
     * Ends each grow by starting the shrink, so the two listeners form a loop that stops only when
     * the animator is cancelled or its listener is cleared.
     */
    private val scaleUpListener = object : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            animateScaleDown()
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        _binding = FrSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pulse loop ends with the view, so its listeners never reach a cleared binding.
        binding.btNext.animate().setListener(null).cancel()
        // Cleared only after the animation is stopped, because the stopping step itself reads
        // binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each card listener sets the state of all three cards, not just the clicked one. The
        // clicked card gets the selected background, the active hint colour and a hidden separator
        // line, and the other two cards get the plain styles. The year bubble shows only for
        // yearly, and the monthly bubble only for monthly.
        binding.containerYearly.setOnClickListener {
            binding.containerYearly.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_selected_bg)
            binding.containerWeekly.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_bg)
            binding.containerMonth.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_bg)
            binding.viewLineYearly.visibility = View.INVISIBLE
            binding.viewLineWeekly.visibility = View.VISIBLE
            binding.viewLineMonthly.visibility = View.VISIBLE
            binding.tvYearlyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text_active
                )
            )
            binding.tvWeeklyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text
                )
            )
            binding.tvMonthlyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text
                )
            )
            binding.tvYearBubble.visibility = View.VISIBLE
            binding.tvMonthlyBubble.visibility = View.INVISIBLE
            selected = SubDuration.YEAR_IN_APP
        }
        // Choosing weekly hides both bubbles.
        binding.containerWeekly.setOnClickListener {
            binding.containerYearly.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_bg)
            binding.containerWeekly.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_selected_bg)
            binding.containerMonth.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_bg)
            binding.viewLineYearly.visibility = View.VISIBLE
            binding.viewLineWeekly.visibility = View.INVISIBLE
            binding.viewLineMonthly.visibility = View.VISIBLE
            binding.tvYearlyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text
                )
            )
            binding.tvWeeklyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text_active
                )
            )
            binding.tvMonthlyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text
                )
            )
            binding.tvYearBubble.visibility = View.INVISIBLE
            binding.tvMonthlyBubble.visibility = View.INVISIBLE
            selected = SubDuration.WEEK_IN_APP
        }
        // Maps to SubDuration.MONTH, while the yearly and weekly cards use the IN_APP values.
        binding.containerMonth.setOnClickListener {
            binding.containerYearly.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_bg)
            binding.containerWeekly.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_bg)
            binding.containerMonth.background =
                ContextCompat.getDrawable(view.context, R.drawable.subscription_button_selected_bg)
            binding.viewLineYearly.visibility = View.VISIBLE
            binding.viewLineWeekly.visibility = View.VISIBLE
            binding.viewLineMonthly.visibility = View.INVISIBLE
            binding.tvYearlyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text
                )
            )
            binding.tvWeeklyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text
                )
            )
            binding.tvMonthlyHint.setTextColor(
                ContextCompat.getColor(
                    binding.containerYearly.context,
                    R.color.subscription_sub_text_active
                )
            )
            binding.tvYearBubble.visibility = View.INVISIBLE
            binding.tvMonthlyBubble.visibility = View.VISIBLE
            selected = SubDuration.MONTH
        }
        // Builds the clickable policy text once for each created view.
        setupPolicy()
        // Observed with viewLifecycleOwner, so the observer is removed with the view; null and
        // Error results are ignored and leave the price texts unchanged.
        BillingRepo.observeSkuDetails().observe(viewLifecycleOwner, { skuInfo ->
            if (skuInfo != null) {
                if (skuInfo is Result.Success) {
                    updateSubscriptions(skuInfo.data)
                } else if (skuInfo is Result.Error) {
                }
            }
        })
        // Only non-null names reach updateName; the name stream is triggered again from onResume
        // through setupName.
        viewModel.observeNameChanges().observe(viewLifecycleOwner, { name ->
            if (name != null) {
                updateName(name)
            }
        })
        binding.btNext.setOnClickListener {
            // Disabled first so rapid taps cannot start several payment flows; a view-scoped
            // coroutine enables it again 3000 ms later, whatever the payment flow did.
            binding.btNext.isEnabled = false
            // Checked before requireActivity, which would throw if the fragment had no host
            // activity.
            if (lifecycleActivity != null) {
                if (selected != null) {
                    BillingRepo.requestSubscriptionPayment(requireActivity(), selected!!)
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(3000)
                        binding.btNext.isEnabled = true
                    }
                }
            }
        }
        binding.ivClose.setOnClickListener {
            // Inside OnBoardingResultActivity, closing hands control to that activity's promo
            // screen; in any other host it navigates to whatever destination
            // RemoteConfigRepo.provideDiscountPage returns.
            if (lifecycleActivity is OnBoardingResultActivity) {
                (lifecycleActivity as? OnBoardingResultActivity)?.moveToFullAccessPromo()
            } else {
                findNavController().navigate(RemoteConfigRepo.provideDiscountPage())
            }
        }
        // Only a Success carrying true leads to moveToMainScreen; Success(false), Error and null
        // do nothing. A repeat delivery of the same result relies on blockDoubleNavigation to
        // avoid navigating twice.
        BillingRepo.observePurchasedLiveData().observe(viewLifecycleOwner, { paid ->
            if (paid != null) {
                if (paid is Result.Success) {
                    if (paid.data) {
                        moveToMainScreen()
                    }
                } else if (paid is Result.Error) {
                }
            }
        })
        // Starts the endless pulse on the purchase button.
        animateNextButton()
        // Keeps the close button hidden for the first 3000 ms after the view is created; it
        // becomes visible only if the view still exists then.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            binding.ivClose.visibility = View.VISIBLE
        }
        // Runs last, after all listeners and observers are in place, and adjusts the layout once
        // for each created view.
        setupDimensions()
    }

    // Tightens the margins on screens with a low height / width ratio
    private fun setupDimensions() {
        // This is the screen's height-to-width ratio. For example, 1280×800
        // gives 1.6, the tightest branch; 1920×1080 gives about 1.78, the third branch; 2400×1080
        // gives about 2.22, the else branch.
        val ratio: Float = resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels.toFloat()
        // Only the first two branches force imageView17 to a height of dp40, and only the first
        // one changes the top margin of ivClose; the last two leave both as the layout defines
        // them.
        when {
            (ratio.toDouble() <= 1.6) -> {
                binding.imageView17.layoutParams.height = resources.getDimension(R.dimen.dp40).toInt()
                binding.ivClose.margin(top = resources.getDimension(R.dimen.dp4))
                binding.privacyPolicy.margin(bottom = resources.getDimension(R.dimen.dp6))
                binding.optionsContainer.margin(bottom = resources.getDimension(R.dimen.dp6))
                binding.tvSubscriptionOptionsTitle.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.constraintLayout2.margin(bottom = resources.getDimension(R.dimen.dp1))
                binding.imageView17.margin(bottom = resources.getDimension(R.dimen.dp2))
                binding.tvSubHeader.margin(bottom = resources.getDimension(R.dimen.dp3))
                binding.tvHeader.margin(bottom = resources.getDimension(R.dimen.dp2))
                binding.tvBullet1.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet2.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet3.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet4.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet5.margin(top = resources.getDimension(R.dimen.dp2))
            }
            (ratio > 1.6) && ratio <= 1.7f -> {
                binding.imageView17.layoutParams.height = resources.getDimension(R.dimen.dp40).toInt()
                binding.privacyPolicy.margin(bottom = resources.getDimension(R.dimen.dp12))
                binding.optionsContainer.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.tvSubscriptionOptionsTitle.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp8))
                binding.constraintLayout2.margin(bottom = resources.getDimension(R.dimen.dp1))
                binding.imageView17.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.tvSubHeader.margin(bottom = resources.getDimension(R.dimen.dp3))
                binding.tvHeader.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.tvBullet1.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet2.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet3.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet4.margin(top = resources.getDimension(R.dimen.dp2))
                binding.tvBullet5.margin(top = resources.getDimension(R.dimen.dp2))
            }
            (ratio > 1.7) && (ratio < 2.0f) -> {
                binding.privacyPolicy.margin(bottom = resources.getDimension(R.dimen.dp22))
                binding.optionsContainer.margin(bottom = resources.getDimension(R.dimen.dp8))
                binding.tvSubscriptionOptionsTitle.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp10))
                binding.constraintLayout2.margin(bottom = resources.getDimension(R.dimen.dp4))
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
                binding.optionsContainer.margin(bottom = resources.getDimension(R.dimen.dp6))
                binding.tvSubscriptionOptionsTitle.margin(bottom = resources.getDimension(R.dimen.dp4))
                binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp12))
                binding.constraintLayout2.margin(bottom = resources.getDimension(R.dimen.dp6))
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
     * Starts the pulse with a grow; the listeners keep alternating from there.
     */
    private fun animateNextButton() {
        animateScaleUp()
    }

    fun animateScaleUp() {
        // scaleXBy and scaleYBy add to the current scale, so each grow of +0.02 is undone by the
        // following shrink of -0.02. Example: 1.0 rises to 1.02 over 200 ms and falls back to 1.0
        // over 100 ms. The animator starts on its own, and setListener replaces the listener left
        // by the previous step, since every step shares the one animator of btNext.
        binding.btNext.animate()
            .scaleXBy(0.02f)
            .scaleYBy(0.02f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200)
            .setListener(scaleUpListener)
    }

    /**
     * Shrinks twice as fast as the grow, then hands control to scaleDownListener, which decides
     * whether to pause.
     */
    private fun animateScaleDown() {
        binding.btNext.animate()
            .scaleXBy(-0.02f)
            .scaleYBy(-0.02f)
            .setDuration(100)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(scaleDownListener)
    }

    /**
     * Loads the header template in the language stored in prefs, not the device locale, and fills
     * its placeholder with the name.
     */
    private fun updateName(name: String) {
        binding.tvHeader.text = String.format(
            binding.tvHeader.context.getLocaleStringResource(
                lc = Locale(prefs.language),
                R.string.prediction_user_name_placeholder
            ), name
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header name is requested again each time the screen returns
        // to the front.
        viewModel.setupName()
        // Screen name is recorded only while the fragment has a host activity.
        lifecycleActivity?.let {
            this.setScreenName(it, SubscriptionFragment.TAG)
        }
    }

    private fun moveToMainScreen() {
        // These two writes run on every successful purchase delivery, even when the navigation
        // below is skipped.
        prefs.promoDisplayedSession = true
        viewModel.markOnBoardingDone(true)
        // The first call sets the flag and navigates; any later call on this fragment instance
        // returns without navigating.
        if (!blockDoubleNavigation) {
            blockDoubleNavigation = true
            // OnBoardingResultActivity starts the main activity itself; any other host navigates
            // to FirstFragment in its navigation graph.
            if (lifecycleActivity is OnBoardingResultActivity) {
                (lifecycleActivity as? OnBoardingResultActivity)?.startMainActivity()
            } else {
                findNavController().navigate(R.id.FirstFragment)
            }
        }
    }

    /**
     * Yearly and weekly prices go into their price views, while the monthly price fills the
     * monthly hint text. A missing SKU passes null into the placeholder.
     */
    private fun updateSubscriptions(data: SkuInfo) {
        binding.tvYearlyPrice.text =
            String.format(getString(R.string.for_placeholder), data.year?.price)
        binding.tvWeeklyPrice.text =
            String.format(getString(R.string.for_placeholder), data.week?.price)
        binding.tvMonthlyHint.text =
            String.format(getString(R.string.then_placeholder), data.monthly?.price)
    }

    private fun setupPolicy() {
        val confPolicy = getString(R.string.confidential_policy)
        val usagePolicy = getString(R.string.usage_policy)
        val subPolicy = getString(R.string.sub_policy)
        val fullPolicy = getString(R.string.full_privacy_policy)
        // One colour serves the span foreground and the link text colour, so the linked phrases
        // look the same as plain links.
        val plainTextColor = Color.parseColor("#9da0d9")


        // Spanner styles the phrases confPolicy, usagePolicy and subPolicy inside fullPolicy, so
        // each phrase string must appear in the full text for its bold, underline and click spans
        // to show.
        val policySpanner = Spanner(fullPolicy)
            .span(
                confPolicy, Spans.bold(), Spans.underline(), Spans.foreground(
                    plainTextColor
                ), Spans.click(View.OnClickListener {
                    // The link string is resolved at tap time and opened with openLink.
                    val confUrl = getString(R.string.confidential_policy_link)
                    openLink(confUrl)
                })
            )
            .span(
                usagePolicy, Spans.bold(), Spans.underline(), Spans.foreground(
                    plainTextColor
                ), Spans.click(View.OnClickListener {
                    val usageUrl = getString(R.string.usage_policy_link)
                    openLink(usageUrl)
                })
            )
            .span(
                subPolicy, Spans.bold(), Spans.underline(), Spans.foreground(
                    plainTextColor
                ), Spans.click(View.OnClickListener {
                    val subUrl = getString(R.string.sub_policy_link)
                    openLink(subUrl)
                })
            )
        // Without a LinkMovementMethod the TextView would not pass taps to the click spans, so
        // none of the links would open.
        binding.privacyPolicy.movementMethod = LinkMovementMethod()
        // Applied before the text is set; the colour given to setLinkTextColor and to the spans is
        // the same.
        binding.privacyPolicy.setLinkTextColor(plainTextColor)
        binding.privacyPolicy.text = policySpanner
    }

}
