/*
 * Reads a flag kept on the application instance, so HoroscopeApp.instance must exist before the
 * call.
 */
package com.zalnovik.utils

import com.zalnovik.HoroscopeApp

object Utils {
    /** Whether the app is in the foreground, as kept by HoroscopeApp's process lifecycle observer. */
    fun checkIfAppInForeground(): Boolean = HoroscopeApp.instance.appInForeground
}
