/*
 * Shows a zodiac sign's profile screen: a user header with biorhythm, the sign's element, planet,
 * stone, colour and numbers, text for the characteristic, love, work or health tab, and a daily
 * quote. LiveData from CharacteristicsViewModel and the signUpdate source write straight into the
 * view binding, and the tab buttons ask the view model to fetch text for their tab. The quote's
 * "read more" button opens the quote screen at once for subscribers; for others it may first show
 * an ad, chosen by remote config. After a reward ad, an "ad_watched" fragment result carries
 * navigation on to the quote screen.
 */
package com.zalnovik.ui.characteristics

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.zalnovik.HoroscopeApp
import com.zalnovik.R
import com.zalnovik.constants.AnalyticsConstants
import com.zalnovik.constants.FirebaseConstants
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.constants.enums.TabProfile
import com.zalnovik.databinding.FrCharacteristicsBinding
import com.zalnovik.models.Sign
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub

class CharacteristicsFragment : BaseFragment() {

    private var _binding: FrCharacteristicsBinding? = null
    /**
     * Throws if read while _binding is null, so every use must come after onCreateView has set it.
     */
    private val binding get() = _binding!!

    /**
     * When true, sign updates only refetch data and leave the selector views alone; tapping the
     * toolbar sign container sets it back to false.
     */
    private var ignoreSelected = false
    private val viewModel: CharacteristicsViewModel by viewModels()
    /**
     * Lazy, so findNavController is first called from a click handler or result callback, once the
     * fragment is attached to its navigation host.
     */
    private val navController by lazy {
        findNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FrCharacteristicsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Registered on the activity's fragment manager, so only a result set through that same
        // manager reaches it. Binding it to viewLifecycleOwner removes the listener when the view
        // is destroyed, and it navigates only when "ad_flag" is true.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "ad_watched",
            viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean("ad_flag")) {
                logEvent(AnalyticsConstants.REWARD_COMPAT_WATCH, null)
                navigateToQuoteScreen()
            }
        }
        // Null emissions are skipped; every non-null sign triggers fetchSignData, whichever branch
        // runs.
        signUpdate.observe(viewLifecycleOwner, { it?.let { sign ->
            if (!ignoreSelected) {
                updateCurrentSign(sign)
                binding.tvSignSelector.text = sign.title
                binding.tvSelectedSignDate.text = sign.dates
                viewModel.fetchSignData(sign)
            } else viewModel.fetchSignData(sign)
        } })
        viewModel.observeTabChanges().observe(viewLifecycleOwner, { it?.let { update ->
            binding.tvTabText.text = update.text
        } })
        viewModel.observeHeaderData().observe(viewLifecycleOwner, { it?.let {
            binding.header.tvUsername.text = it.userName
            binding.header.tvBDate.text = it.userBDate
            binding.header.tvNumberOfDay.text = it.numberOfTheDay.toString()
            binding.header.tvBioRhythm.text = it.physicalBioRhythm
            // A direction of 0 shows the down arrow; any other value, such as 1 or -1, shows the
            // up arrow.
            if (it.direction == 0)
                binding.header.ivBioArrow.load(R.drawable.arrow_down) {}
            else binding.header.ivBioArrow.load(R.drawable.arrow_up) {}

            binding.header.ivUserSign.load(it.sign.icon) {}
            binding.tvSignSelector.text = it.sign.title
            binding.tvSelectedSignDate.text = it.sign.dates
            // Header data also syncs the sign selector, toolbar title and sign icons with the sign
            // it carries.
            updateCurrentSign(it.sign)
        } })
        // The quote is read from SharedPrefs once, when the view is created, and is not refreshed
        // while the view lives.
        binding.dayQuoteView.tvDailyText.text = SharedPrefs.getInstance(requireContext()).quote
        binding.btChar.setOnClickListener {
            viewModel.fetchData(TabProfile.CHARACTERISTIC)
        }
        binding.btLove.setOnClickListener {
            viewModel.fetchData(TabProfile.LOVE)
        }
        binding.btWork.setOnClickListener {
            viewModel.fetchData(TabProfile.WORK)
        }
        binding.btHealth.setOnClickListener {
            viewModel.fetchData(TabProfile.HEALTH)
        }

        binding.dayQuoteView.btDailyReadyMore.setOnClickListener {
            // Subscribers skip all ads. For other users, checkLastOpenedTime on the stored
            // last-open value decides between showing an ad first and opening the quote screen
            // directly.
            if (BillingRepo.observePurchasedLiveData().hasSub())
                navigateToQuoteScreen()
            else {
                if (checkLastOpenedTime(SharedPrefs.getInstance(requireContext()).lastOpenedQuoteFrag)) {
                    // The bundle is used only if the reward screen is chosen; for an interstitial,
                    // navigateToQuoteFragment runs once the ad closes.
                    showAds(bundleOf("source" to 1), ::navigateToQuoteFragment)
                } else navController.navigate(R.id.quoteFragment)
            }
        }
        viewModel.observeSignDetails().observe(viewLifecycleOwner, { it?.let {
            binding.tvElement.text = it.element
            binding.tvPlanet.text = it.planet
            binding.tvStone.text = it.stone
            binding.tvColor.text = it.color
            binding.tvNumber.text = it.numbers
        } })

        binding.dayQuoteView.dayQuoteView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        animateScrollContainer(binding.scrollView)

    }

    private fun navigateToQuoteFragment() {
        navigateTo(R.id.quoteFragment)
    }

    private fun navigateTo(id: Int, bundle: Bundle? = null) {
        navController.navigate(id, bundle)
    }

    // Either opens the reward screen or shows an interstitial, depending on the remote config chance
    private fun showAds(rewardBundle: Bundle, interClosedCallback: () -> Unit = {}) =
        when (FirebaseConstants.convertToIntAndHitChance(RemoteConfigRepo.showRewardOnReadMore)) {
            // The callback is not run on this path; the move to the quote screen comes later
            // through the "ad_watched" result listener in onViewCreated.
            true -> navigateTo(R.id.watchAdSimpleFragment, rewardBundle)
            // With no adHelper no ad is shown and the callback runs at once.
            false -> HoroscopeApp.instance.adHelper?.showInterstitial(this, interClosedCallback) ?: interClosedCallback()
        }

    private fun navigateToQuoteScreen() {
        navController.navigate(R.id.quoteFragment)
    }

    /**
     * Sets the selector text, icon and dates together with the toolbar title and the header icon,
     * so all five views show the same sign.
     */
    private fun updateCurrentSign(sign: Sign) {
        binding.tvSignSelector.text = sign.title
        binding.ivUserSignSelected.load(sign.icon) {}
        binding.tvSelectedSignDate.text = sign.dates
        binding.toolbar.tvToolbarSignText.text = sign.title
        binding.header.ivUserSign.load(sign.icon) {}
    }

    private fun initToolbar() {
        binding.toolbar.ivDrawer.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }
        binding.toolbar.containerSign.setOnClickListener {
            ignoreSelected = false
            showSignSelectionPopup(binding.toolbar.containerSign, Gravity.START)
        }
        // Hides the no-ads icon for subscribers when the view is created; onResume handles the
        // icon for users without a subscription.
        if (BillingRepo.observePurchasedLiveData().hasSub())
            binding.toolbar.ivNoAds.visibility = View.GONE
        binding.toolbar.ivNoAds.setOnClickListener {
            // Both the destination id and the "promo_type" value come from remote config.
            findNavController()
                .navigate(
                    RemoteConfigRepo.provideSubscriptionPage(),
                    bundleOf(Pair("promo_type", RemoteConfigRepo.subscriptionPageTypeValue))
                )
        }
        binding.toolbar.ivLike.setOnClickListener {
            rateApp()
        }
        binding.toolbar.ivShare.setOnClickListener {
            shareApp()
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Reports the screen name on every resume, not only when the view is first created.
            setScreenName(it, "CharacteristicsFragment")
        }
        // Runs on each resume, so a subscription change made while the fragment was paused is
        // picked up before the icon's visibility is updated.
        if (!BillingRepo.observePurchasedLiveData().hasSub())
            handleViewsVisibility(mutableListOf(binding.toolbar.ivNoAds))
    }
}
