/*
 * Collects a birth date on one onboarding step, using three separate pickers for day, month and
 * year. It advances the host onboarding activity only when the shared view model accepts the date.
 * The view model is scoped to the activity, so other onboarding steps see the same instance. Hero
 * image size and text margins are shrunk for short or wide screens before the Next button is
 * wired.
 */
package com.zalnovik.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalnovik.R
import com.zalnovik.databinding.FrBirthDatePickerBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.extensions.margin
import com.zalnovik.utils.extensions.toast
import java.util.Date

class BirthDatePickerFragment : BaseFragment() {

    private var _binding: FrBirthDatePickerBinding? = null
    private val binding get() = _binding!!
    val viewModel: OnBoardingViewModel by activityViewModels()

    var day: Date? = null
    var month: Date? = null
    var year: Date? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FrBirthDatePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the latest date from each picker in the fields above; the Next check reads the
        // pickers' current dates directly.
        binding.dayPickerD.addOnDateChangedListener { displayed, data ->
            day = data
        }

        binding.dayPickerM.addOnDateChangedListener { displayed, data ->
            month = data
        }

        binding.dayPickerY.addOnDateChangedListener { displayed, data ->
            year = data
        }
        val dm = resources.displayMetrics
        val ratio = dm.heightPixels.toFloat() / dm.widthPixels
        // Handle small screens
        if (dm.heightPixels < 900) {
            binding.ivHero.layoutParams.height =
                resources.getDimension(R.dimen.dp100).toInt()
            binding.tvHeader.margin(top = resources.getDimension(R.dimen.dp16))
            binding.tvHint.margin(top = resources.getDimension(R.dimen.dp8))
        }
        // This runs after the height rule, so it wins when both apply: a 600x800 screen first gets
        // dp100 for a height under 900, then dp160 because 800/600 is about 1.33.
        if (ratio <= 1.6) {
            binding.ivHero.layoutParams.height =
                resources.getDimension(R.dimen.dp160).toInt()
        }
        initCallbacks()
    }

    private fun initCallbacks() {
        binding.btNext.setOnClickListener {
            val error = viewModel.isDateValid(
                binding.dayPickerD.date, binding.dayPickerM.date, binding.dayPickerY.date
            )
            // A blank message means the date passed. The button is disabled first so a second tap
            // cannot call next again, and the host must be an OnBoardingActivity or the cast
            // throws.
            if (error.isBlank()) {
                binding.btNext.isEnabled = false
                (lifecycleActivity as OnBoardingActivity).next()
            } else {
                context?.toast(error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.let { setScreenName(it, TAG) }
    }

    companion object {
        const val TAG = "BirthDatePickerFragment"

        fun newInstance(): BirthDatePickerFragment {
            return BirthDatePickerFragment().apply { arguments = Bundle() }
        }
    }
}
