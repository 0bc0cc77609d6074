/*
 * Drives the settings screen: it shows the current sign, notification choice, notification time
 * and language, and passes user changes from shared update streams to SettingsViewModel.
 * onCreateView inflates the binding, onViewCreated wires observers and click handlers, and
 * onDestroyView clears the binding, so views may only be touched between those two calls. Sign,
 * notification-time and language changes go to the view model, while the subscription value is
 * written straight to SharedPrefs. The subscription state from BillingRepo decides which upsell
 * views appear in initToolbar, hideSubLayout and onResume.
 */
package com.zalnovik.ui.settings

import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.zalnovik.MainActivity
import com.zalnovik.R
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.databinding.FrSettingsBinding
import com.zalnovik.models.Language
import com.zalnovik.models.Sign
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment() {
    private var _binding: FrSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val binding get() = _binding!!

    private val viewModel by viewModels<SettingsViewModel>()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val prefs: SharedPrefs by lazy { SharedPrefs.getInstance(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FrSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are not added
        // twice when the view is recreated.
        signUpdate.observe(viewLifecycleOwner) { sign ->
            sign?.let { viewModel.updateMySign(sign) }
        }

        languageUpdate.observe(viewLifecycleOwner) { language ->
            if (language != null) {
                // The label is updated first, then the view model, then the activity locale is
                // switched using the stored language and the system country.
                updateLanguage(language)
                viewModel.updateLanguage(language.locale)

                (lifecycleActivity as? MainActivity)?.changeLocale(prefs.language, Resources.getSystem().configuration.locale.country)
                // Popping and re-opening the settings destination rebuilds the screen so its text
                // is loaded in the new locale.
                findNavController().popBackStack()
                findNavController().navigate(R.id.settingsFragment)
            }
        }

        subscriptionUpdate.observe(viewLifecycleOwner) { sub ->
            if (sub != null) {
                updateSub(sub)
                // The value is stored in SharedPrefs directly rather than through the view model.
                prefs.subscription = sub
            }
        }

        whenSendNotification.observe(viewLifecycleOwner) { time ->
            time?.let { viewModel.setNotificationTime(time) }
        }

        viewModel.observeHeaderData().observe(viewLifecycleOwner) { data ->
            if (data != null) {
                updateToolbar(data.sign)
                // Header data and settings info both refresh the sign row, so whichever arrives
                // last sets it.
                updateCurrentSign(data.sign)
            }
        }

        viewModel.observeSettingsInfo().observe(viewLifecycleOwner) { settings ->
            if (settings != null) {
                updateCurrentSign(settings.sign)

                binding.tvSubs.text = settings.notificationSub
                binding.tvTime.text = settings.notificationSubTime
                binding.tvLanguage.text = settings.language
            }
        }

        binding.btSignSelection.setOnClickListener {
            // The destination and its promo_type argument both come from RemoteConfigRepo.
            findNavController().navigate(RemoteConfigRepo.provideSubscriptionPage(), bundleOf("promo_type" to RemoteConfigRepo.subscriptionPageTypeValue))
        }
        binding.btSignSelect.setOnClickListener {
            showSignSelectionPopup(binding.view12, Gravity.END)
        }
        binding.btSendSub.setOnClickListener {
            showSubSelectionPopup(binding.btSendSub)
        }
        binding.btTimePicker.setOnClickListener {
            showTimerPopup(binding.btTimePicker)
        }
        binding.btSelectLang.setOnClickListener {
            showLanguageSelectionPopup(binding.btSelectLang)
        }
        binding.view12.setOnClickListener {
            // Only users without a subscription are sent to the subscription page.
            if (!BillingRepo.observePurchasedLiveData().hasSub()) {
                findNavController().navigate(
                    RemoteConfigRepo.provideSubscriptionPage(),
                    bundleOf("promo_type" to RemoteConfigRepo.subscriptionPageTypeValue)
                )
            }

            // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view
            // goes away. After 3000 ms it sets view12 enabled again.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                binding.view12.isEnabled = true
            }
        }
        binding.btPolicy.setOnClickListener {
            openLink(getString(R.string.confidential_policy_link))
        }
        binding.btRateUs.setOnClickListener {
            rateApp()
        }

        initToolbar()
        hideSubLayout()
    }

    private fun updateSub(sub: Int) {
        // Only 0 shows not_receive. Any other value, for example 2, falls through to receive.
        when (sub) {
            0 -> binding.tvSubs.text = getString(R.string.not_receive)
            1 -> binding.tvSubs.text = getString(R.string.receive)
            else -> binding.tvSubs.text = getString(R.string.receive)
        }
    }

    private fun updateLanguage(language: Language) {
        // Only "en" maps to English. Every other locale, for example "de", shows the Russian
        // label.
        when (language.locale) {
            "en" -> {
                binding.tvLanguage.text = getString(R.string.english)
            }
            "ru" -> {
                binding.tvLanguage.text = getString(R.string.russian)
            }
            else -> {
                binding.tvLanguage.text = getString(R.string.russian)
            }
        }
    }

    private fun updateCurrentSign(sign: Sign) {
        binding.tvSelectedSign.text = sign.title
        binding.ivSeletedSign.apply {
            // Coil loads the icon in the background and sets it on the ImageView when the load
            // finishes.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(sign.icon).target(this).build()
            )
        }
    }
    private fun updateToolbar(sign: Sign) {
        binding.toolbar.tvToolbarSignText.text = sign.title
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let { setScreenName(it, "SettingsFragment") }

        // Without a subscription, the no-ads icon, the sign-selection button and view12 go to
        // handleViewsVisibility. With one, only view12 does.
        if (!BillingRepo.observePurchasedLiveData().hasSub()) {
            handleViewsVisibility(mutableListOf(binding.toolbar.ivNoAds, binding.btSignSelection, binding.view12))
        } else {
            handleViewsVisibility(mutableListOf(binding.view12))
        }
    }
    private fun initToolbar() {
        binding.toolbar.containerSign.setOnClickListener {
            showSignSelectionPopup(binding.toolbar.containerSign, Gravity.START)
        }

        // Hides the no-ads icon for subscribers. Its click handler is still set but cannot be
        // reached while the icon is gone.
        if (BillingRepo.observePurchasedLiveData().hasSub()) {
            binding.toolbar.ivNoAds.visibility = View.GONE
        }
        binding.toolbar.ivNoAds.setOnClickListener {
            // Unlike the other upsell entry points, this navigation passes no promo_type argument.
            findNavController().navigate(RemoteConfigRepo.provideSubscriptionPage())
        }
        binding.toolbar.ivLike.setOnClickListener {
            rateApp()
        }
        binding.toolbar.ivShare.setOnClickListener {
            shareApp()
        }
    }

    private fun hideSubLayout() {
        if (BillingRepo.observePurchasedLiveData().hasSub()) {
            binding.btSignSelection.visibility = View.GONE
            // Once the subscription button is gone, all padding on the content layout is set to
            // zero.
            binding.llContent.setPadding(0,0,0,0)
        }
    }

}
