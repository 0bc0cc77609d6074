/*
 * Shows the main horoscope screen: it inflates the layout, wires the tab buttons to
 * MainViewModel.fetchData, and renders the header, the main info and the tab text that the view
 * model's LiveData sources publish. The read-more buttons navigate straight to a detail screen for
 * subscribers, and otherwise may first go through showAds. A rewarded-ad result that comes back
 * under "ad_watched" finishes that navigation, using the source code stored in the bundle.
 * Subscription state from BillingRepo decides whether the tab text is covered and whether the
 * no-ads button shows. A pair of animator listeners that restart each other keeps imageView19
 * shaking while the view exists, and onDestroyView stops that loop before the binding is cleared.
 */
package com.zalnovik.ui.main

import android.animation.Animator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.caltalia.sdk.Caltalia
import com.zalnovik.HoroscopeApp
import com.zalnovik.R
import com.zalnovik.constants.AnalyticsConstants
import com.zalnovik.constants.FirebaseConstants
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.constants.enums.TabDay
import com.zalnovik.databinding.FrMainBinding
import com.zalnovik.models.MainInfo
import com.zalnovik.models.Result
import com.zalnovik.models.Sign
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub
import com.zalnovik.utils.extensions.logReward
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Everything that touches the binding must run between onCreateView and onDestroyView, because the
 * binding getter throws outside that window.
 */
class MainFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the binding never outlives the
     * fragment's view.
     */
    private var _binding: FrMainBinding? = null

    /**
     * Counts completed shake cycles of the pulse loop. The scale-down listener resets it to 0
     * after the third cycle.
     */
    var counter = 0

    private val binding: FrMainBinding
        get() {
            // checkNotNull throws IllegalStateException when the view is gone. A late callback
            // that reaches binding after onDestroyView therefore fails loudly instead of touching
            // stale views.
            return checkNotNull(_binding)
        }

    private val viewModel: MainViewModel by viewModels()
    private val navController by lazy { findNavController() }
    private val prefs by lazy { SharedPrefs.getInstance(requireContext()) }

    companion object {
        /**
         * These codes travel in the "source" bundle entry to the ad screen and come back in the
         * fragment result. The result listener acts only on NUMBER_OF_DAY, QUOTE and DETAILS.
         */
        const val NUMBER_OF_DAY = 0
        const val QUOTE = 1
        const val DETAILS = 2
        const val DETAILS_WEEK = 3
        const val DETAILS_MONTH = 4
        /**
         * Lives in the companion object, so it is shared by every instance for the whole process.
         * As a result, the shimmer start in onViewCreated happens only on the first view creation.
         */
        private var initiated = false
    }

    private val scaleDownListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        // Ends one shake cycle. After the third cycle it waits 400 ms before the next one, which
        // gives the pattern: three quick shakes, then a pause, repeated.
        override fun onAnimationEnd(animation: Animator) {
            // The view check skips the restart once the view is gone, since animateScaleUp reads
            // the binding.
            if (view != null) {
                counter++
                if (counter >= 3) {
                    // Launched in the view lifecycle scope, so the delayed restart is cancelled
                    // together with the view.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(400)
                        animateScaleUp()
                        counter = 0
                    }
                } else {
                    animateScaleUp()
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
    private val scaleUpListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        // Each move to the left is followed by a move to the right, and animateScaleDown hands
        // control back through scaleDownListener. This keeps the two listeners alternating without
        // end.
        override fun onAnimationEnd(animation: Animator) {
            animateScaleDown()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FrMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pulse loop ends with the view, so its listeners never reach a cleared binding.
        binding.imageView19.animate().setListener(null).cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered on the activity's fragment manager, bound to
        // viewLifecycleOwner, so it is removed with the view. A true "ad_flag" means the ad was
        // watched, and the "source" code picks the destination. The reward event is logged for any
        // source once the flag is true.
        lifecycleActivity?.supportFragmentManager?.setFragmentResultListener(
            "ad_watched",
            viewLifecycleOwner,
            FragmentResultListener { _, bundle ->
                logReward("got result ")

                val hasWatchedAd = bundle.getBoolean("ad_flag")
                val goalFragment = bundle.getInt("source")
                if (hasWatchedAd) {
                    when (goalFragment) {
                        NUMBER_OF_DAY -> {
                            navigateToNumberFragment()
                        }

                        QUOTE -> {
                            navigateToQuoteFragment()
                        }

                        DETAILS -> {
                            navigateToDetailsFragment()
                        }
                    }
                    logEvent(AnalyticsConstants.REWARD_MAIN_WATCH, null)
                }
            }
        )
        // Each tab button only asks the view model for data. The highlight and text follow later,
        // through observeTabChanges.
        binding.btToday.setOnClickListener { viewModel.fetchData(TabDay.TODAY) }
        binding.btTomorrow.setOnClickListener { viewModel.fetchData(TabDay.TOMORROW) }
        binding.btWeek.setOnClickListener { viewModel.fetchData(TabDay.WEEK) }
        binding.btMonth.setOnClickListener { viewModel.fetchData(TabDay.MONTH) }
        binding.numberOfDayView.btDailyNumber.setOnClickListener {
            logEvent(AnalyticsConstants.NAV_READ_MORE_NUMBER_OF_DAY, null)
            // Subscribers skip the ad gate. Others see an ad only when checkLastOpenedTime returns
            // true for the stored time of the last opening. The bundle carries NUMBER_OF_DAY so
            // the reward result can route back here.
            if (BillingRepo.observePurchasedLiveData().hasSub()) {
                navigateToNumberFragment()
            } else {
                if (checkLastOpenedTime(SharedPrefs.getInstance(requireContext()).lastOpenedNumberFrag)) {
                    val bundle = bundleOf("source" to NUMBER_OF_DAY)
                    showAds(bundle) {
                        navigateToNumberFragment()
                    }
                } else {
                    navigateToNumberFragment()
                }
            }
        }
        binding.dayQuoteView.btDailyReadyMore.setOnClickListener {
            logEvent(AnalyticsConstants.NAV_READ_MORE_QUOTE_OF_DAY, null)
            // Same gate as the number button, keyed on the stored time the quote screen was last
            // opened, with QUOTE as the source.
            if (BillingRepo.observePurchasedLiveData().hasSub()) {
                navigateToQuoteFragment()
            } else {
                if (checkLastOpenedTime(SharedPrefs.getInstance(requireContext()).lastOpenedQuoteFrag)) {
                    val bundle =
                        bundleOf("source" to QUOTE)
                    showAds(bundle) {
                        navigateToQuoteFragment()
                    }
                } else {
                    navigateToQuoteFragment()
                }
            }
        }
        binding.btReadMore.setOnClickListener {
            // Same gate again, keyed on the details screen's last-opened time and the DETAILS
            // source. This button logs no analytics event.
            if (BillingRepo.observePurchasedLiveData().hasSub()) {
                navigateToDetailsFragment()
            } else {
                if (checkLastOpenedTime(SharedPrefs.getInstance(requireContext()).lastOpenedDetailsFrag)) {
                    val bundle = bundleOf("source" to DETAILS)
                    showAds(bundle) {
                        navigateToDetailsFragment()
                    }
                } else {
                    navigateToDetailsFragment()
                }
            }
        }

        viewModel.observeHeaderData().observe(viewLifecycleOwner) { info ->
            info?.let {
                binding.header.tvUsername.text = it.userName
                binding.header.tvBDate.text = it.userBDate
                binding.header.tvNumberOfDay.text = it.numberOfTheDay.toString()
                binding.header.tvBioRhythm.text = it.physicalBioRhythm
                // A direction of 0 shows the down arrow, and any other value shows the up arrow.
                if (it.direction == 0) {
                    binding.header.ivBioArrow.load(R.drawable.arrow_down)
                } else
                    binding.header.ivBioArrow.load(R.drawable.arrow_up)
                binding.header.ivUserSign.load(it.sign.icon)
                updateCurrentSign(it.sign)
            }
        }

        // The first MainInfo replaces the loading shimmer with the scroll content. Later values
        // only refresh the fields.
        viewModel.observeMainInfo().observe(viewLifecycleOwner) { info ->
            info?.let {
                setupUserInfo(it)
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
            }
        }

        signUpdate.observe(viewLifecycleOwner) { sign ->
            sign?.let {
                // The sign is stored first, so the fetch reads the new one.
                viewModel.updateMySign(it)
                viewModel.fetchData(TabDay.TODAY)
            }
        }

        viewModel.observeTabChanges().observe(viewLifecycleOwner) { update ->
            update?.let {
                // selectTab highlights its first TextView and first View and greys out the rest.
                // Each branch therefore puts the chosen tab's pair first, and the order of the
                // other pairs does not matter.
                when (it.tab) {
                    TabDay.TODAY -> {
                        selectTab(
                            binding.tvToday,
                            binding.tvTomorrow,
                            binding.tvWeek,
                            binding.tvMonth,
                            binding.v1,
                            binding.v2,
                            binding.v3,
                            binding.v4
                        )
                    }

                    TabDay.TOMORROW -> {
                        selectTab(
                            binding.tvTomorrow,
                            binding.tvToday,
                            binding.tvWeek,
                            binding.tvMonth,
                            binding.v2,
                            binding.v1,
                            binding.v3,
                            binding.v4
                        )
                    }

                    TabDay.WEEK -> {
                        selectTab(
                            binding.tvWeek,
                            binding.tvTomorrow,
                            binding.tvToday,
                            binding.tvMonth,
                            binding.v3,
                            binding.v1,
                            binding.v2,
                            binding.v4
                        )
                    }

                    TabDay.MONTH -> {
                        selectTab(
                            binding.tvMonth,
                            binding.tvTomorrow,
                            binding.tvWeek,
                            binding.tvToday,
                            binding.v4,
                            binding.v2,
                            binding.v3,
                            binding.v1
                        )
                    }
                }
                binding.tvTabText.text = it.text
                // Non-subscribers get the tab text covered by ivTextCover.
                if (!BillingRepo.observePurchasedLiveData().hasSub()) {
                    binding.ivTextCover.visibility = View.VISIBLE
                } else {
                    binding.ivTextCover.visibility = View.GONE
                }
            }
        }
        // Because initiated is set to true just above, the scroll container animates on every view
        // creation. The shimmer starts only on the first one.
        if (!initiated) {
            initiated = true
            binding.shimmerFrameLayout.visibility = View.VISIBLE
            binding.shimmerFrameLayout.startShimmer()
        }

        initToolbar()
        if (initiated) {
            animateScrollContainer()
        }
        setupLineChart()
        val transparent = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        binding.dayQuoteView.dayQuoteView.setBackgroundColor(transparent)
        binding.numberOfDayView.numberOfDayView.setBackgroundColor(transparent)

        //promo check
        lifecycleScope.launch {
            // Runs in the fragment's own lifecycle scope rather than the view's. After 30 ms, a
            // user who has opened the app before, has no subscription and has not seen the promo
            // this session is logged as VISITED_AGAIN.
            delay(30L)
            if (prefs.appOpenCounter >= 1L) {
                Caltalia.hasActiveSubscription()
                if (BillingRepo.observePurchasedLiveData()
                        .hasSub().not() && !prefs.promoDisplayedSession
                ) {
                    logEvent(AnalyticsConstants.VISITED_AGAIN, null)
                }
            }
        }
        // Starts the shake loop that the two animator listeners keep going until onDestroyView
        // cancels it.
        animateScaleUp()

        // When active subscriptions load, the cover is recomputed, but only if a tab update has
        // already arrived. Before that, the tab observer sets the cover itself.
        BillingRepo.observeActiveSubscriptions().observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it) {
                    is Result.Success -> {
                        viewModel.observeTabChanges().value?.let {
                            if (BillingRepo.observePurchasedLiveData().hasSub().not()) {
                                //cover the text for users without a subscription
                                binding.ivTextCover.visibility = View.VISIBLE
                            } else {
                                binding.ivTextCover.visibility = View.GONE
                            }
                        }
                    }

                    is Result.Error -> {
                    }
                }
            }
        }
        // Checked once per view creation. For non-subscribers, onResume handles the no-ads button
        // instead.
        if (BillingRepo.observePurchasedLiveData().hasSub()) {
            //hide the no-ads button
            binding.toolbar.ivNoAds.visibility = View.GONE
        }
    }

    /**
     * animate() without start() begins on the next frame. Moving to -1.5 over 200 ms and then to
     * +1.5 over 100 ms makes one shake cycle.
     */
    fun animateScaleUp() {
        binding.imageView19.animate()
            .translationX(-1.5F)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200).setListener(scaleUpListener)
    }

    private fun animateScaleDown() {
        binding.imageView19.animate()
            .translationX(1.5F)
            .setDuration(100)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(scaleDownListener)
    }


    fun navigateToQuoteFragment() {
        navigateTo(R.id.quoteFragment)
    }

    fun navigateToNumberFragment() {
        navigateTo(R.id.numberFragment)
    }

    fun navigateToDetailsFragment() {
        navigateTo(R.id.detailFragment)
    }

    /**
     * A null bundle navigates with no arguments. Only the ad screen receives a bundle here.
     */
    private fun navigateTo(navId: Int, bundle: Bundle? = null) {
        navController.navigate(navId, bundle)
    }

    /**
     * The remote config chance decides between the rewarded-ad screen and an interstitial. The
     * reward screen gets rewardBundle so its result can route back here. If adHelper is null,
     * no ad is shown and the callback runs at once.
     */
    private fun showAds(rewardBundle: Bundle, interClosedCallback: () -> Unit = {}) {
        // When the remote-config chance hits, the rewarded-ad screen opens, and navigation then
        // waits for the "ad_watched" result. Otherwise the interstitial path runs the callback.
        if (FirebaseConstants.convertToIntAndHitChance(RemoteConfigRepo.showRewardOnReadMore))
            navigateTo(R.id.watchAdSimpleFragment, rewardBundle)
        else
            HoroscopeApp.instance.adHelper?.showInterstitial(
                this@MainFragment, interClosedCallback
            ) ?: interClosedCallback()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this fragment always resets the content to the
        // TODAY tab.
        viewModel.fetchData(TabDay.TODAY)
    }

    override fun onStop() {
        super.onStop()
        // The shimmer is not restarted in onStart. It runs again only if onViewCreated starts it.
        binding.shimmerFrameLayout.stopShimmer()
    }

    private fun updateCurrentSign(userSign: Sign) {
        binding.toolbar.tvToolbarSignText.text = userSign.title
        binding.header.ivUserSign.load(userSign.icon)
    }

    private fun setupUserInfo(info: MainInfo) {
        // tvBioRhythm is also written by the header observer with physicalBioRhythm. Whichever
        // observer fires last decides the shown text.
        binding.tvMainHeader.text = info.todayDate
        binding.tvAverage1.text = info.averageHint
        binding.tvAverage2.text = info.averageValue
        binding.tvPhysicalNumber.text = info.physicalNumber
        binding.tvEmotionalNumber.text = info.emotionalNumber
        binding.tvIntNumber.text = info.intNumber
        binding.header.tvBioRhythm.text = info.physicalNumber
        binding.dayQuoteView.tvDailyText.text = info.dayQuote
        binding.numberOfDayView.tvDayNumber.text = info.dayNumber

        binding.rbLove.rating = info.love
        binding.rbHealth.rating = info.health
        binding.rbWork.rating = info.work
        binding.rbDay.rating = info.day
        // info.sets is read only while the chart has no data sets. Once data exists, later
        // MainInfo values only notify the chart of a change to the data it already holds.
        if (binding.lineChart.data != null && binding.lineChart.data.dataSetCount > 0) {
            binding.lineChart.data.notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
        } else {
            val dataSets: MutableList<ILineDataSet> = mutableListOf()
            dataSets.addAll(info.sets)
            binding.lineChart.data = LineData(dataSets)
            binding.lineChart.data.notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
            binding.lineChart.invalidate()
        }
    }

    private fun selectTab(
        selected: TextView,
        tv2: TextView,
        tv3: TextView,
        tv4: TextView,
        selectedView: View,
        v2: View,
        v3: View,
        v4: View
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
     * Turns the chart into a static graphic with no touch, zoom, legend, description or axes, and
     * with zero minimum offset so the lines fill the view.
     */
    private fun setupLineChart() {
        binding.lineChart.description.isEnabled = false
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.setTouchEnabled(false)
        binding.lineChart.isDragEnabled = false
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.minOffset = 0F
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.axisLeft.isEnabled = false
        binding.lineChart.axisRight.isEnabled = false
        binding.lineChart.xAxis.isEnabled = false
    }

    private fun initToolbar() {
        binding.toolbar.ivDrawer.setOnClickListener {
            navController.navigate(R.id.settingsFragment)
        }
        binding.toolbar.containerSign.setOnClickListener {
            showSignSelectionPopup(binding.toolbar.containerSign, Gravity.START)
        }
        binding.toolbar.ivNoAds.setOnClickListener {
            // The destination id comes from remote config, so the subscription screen can change
            // without a code change.
            navController.navigate(RemoteConfigRepo.provideSubscriptionPage())
        }
        binding.toolbar.ivLike.setOnClickListener {
            rateApp()
        }
        binding.toolbar.ivShare.setOnClickListener {
            shareApp()
        }

    }

    /**
     * The container starts 500 px below its place and fully transparent, then slides up and fades
     * in over 500 ms.
     */
    private fun animateScrollContainer() {
        //anim scroll view from below to top

        binding.scrollView.translationY = 500F
        binding.scrollView.alpha = 0F
        binding.scrollView.animate().translationY(1F).alpha(1F).setDuration(500).start()
        binding.scrollView.animate().translationY(0F).setDuration(500).start()

    }

    override fun onResume() {
        super.onResume()
        logFBEvent("Main Fragment open")
        lifecycleActivity?.let {
            setScreenName(it, "MainFragment")
        }
        if (!BillingRepo.observePurchasedLiveData().hasSub()) {
            // For non-subscribers, the no-ads button goes through handleViewsVisibility on each
            // resume. For subscribers, onViewCreated has already hidden it.
            handleViewsVisibility(mutableListOf(binding.toolbar.ivNoAds))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
