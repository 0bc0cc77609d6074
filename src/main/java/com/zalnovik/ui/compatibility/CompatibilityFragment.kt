/*
 * Shows a sign compatibility screen: the user's sign sits in the left slot, a sign picked from a
 * three-column grid fills the right slot, and a check produces a rating with two text results. The
 * view model drives the screen through LiveData, and onViewCreated observes its header data, sign
 * selection, grid list, results and errors. Subscribers get the check at once. Other users are
 * sent to an ad screen, and the check runs when an "ad_watched" result with a true flag comes
 * back. Back presses and showCompat(null) switch from the result view back to the picker.
 */
package com.zalnovik.ui.compatibility

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.zalnovik.R
import com.zalnovik.adapters.SignsAdapter
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.constants.enums.CompatPosition
import com.zalnovik.databinding.FragmentCompatibilityBinding
import com.zalnovik.models.CompatUpdate
import com.zalnovik.models.Sign
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub
import com.zalnovik.utils.extensions.toast

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompatibilityFragment : BaseFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView, where it is cleared so the
     * fragment does not keep the destroyed view tree.
     */
    private var _binding: FragmentCompatibilityBinding? = null
    /**
     * Throws if read outside the view lifecycle, so callbacks that can fire after onDestroyView
     * must not use it.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<CompatibilityViewModel>()
    private val navController by lazy {
        findNavController()
    }

    private val prefs by lazy {
        SharedPrefs.getInstance(requireContext())
    }

    /**
     * Created on first use, which needs an attached context. Each tapped grid item is first
     * highlighted in the adapter and then passed to the view model as the selected sign.
     */
    private val adapter by lazy {
        SignsAdapter(requireContext()) {
            updateSelected(it)
            viewModel.selectSign(it)
        }
    }

    private fun updateSelected(sign: Sign) {
        adapter.updateSelected(sign.key)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from creation and tied to this fragment's lifecycle, so it takes every back
        // press while the fragment is at least started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * With the result view open, back only returns to the picker and scrolls to the top over 500
     * ms; otherwise it leaves the screen.
     */
    private fun onBackPressed() {
        if (binding.compatContainer.isVisible) {
            showCompat(null)
            binding.scrollView.smoothScrollTo(0, 0, 500)
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCompatibilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null emissions are ignored; any other value updates the user's own sign in the view
        // model.
        signUpdate.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.updateMySign(it)
            }
        }
        // Runs the compatibility check once the user has watched the ad
        lifecycleActivity?.supportFragmentManager?.setFragmentResultListener("ad_watched", viewLifecycleOwner) { _, bundle ->
            val result = bundle.getBoolean("ad_flag")
            if (result) {
                viewModel.checkCompat()
            }
        }
        binding.rvGrid.adapter = adapter
        binding.rvGrid.layoutManager = GridLayoutManager(requireContext(), 3)
        initCallbacks()
        initToolbar()
        // Header data carries the user's sign, which fills both the toolbar title and the left
        // slot.
        viewModel.observeHeaderData().observe(viewLifecycleOwner) {
            it?.let {
                updateCurrentSign(it.sign)
                updateSign(it.sign, binding.ivMale, binding.tvLeft, binding.tvSubLeft)
            }
        }
        // The selected sign always fills the right slot.
        viewModel.observeSignSelection().observe(viewLifecycleOwner) {
            it?.let {
                updateSign(it.sign, binding.ivFemale, binding.tvRight, binding.tvSubRight)
            }
        }
        viewModel.observeData().observe(viewLifecycleOwner) {
            it?.let {
                adapter.setList(it)
            }
        }
        // Only non-null updates open the result view; hiding goes through showCompat(null) or
        // hideCompat.
        viewModel.observeCompatUpdate().observe(viewLifecycleOwner) {
            it?.let {
                showCompat(it)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let {
                context?.toast(it)
            }
        }
        // Marks the stored user sign in the grid before the view model sends data, and
        // notifyDataSetChanged rebinds every item so the mark is drawn.
        adapter.userSign = prefs.sign
        adapter.notifyDataSetChanged()
        // Requests the initial data only after all observers above are registered.
        viewModel.initData()
    }

    /**
     * A non-null update replaces the grid, check button and dot indicators with the result view;
     * null hands over to hideCompat.
     */
    private fun showCompat(update: CompatUpdate?) {
        update?.let {
            binding.compatProgressContainer.isVisible = true
            binding.ivCompatBG.isVisible = true
            binding.tvSubLeft.isVisible = true
            binding.tvSubRight.isVisible = true
            binding.rvGrid.isVisible = false
            binding.btCheckCompatibility.isVisible = false
            binding.leftDots.isVisible = false
            binding.rightDots.isVisible = false
            // For a rating of 75, the label reads "75%" and the progress bar is set to 75.
            binding.tvCompatRating.text = it.rating.toString() + "%"
            binding.progressBar.progress = it.rating
            ObjectAnimator.ofInt(binding.progressBar, "progress", it.rating).setDuration(1000).start()
            // The update's text must hold at least two entries, or these lookups throw
            // IndexOutOfBoundsException.
            binding.tvMarrige.text = it.text[0]
            binding.tvLuck.text = it.text[1]
            // Setting alpha to 0 before making the container visible makes it fade in over 800 ms
            // instead of appearing at full opacity.
            binding.compatContainer.alpha = 0f
            binding.compatContainer.isVisible = true
            binding.compatContainer.animate().alpha(1f).setDuration(800).start()
        } ?: run {
            hideCompat()
        }
    }

    /**
     * Restores the picker state: the grid, check button and dots are shown, and the result and
     * progress views are hidden.
     */
    private fun hideCompat() {
        binding.compatContainer.isVisible = false
        binding.tvSubLeft.isVisible = false
        binding.tvSubRight.isVisible = false
        binding.rvGrid.isVisible = true
        binding.ivCompatBG.isVisible = false
        binding.tvSubLeft.isVisible = true
        binding.tvSubRight.isVisible = true
        binding.compatProgressContainer.isVisible = false
        binding.btCheckCompatibility.isVisible = true
        binding.leftDots.isVisible = true
        binding.rightDots.isVisible = true
    }

    /**
     * Enqueues an asynchronous Coil load of the sign icon into the given image view with a
     * crossfade, and fills the title and date texts, so one method serves both slots.
     */
    private fun updateSign(
        sign: Sign,
        iv: ImageView,
        tv: TextView,
        sub: TextView,
    ) {
        val icon = sign.icon
        val imageLoader = Coil.imageLoader(iv.context)
        val request = ImageRequest.Builder(iv.context)
            .data(icon)
            .target(iv)
            .crossfade(true)
            .build()
        imageLoader.enqueue(request)
        tv.text = sign.title
        sub.text = sign.dates
    }

    private fun initCallbacks() {
        binding.ivMale.setOnClickListener {
            viewModel.changePosition(CompatPosition.LEFT)
        }
        binding.ivFemale.setOnClickListener {
            viewModel.changePosition(CompatPosition.RIGHT)
        }
        // When hasSub reports a subscription, the check runs immediately. Otherwise the ad screen
        // opens with source 0, and the check later comes from the "ad_watched" listener set up in
        // onViewCreated.
        binding.btCheckCompatibility.setOnClickListener {
            if (BillingRepo.observePurchasedLiveData().hasSub()) {
                viewModel.checkCompat()
            } else {
                navController.navigate(
                    R.id.watchAdSimpleFragment,
                    bundleOf("source" to 0),
                )
            }
        }
        binding.toolbar.ivDrawer.setOnClickListener {
            if (binding.compatContainer.isVisible) {
                hideCompat()
                lifecycleScope.launch {
                    delay(50)
                    binding.scrollView.smoothScrollTo(0, 0, 500)
                }
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.ivDrawer.setOnClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }
        binding.toolbar.containerSign.setOnClickListener {
            showSignSelectionPopup(binding.toolbar.containerSign, Gravity.START)
        }
        // Subscribers never see the no-ads button. For other users, onResume passes it to
        // handleViewsVisibility.
        if (BillingRepo.observePurchasedLiveData().hasSub()) {
            binding.toolbar.ivNoAds.isVisible = false
        }
        binding.toolbar.ivNoAds.setOnClickListener {
            // Both the destination and the promo_type argument come from RemoteConfigRepo, so
            // remote configuration decides which subscription screen opens.
            findNavController().navigate(
                RemoteConfigRepo.provideSubscriptionPage(),
                bundleOf("promo_type" to RemoteConfigRepo.subscriptionPageTypeValue),
            )
        }
        binding.toolbar.ivLike.setOnClickListener {
            rateApp()
        }
        binding.toolbar.ivShare.setOnClickListener {
            shareApp()
        }

    }

    /**
     * Besides setting the toolbar title, takes the grid mark from the sign stored in prefs rather
     * than from the passed sign.
     */
    private fun updateCurrentSign(sign: Sign) {
        binding.toolbar.tvToolbarSignText.text = sign.title
        adapter.userSign = prefs.sign
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let {
            // Reports this screen under TAG on every resume.
            setScreenName(it, TAG)
        }
        if (!BillingRepo.observePurchasedLiveData().hasSub()) {
            handleViewsVisibility(mutableListOf(binding.toolbar.ivNoAds))
        }
    }

    companion object {
        const val TAG = "CompatibilityFragment"
    }
}
