/*
 * Carries the navigation argument "source" for the rewarded-ad dialog, converting it to and from a
 * Bundle.
 */
package com.zalnovik.ui.ads

import android.os.Bundle
import androidx.navigation.NavArgs

data class WatchAdSimpleFragmentArgs(  val source: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("source", this.source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WatchAdSimpleFragmentArgs {
            bundle.setClassLoader(WatchAdSimpleFragmentArgs::class.java.classLoader)
            val __source : Int
            // A missing key gives -1, matching the constructor default.
            if (bundle.containsKey("source")) {
                __source = bundle.getInt("source")
            } else {
                __source = -1
            }
            return WatchAdSimpleFragmentArgs(__source)
        }
    }
}
