// Stand-in for the AppsFlyer SDK (alternative to the real af-android-sdk, for when it cannot run
// offline here): it keeps the events it is given in memory. With no attribution server reachable,
// start() reports the conversion data as failed to the listener given to init().
package com.appsflyer

import android.content.Context
import java.util.Collections
import java.util.UUID

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private var conversionListener: AppsFlyerConversionListener? = null
    private var started = false

    /** Logged events as (name, values); readable by tests. */
    val events: MutableList<Pair<String, Map<String, Any>?>> = Collections.synchronizedList(mutableListOf())

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        this.conversionListener = conversionListener
        return this
    }

    fun start(context: Context) {
        if (started) return
        started = true
        conversionListener?.onConversionDataFail("No attribution server reachable")
    }

    /**
     * The event is only kept in memory; the AppsFlyer SDK's logEvent sends it to AppsFlyer's
     * servers.
     */
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        events.add(eventName to eventValues?.toMap())
    }

    /** The install's id, made once and kept in the app's preferences. */
    fun getAppsFlyerUID(context: Context): String {
        val prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        return prefs.getString("uid", null) ?: "${System.currentTimeMillis()}-${UUID.randomUUID()}".also {
            prefs.edit().putString("uid", it).apply()
        }
    }

    companion object {
        private val shared by lazy { AppsFlyerLib() }

        @JvmStatic
        fun getInstance(): AppsFlyerLib = shared
    }
}
