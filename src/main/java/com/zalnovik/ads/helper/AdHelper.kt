/*
 * Holds the ad objects shared by the app: an initialization state published as LiveData, two
 * interstitial helpers built from separate ad ids read from RemoteConfigRepo, and a rewarded
 * helper. canLoadAds is true only once initStatus holds ALL_DONE. InterAdHelper checks it through
 * the application's adHelper before every load request, so no interstitial loads until that value
 * is posted.
 */
package com.zalnovik.ads.helper

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.ui.onboarding.OnBoardingResultActivity

class AdHelper(activity: Activity, val applicationContext: Context) {
    /**
     * Stays null until a status is posted, and canLoadAds treats null the same as still
     * initializing.
     */
    var initStatus: MutableLiveData<InitStatus> = MutableLiveData()

    /**
     * Each helper keeps the activity passed here and shows its ads on that activity.
     */
    private var mInterstitialAdHelper: InterAdHelper =
        InterAdHelper(activity, RemoteConfigRepo.admobInterstitialAdsId)

    private var mInterstitialStartAdHelper: InterAdHelper =
        InterAdHelper(activity, RemoteConfigRepo.startAdmobInterstitialAdsId)
    val mRewardedAdHelper: RewardedAdHelper = RewardedAdHelper()

    enum class InitStatus {
        ADMOB_INITIALIZING, ALL_DONE
    }

    val canLoadAds: Boolean
        get() = initStatus.value == InitStatus.ALL_DONE

    fun showInterstitial(
        fragment: Fragment,
        adClosedCallback: () -> Unit = {}
    ) {
        adClosedCallback()
    }

    fun showInterstitialOrSubScreenAtStart(
        activity: Activity,
        adClosedCallback: () -> Unit = {}
    ) {
        adClosedCallback()
    }

    private fun showSubScreen(fragment: Fragment) {
        fragment.findNavController().navigate(
            RemoteConfigRepo.provideSubscriptionPage(),
            bundleOf("promo_type" to RemoteConfigRepo.subscriptionPageTypeValue)
        )
    }

    private fun showSubScreenAtStart(activity: Activity?) {
        (activity as OnBoardingResultActivity).next()
    }
}
