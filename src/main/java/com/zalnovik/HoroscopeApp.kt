/*
 * Sets up the application process once, at launch. In the main process it starts AppMetrica,
 * InternetUtil, Timber, Caltalia, the remote config and AppsFlyer, then registers a process-wide
 * lifecycle observer. The AppsFlyer conversion listener passes attribution results on to Caltalia
 * together with the AppsFlyer UID. On Android P and above, any other process only gets its own
 * WebView data directory suffix and returns early. The companion instance is assigned first,
 * because AppLifecycleListener reaches appInForeground through it whenever the app moves to the
 * foreground or background.
 */
package com.zalnovik

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaAttributionProvider
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.zalnovik.ads.helper.AdHelper
import com.zalnovik.firebase.MyFirebaseRemoteConfig
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.CrashReportingTree
import com.zalnovik.utils.InternetUtil
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import timber.log.Timber

class HoroscopeApp : Application() {

    /**
     * True between ON_START and ON_STOP of the whole process. It stays false until the first
     * activity starts.
     */
    var appInForeground = false
    /**
     * Only assigned in the main process. In a secondary process onCreate returns early, so reading
     * this there throws UninitializedPropertyAccessException.
     */
    lateinit var myFirebaseRemoteConfig: MyFirebaseRemoteConfig

    var adHelper: AdHelper? = null

    companion object {
        /**
         * Assigned at the top of onCreate. Reading it before Application.onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: HoroscopeApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String? = getProcessName(this)
            // Secondary processes only get their own WebView data directory and skip the rest of the setup
            if (packageName != processName && processName != null) {
                // On P and above, WebView forbids two processes from sharing one data directory,
                // so each secondary process gets a suffix from its own name.
                WebView.setDataDirectorySuffix(processName)
                return
            }
        }

        val config =
            YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        InternetUtil.init(this)

        Timber.plant(CrashReportingTree())
        Caltalia.start(this, "YOUR_CALTALIA_API_KEY")
        myFirebaseRemoteConfig = MyFirebaseRemoteConfig()

        val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                // A null map skips both the logging and the Caltalia call; nothing is forwarded in
                // that case.
                conversionData?.run {
                    this.forEach {
                        Timber.i("conversion_attribute:  ${it.key} = ${it.value}")
                    }

                    // Forwards the whole conversion map, keyed to this install's AppsFlyer UID.
                    Caltalia.addAttribution(
                        CaltaliaAttributionProvider.appsFlyer,
                        this,
                        AppsFlyerLib.getInstance().getAppsFlyerUID(this@HoroscopeApp)
                    )
                }
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Timber.e("error onAttributionFailure :  $errorMessage")

                // Even on failure, Caltalia still receives the UID, with no conversion data.
                Caltalia.addAttribution(
                    CaltaliaAttributionProvider.appsFlyer,
                    null,
                    AppsFlyerLib.getInstance().getAppsFlyerUID(this@HoroscopeApp)
                )
            }

            override fun onAppOpenAttribution(conversionData: Map<String, String>?) {

                // App-open attribution is only logged and is never passed to Caltalia.
                conversionData?.let {
                    it.forEach {
                        Timber.d("onAppOpen_attribute: ${it.key} = ${it.value}")
                    }
                }
            }


            override fun onAttributionFailure(errorMessage: String?) {
                Timber.e("error onAttributionFailure :  $errorMessage")
            }
        }

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this)

        // Registers the UID at once with null data. A later successful conversion callback calls
        // addAttribution again, this time with the map.
        Caltalia.addAttribution(
            CaltaliaAttributionProvider.appsFlyer,
            null,
            AppsFlyerLib.getInstance().getAppsFlyerUID(this@HoroscopeApp)
        )

        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops. Events are for the app as a whole, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
    }

    /**
     * Finds the current process by matching Process.myPid() against ActivityManager's running
     * processes. Returns null if the context is null or no entry matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }


    /**
     * Relies on HoroscopeApp.instance already being set, which onCreate does before it registers
     * this observer.
     */
    class AppLifecycleListener : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            instance.appInForeground = true
            // Purchases are re-checked on every foreground and background change, so a purchase
            // completed elsewhere shows up on return.
            BillingRepo.checkPurchases()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            instance.appInForeground = false
            BillingRepo.checkPurchases()
        }
    }
}
