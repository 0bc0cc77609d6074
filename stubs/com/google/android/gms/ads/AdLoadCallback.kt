// Stand-in for Google Mobile Ads (AdMob; ads are not rebuilt here): the load callback base type.
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
