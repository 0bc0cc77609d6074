/*
 * Collects the user's name during onboarding. On a next tap, the onboarding view model it shares
 * with the host activity validates the typed text. A valid name is saved, the keyboard is hidden,
 * and after a short pause in the fragment's coroutine scope the host activity moves to the next
 * step. An invalid name shows the message returned by the check.
 */
package com.zalnovik.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalnovik.databinding.FrNamePickerBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.extensions.hideKeyboard
import com.zalnovik.utils.extensions.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NamePickerFragment : BaseFragment() {

    companion object {
        const val TAG = "NamePickerFragment"

        fun newInstance() = NamePickerFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: FrNamePickerBinding? = null
    /**
     * Internal rather than private, so other code in the module can reach the views. It throws if
     * read before onCreateView has set _binding.
     */
    internal val binding get() = _binding!!

    val viewModel by activityViewModels<OnBoardingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrNamePickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCallbacks()
    }

    private fun initCallbacks() {
        binding.apply {
            btNext.setOnClickListener {
                // isNameValid returns an error message, blank when the name is valid
                viewModel.isNameValid(etName.text.toString()).let {
                    if (it.isBlank()) {
                        // Disabled before the delayed step so a second tap during the pause cannot
                        // save and advance twice.
                        btNext.isEnabled = false
                        viewModel.saveName(etName.text.toString())

                        // lifecycleScope cancels this coroutine if the fragment is destroyed
                        // during the delay, and in that case next() is not called.
                        lifecycleScope.launch {
                            etName.hideKeyboard()
                            // Let the keyboard close before moving to the next step
                            delay(50)
                            (lifecycleActivity as OnBoardingActivity).next()
                        }
                    } else {
                        // The non-blank result is shown as the message, and the button stays
                        // enabled so the user can try again.
                        context?.toast(it)
                    }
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
