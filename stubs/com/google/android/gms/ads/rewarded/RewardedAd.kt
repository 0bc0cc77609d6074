// Stand-in for Google Mobile Ads rewarded ads (AdMob; ads are not rebuilt here): only the type the
// app names; no rewarded ad is ever loaded here.
package com.google.android.gms.ads.rewarded

abstract class RewardedAd
