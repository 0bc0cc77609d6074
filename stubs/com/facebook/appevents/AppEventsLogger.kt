// Stand-in for Facebook App Events (alternative to the real facebook-core, for when it cannot run
// offline here): every logger adds the events it is given to one in-memory list.
package com.facebook.appevents

import android.content.Context
import java.util.Collections

class AppEventsLogger private constructor() {

    /**
     * Facebook's logger queues the event for upload; here it only joins the shared list.
     */
    fun logEvent(eventName: String) {
        events.add(eventName)
    }

    companion object {
        /** Every logged event name, in order; readable by tests. */
        val events: MutableList<String> = Collections.synchronizedList(mutableListOf())

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
