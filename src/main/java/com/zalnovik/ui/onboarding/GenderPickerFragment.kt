/*
 * Shows two tappable images for choosing a gender during onboarding. A tap marks that image as
 * selected and saves the choice in the onboarding view model, which is shared with the host
 * activity. The next button moves the host activity forward only after an image has been tapped in
 * this view, and shows a prompt otherwise.
 */
package com.zalnovik.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalnovik.R
import com.zalnovik.constants.enums.Gender
import com.zalnovik.databinding.FrGenderPickerBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.extensions.toast

class GenderPickerFragment : BaseFragment() {

    companion object {
        const val TAG = "GenderPickerFragment"

        fun newInstance() = GenderPickerFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: FrGenderPickerBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    val viewModel by activityViewModels<OnBoardingViewModel>()
    /**
     * Holds the pick for this fragment instance and starts as null. The next button checks this
     * field, not the view model, so a tap is needed here before moving on.
     */
    private var gender: Gender? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrGenderPickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCallbacks()
    }

    private fun initCallbacks() {
        binding.apply {
            ivMale.setOnClickListener {
                gender = Gender.MALE
                ivMaleSelected.visibility = View.VISIBLE
                ivFemaleSelected.visibility = View.GONE
                viewModel.saveGender(Gender.MALE)
            }

            ivFemale.setOnClickListener {
                gender = Gender.FEMALE
                ivMaleSelected.visibility = View.GONE
                ivFemaleSelected.visibility = View.VISIBLE
                viewModel.saveGender(Gender.FEMALE)
            }

            btNext.setOnClickListener {
                if (gender != null) {
                    // Disabling the button keeps repeated taps from calling next() more than once.
                    // The cast assumes the host is OnBoardingActivity.
                    btNext.isEnabled = false
                    (lifecycleActivity as OnBoardingActivity).next()
                } else {
                    // No gender picked yet, so the user is prompted and the button stays enabled.
                    context?.toast(R.string.select_gender)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reports this screen's name on every resume, and is skipped when lifecycleActivity is
        // null.
        lifecycleActivity?.let { setScreenName(it, TAG) }
    }
}
