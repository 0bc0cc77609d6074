/*
 * Loads and shows interstitial ads for one ad id. showInter returns early for subscribers, shows
 * the held ad when one is loaded and the app is in the foreground, and otherwise starts a load.
 * The load listener stores the ad in mInterstitialAd. The full-screen callback clears it as soon
 * as the ad is shown, and on dismissal runs the one-shot closed callback and loads the next ad.
 */
package com.zalnovik.ads.helper

import android.app.Activity
import com.zalnovik.HoroscopeApp
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.Utils
import com.zalnovik.utils.extensions.hasSub
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterAdHelper(val activity: Activity, private val interstitialId: String) {

	private var mInterstitialAd: InterstitialAd? = null
	private var callbackWhenLoaded: () -> Unit = {}
	private var callbackWhenClosed: () -> Unit = {}

	/**
	 * False while no ad is held, including right after one was shown, because showing clears
	 * mInterstitialAd.
	 */
	val canShowInterstitial: Boolean
		get() = mInterstitialAd != null && Utils.checkIfAppInForeground()

	fun showInter() {
		if (BillingRepo.observePurchasedLiveData().hasSub()) {
			return
		}
		if (canShowInterstitial) {
			mInterstitialAd?.run {
				fullScreenContentCallback = DefaultFullscreenCallback()
				show(activity)
			}
		} else {
			reloadIfNeeded()
		}
	}

	fun reloadIfNeeded() {
		// Loading is skipped when the application has no adHelper yet or its init status is not
		// ALL_DONE.
		HoroscopeApp.instance.adHelper?.run {
			if (this.canLoadAds) {
				InterstitialAd.load(
					activity,
					interstitialId,
					AdRequest.Builder().build(),
					DefaultAdListener()
				)
			}
		}
	}

	fun addOnAdClosedListener(callback: () -> Unit) {
		callbackWhenClosed = callback
	}

	inner class DefaultFullscreenCallback : FullScreenContentCallback() {
		override fun onAdDismissedFullScreenContent() {
			super.onAdDismissedFullScreenContent()
			callbackWhenClosed()
			// Reset so that a registered close listener fires for one dismissal only.
			callbackWhenClosed = {}
			reloadIfNeeded()
		}

		override fun onAdShowedFullScreenContent() {
			super.onAdShowedFullScreenContent()
			// Cleared here so the same ad object is never shown a second time.
			mInterstitialAd = null
		}
	}

	inner class DefaultAdListener : InterstitialAdLoadCallback() {

		private var reloadAdsCount = 0
		private val maxReloadAdsCount = 10

		override fun onAdLoaded(interstitialAd: InterstitialAd) {
			super.onAdLoaded(interstitialAd)
			mInterstitialAd = interstitialAd
			callbackWhenLoaded()
			reloadAdsCount = 0
		}

		override fun onAdFailedToLoad(p0: LoadAdError) {
			mInterstitialAd = null
			if (reloadAdsCount < maxReloadAdsCount) {
				reloadIfNeeded()
				reloadAdsCount++
			}
		}
	}
}
