/*
 * Base for promo screens that sell a subscription: it inflates the promo layout, runs a countdown,
 * builds a policy text with tappable links, and forwards purchase taps to BillingRepo.
 * onViewCreated sets these up in order: listeners, timer, policy text, then billing observers.
 * Subclasses supply subDuration, screenName and updateSubscriptions, which receives SKU data
 * whenever the billing repo reports success. A successful purchase, the close button and the
 * ad-version button all end in navigateToMainScreen, which marks onboarding done and leaves the
 * screen once.
 */
package com.zalnovik.ui.trial

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.zalnovik.R
import com.zalnovik.constants.AnalyticsConstants
import com.zalnovik.constants.enums.SubDuration
import com.zalnovik.databinding.FrFullAccessPromoBinding
import com.zalnovik.models.Result
import com.zalnovik.models.SkuInfo
import com.zalnovik.ui.BaseFragment
import com.zalnovik.ui.onboarding.OnBoardingResultActivity
import com.zalnovik.ui.onboarding.OnBoardingViewModel
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.CountDownTimerPausable
import com.zalnovik.utils.SharedPrefs

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans.bold
import lt.neworld.spanner.Spans.click
import lt.neworld.spanner.Spans.foreground
import lt.neworld.spanner.Spans.underline

import timber.log.Timber

abstract class FullAccessPromoBaseFragment : BaseFragment() {

    protected lateinit var binding: FrFullAccessPromoBinding
    /**
     * Held so onStop can pause the countdown.
     */
    private var counterTimer: CountDownTimerPausable? = null
    /**
     * Scoped to the activity, so the onboarding state recorded here is shared with other fragments
     * of the same activity.
     */
    private val viewModel by activityViewModels<OnBoardingViewModel>()
    /**
     * Set on the first navigateToMainScreen call, so later taps or purchase events do not start a
     * second navigation.
     */
    private var blockDoubleNavigation = false

    protected abstract val subDuration: SubDuration
    protected abstract val screenName: String

    private val prefs by lazy { SharedPrefs.getInstance(requireContext()) }
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FrFullAccessPromoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupTimer()
        setupPolicy()
        setupBilling()
    }

    /**
     * The isPaused check keeps pause from being called on a timer that is already paused.
     */
    override fun onStop() {
        super.onStop()
        counterTimer?.let {
            if (!it.isPaused) {
                it.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let {
            setScreenName(it, screenName)
        }
    }

    private fun setupListeners() {
        binding.tryAdVersion.setOnClickListener {
            navigateToMainScreen()
        }

        binding.ivClose.setOnClickListener {
            navigateToMainScreen()
        }

        binding.btAction.setOnClickListener {
            // Block repeated taps while the payment flow starts
            binding.btAction.isEnabled = false
            // Launched in the view lifecycle scope, so the re-enable step is cancelled if the view
            // is destroyed before the 3 seconds pass.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                binding.btAction.isEnabled = true
            }
            // lifecycleActivity only serves as a presence check here; the payment request itself
            // is given requireActivity().
            lifecycleActivity?.let {
                BillingRepo.requestSubscriptionPayment(requireActivity(), subDuration)
            }
        }
    }

    private fun setupTimer() {
        // 9 minutes 30 seconds, i.e. 570000 ms.
        val time = 9 * 60 * 1000L + 30 * 1000
        // Lowered by 1000 on each tick, independent of millisUntilFinished, so the display follows
        // the tick count. The first tick gives 569000 ms, shown as 09:29.
        var counter = time
        counterTimer = object : CountDownTimerPausable(time, 1000) {
            override fun onFinish() {
                binding.tvMinutes.text = "00"
                binding.tvSeconds.text = "00"
            }

            override fun onTick(millisUntilFinished: Long) {
                counter -= 1000
                timerTick(counter)
            }
        }.start()
    }

    private fun setupPolicy() {
        val confidentialPolicy = getString(R.string.confidential_policy)
        val conditionsPolicy = getString(R.string.usage_policy)
        val autoRenewable = getString(R.string.sub_policy)
        val fullPolicy = getString(R.string.full_privacy_policy)

        val linkColor = Color.parseColor("#9da0d9")

        // Each span call styles occurrences of its phrase within fullPolicy, so the full text must
        // contain all three phrases for their links to appear.
        val text = Spanner(fullPolicy)
            .span(
                confidentialPolicy,
                bold(),
                underline(),
                foreground(linkColor),
                click {
                    openLink(getString(R.string.confidential_policy_link))
                }
            )
            .span(
                conditionsPolicy,
                bold(),
                underline(),
                foreground(linkColor),
                click {
                    openLink(getString(R.string.usage_policy_link))
                }
            )
            .span(
                autoRenewable,
                bold(),
                underline(),
                foreground(linkColor),
                click {
                    openLink(getString(R.string.sub_policy_link))
                }
            )

        with(binding.tvPrivacyPolicy) {
            // Without LinkMovementMethod the click spans would not receive taps.
            movementMethod = LinkMovementMethod()
            setLinkTextColor(linkColor)
            setText(text)
        }
    }

    private fun setupBilling() {
        // A success logs an analytics event and hands the SKU data to the subclass; null results
        // and errors are ignored.
        BillingRepo.observeSkuDetails().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result) {
                    is Result.Success -> {
                        logEvent(AnalyticsConstants.SUBSCRIPTION_SALE_ACTIVATED, null)
                        updateSubscriptions(result.data)
                    }

                    is Result.Error -> {
                    }
                }
            }
        }

        // Only a Success carrying true leaves the screen; false, null and errors do nothing.
        BillingRepo.observePurchasedLiveData().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result) {
                    is Result.Success -> {
                        if (result.data) navigateToMainScreen()
                    }

                    is Result.Error -> {
                    }
                }
            }
        }
    }

    protected abstract fun updateSubscriptions(data: SkuInfo)

    private fun timerTick(counter: Long) {
        // Example: 569000 ms gives 9 minutes, which leaves 29000 ms, or 29 seconds.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(counter)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(counter - TimeUnit.MINUTES.toMillis(minutes))

        Timber.d("update counter %d minutes %d seconds %d", counter, minutes, seconds)

        // Minutes always get a leading "0", which suits the single-digit values that a 9.5-minute
        // start produces.
        binding.tvMinutes.text = "0$minutes"
        binding.tvSeconds.text = if (seconds < 10) {
            "0$seconds"
        } else {
            seconds.toString()
        }
    }

    private fun navigateToMainScreen() {
        // These two steps run on every call, even when the navigation below is blocked.
        prefs.promoDisplayedSession = true
        viewModel.markOnBoardingDone(true)
        if (!blockDoubleNavigation) {
            blockDoubleNavigation = true
            // Inside OnBoardingResultActivity the main activity is started; from any other host it
            // navigates within the graph to FirstFragment.
            if (lifecycleActivity is OnBoardingResultActivity) {
                (lifecycleActivity as? OnBoardingResultActivity)?.startMainActivity()
            } else {
                prefs.promoDisplayedSession = true
                navController.navigate(R.id.FirstFragment)
            }
        }
    }
}
