/*
 * Drives the app's user flows end to end under Robolectric. Each test checks both the screen
 * reached and what each step wrote to SharedPrefs, the alarm manager and the notification manager.
 * reset rebinds SharedPrefs and clears the static view model factory before every test. Each test
 * then starts an activity, taps and scrolls real views through the helpers, and waits for delayed
 * work with Driver.idle or waitFor. opened() turns the last started intent into a live activity,
 * so a test can follow the app from one activity into the next.
 */
package com.zalnovik

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.zalnovik.Driver.app
import com.zalnovik.ui.onboarding.OnBoardingActivity
import com.zalnovik.ui.onboarding.OnBoardingResultActivity
import com.zalnovik.ui.onboarding.OnBoardingViewModel
import com.zalnovik.ui.settings.SettingsFragment
import com.zalnovik.ui.splash.SplashActivity
import com.zalnovik.utils.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Start, splash, onboarding and its result screen, settings and the daily notification, driven from the app's start as a person would. */
@RunWith(RobolectricTestRunner::class)
class StartFlowsTest {
    /**
     * Declared as a getter, so every read goes through getInstance after reset has run, never
     * through an instance captured earlier.
     */
    private val prefs get() = SharedPrefs.getInstance(app)

    /**
     * Setting the private static sInstance to null through reflection makes the next
     * AndroidViewModelFactory lookup create a new factory for this test's application.
     */
    @Before
    fun reset() {
        // SharedPrefs keeps the first app's preferences in a static; each test has a fresh app, and
        // background work left from an earlier test must not bring the old one back.
        Driver.resetPrefs(SharedPrefs(app))
        // So does the view model factory, which hands view models their Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    private fun str(id: Int) = app.getString(id)
    /**
     * Searches the whole activity hierarchy; !! throws when the id is absent, so a missing view
     * fails where it is looked up.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)!!
    /** A view of the page (fragment) the person sees now. */
    private fun <T : View> Activity.p(id: Int): T = Driver.fragments(this).single().requireView().findViewById(id)!!
    /**
     * performClick returns false when no OnClickListener is set, so the assertion catches a button
     * that is wired to nothing.
     */
    private fun click(v: View) { assertTrue(v.performClick()); Driver.idle(100) }
    /**
     * The button is found through p, so it belongs to the single fragment shown; if more than one
     * fragment were attached, single() would throw.
     */
    private fun Activity.tapNext() { click(p(R.id.btNext)); Driver.idle(1000) }
    /**
     * Polls cond every 200 ms of idle time until it holds or ms runs out, then asserts it once
     * more, so a timeout fails with the condition still false. With the default 10000 that is at
     * most 50 polls.
     */
    private fun waitFor(ms: Long = 10000, cond: () -> Boolean) {
        var left = ms
        while (!cond() && left > 0) { Driver.idle(200); left -= 200 }
        assertTrue(cond())
    }
    /**
     * Returns the latest toast text, or null when none was shown. It resets the shadow afterwards,
     * so the next call sees only toasts shown later.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString().also { ShadowToast.reset() }

    /** Scrolls the shown wheels of a picker to [values] (month given by its label), as a finger would. */
    private fun pick(picker: View, vararg values: Any) {
        // Every child of the picker is taken as a NumberPicker wheel, and only the visible ones
        // are kept, so the values line up with the wheels on screen, in order.
        val wheels = (0 until (picker as ViewGroup).childCount).map { picker.getChildAt(it) as NumberPicker }
            .filter { it.visibility == View.VISIBLE }
        // zip stops at the shorter list, so fewer values than wheels leave the remaining wheels
        // untouched; pick(x, 21, 30) sets only the first two visible wheels.
        wheels.zip(values).forEach { (w, value) ->
            val old = w.value
            // A month label becomes a wheel value through its position in displayedValues plus
            // minValue. For example, with minValue 1, "Sep" at index 8 gives 9.
            w.value = if (value is String) w.minValue + w.displayedValues.indexOf(value) else value as Int
            // Setting NumberPicker.value does not notify the listener, so the test calls the
            // shadow's listener itself with the old and new values, as a scroll would.
            shadowOf(w).onValueChangeListener.onValueChange(w, old, w.value)
        }
        Driver.idle()
    }

    /**
     * Reads the trigger time in the default time zone as an hour-minute pair, such as 21 to 30.
     */
    private fun alarmAt(alarm: org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm) =
        Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }.let { it[Calendar.HOUR_OF_DAY] to it[Calendar.MINUTE] }
    /**
     * The shadow of the system AlarmManager, fetched again on each access.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** The activity the app opened last, started as Android would. */
    private fun opened(): Activity? = shadowOf(app).nextStartedActivity?.let {
        // nextStartedActivity removes the intent it returns, so each call moves on to the next
        // start, and a second call returns null when only one start was made. The activity is
        // built from the intent's class with that same intent and taken through setup.
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }

    // Start and splash.
    @Test
    fun firstRunSplashSetsDefaultsAndOpensOnboarding() {
        val splash = Driver.launch(SplashActivity::class.java)
        // The splash finishes on its own; waitFor idles until it does, and only then is the
        // activity it opened read.
        waitFor { splash.isFinishing }
        assertTrue(opened() is OnBoardingActivity)
        // A first run changes subscription from its unset value -1 to 1.
        assertEquals(1, prefs.subscription)
        assertEquals(0L, prefs.appOpenCounter) // not counted before onboarding
    }

    /**
     * The qualifier gives the device a Russian locale; with prefs.language still empty, the splash
     * stores "ru".
     */
    @Test
    @Config(qualifiers = "ru")
    fun splashKeepsTheRussianOfARussianDevice() {
        val splash = Driver.launch(SplashActivity::class.java)
        waitFor { splash.isFinishing }
        assertEquals("ru", prefs.language)
    }

    @Test
    fun offlineSplashToastsAndClosesAfterThreeSeconds() {
        // With no active network, the splash shows the connection toast straight away, and later
        // finishes without starting another activity.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val t0 = System.currentTimeMillis()
        val splash = Driver.launch(SplashActivity::class.java)
        assertEquals(str(R.string.err_connect_to_intent), toast())
        assertFalse(splash.isFinishing)
        // The delay runs on real time.
        while (!splash.isFinishing && System.currentTimeMillis() - t0 < 8000) { Thread.sleep(50); Driver.idle() }
        assertTrue(splash.isFinishing)
        // At least 3000 ms must pass between launch and finishing, so an early close fails; the
        // loop above gives up at 8000 ms, so a splash that never closes cannot hang the test.
        assertTrue(System.currentTimeMillis() - t0 >= 3000)
        // null: the offline splash opens no other screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // The onboarding pager, every page filled in as a person would.
    @Test
    fun onboardingStoresAnswersAndOpensResult() {
        // The cast requires that a first run from the splash ends on OnBoardingActivity.
        val a = Driver.run(SplashActivity::class.java, 1000) as OnBoardingActivity
        val pager = a.v<ViewPager2>(R.id.rvOnBoarding)
        // The day, month and year wheels are set on the first page. 16 September 1990 is then
        // stored as "16-09-1990", which gives sign_virgo.
        pick(a.p(R.id.dayPickerD), 16); pick(a.p(R.id.dayPickerM), "Sep"); pick(a.p(R.id.dayPickerY), 1990)
        a.tapNext()
        assertEquals(1, pager.currentItem)
        assertEquals("16-09-1990", prefs.birthdate)
        assertEquals("sign_virgo", prefs.sign)
        // The name is stored exactly as typed, trailing space included; the next test shows that a
        // blank name is refused.
        a.p<EditText>(R.id.etName).setText("Anna ")
        a.tapNext()
        assertEquals("Anna ", prefs.userName)
        assertEquals(2, pager.currentItem)
        // Each choice is a tap on its image followed by Next. Gender is stored in lower case and
        // relationship status as its upper-case name.
        click(a.p(R.id.ivFemale)); a.tapNext()
        assertEquals("female", prefs.gender)
        click(a.p(R.id.ivCouple)); a.tapNext()
        assertEquals("COUPLE", prefs.relationshipStatus)
        assertEquals(4, pager.currentItem)
        // The time page reuses the dayPickerD id; its first two visible wheels take hour 21 and
        // minute 30.
        pick(a.p(R.id.dayPickerD), 21, 30)
        a.tapNext()
        assertEquals(21 to 30, prefs.prefNotificationHours to prefs.prefNotificationMinutes)
        assertEquals("21:30", prefs.prefNotificationTime)
        // Finishing onboarding schedules exactly one alarm, repeating daily at the chosen time;
        // single() fails if a second alarm exists.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(21 to 30, alarmAt(alarm))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertTrue(prefs.onBoardingDisplayed)
        assertTrue(a.isFinishing)
        assertTrue(opened() is OnBoardingResultActivity)
    }

    @Test
    fun onboardingRefusesMissingOrImpossibleAnswers() {
        // Launched directly, without passing through the splash.
        val a = Driver.launch(OnBoardingActivity::class.java)
        val pager = a.v<ViewPager2>(R.id.rvOnBoarding)
        // 31 February 2001 cannot exist, so Next shows err_invalid_date, the pager stays on page 0
        // and no birth date is stored.
        pick(a.p(R.id.dayPickerD), 31); pick(a.p(R.id.dayPickerM), "Feb"); pick(a.p(R.id.dayPickerY), 2001)
        a.tapNext()
        assertEquals(str(R.string.err_invalid_date), toast())
        assertEquals(0, pager.currentItem)
        assertEquals("", prefs.birthdate)
        // The wheels always hold a value, so a missing field reaches only the page's own check.
        val vm = ViewModelProvider(a)[OnBoardingViewModel::class.java]
        val d = a.p<SingleDateAndTimePicker>(R.id.dayPickerD).date
        assertEquals(str(R.string.err_pick_day_of_month), vm.isDateValid(null, d, d))
        assertEquals(str(R.string.err_pick_month), vm.isDateValid(d, null, d))
        assertEquals(str(R.string.err_pick_year), vm.isDateValid(d, d, null))
        assertEquals("", prefs.birthdate)
        // Only day and year change, so the month wheel still shows February. 29 February 2000 is
        // valid because 2000 is a leap year, and it is stored with sign_pisces.
        pick(a.p(R.id.dayPickerD), 29); pick(a.p(R.id.dayPickerY), 2000) // a leap day
        a.tapNext()
        assertEquals(1, pager.currentItem)
        assertEquals("29-02-2000", prefs.birthdate)
        assertEquals("sign_pisces", prefs.sign)
        // A name of spaces only counts as empty and brings err_enter_name.
        a.p<EditText>(R.id.etName).setText("   ")
        a.tapNext()
        assertEquals(str(R.string.err_enter_name), toast())
        assertEquals(1, pager.currentItem)
        a.p<EditText>(R.id.etName).setText("Bo")
        // The first Next moves from the name page to page 2; the second, with no gender chosen, is
        // refused, so the pager stays at 2.
        a.tapNext(); a.tapNext()
        assertEquals(str(R.string.select_gender), toast())
        assertEquals(2, pager.currentItem)
        // The same again after choosing male: page 3 refuses Next without a relationship status
        // and stores none.
        click(a.p(R.id.ivMale)); a.tapNext(); a.tapNext()
        assertEquals(str(R.string.select_relationship_status), toast())
        assertEquals(3, pager.currentItem)
        assertEquals("", prefs.relationshipStatus)
    }

    // Onboarding done with a sign: the splash opens the result activity, whose analysis page
    // fills its bar and opens the main screen.
    @Test
    fun resultActivityAnalysisOpensMainScreen() {
        // With onboarding done and a sign set, the splash goes to the result activity and raises
        // appOpenCounter from 4 to 5.
        prefs.onBoardingDisplayed = true; prefs.sign = "sign_leo"; prefs.birthdate = "01-08-1995"; prefs.appOpenCounter = 4
        val splash = Driver.launch(SplashActivity::class.java)
        waitFor { splash.isFinishing }
        assertEquals(5L, prefs.appOpenCounter)
        val result = opened() as OnBoardingResultActivity
        val bar = result.v<ProgressBar>(R.id.progressBar)
        // 3500 ms into the analysis the bar is partway, between 30 and 70, and the activity is
        // still open. Waiting until it finishes shows the bar at 100 and MainActivity started
        // next.
        Driver.idle(3500)
        assertTrue(bar.progress in 30..70)
        assertFalse(result.isFinishing)
        waitFor { result.isFinishing }
        assertEquals(100, bar.progress)
        assertTrue(opened() is MainActivity)
        assertTrue(prefs.onBoardingDisplayed)
    }

    /**
     * Opens MainActivity with onboarding done, English, a sign and notifications on, then taps the
     * drawer icon. The controller is returned with the single fragment, which must be
     * SettingsFragment, so a caller can call c.get() again after the activity is recreated.
     */
    private fun settings(): Pair<ActivityController<MainActivity>, Fragment> {
        prefs.onBoardingDisplayed = true; prefs.sign = "sign_virgo"; prefs.birthdate = "16-09-1990"
        prefs.subscription = 1; prefs.language = "en"
        val c = Robolectric.buildActivity(MainActivity::class.java).setup(); Driver.idle(500)
        click(c.get().p(R.id.ivDrawer)); Driver.idle(500)
        return c to Driver.fragments(c.get()).single().also { assertTrue(it is SettingsFragment) }
    }
    /**
     * Clicks a view inside the most recent popup window by its id; the click must reach a
     * listener.
     */
    private fun popup(id: Int) { assertTrue(shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id)!!.performClick()); Driver.idle(300) }
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    // Settings, opened from the main screen's drawer icon.
    @Test
    fun settingsStoresSignNotificationsAndTime() {
        val (c, f) = settings()
        val a = c.get()
        // Choosing Leo in the sign popup updates prefs, the selected-sign label and the toolbar
        // label.
        click(a.p(R.id.btSignSelect)); popup(R.id.sign_leo)
        assertEquals("sign_leo", prefs.sign)
        assertEquals("Leo", f.text(R.id.tvSelectedSign))
        assertEquals("Leo", f.text(R.id.tvToolbarSignText))
        // The no/yes popup switches subscription between 0 and 1, and the tvSubs text follows it.
        click(a.p(R.id.btSendSub)); popup(R.id.no)
        assertEquals(0, prefs.subscription)
        assertEquals(str(R.string.not_receive), f.text(R.id.tvSubs))
        click(a.p(R.id.btSendSub)); popup(R.id.yes)
        assertEquals(1, prefs.subscription)
        assertEquals(str(R.string.receive), f.text(R.id.tvSubs))
        // The time picker opens in a popup. Its first two visible wheels take 9 and 0, which are
        // stored zero-padded as "09:00" and scheduled as one daily alarm.
        click(a.p(R.id.btTimePicker))
        pick(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.single_day_picker)!!, 9, 0)
        assertEquals("09:00", prefs.prefNotificationTime)
        assertEquals(9 to 0, prefs.prefNotificationHours to prefs.prefNotificationMinutes)
        assertEquals("09:00", f.text(R.id.tvTime))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(9 to 0, alarmAt(alarm))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        // The policy and rate buttons each start an intent whose data string is compared with the
        // expected address.
        click(a.p(R.id.btPolicy))
        assertEquals(str(R.string.confidential_policy_link), shadowOf(app).nextStartedActivity.dataString)
        click(a.p(R.id.btRateUs))
        assertEquals("https://play.google.com/store/apps/details?id=com.zalnovik", shadowOf(app).nextStartedActivity.dataString)
        // btSignSelection navigates within the fragment's own NavController to the promo
        // destination.
        click(a.p(R.id.btSignSelection))
        assertEquals(R.id.promoBaseFragment, f.findNavController().currentDestination!!.id)
    }

    @Test
    fun settingsLanguageIsStoredClearsCacheAndRecreates() {
        val (c, _) = settings()
        val old = c.get()
        // A cached month horoscope is seeded so that its clearing can be seen.
        prefs.monthHoroscope = "cached"; prefs.monthHoroscopeLastFetched = 7
        click(old.p(R.id.btSelectLang)); popup(R.id.ruLang); Driver.idle(500)
        assertEquals("ru", PreferenceManager.getDefaultSharedPreferences(app).getString("Locale.Helper.Selected.Language", null))
        assertEquals("", prefs.monthHoroscope)
        assertEquals(-1L, prefs.monthHoroscopeLastFetched)
        val now = c.get()
        assertNotSame(old, now)
        assertEquals("ru", now.resources.configuration.locales[0].language)
        assertTrue(Driver.fragments(now).single() is SettingsFragment)
        // The Russian title in the view tree shows the new resources are in use, not only the
        // stored setting.
        assertTrue("Настройки" in Driver.texts(now.window.decorView))
        assertEquals("ru", prefs.language)
    }

    // The daily notification.
    @Test
    fun dailyAlarmPostsNotificationWhenOnAndBootReschedules() {
        // The boot broadcast reschedules the daily alarm from the stored hour and minute. Firing
        // the alarm posts a notification only while subscription is 1.
        prefs.prefNotificationHours = 8; prefs.prefNotificationMinutes = 15; prefs.subscription = 1
        // setPackage limits the broadcast to this app's own receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName)); Driver.idle()
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(8 to 15, alarmAt(alarm))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        // operation is the PendingIntent the alarm holds; sending it does what the alarm would do
        // at 08:15.
        alarm.operation!!.send(); Driver.idle()
        val posted = notifications.allNotifications.single()
        assertEquals(str(R.string.notification_title), shadowOf(posted).contentTitle)
        // Tapping the posted notification starts MainActivity.
        posted.contentIntent.send(); Driver.idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Cancelling removes the first notification, so the empty check below sees only what the
        // second firing posts.
        manager.cancelAll()
        // With subscription 0 the same alarm fires but posts nothing.
        prefs.subscription = 0
        alarm.operation!!.send(); Driver.idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
