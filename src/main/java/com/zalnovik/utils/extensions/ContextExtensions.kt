/*
 * Context helpers for reading a string in a chosen language and for showing short toasts.
 */
package com.zalnovik.utils.extensions

import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.annotation.StringRes
import java.util.Locale

/**
 * The string resId in the language of lc, whatever locale the context itself uses. The
 * application context is used so that an activity's own locale handling does not replace lc.
 */
fun Context.getLocaleStringResource(lc: Locale, @StringRes resId: Int): String {
    val base = applicationContext ?: this
    // A copy is changed, so the context's own configuration stays as it is.
    val config = Configuration(base.resources.configuration)
    config.setLocale(lc)
    // A new configuration context is built on every call; nothing is cached.
    return base.createConfigurationContext(config).getString(resId)
}

/** The id of the drawable called name in this app's package, or 0 if there is none. */
fun Context.getResourceByName(name: String): Int =
    resources.getIdentifier(name, "drawable", packageName)

fun Context.toast(message: String) {
    // Toast needs a thread with a Looper, normally the main thread; the short duration is fixed
    // for both overloads.
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
