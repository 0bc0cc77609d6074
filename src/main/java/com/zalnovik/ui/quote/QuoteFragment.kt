/*
 * Shows the quote screen: a header with user details and the current sign, a quote with its
 * author, and a button that replaces the quote with a random one from a list read from JSON. The
 * view model's header and quote LiveData are observed and written into the binding, and sign
 * changes observed from the base fragment are passed to the view model. Subscribers get a new
 * quote at once on tapping the button, while others get one only after a rewarded video is shown.
 */
package com.zalnovik.ui.quote

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.zalnovik.HoroscopeApp
import com.zalnovik.R
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.databinding.FrQuoteBinding
import com.zalnovik.models.Quote
import com.zalnovik.models.Sign
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.LoadQuoteFromJson
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub
import com.zalnovik.utils.extensions.viewDestroyed

class QuoteFragment : BaseFragment() {

    private var _binding: FrQuoteBinding? = null
    /**
     * Throws while _binding is null, so it may only be read after onCreateView has run.
     */
    private val binding get() = _binding!!
    private val viewModel: QuoteViewModel by viewModels()

    /**
     * Stays empty until the first button tap fills it, and is only reloaded while it is still
     * empty.
     */
    var quoteList: List<Quote> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FrQuoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null signs are ignored, so the view model only ever receives a real sign.
        signUpdate.observe(viewLifecycleOwner) { sign ->
            sign?.let {
                viewModel.updateMySign(it)
            }
        }

        viewModel.observeHeaderData().observe(viewLifecycleOwner) { data ->
            data?.let { info ->
                binding.header.tvUsername.text = info.userName
                binding.header.tvBDate.text = info.userBDate
                binding.header.tvNumberOfDay.text = info.numberOfTheDay.toString()
                binding.header.tvBioRhythm.text = info.physicalBioRhythm

                // A direction of 0 shows the down arrow, and any other value shows the up arrow.
                if (info.direction == 0) {
                    binding.header.ivBioArrow.load(R.drawable.arrow_down)
                } else {
                    binding.header.ivBioArrow.load(R.drawable.arrow_up)
                }

                binding.header.ivUserSign.load(info.sign.icon)

                // The header's sign also sets the toolbar title, so both always show the same
                // sign.
                updateCurrentSign(info.sign)
            }
        }

        viewModel.observeData().observe(viewLifecycleOwner) { data ->
            data?.let { info ->
                binding.tvQuote.text = info.text
                binding.tvAuthor.text = info.author
            }
        }

        if (BillingRepo.observePurchasedLiveData().hasSub())
            binding.btnReadAnother.setCompoundDrawables(null, null, null, null)

        binding.btnReadAnother.setOnClickListener {
            // The button is disabled and the spinner shown before any loading starts, so a second
            // tap cannot start a second load.
            setUiClickable(false)
            setProgressBarVisible(true)
            if (quoteList.isEmpty()) quoteList = LoadQuoteFromJson.loadQuoteFromJson(requireContext())
            if (BillingRepo.observePurchasedLiveData().hasSub()) {
                setNewQuoteText()
                setUiClickable(true)
                setProgressBarVisible(false)
            }
            else {
                // Without a subscription a new quote is shown only after a rewarded video
                HoroscopeApp.instance.adHelper?.mRewardedAdHelper?.let {
                    // The callback can arrive after the view is gone, so it returns before
                    // touching the binding in that case.
                    it.loadRewardedVideo(this){ ad ->
                        if (viewDestroyed(this)) return@loadRewardedVideo

                        setUiClickable(true)
                        setProgressBarVisible(false)

                        // The quote changes only in the show callback; a null ad shows a toast and
                        // leaves the current quote in place.
                        ad?.let { nonNullAd ->
                            it.showRewardedVideo(this, nonNullAd) {
                                setNewQuoteText()
                            }
                        } ?: Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
                    }
                } ?: run {
                    // No ad helper: nothing will call back, so the button comes back at once.
                    setUiClickable(true)
                    setProgressBarVisible(false)
                }
            }
        }

        animateScrollContainer(binding.scrollView)

        initToolbar()

        val sharedPrefs = SharedPrefs.getInstance(requireContext())

        // The timestamp is saved only when checkLastOpenedTime returns true for the stored value.
        if (checkLastOpenedTime(sharedPrefs.lastOpenedQuoteFrag)) sharedPrefs.lastOpenedQuoteFrag = System.currentTimeMillis()
    }

    fun setNewQuoteText() {
        // Reads quoteList, which the click handler fills before it calls this method.
        val randomQuote = LoadQuoteFromJson.getRandomQuote(quoteList)
        binding.apply {
            tvQuote.text = randomQuote.text
            tvAuthor.text = randomQuote.author
        }
    }

    fun setUiClickable(enabled: Boolean) {
        binding.btnReadAnother.isEnabled = enabled
    }

    fun setProgressBarVisible(isVisible: Boolean) {
        // GONE is used instead of INVISIBLE, so the hidden spinner takes up no layout space.
        binding.pbLoadingQuote.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initToolbar() = with(binding.toolbar) {
        ivDrawer.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }

        containerSign.setOnClickListener { showSignSelectionPopup(binding.toolbar.containerSign, Gravity.START) }

        // The no-ads icon is hidden only for subscribers, but its click listener is set either
        // way.
        if (BillingRepo.observePurchasedLiveData().hasSub()) ivNoAds.visibility = View.GONE
        ivNoAds.setOnClickListener {
            findNavController().navigate(
                RemoteConfigRepo.provideSubscriptionPage(),
                bundleOf(Pair("promo_type", RemoteConfigRepo.subscriptionPageTypeValue))
            )
        }
    }

    private fun updateCurrentSign(sign: Sign) = with(binding.toolbar) {
        tvToolbarSignText.text = sign.title
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let { setScreenName(it, "QuoteFragment") }
        // This runs on every resume for non-subscribers, so the no-ads icon's visibility is set
        // again each time the screen returns.
        if (!BillingRepo.observePurchasedLiveData().hasSub()) handleViewsVisibility(mutableListOf(binding.toolbar.ivNoAds))
    }
}
