// Stand-in for Google Mobile Ads interstitials (AdMob; ads are not rebuilt here): a load never gets an
// ad; it reports "no fill" to the callback on the main thread, as AdMob does when it has none.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        private const val ERROR_CODE_NO_FILL = 3

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // The unit id and request are ignored; AdMob's load asks its server for an ad of that
            // unit.
            Handler(Looper.getMainLooper()).post {
                loadCallback.onAdFailedToLoad(LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
            }
        }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
