/*
 * Shows the three palm-line ratings and texts stored in shared preferences, then plays a staggered
 * entrance animation for each line's underline and hand image. onCreateView inflates the binding
 * that every other method reads through the non-null accessor. onViewCreated fills six text views
 * and starts one coroutine that animates the three pairs in order, 50 ms apart. onResume reports
 * the screen name when an activity is available.
 */
package com.zalnovik.ui.palm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import com.zalnovik.databinding.FrPalmScanResultBinding
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.SharedPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PalmScanResultFragment : BaseFragment() {

    private var _binding: FrPalmScanResultBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so requireContext is first called in onViewCreated, while the fragment is attached.
     */
    val prefs: SharedPrefs by lazy {
        SharedPrefs.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrPalmScanResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            tvResultRating1.text = prefs.lifeLineRating
            tvResultRating2.text = prefs.headLineRating
            tvResultRating3.text = prefs.heartLineRating

            tvResultText1.text = prefs.lifeLine
            tvResultText2.text = prefs.headLine
            tvResultText3.text = prefs.heartLine
        }

        // Scoped to the view lifecycle, so the delays are cancelled together with the view. Each
        // step waits only 50 ms while the animations last 350 to 700 ms, so all three overlap: the
        // second pair starts at about 50 ms and the third at about 100 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            // First line
            withContext(Dispatchers.Main) {
                animateLinesContainer(binding.resultHeaderUnderline)
                animateHandContainer(binding.ivLine1)
            }

            delay(50)

            // Second line
            withContext(Dispatchers.Main) {
                animateLinesContainer(binding.resultHeaderUnderline2)
                animateHandContainer(binding.ivLine2)
            }

            delay(50)

            // Third line
            withContext(Dispatchers.Main) {
                animateLinesContainer(binding.resultHeaderUnderline3)
                animateHandContainer(binding.ivLine3)
            }
        }
    }

    private fun animateLinesContainer(view: View) {
        // Fade in and scale up the line container
        view.scaleX = 0.1f
        view.alpha = 0.0f
        view.animate()
            .alpha(1f)
            .setDuration(350)
            .start()
        view.animate()
            .scaleX(1.0f)
            .setDuration(350)
            .start()
    }

    private fun animateHandContainer(view: View) {
        // Fade in and scale up the hand container
        view.scaleX = 0.1f
        view.scaleY = 0.1f
        view.alpha = 0.0f
        view.animate()
            .alpha(1f)
            .setDuration(700)
            .setInterpolator(AccelerateInterpolator())
            .start()
        view.animate()
            .scaleX(1.0f)
            .setDuration(700)
            .setInterpolator(OvershootInterpolator())
            .start()
        view.animate()
            .scaleY(1.0f)
            .setDuration(700)
            .setInterpolator(OvershootInterpolator())
            .start()
    }

    override fun onResume() {
        super.onResume()
        // setScreenName is skipped when lifecycleActivity is null.
        lifecycleActivity?.let {
            setScreenName(
                it,
                "PalmScanResultFragment",
            )
        }
    }
}
