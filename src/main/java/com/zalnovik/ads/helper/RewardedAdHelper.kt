/*
 * Provides load and show entry points for rewarded video. loadRewardedVideo always hands back
 * null, and showRewardedVideo invokes its callback immediately without using the ad.
 * notifyRewardedWasWatched keeps a persisted watch count in SharedPrefs.
 */
package com.zalnovik.ads.helper

import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import com.zalnovik.constants.AppFlyerConstants
import com.zalnovik.utils.SharedPrefs
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics

class RewardedAdHelper {

    fun loadRewardedVideo(fragment: Fragment, callback: (RewardedAd?) -> Unit) {
        callback(null)
    }

    fun showRewardedVideo(fragment: Fragment, rewardedAd: RewardedAd, callback: () -> Unit) {
        callback()
    }

    private fun notifyRewardedWasWatched(fragment: Fragment) {
        val context = fragment.requireActivity()
        SharedPrefs.getInstance(context).apply {
            rewardedAdWatchCounter++
            if (rewardedAdWatchCounter == 5L) {
                AppsFlyerLib.getInstance().logEvent(context.application, AppFlyerConstants.REWARD_WATCHED_5_VIDEOS, null)
                AppEventsLogger.newLogger(context).logEvent(AppFlyerConstants.REWARD_WATCHED_5_VIDEOS)
                FirebaseAnalytics.getInstance(context.application).logEvent(AppFlyerConstants.REWARD_WATCHED_5_VIDEOS, null)
            }
        }
    }
}
