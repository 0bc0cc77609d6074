/*
 * Onboarding page where the user picks a time on a 24-hour picker. Tapping Next reads the picker's
 * current date, converts it, and passes hour, minute and the converted value to the
 * activity-scoped OnBoardingViewModel. It then asks the hosting OnBoardingActivity to advance its
 * pager. The binding is created in onCreateView and must exist before onViewCreated wires up the
 * picker, the button and the margins.
 */
package com.zalnovik.ui.onboarding

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.zalnovik.R
import com.zalnovik.databinding.FrNotificationsPickerBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.extensions.margin
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import java.util.Date

class NotificationsPickerFragment : BaseFragment() {

    companion object {
        const val TAG = "NotificationsPickerFragment"
        fun newInstance() = NotificationsPickerFragment().apply { arguments = Bundle() }
    }

    /**
     * Scoped to the hosting activity, so it outlives this fragment and is shared with anything
     * else using activityViewModels on that activity.
     */
    val viewModel: OnBoardingViewModel by activityViewModels()

    private var _binding: FrNotificationsPickerBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: FrNotificationsPickerBinding get() = _binding!!

    /**
     * Both fields are written by the picker's change listener, while the Next handler reads the
     * picker's date directly.
     */
    private var selectedDate: Date? = null
    private var timeSelected = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrNotificationsPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing false gives 24-hour wheels with no AM/PM column.
        binding.dayPickerD.setIsAmPm(false)
        binding.dayPickerD.setTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.avenir_next_regular))
        binding.dayPickerD.addOnDateChangedListener(object :
            SingleDateAndTimePicker.OnDateChangedListener {
            override fun onDateChanged(displayed: String?, date: Date?) {
                timeSelected = true
                selectedDate = date
            }
        })

            binding.btNext.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Disabled first so a quick second tap cannot call next() twice and skip a
                    // page, and nothing here enables it again.
                    binding.btNext.isEnabled = false
                    val date = binding.dayPickerD.date
                    val time = convertToLocalDateTimeViaMillisecond(date)

                    // The Triple carries hour, minute and the full converted value, so a pick of
                    // 21:30 sends (21, 30, time).
                    viewModel.setupNotifications(Triple(time.hour, time.minute, time))

                    (lifecycleActivity as OnBoardingActivity).next()
                }
            })

        // heightPixels is raw pixels, not dp, so a 480x854 screen gets the tighter margins while a
        // 1080x1920 screen keeps the layout's own.
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val heightPixels = displayMetrics.heightPixels

        // Tighter margins on short screens
        if (heightPixels < 900) {
            binding.tvHeader.margin(top = resources.getDimension(R.dimen.dp16))
            binding.tvHint.margin(top = resources.getDimension(R.dimen.dp8))
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported only while the fragment is attached to an activity.
        lifecycleActivity?.let { setScreenName(it, "NotificationsPickerFragment") }
    }
}
