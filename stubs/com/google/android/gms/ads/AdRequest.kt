// Stand-in for Google Mobile Ads (AdMob; ads are not rebuilt here): an ad request.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
