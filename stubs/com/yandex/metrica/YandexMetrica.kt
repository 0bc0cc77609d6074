// Stand-in for AppMetrica (alternative to the real mobmetricalib, for when it cannot run offline
// here): it keeps in memory the events it records, here the activity resumes and pauses that
// automatic activity tracking reports.
package com.yandex.metrica

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.Collections

object YandexMetrica {
    var config: YandexMetricaConfig? = null
        private set

    /** Recorded events, e.g. "activity_resumed: MainActivity"; readable by tests. */
    val events: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private var tracking = false

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        if (tracking) return
        tracking = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                events.add("activity_resumed: ${activity.javaClass.simpleName}")
            }

            override fun onActivityPaused(activity: Activity) {
                events.add("activity_paused: ${activity.javaClass.simpleName}")
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
