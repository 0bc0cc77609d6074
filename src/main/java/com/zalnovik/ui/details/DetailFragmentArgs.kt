/*
 * Carries the detail screen's navigation arguments and converts them to and from a Bundle under
 * the keys "tab_text" and "tab". toBundle writes both values, and fromBundle reverses it: the
 * "tab_text" key must be present, while a missing "tab" falls back to -1.
 */
package com.zalnovik.ui.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailFragmentArgs(
    val tabText: String?,
    val tab: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tab_text", this.tabText)
        result.putInt("tab", this.tab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs {
            bundle.classLoader = DetailFragmentArgs::class.java.classLoader
            val __tabText: String?
            if (bundle.containsKey("tab_text")) {
                __tabText = bundle.getString("tab_text")
            } else {
                // containsKey passes for a key stored with a null value, so a null tab_text is
                // accepted; only a missing key throws.
                throw IllegalArgumentException("Required argument \"tab_text\" is missing and does not have an android:defaultValue")
            }
            val __tab: Int
            if (bundle.containsKey("tab")) {
                __tab = bundle.getInt("tab")
            } else {
                // Matches the constructor default, so a bundle without "tab" and a default-built
                // instance agree.
                __tab = -1
            }
            return DetailFragmentArgs(
                __tabText,
                __tab
            )
        }
    }
}
