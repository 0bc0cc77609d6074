/*
 * Gives subclasses a coroutine scope that logs any uncaught failure and reports it as a network
 * error string through a one-shot LiveData event, and cancels that scope when the view model is
 * cleared.
 */
package com.zalnovik.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zalnovik.R
import com.zalnovik.utils.SingleLiveEvent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

open class BaseViewModel(private val context: Application) : AndroidViewModel(context) {

    val errorLiveData = SingleLiveEvent<String>()

    private val exceptionsHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception.message ?: "exceptionsHandler")
        // postValue is used because the handler can run on a background thread.
        errorLiveData.postValue(context.getString(R.string.err_network))
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines in the scope.
     */
    private val job: CompletableJob = SupervisorJob()

    val scope = CoroutineScope(job + exceptionsHandler)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
