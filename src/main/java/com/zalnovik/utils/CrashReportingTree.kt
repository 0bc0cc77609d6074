/*
 * A Timber tree for release builds that filters messages by priority and writes the rest through
 * android.util.Log.
 */
package com.zalnovik.utils

import android.util.Log
import timber.log.Timber

/**
 * Release tree: verbose and debug messages are dropped, info and above go to the system log, where
 * crash and error reports are collected. Timber has already appended any throwable's stack trace
 * to the message.
 */
class CrashReportingTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The Timber priority is passed unchanged; untagged messages fall back to a fixed tag.
        Log.println(priority, tag ?: "HoroscopeApp", message)
    }
}
