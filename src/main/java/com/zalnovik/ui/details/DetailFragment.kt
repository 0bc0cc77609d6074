/*
 * Shows the detailed horoscope screen for the user's sign: a header, tabbed texts for today,
 * tomorrow, week and month, ratings, lucky numbers, lucky colors and compatible signs.
 * DetailViewModel supplies three LiveData streams (tab texts, header data, daily data), and
 * onViewCreated binds each one to the views. The tab buttons only ask the view model to fetch a
 * tab; the tab highlight changes when that stream emits. The daily number and quote buttons either
 * navigate at once or, for users without a subscription, first pass through showAds. On the reward
 * path, the result comes back through the "ad_watched" fragment result.
 */
package com.zalnovik.ui.details

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.zalnovik.HoroscopeApp
import com.zalnovik.R
import com.zalnovik.constants.AnalyticsConstants
import com.zalnovik.constants.FirebaseConstants
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.constants.enums.TabDay
import com.zalnovik.databinding.FrDetailsBinding
import com.zalnovik.models.HoroscopeRating
import com.zalnovik.models.Sign
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub

class DetailFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the view model and its LiveData survive view recreation but not
     * the fragment itself.
     */
    private val viewModel: DetailViewModel by viewModels()
    private var _binding: FrDetailsBinding? = null
    /**
     * Uses !! on _binding, so any access before onCreateView or after onDestroyView throws a
     * NullPointerException; every observer below is tied to viewLifecycleOwner to stay inside that
     * window.
     */
    private val binding get() = _binding!!
    val args: DetailFragmentArgs by navArgs()
    /**
     * Resolved on first use and then cached for the rest of the fragment's life.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone so the fragment does not keep a
        // destroyed layout alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null emissions are ignored, so only a real sign change reaches the view model.
        signUpdate.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.updateMySign(it)
            }
        }

        // Reward result: sources 3/4 unlock week/month tabs, 0/1 open number/quote screens
        lifecycleActivity?.supportFragmentManager?.setFragmentResultListener(
            "ad_watched",
            viewLifecycleOwner
        ) { _, bundle ->
            when (bundle.getBoolean("ad_flag")) {
                // Only a true "ad_flag" does anything; the source values 0 and 1 match the bundles
                // this fragment passes to showAds from the two read-more buttons.
                true -> {
                    when (bundle.getInt("source")) {
                        3 -> {
                            logEvent(AnalyticsConstants.REWARD_DETAILS_WATCH, null)
                            viewModel.fetchTabsData(TabDay.WEEK)
                        }

                        4 -> {
                            logEvent(AnalyticsConstants.REWARD_DETAILS_WATCH, null)
                            viewModel.fetchTabsData(TabDay.MONTH)
                        }
                    }
                    when (bundle.getInt("source")) {
                        0 -> navigateToNumberFragment()
                        1 -> navigateToQuoteFragment()
                    }
                }
                false -> {}
            }
        }

        viewModel.observeTabChanges().observe(viewLifecycleOwner) {
            if (it != null) {
                // Each branch passes the chosen tab's text and indicator first, then the other
                // three in any order; for example, WEEK puts tvWeek and v3 first, so they turn
                // golden and visible while the rest go inactive and gone.
                when (it.tab) {
                    TabDay.TODAY -> {
                        selectTab(
                            binding.tvToday, binding.tvTomorrow, binding.tvWeek, binding.tvMonth,
                            binding.v1, binding.v2, binding.v3, binding.v4
                        )
                    }

                    TabDay.TOMORROW -> {
                        selectTab(
                            binding.tvTomorrow, binding.tvToday, binding.tvWeek, binding.tvMonth,
                            binding.v2, binding.v1, binding.v3, binding.v4
                        )
                    }

                    TabDay.WEEK -> {
                        selectTab(
                            binding.tvWeek, binding.tvTomorrow, binding.tvToday, binding.tvMonth,
                            binding.v3, binding.v1, binding.v2, binding.v4
                        )
                    }

                    TabDay.MONTH -> {
                        selectTab(
                            binding.tvMonth, binding.tvTomorrow, binding.tvWeek, binding.tvToday,
                            binding.v4, binding.v2, binding.v3, binding.v1
                        )
                    }
                }
                binding.tvGeneralText.text = it.generalText
                // isBlank is true for empty or whitespace-only text, so a section's header and
                // body are hidden or shown together, never one without the other.
                if (it.loveText.isBlank()) {
                    binding.loveHeader.visibility = View.GONE
                    binding.tvLoveText.visibility = View.GONE
                } else {
                    binding.loveHeader.visibility = View.VISIBLE
                    binding.tvLoveText.visibility = View.VISIBLE
                }
                if (it.healthText.isBlank()) {
                    binding.healthHeader.visibility = View.GONE
                    binding.tvHealthText.visibility = View.GONE
                } else {
                    binding.healthHeader.visibility = View.VISIBLE
                    binding.tvHealthText.visibility = View.VISIBLE
                }
                if (it.financeText.isBlank()) {
                    binding.financeHeader.visibility = View.GONE
                    binding.tvFinanceText.visibility = View.GONE
                } else {
                    binding.financeHeader.visibility = View.VISIBLE
                    binding.tvFinanceText.visibility = View.VISIBLE
                }
                binding.tvLoveText.text = it.loveText
                binding.tvHealthText.text = it.healthText
                binding.tvFinanceText.text = it.financeText
            }
        }

        viewModel.observeHeaderData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.header.tvUsername.text = it.userName
                binding.header.tvBDate.text = it.userBDate
                binding.header.tvNumberOfDay.text = it.numberOfTheDay.toString()
                binding.header.tvBioRhythm.text = it.physicalBioRhythm
                // Only a direction of exactly 0 gives the down arrow; any other value, negative
                // ones included, gives the up arrow.
                if (it.direction == 0) {
                    binding.header.ivBioArrow.load(R.drawable.arrow_down)
                } else {
                    binding.header.ivBioArrow.load(R.drawable.arrow_up)
                }

                binding.header.ivUserSign.load(it.sign.icon)
                // Also puts the sign's title into the toolbar, keeping it in step with the header.
                updateCurrentSign(it.sign)
            }
        }

        // Both embedded cards get a transparent background so the screen's own background shows
        // through them.
        binding.dayQuoteView.dayQuoteView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            )
        )
        binding.numberOfDayView.numberOfDayView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            )
        )

        viewModel.observeData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvDetailsDate.text = it.date
                binding.numberOfDayView.tvDayNumber.text = it.numberOfTheDay.toString()
                // Only ratings present in the map are written; a missing key leaves that bar at
                // its previous value.
                for (entry in it.ratings.entries) {
                    when (entry.key) {
                        HoroscopeRating.GENERAL -> binding.rbGeneral.rating = entry.value
                        HoroscopeRating.LOVE -> binding.rbLove.rating = entry.value
                        HoroscopeRating.FINANCE -> binding.rbFinance.rating = entry.value
                        HoroscopeRating.HEALTH -> binding.rbHealth.rating = entry.value
                    }
                }
                // At most three numbers are shown and extras are ignored; with a two-item list,
                // tvNum1 and tvNum2 are set and tvNum3 keeps whatever text it had.
                if (it.luckyNumbers.isNotEmpty()) {
                    binding.tvNum1.text = it.luckyNumbers[0].toString()
                }
                if (it.luckyNumbers.size > 1) {
                    binding.tvNum2.text = it.luckyNumbers[1].toString()
                }
                if (it.luckyNumbers.size > 2) {
                    binding.tvNum3.text = it.luckyNumbers[2].toString()
                }

                // The same up-to-three rule as the numbers: each color is applied as a tint on its
                // image, and a shorter list leaves the later images unchanged.
                if (it.luckyColors.isNotEmpty()) {
                    ImageViewCompat.setImageTintList(binding.ivDetailsColor1, it.luckyColors[0])
                }
                if (it.luckyColors.size > 1) {
                    ImageViewCompat.setImageTintList(binding.ivDetailsColor2, it.luckyColors[1])
                }
                if (it.luckyColors.size > 2) {
                    ImageViewCompat.setImageTintList(binding.ivDetailsColor3, it.luckyColors[2])
                }

                // Compatible signs follow the same up-to-three rule, loading each small icon into
                // its slot.
                if (it.compat.isNotEmpty()) {
                    binding.ivCompat1.load(it.compat[0].smallIcon)
                }
                if (it.compat.size > 1) {
                    binding.ivCompat2.load(it.compat[1].smallIcon)
                }
                if (it.compat.size > 2) {
                    binding.ivCompat3.load(it.compat[2].smallIcon)
                }
            }
        }

        // The clicks only request data; the tab highlight and texts update later, when the tab
        // observer above receives the result.
        binding.btToday.setOnClickListener {
            viewModel.fetchTabsData(TabDay.TODAY)
        }
        binding.btTomorrow.setOnClickListener {
            viewModel.fetchTabsData(TabDay.TOMORROW)
        }
        binding.btWeek.setOnClickListener {
            viewModel.fetchTabsData(TabDay.WEEK)
        }
        binding.btMonth.setOnClickListener {
            viewModel.fetchTabsData(TabDay.MONTH)
        }
        initToolbar()

        binding.numberOfDayView.btDailyNumber.setOnClickListener {
            // Subscribers skip ads entirely. Otherwise an ad is shown only when
            // checkLastOpenedTime returns true for the stored number-screen time, and navigation
            // then waits for the ad or for the reward result with source 0.
            if (BillingRepo.observePurchasedLiveData().hasSub()) {
                navigateToNumberFragment()
            } else {
                val timeLimitPassed = checkLastOpenedTime(
                    SharedPrefs.getInstance(requireContext()).lastOpenedNumberFrag
                )
                if (timeLimitPassed) {
                    showAds(bundleOf("source" to 0)) {
                        navigateToNumberFragment()
                    }
                } else {
                    navigateToNumberFragment()
                }
            }
        }
        binding.dayQuoteView.btDailyReadyMore.setOnClickListener {
            // Same gating as the number button, using the stored quote-screen time and reward
            // source 1.
            if (BillingRepo.observePurchasedLiveData().hasSub()) {
                navigateToQuoteFragment()
            } else {
                val timeLimitPassed = checkLastOpenedTime(
                    SharedPrefs.getInstance(requireContext()).lastOpenedQuoteFrag
                )
                if (timeLimitPassed) {
                    showAds(bundleOf("source" to 1)) {
                        navigateToQuoteFragment()
                    }
                } else {
                    navigateToQuoteFragment()
                }
            }
        }
        // The quote is read from stored preferences, not from the view model.
        binding.dayQuoteView.tvDailyText.text =
            SharedPrefs.getInstance(requireContext()).quote

        val timeLimitPassed = checkLastOpenedTime(
            SharedPrefs.getInstance(requireContext()).lastOpenedDetailsFrag
        )
        // The stored time is written only when checkLastOpenedTime returns true, so it marks when
        // the current window started rather than the latest visit.
        if (timeLimitPassed) {
            SharedPrefs.getInstance(requireContext()).lastOpenedDetailsFrag =
                System.currentTimeMillis()
        }
    }

    fun navigateToQuoteFragment() {
        navigateTo(R.id.quoteFragment)
    }

    fun navigateToNumberFragment() {
        navigateTo(R.id.numberFragment)
    }

    /**
     * With the default null bundle the destination opens without arguments.
     */
    private fun navigateTo(id: Int, bundle: Bundle? = null) {
        navController.navigate(id, bundle)
    }

    /**
     * When the remote-config chance hits, the reward screen opens with rewardBundle, and its
     * "source" comes back through the "ad_watched" listener; interClosedCallback is not run on
     * that path. Otherwise an interstitial is shown and the callback runs through adHelper. If
     * adHelper is null, no ad is shown and the callback runs at once.
     */
    private fun showAds(rewardBundle: Bundle, interClosedCallback: () -> Unit = {}) =
        when (FirebaseConstants.convertToIntAndHitChance(RemoteConfigRepo.showRewardOnReadMore)) {
            true -> navigateTo(R.id.watchAdSimpleFragment, rewardBundle)
            false -> HoroscopeApp.instance.adHelper?.showInterstitial(
                this@DetailFragment, interClosedCallback
            ) ?: interClosedCallback()
        }

    /**
     * Wires the toolbar's drawer, sign selector and no-ads buttons.
     */
    private fun initToolbar() {
        binding.toolbar.ivDrawer.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }

        binding.toolbar.containerSign.setOnClickListener {
            showSignSelectionPopup(binding.toolbar.containerSign, Gravity.START)
        }

        // The subscription state is checked once, when the view is created; a purchase made while
        // this view exists does not hide the icon until the view is rebuilt.
        if (BillingRepo.observePurchasedLiveData().hasSub()) {
            binding.toolbar.ivNoAds.visibility = View.GONE
        }

        binding.toolbar.ivNoAds.setOnClickListener {
            // Both the subscription destination and its "promo_type" argument come from remote
            // config.
            findNavController().navigate(
                RemoteConfigRepo.provideSubscriptionPage(),
                bundleOf("promo_type" to RemoteConfigRepo.subscriptionPageTypeValue)
            )
        }
    }

    /**
     * Highlights the selected tab with golden text and its visible indicator, and sets the other
     * three tabs to inactive text with their indicators gone.
     */
    private fun selectTab(
        selected: TextView, tv2: TextView, tv3: TextView, tv4: TextView,
        selectedView: View, v2: View, v3: View, v4: View
    ) {
        selected.setTextColor(ContextCompat.getColor(selected.context, R.color.golden))
        tv2.setTextColor(ContextCompat.getColor(tv2.context, R.color.textInactive))
        tv3.setTextColor(ContextCompat.getColor(tv3.context, R.color.textInactive))
        tv4.setTextColor(ContextCompat.getColor(tv4.context, R.color.textInactive))
        selectedView.visibility = View.VISIBLE
        v2.visibility = View.GONE
        v3.visibility = View.GONE
        v4.visibility = View.GONE
    }

    /**
     * Called on every header emission.
     */
    private fun updateCurrentSign(sign: Sign) {
        binding.toolbar.tvToolbarSignText.text = sign.title
        binding.header.ivUserSign.load(sign.icon)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, not only on first display, and only while a
        // host activity is available.
        lifecycleActivity?.let { setScreenName(it, "DetailFragment") }
    }
}
