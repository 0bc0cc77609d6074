/*
 * Drives the app under Robolectric from a stored returning user through the splash, the onboarding
 * result activity and the main screen, and gives the paid-feature tests short helpers for clicks,
 * texts, navigation, purchases and the passing of time. fresh resets the process-wide fakes and
 * stores the user before any activity exists, so result and home call it first. next then polls
 * the application's started-activity queue and builds the activity asked for. The controller in
 * front is kept in current, so each next can tear down the activity that finished itself, and
 * cleanup undoes the shared fakes after every test.
 */
package com.zalnovik.paid

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.navigation.findNavController
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.Purchase
import com.caltalia.sdk.Caltalia
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalnovik.Driver
import com.zalnovik.MainActivity
import com.zalnovik.R
import com.zalnovik.ui.onboarding.OnBoardingResultActivity
import com.zalnovik.ui.splash.SplashActivity
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** A returning user's start (onboarding data stored as onboarding stores it) and the steps the tests share. */
object PaidApp {
    /**
     * Read through a getter on every access, so the helpers follow whatever application Driver
     * holds at that moment rather than one captured when the object loaded.
     */
    val app get() = Driver.app
    val prefs get() = SharedPrefs.getInstance(app)
    /**
     * Policy addresses in the order of their links, for comparing with the list that links
     * returns.
     */
    val policyLinks = listOf("https://example.com/privacy", "https://example.com/terms", "https://example.com/subscription")
    /**
     * Controller of the activity in front; null until result builds the splash, then replaced by
     * each successful next.
     */
    private var current: ActivityController<out Activity>? = null

    /** Resets the singletons that outlive a test, serves [server] as the remote config (null: its file), stores the user. */
    fun fresh(server: Map<String, Any>? = null) {
        // Frames follow the clock: Robolectric's default runs each requested frame at once, so the screens'
        // looping animations can keep the looper from ever going idle.
        ShadowChoreographer.setPaused(true)
        // Prefs are reset before the user fields below are written, so no value from an earlier
        // test survives.
        Driver.resetPrefs()
        // Purchases, queued purchase flows and the camera frame live for the whole JVM, so each
        // test starts with none of them.
        FakeBillingStore.clearPurchases()
        Caltalia.purchaseFlows.clear()
        ProcessCameraProvider.testFrame = null
        FirebaseRemoteConfig.testValues = server
        // The fields a finished onboarding leaves, including onBoardingDisplayed, written in one
        // block on the shared prefs instance.
        prefs.apply {
            userName = "Anna"; birthdate = "01-09-1990"; sign = "sign_virgo"; gender = "female"
            relationshipStatus = "SINGLE"; prefNotificationHours = 9; prefNotificationMinutes = 0
            prefNotificationTime = "09:00"; onBoardingDisplayed = true
        }
    }

    /** Leaves no purchase, served config or camera scene behind for tests that run later in this JVM. */
    fun cleanup() {
        FakeBillingStore.clearPurchases()
        FirebaseRemoteConfig.testValues = null
        ProcessCameraProvider.testFrame = null
        // Re-queries the now empty store so BillingRepo's published purchases drop any
        // subscription; the idle lets that value arrive before the next test starts.
        BillingRepo.checkPurchases()
        Driver.idle(200)
    }

    /** The activity the app starts next, driven as Android would; the one that finished itself is stopped and destroyed. */
    fun <T : Activity> next(cls: Class<T>, ms: Long = 3000): ActivityController<T> {
        // Polls in 100 ms steps: the default 3000 gives 30 polls, each idling the main looper
        // first, so an activity started by a timer is caught partway through the wait.
        repeat((ms / 100).toInt()) {
            Driver.idle(100)
            // An empty queue moves on to the next poll; the first intent found must name cls,
            // otherwise the check fails and reports the class actually started.
            val intent = shadowOf(app).nextStartedActivity ?: return@repeat
            check(intent.component!!.className == cls.name) { "opened ${intent.component!!.className}" }
            val old = current
            // The new activity is built from the very intent the app sent, so its extras reach it,
            // and setup takes it through create, start and resume.
            return Robolectric.buildActivity(cls, intent).setup().also {
                current = it
                // Only an activity that called finish is driven down to destroy; one still kept
                // under the new activity stays alive.
                if (old != null && old.get().isFinishing) old.pause().stop().destroy()
            }
        }
        // Reached only when no activity was started during the whole wait.
        error("${cls.simpleName} did not open")
    }

    /** Splash → the onboarding result activity (analysis page first). */
    fun result(server: Map<String, Any>? = null): ActivityController<OnBoardingResultActivity> {
        // fresh runs before the splash is built, so the splash starts with the stored user and the
        // served config.
        fresh(server)
        // The splash becomes current, so the following next tears it down once it has finished
        // itself.
        current = Robolectric.buildActivity(SplashActivity::class.java).setup()
        return next(OnBoardingResultActivity::class.java)
    }

    /** Splash → result activity → main screen. */
    fun home(server: Map<String, Any>? = null): ActivityController<MainActivity> =
        result(server).let { next(MainActivity::class.java, 9000) }.also { Driver.idle(500) }

    /** Lets [ms] of app time pass in steps short enough for the app's 50 ms timers (frames follow the clock here). */
    fun pass(ms: Long) {
        // Steps of 10 ms: pass(11_000) makes 1100 steps. Every tenth step sleeps 5 ms of real
        // time, letting background threads run and post back before the looper moves on.
        repeat((ms / 10).toInt()) {
            if (it % 10 == 0) Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        // A last idle runs whatever the final step queued.
        Driver.idle()
    }

    /**
     * The last fragment Driver reports is taken as the screen in front.
     */
    fun screen(a: Activity) = Driver.fragments(a).last()
    /**
     * True when the purchases BillingRepo currently publishes include a subscription.
     */
    fun hasSub() = BillingRepo.observePurchasedLiveData().hasSub()
    /**
     * Purchase time is now minus whole days of 86_400_000 ms: ageDays = 8 dates it eight days
     * back, so tests can place a purchase on either side of a plan's length.
     */
    fun buy(sku: String, ageDays: Long = 0, renewing: Boolean = false, state: Int = Purchase.PurchaseState.PURCHASED) =
        Purchase(sku, System.currentTimeMillis() - ageDays * 86_400_000L, renewing, state).also {
            // The 300 ms idle after adding lets the app see and handle the purchase before the
            // caller asserts.
            FakeBillingStore.addPurchase(it); Driver.idle(300)
        }

    /**
     * requireViewById throws instead of returning null, so a missing view fails the test right at
     * the lookup.
     */
    fun <T : View> view(a: Activity, id: Int): T = a.requireViewById(id)
    fun text(a: Activity, id: Int) = view<TextView>(a, id).text.toString()
    /**
     * Each click idles ms afterwards, 300 by default, so the screen has reacted before the next
     * assertion.
     */
    fun click(a: Activity, id: Int, ms: Long = 300) { view<View>(a, id).performClick(); Driver.idle(ms) }
    /**
     * Navigates through the activity's nav host directly, bypassing the buttons, then idles 500 ms
     * for the fragment transaction.
     */
    fun nav(a: Activity, id: Int, args: Bundle? = null) { a.findNavController(R.id.nav_host_fragment).navigate(id, args); Driver.idle(500) }

    /** Taps each link in a policy text; the addresses opened. */
    fun links(tv: TextView) = (tv.text as Spanned).getSpans(0, tv.length(), ClickableSpan::class.java)
        .map { it.onClick(tv); shadowOf(app).nextStartedActivity?.dataString }
}
