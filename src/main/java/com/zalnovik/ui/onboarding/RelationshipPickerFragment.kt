/*
 * Onboarding step where the user picks one of four relationship statuses by tapping an image, then
 * continues with the Next button. Each tap shows only the matching check mark and saves the choice
 * at once through the activity-scoped OnBoardingViewModel. The local relationshipStatus field only
 * gates Next, which shows a toast until some status has been picked.
 */
package com.zalnovik.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.zalnovik.constants.enums.RelationshipStatus
import com.zalnovik.databinding.FrRelationshipPickerBinding
import com.zalnovik.R
import com.zalnovik.ui.BaseFragment
import com.zalnovik.utils.extensions.margin
import com.zalnovik.utils.extensions.toast

class RelationshipPickerFragment : BaseFragment() {

    private var _binding: FrRelationshipPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FrRelationshipPickerBinding get() = _binding!!

    private var relationshipStatus: RelationshipStatus? = null

    /**
     * Scoped to the host activity, so this fragment shares one OnBoardingViewModel with the
     * activity's other fragments.
     */
    val viewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FrRelationshipPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCallbacks()
        // On screens shorter than 900 pixels, the header and hint get only a dp2 top margin and
        // the Next button a dp2 bottom margin.
        if (resources.displayMetrics.heightPixels < 900) {
            binding.tvHeader.margin(top = resources.getDimension(R.dimen.dp2))
            binding.tvHint.margin(top = resources.getDimension(R.dimen.dp2))
            binding.btNext.margin(bottom = resources.getDimension(R.dimen.dp2))
        }
    }

    private fun initCallbacks() = binding.run {
        ivSingle.setOnClickListener {
            relationshipStatus = RelationshipStatus.SINGLE
            checkView(binding.ivSingleSelected)
            viewModel.selectRelationshipStatus(RelationshipStatus.SINGLE)
        }
        ivMarriage.setOnClickListener {
            relationshipStatus = RelationshipStatus.MARRIAGE
            checkView(binding.ivMarriageSelected)
            viewModel.selectRelationshipStatus(RelationshipStatus.MARRIAGE)
        }
        ivCouple.setOnClickListener {
            relationshipStatus = RelationshipStatus.COUPLE
            checkView(binding.ivCoupleSelected)
            viewModel.selectRelationshipStatus(RelationshipStatus.COUPLE)
        }
        ivComplicated.setOnClickListener {
            relationshipStatus = RelationshipStatus.COMPLICATED
            checkView(binding.ivComplicatedSelected)
            viewModel.selectRelationshipStatus(RelationshipStatus.COMPLICATED)
        }
        btNext.setOnClickListener {
            if (relationshipStatus != null) {
                // Disabled before next() so repeated taps cannot advance more than once. The cast
                // requires the host to be OnBoardingActivity and throws otherwise.
                btNext.isEnabled = false
                (lifecycleActivity as OnBoardingActivity).next()
            } else {
                context?.toast(R.string.select_relationship_status)
            }
        }
    }

    /**
     * Hides all four check marks, then shows the selected one, so exactly one is visible after any
     * tap.
     */
    private fun checkView(selected: ImageView) {
        binding.ivSingleSelected.visibility = View.INVISIBLE
        binding.ivMarriageSelected.visibility = View.INVISIBLE
        binding.ivCoupleSelected.visibility = View.INVISIBLE
        binding.ivComplicatedSelected.visibility = View.INVISIBLE
        selected.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen name each time the fragment resumes; this is skipped when no
        // activity is attached.
        lifecycleActivity?.let { setScreenName(it, "RelationshipPickerFragment") }
    }

    companion object {
        const val TAG = "RelationshipPickerFragment"
        fun newInstance() = RelationshipPickerFragment().apply {
            arguments = Bundle()
        }
    }
}
