/*
 * Carries one optional Long navigation argument, promo_type, defaulting to 0; toBundle writes it
 * under that key and fromBundle reads it back, falling back to 0 when the key is absent.
 */
package com.zalnovik.ui.onboarding.promo

import android.os.Bundle

import androidx.navigation.NavArgs

data class PromoFragmentArgs(val promoType: Long = 0L) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("promo_type", promoType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoFragmentArgs {
            bundle.classLoader = PromoFragmentArgs::class.java.classLoader
            val __promoType : Long
            if (bundle.containsKey("promo_type")) {
                __promoType = bundle.getLong("promo_type")
            } else {
                __promoType = 0L
            }
            return PromoFragmentArgs(__promoType)
        }
    }
}
