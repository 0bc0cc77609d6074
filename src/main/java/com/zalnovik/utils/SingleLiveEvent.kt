/*
 * A pending flag is raised by setValue and cleared by the first wrapped observer that sees the
 * value. postValue reaches setValue on the main thread, so it raises the flag too.
 */
package com.zalnovik.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that delivers each value set (or posted) once: the first observer to receive
 * it consumes it, and a re-subscribing observer (e.g. after a configuration change) does not get it
 * again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, only the first one notified gets the value; the rest find the
        // flag already cleared.
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag must be set before super.setValue, which notifies active observers
        // synchronously.
        pending.set(true)
        super.setValue(value)
    }
}
