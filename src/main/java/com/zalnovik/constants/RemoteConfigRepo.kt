/*
 * Copies selected Firebase Remote Config values into plain properties, so screens can read them
 * and choose a destination. setValues must run before readers expect remote values; until it does,
 * the fields keep their initial values (-1 or 50). The ad unit ID properties are never reassigned
 * here, so they keep their constant values. provideDiscountPage turns the cached discount type
 * into a navigation destination id.
 */
package com.zalnovik.constants

import com.zalnovik.HoroscopeApp
import com.zalnovik.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get

object RemoteConfigRepo {
    /**
     * This is a getter, not a stored value, so each access goes through HoroscopeApp.instance at
     * call time rather than capturing the config when the object is created.
     */
    private val remoteConfig: FirebaseRemoteConfig
    get() = HoroscopeApp.instance.myFirebaseRemoteConfig.remoteConfig

    private const val ADMOB_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
    private const val ADMOB_INTERSTITIAL_START_ID = "ca-app-pub-3940256099942544/1033173712"
    private const val ADMOB_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917"
    private const val ADMOB_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"
    private const val ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111"

    var subscriptionPageTypeValue: Long = -1
        private set

    private var pageTypeValue: Long = -1

    /**
     * -1 is the initial value until setValues runs, and provideDiscountPage handles it the same
     * way as 0.
     */
    var discountTypeValue: Long = -1
        private set

    var showSubScreenAtStart: Long = 50
        private set

    var showRewardOnReadMore: Long = 50
        private set

    var admobInterstitialAdsId: String = ADMOB_INTERSTITIAL_ID
        private set

    var startAdmobInterstitialAdsId: String = ADMOB_INTERSTITIAL_START_ID
        private set

    var admobRewardedAdsId: String = ADMOB_REWARDED_ID
        private set

    var admobNativeAdsId: String = ADMOB_NATIVE_ID
        private set

    var admobBannerAdsId: String = ADMOB_BANNER_ID
        private set

    /**
     * SUBS_DISCOUNT_TYPE and SUBS_PAGE_NEXT_TYPE have no default here, so when no remote value
     * exists, asLong returns the library's zero default for them.
     */
    val defaultsMap = hashMapOf(
        FirebaseConstants.SUBS_PAGE_TYPE to 0L,
        FirebaseConstants.SHOW_SUB_SCREEN_AT_START to 50L,
        FirebaseConstants.SHOW_REWARD_ON_READ_MORE to 50L,
        FirebaseConstants.ADMOB_ID_INTERSTITIAL to ADMOB_INTERSTITIAL_ID,
        FirebaseConstants.ADMOB_ID_START_REWARDED to ADMOB_REWARDED_ID,
        FirebaseConstants.ADMOB_ID_START_INTERSTITIAL to ADMOB_INTERSTITIAL_START_ID,
        FirebaseConstants.ADMOB_ID_NATIVE to ADMOB_NATIVE_ID,
        FirebaseConstants.ADMOB_ID_BANNER to ADMOB_BANNER_ID
    )

    fun setValues() {

        pageTypeValue = remoteConfig[FirebaseConstants.SUBS_PAGE_TYPE].asLong()

        discountTypeValue = remoteConfig[FirebaseConstants.SUBS_DISCOUNT_TYPE].asLong()

        subscriptionPageTypeValue = remoteConfig[FirebaseConstants.SUBS_PAGE_NEXT_TYPE].asLong()

        // The remote value overwrites the initial 50 and is read as a percentage chance.
        showSubScreenAtStart = remoteConfig[FirebaseConstants.SHOW_SUB_SCREEN_AT_START].asLong()

        showRewardOnReadMore = remoteConfig[FirebaseConstants.SHOW_REWARD_ON_READ_MORE].asLong()
    }

    fun provideDiscountPage(): Int {
        var id = R.id.fullAccessPromoFragment
        // For example, a value of 1 selects fullAccessPromo1Fragment. Any value outside -1..2,
        // such as 5, matches no branch, so id keeps its initial fullAccessPromoFragment.
        when (discountTypeValue) {
            -1L, 0L -> {
                id = R.id.fullAccessPromoFragment
            }
            1L -> {
                id = R.id.fullAccessPromo1Fragment
            }
            2L -> {
                id = R.id.fullAccessPromo2Fragment
            }
        }
        return id
    }

    fun provideSubscriptionPage(): Int {
        // Returns the same destination whatever subscriptionPageTypeValue holds.
        return R.id.promoBaseFragment
    }
}
