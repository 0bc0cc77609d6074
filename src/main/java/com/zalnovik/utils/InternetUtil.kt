/*
 * Keeps one Context in a process-wide field set by init and queries connection state through it on
 * every call.
 */
package com.zalnovik.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device currently has a connected network, from the system's
 * ConnectivityManager. init must run first (HoroscopeApp.onCreate); before that no network is
 * reported.
 */
object InternetUtil {
    private var appContext: Context? = null

    fun init(context: Context) {
        // Keeping the application context means this object holds no activity.
        appContext = context.applicationContext ?: context
    }

    @Suppress("DEPRECATION")
    fun isInternetOn(): Boolean {
        // A null anywhere in the chain gives false: before init, with no service, or with no
        // active network.
        val manager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
