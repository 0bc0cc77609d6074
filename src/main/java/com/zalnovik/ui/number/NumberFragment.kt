/*
 * Shows the numbers screen. It fills a header with name, birth date, number of the day, biorhythm
 * arrow and sign, and a body with four numbers, from two LiveData streams in NumberViewModel. It
 * also wires the toolbar actions. Signs arriving through signUpdate are passed to the view model.
 * Each header emission also refreshes the toolbar sign title. All observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed even if the fragment instance
 * survives.
 */
package com.zalnovik.ui.number

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import coil.load

import com.zalnovik.R
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.databinding.FrNumberBinding
import com.zalnovik.models.Sign
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub

class NumberFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the numbers are computed once per fragment
     * instance in the view model's init, not again when only the view is recreated.
     */
    private val viewModel: NumberViewModel by viewModels()
    private var _binding: FrNumberBinding? = null
    /**
     * Non-null accessor over _binding; it throws NullPointerException if read before onCreateView
     * has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null emissions are skipped; a non-null sign is handed to the view model's updateMySign.
        signUpdate.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.updateMySign(it)
            }
        }
        viewModel.observeHeaderData().observe(viewLifecycleOwner) { headerData ->
            if (headerData != null) {
                binding.header.tvUsername.text = headerData.userName
                binding.header.tvBDate.text = headerData.userBDate
                binding.header.tvNumberOfDay.text = "${headerData.numberOfTheDay}"
                binding.header.tvBioRhythm.text = headerData.physicalBioRhythm
                // Only a direction of exactly 0 shows the down arrow; any other value, such as 1
                // or -1, shows the up arrow.
                if (headerData.direction == 0) {
                    binding.header.ivBioArrow.load(R.drawable.arrow_down)
                } else {
                    binding.header.ivBioArrow.load(R.drawable.arrow_up)
                }
                binding.header.ivUserSign.load(headerData.sign.icon)
                // Keeps the toolbar sign title matching the header's sign on every header
                // emission.
                updateCurrentSign(headerData.sign)
            }
        }
        viewModel.observeData().observe(viewLifecycleOwner) { data ->
            if (data != null) {
                binding.tvNumberOfDay2.text = "${data.numberOfTheDay}"
                binding.tvNumberPersonal.text = "${data.personalNumber}"
                binding.tvNumberExpression.text = "${data.expressionNumber}"
                binding.tvNumberLife.text = "${data.lifestyleNumber}"
            }
        }
        animateScrollContainer(binding.scrollView)
        initToolbar()
        // The stored open time is overwritten with the current time only when checkLastOpenedTime
        // accepts the previously stored value.
        if (checkLastOpenedTime(SharedPrefs.getInstance(requireContext()).lastOpenedNumberFrag)) {
            SharedPrefs.getInstance(requireContext()).lastOpenedNumberFrag =
                System.currentTimeMillis()
        }
    }

    private fun initToolbar() {
        binding.toolbar.ivDrawer.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }
        binding.toolbar.containerSign.setOnClickListener {
            showSignSelectionPopup(binding.toolbar.containerSign, Gravity.START)
        }
        // Subscription state is read once here; onResume checks it again on each return to the
        // screen.
        if (BillingRepo.observePurchasedLiveData().hasSub()) {
            binding.toolbar.ivNoAds.visibility = View.GONE
        }

        binding.toolbar.ivNoAds.setOnClickListener {
            // Both the destination and the promo_type argument come from RemoteConfigRepo, so the
            // page shown depends on remote config.
            findNavController().navigate(
                RemoteConfigRepo.provideSubscriptionPage(),
                bundleOf("promo_type" to RemoteConfigRepo.subscriptionPageTypeValue)
            )
        }
        binding.toolbar.ivLike.setOnClickListener {
            rateApp()
        }
        binding.toolbar.ivShare.setOnClickListener {
            shareApp()
        }
    }

    private fun showRemoveAdsOverlay() {
        binding.toolbar.containerSign.visibility = View.GONE
        binding.adOverlay.adOverlay.visibility = View.VISIBLE

    }

    private fun updateCurrentSign(sign: Sign) {
        binding.toolbar.tvToolbarSignText.text = sign.title
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let { setScreenName(it, "NumberFragment") }
        // Runs on every resume, so without a subscription the no-ads icon is passed to
        // handleViewsVisibility again each time the screen returns to the foreground.
        if (!BillingRepo.observePurchasedLiveData().hasSub()) {
            handleViewsVisibility(mutableListOf(binding.toolbar.ivNoAds))
        }
    }
}
