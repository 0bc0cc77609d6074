/*
 * Builds the trial offer screen: it inflates its view binding, greets the user by the stored name
 * using a string resolved in the stored app language, turns three policy phrases inside the full
 * policy text into bold, underlined, coloured links, and sets a fixed trial button label. On each
 * resume it reports the screen under TAG.
 */
package com.zalnovik.ui.trial

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovik.R
import com.zalnovik.databinding.FrTrialPromoBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.getLocaleStringResource
import java.util.Locale
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans

class TrialPromoFragment : BaseFragment() {

    private var _binding: FrTrialPromoBinding? = null
    /**
     * Non-null access to the binding; throws if read before onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrTrialPromoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupName()
        setupPolicy()
        binding.btStartTrialSub.text = "3 дня бесплатно, затем  RUB 2 290 / неделя"
    }

    private fun setupName() {
        // Stops early when the fragment is detached, since every later call needs a context.
        if (context == null) return
        val name = SharedPrefs.getInstance(requireContext()).userName
        // The placeholder string comes from the stored language's locale rather than the device
        // locale, and then receives the user name.
        binding.tvHeader.text = String.format(
            requireContext().getLocaleStringResource(
                Locale(
                    SharedPrefs.getInstance(requireContext()).language
                ), R.string.prediction_user_name_placeholder
            ), name
        )
    }

    private fun setupPolicy() {
        val confidentialPolicy = getString(R.string.confidential_policy)
        val usagePolicy = getString(R.string.usage_policy)
        val subPolicy = getString(R.string.sub_policy)
        val fullPolicy = getString(R.string.full_privacy_policy)
        val color = Color.parseColor("#9da0d9")
        // Each span call styles the matching phrase inside fullPolicy and attaches a click that
        // opens that phrase's link.
        val spannable = Spanner(fullPolicy)
            .span(
                confidentialPolicy,
                Spans.bold(),
                Spans.underline(),
                Spans.foreground(color),
                Spans.click {
                    openLink(getString(R.string.confidential_policy_link))
                },
            )
            .span(
                usagePolicy,
                Spans.bold(),
                Spans.underline(),
                Spans.foreground(color),
                Spans.click {
                    openLink(getString(R.string.usage_policy_link))
                }
            )
            .span(
                subPolicy,
                Spans.bold(),
                Spans.underline(),
                Spans.foreground(color),
                Spans.click {
                    openLink(getString(R.string.sub_policy_link))
                }
            )
        binding.tvPrivacyPolicy.apply {
            // Without LinkMovementMethod the TextView does not route taps to the click spans, so
            // the links would not open.
            movementMethod = LinkMovementMethod()
            setLinkTextColor(color)
            text = spannable
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let {
            // The screen name is reported only while an activity is available.
            setScreenName(it, TAG)
        }
    }

    companion object {
        const val TAG = "Trial1PromoFragment"
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = TrialPromoFragment().apply {
            arguments = Bundle()
        }
    }
}
