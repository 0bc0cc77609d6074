/*
 * Exposes a stored quote and its author to the UI as LiveData. Construction starts a coroutine on
 * the inherited scope, which reads both values from the inherited prefs and publishes them
 * together as one QuoteData. Observers receive that value through observeData.
 */
package com.zalnovik.ui.quote

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalnovik.domain.HeaderViewModel
import com.zalnovik.models.QuoteData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

////////////////////////////////////////////////////////////////////////////////////////////////////
class QuoteViewModel(context: Application) : HeaderViewModel(context)
{
	////////////////////////////////////////////////////////////////////////////////////////////////////
	val  _liveData = MutableLiveData<QuoteData>()

	//-------------------------------------------------------------------------------------------------------------------------------------------------
	init
	{
		fetchData()
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	fun observeData(): LiveData<QuoteData>
	{
		// Returned as the read-only LiveData type, so callers of this method observe the value
		// without being able to set it.
		return _liveData
	}

	//-------------------------------------------------------------------------------------------------------------------------------------------------
	private fun fetchData()
	{
		scope.launch {
			withContext(Dispatchers.Main) {
				// Assigning value rather than calling postValue must happen on the main thread,
				// which is why this step switches to Dispatchers.Main.
				_liveData.value = QuoteData(prefs.quote, prefs.quoteAuthor)
			}
		}
	}

}
