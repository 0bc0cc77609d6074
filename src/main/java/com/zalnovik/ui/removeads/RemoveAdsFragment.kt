/*
 * Inflates the remove-ads screen through view binding and loads a blurred transparent colour
 * drawable into one of its image views with Coil. The binding exists only between onCreateView and
 * onDestroyView, and the binding getter throws if it is read outside that window.
 */
package com.zalnovik.ui.removeads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.Coil
import coil.request.ImageRequest
import coil.transform.BlurTransformation

import com.zalnovik.databinding.FrRemoveAdsBinding
import com.zalnovik.ui.BaseFragment

////////////////////////////////////////////////////////////////////////////////////////////////////
class RemoveAdsFragment: BaseFragment()
{
	private var _binding: FrRemoveAdsBinding? = null
	private val binding get() = _binding!!

	//-------------------------------------------------------------------------------------------------------------------------------------------------
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		_binding = FrRemoveAdsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding releases the destroyed view hierarchy, since the fragment instance
		// can outlive its view.
		_binding = null
	}

	//-------------------------------------------------------------------------------------------------------------------------------------------------
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		binding.imageView8.apply {
			val loader = Coil.imageLoader(context)
			// Inside apply, context and this refer to the image view, so the request targets it
			// directly; the blur takes the fragment's context with radius 5.
			val request = ImageRequest.Builder(context)
				.data(ColorDrawable(Color.TRANSPARENT))
				.target(this)
				.transformations(BlurTransformation(requireContext(), 5.0f))
				.build()
			// enqueue loads asynchronously and hands the result to the target; the returned
			// request handle is not kept.
			loader.enqueue(request)
		}
	}
}
