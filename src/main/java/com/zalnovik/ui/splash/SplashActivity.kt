/*
 * Entry screen that prepares ads, language, remote config and billing, then routes the user
 * onward. When online it collects the view model's boolean sharedFlow before requesting fetch(). A
 * true result leads, after a short delay, to the onboarding result screen if onboarding was
 * already shown and a sign is stored, otherwise to onboarding. A false result goes straight to
 * onboarding. Offline it shows an error toast and closes after three seconds. The navigation
 * helpers return early once the activity is finishing or destroyed.
 */
package com.zalnovik.ui.splash

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.appsflyer.AppsFlyerLib
import com.zalnovik.HoroscopeApp
import com.zalnovik.MainActivity
import com.zalnovik.R
import com.zalnovik.ads.helper.AdHelper
import com.zalnovik.ui.BaseActivity
import com.zalnovik.ui.onboarding.OnBoardingActivity
import com.zalnovik.ui.onboarding.OnBoardingResultActivity
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.InternetUtil
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.toast

import android.content.Intent
import android.util.Log

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key, set to true when MainActivity is launched from this screen.
         */
        val comingFromSplash = "coming_from_splash_key"
    }

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // The AdHelper lives on the application instance, so it is created only when none exists
        // yet.
        if (HoroscopeApp.instance.adHelper == null) {
            HoroscopeApp.instance.adHelper = AdHelper(this, applicationContext)
        }

        viewModel.setupLang()

        if (InternetUtil.isInternetOn()) {
            HoroscopeApp.instance.myFirebaseRemoteConfig.fetchRemoteConfigInfo()

            lifecycleScope.launch {

                val prefs = SharedPrefs.getInstance(this@SplashActivity)
                // On first run the subscription is set to 1 (receive), and the flag keeps this
                // from repeating on later launches.
                if (!prefs.setupCompleted) {
                    prefs.subscription = 1
                    prefs.setupCompleted = true
                }

                BillingRepo.initBillingClient(applicationContext)

                // Collection runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                viewModel.sharedFlow.collect {
                    Log.i("tag_horo", "fetched = $it")

                    if (it) {
                        delay(500)
                        Log.i("tag_horo", "onBoardingDisplayed = ${prefs.onBoardingDisplayed}")
                        Log.i("tag_horo", "sign.isBlank() = ${prefs.sign.isBlank()}")
                        if (prefs.onBoardingDisplayed && !prefs.sign.isBlank()) {
                            OnBoardingResultActivity.start(this@SplashActivity)
                            finish()
                        } else {
                            startOnBoardingActivity()
                        }
                    } else startOnBoardingActivity()
                }
            }

            // Requested after the collecting coroutine has been launched.
            viewModel.fetch()
        } else {
            toast(R.string.err_connect_to_intent)
            // GlobalScope is not tied to this activity's lifecycle; the delayed finish() runs
            // regardless of what the screen does meanwhile.
            GlobalScope.launch {
                delay(3000)
                finish()
            }
        }

        // Runs on every creation, whether online or offline.
        viewModel.bumpOpen()

    }

    private fun tryToShowInter() {
        // The callback opens MainActivity once the ad helper is done with its interstitial or
        // subscription screen.
        HoroscopeApp.instance.adHelper?.showInterstitialOrSubScreenAtStart(this) {
            startMainActivity()
        }
    }

    private fun startMainActivity() {
        // Stops a delayed callback from starting a screen from an activity that is already
        // closing.
        if (isFinishing || isDestroyed) return
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(comingFromSplash, true)
        startActivity(intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start of this activity, not only on creation.
        AppsFlyerLib.getInstance().start(this)
    }

    private fun startOnBoardingActivity() {
        if (isFinishing || isDestroyed) return
        OnBoardingActivity.start(this)
        finish()
    }
}
