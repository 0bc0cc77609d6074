/*
 * Tests the main screen with MainActivity launched directly over prefs as onboarding and the
 * splash leave them: header, horoscope tabs and ratings, the biorhythm chart and its cache, the
 * sign picker, the ad gate, the toolbar and the detail page. open must start every test: it resets
 * prefs, the horoscope memory cache and the fake store, writes the user, fetches config, starts
 * billing and only then launches the activity, swapping in an ad helper built with it. Expected
 * texts and ratings are fixed for the stored sign and language. unpaid puts the shared singletons
 * back after each test.
 */
package com.zalnovik.ui.main

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.Purchase
import com.github.mikephil.charting.charts.LineChart
import com.zalnovik.Driver
import com.zalnovik.HoroscopeApp
import com.zalnovik.MainActivity
import com.zalnovik.R
import com.zalnovik.ads.helper.AdHelper
import com.zalnovik.constants.RemoteConfigRepo
import com.zalnovik.domain.repo.HoroscopeRepo
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The main screen and what it opens, from MainActivity after onboarding has stored the user. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Set by open; every helper below reads views from it, so open must run first.
     */
    private lateinit var a: MainActivity
    private val prefs get() = SharedPrefs.getInstance(Driver.app)
    /**
     * Looked up on every access, so it follows the activity open launched last.
     */
    private val nav get() = Navigation.findNavController(a, R.id.nav_host_fragment)
    /**
     * Id of the destination in front; the double bang throws when the graph has none.
     */
    private val dest get() = nav.currentDestination!!.id

    /** What onboarding and the splash leave behind, then MainActivity as the result screen opens it. */
    private fun open(sub: Boolean = false, sign: String = "sign_virgo", stored: SharedPrefs.() -> Unit = {}) {
        // Prefs, memory cache and store are cleared before anything is written, so no earlier test
        // leaks into this one.
        Driver.resetPrefs()
        HoroscopeRepo.clearMemoryCache()
        FakeBillingStore.clearPurchases()
        // A renewing monthly purchase dated now makes the user a subscriber from the first
        // purchase check.
        if (sub) FakeBillingStore.addPurchase(Purchase("montly_full_access", System.currentTimeMillis(), true))
        prefs.apply {
            userName = "Anna"; birthdate = "05-09-1990"; this.sign = sign; onBoardingDisplayed = true
            language = "en"; subscription = 1; setupCompleted = true
            // A test's own fields are written last, so they override the defaults above.
            stored()
        }
        // Config and billing start before the activity, and 300 ms of idling lets both settle
        // before it is created.
        HoroscopeApp.instance.myFirebaseRemoteConfig.fetchRemoteConfigInfo()
        BillingRepo.initBillingClient(Driver.app)
        Driver.idle(300)
        a = Driver.launch(MainActivity::class.java)
        // The app-wide ad helper is replaced by one built with this activity, then 1.5 s lets the
        // screen load its content.
        HoroscopeApp.instance.adHelper = AdHelper(a, Driver.app)
        Driver.idle(1500)
    }

    /** Leaves the shared singletons unpaid and at the configured chance for other test classes. */
    @After
    fun unpaid() {
        // Clears purchases, makes BillingRepo drop the subscription and puts the reward chance
        // back to 50, the value the config defaults give.
        FakeBillingStore.clearPurchases(); BillingRepo.checkPurchases(); Driver.idle(300); chance(50)
    }

    /**
     * Writes RemoteConfigRepo's field by reflection so the gate can be switched without a fetch;
     * setLong on a null receiver works only because the field is static.
     */
    private fun chance(percent: Long) = RemoteConfigRepo::class.java.getDeclaredField("showRewardOnReadMore")
        .apply { isAccessible = true }.setLong(null, percent)

    private fun <T : View> v(id: Int): T = a.findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Idles 800 ms after a click by default, longer than PaidApp's 300.
     */
    private fun click(id: Int, ms: Long = 800) { v<View>(id).performClick(); Driver.idle(ms) }
    private fun rating(id: Int) = v<MaterialRatingBar>(id).rating
    /**
     * Exactly one dialog fragment must be showing; single throws on none or several.
     */
    private fun dialogView(): View = Driver.fragments(a).filterIsInstance<DialogFragment>().single().requireView()

    @Test
    fun mainScreenShowsUserHoroscopeTabsAndBottomBar() {
        open()
        assertEquals("Anna", text(R.id.tvUsername))
        // The stored birthdate is shown as two-digit day, short month name and year.
        assertEquals("05 Sep 1990", text(R.id.tvBDate))
        assertEquals(prefs.dayNum.toString(), text(R.id.tvNumberOfDay))
        assertEquals(prefs.dayNum.toString(), text(R.id.tvDayNumber))
        // The biorhythm percentage is always two digits and a percent sign.
        assertTrue(text(R.id.tvBioRhythm).matches(Regex("\\d\\d%")))
        assertEquals("Virgo", text(R.id.tvToolbarSignText))
        assertTrue(v<ImageView>(R.id.ivUserSign).drawable != null)
        // Today: Virgo's "01.02" document (the first day index).
        assertEquals("Trust your first impression.", text(R.id.tvTabText))
        assertEquals(View.VISIBLE, v<View>(R.id.ivTextCover).visibility)
        // Day, love, health and work ratings for the stored sign.
        assertEquals(listOf(5f, 3f, 4f, 3f), listOf(R.id.rbDay, R.id.rbLove, R.id.rbHealth, R.id.rbWork).map(::rating))
        // Three data sets, matching the three percentages checked below.
        assertEquals(3, v<LineChart>(R.id.lineChart).data.dataSetCount)
        for (id in listOf(R.id.tvPhysicalNumber, R.id.tvEmotionalNumber, R.id.tvIntNumber, R.id.tvAverage2))
            assertTrue(text(id), text(id).matches(Regex("\\d\\d%")))
        assertEquals("Kind words travel far.", text(R.id.tvDailyText))
        val tabs = mapOf(
            R.id.btTomorrow to "Fresh ideas come easily; note them.",
            R.id.btWeek to "This week favours steady planning and honest talks.",
            R.id.btMonth to "This month favours steady planning and honest talks.",
            R.id.btToday to "Trust your first impression.")
        // Today is clicked last, so the tab text ends as it began.
        for ((bt, expected) in tabs) { click(bt); assertEquals(expected, text(R.id.tvTabText)) }

        click(R.id.bt4); assertEquals(R.id.compatibilityFragment, dest)
        click(R.id.bt5); assertEquals(R.id.characteristicsFragment, dest)
        // palmScanned decides where bt2 goes: the results when true, the scanner when false.
        prefs.palmScanned = true
        click(R.id.bt2); assertEquals(R.id.palmScanResultFragment, dest)
        click(R.id.bt1); assertEquals(R.id.FirstFragment, dest)
        prefs.palmScanned = false
        click(R.id.bt2); assertEquals(R.id.palmScanFragment, dest)
    }

    @Test
    fun biorhythmChartKeepsDrawnValuesForADayAndReadsOneDecimalDigit() {
        // Drawn 23 hours ago, within a day, so the stored sets are kept and their dates stay as
        // written.
        val drawn = System.currentTimeMillis() - 23 * 3_600_000L
        // Five negative values with one decimal digit; each percentage, the average included, must
        // read 30%.
        val cached = "[-29.5,-29.4,-29.3,-29.2,-29.1]"
        open { set1 = cached; set2 = cached; set3 = cached; set1Date = drawn; set2Date = drawn; set3Date = drawn }
        assertEquals(listOf(drawn, drawn, drawn), listOf(prefs.set1Date, prefs.set2Date, prefs.set3Date))
        for (id in listOf(R.id.tvPhysicalNumber, R.id.tvEmotionalNumber, R.id.tvIntNumber, R.id.tvAverage2))
            assertEquals("30%", text(id))
    }

    @Test
    fun signChosenInToolbarPopupChangesHeaderAndHoroscope() {
        open()
        click(R.id.containerSign)
        // The sign list opens as a popup window; clicking its Leo entry stores sign_leo and
        // reloads the header, text and ratings.
        shadowOf(Driver.app).latestPopupWindow.contentView.findViewById<View>(R.id.sign_leo).performClick()
        Driver.idle(1500)
        assertEquals("sign_leo", prefs.sign)
        assertEquals("Leo", text(R.id.tvToolbarSignText))
        assertEquals("Do the hard tasks in the morning.", text(R.id.tvTabText))
        assertEquals(listOf(4f, 5f, 3f, 5f), listOf(R.id.rbDay, R.id.rbLove, R.id.rbHealth, R.id.rbWork).map(::rating))
    }

    /**
     * Buttons gated for non-subscribers, each with the destination it opens.
     */
    private val gated = listOf(
        R.id.btDailyNumber to R.id.numberFragment,
        R.id.btDailyReadyMore to R.id.quoteFragment,
        R.id.btReadMore to R.id.detailFragment)

    @Test
    fun subscriberOpensNumberQuoteAndDetailsStraight() {
        open(sub = true)
        // Chance 100 would show the reward dialog to a non-subscriber; a subscriber still goes
        // straight through.
        chance(100)
        assertEquals(View.GONE, v<View>(R.id.ivTextCover).visibility)
        for ((bt, target) in gated) {
            click(bt); assertEquals(target, dest)
            // Pops back to main before trying the next button.
            nav.popBackStack(); Driver.idle(800)
        }
    }

    @Test
    fun withoutSubscriptionAnAdGateOnceAMinute() {
        open()
        // For each button the same three clicks are expected in turn: the reward dialog, the
        // target behind an interstitial, then the target directly.
        for ((bt, target) in gated) {
            chance(100)                                  // reward dialog; watching finds no ad
            click(bt); assertEquals(R.id.watchAdSimpleFragment, dest)
            dialogView().findViewById<View>(R.id.btRead).performClick(); Driver.idle()
            assertEquals("Error", ShadowToast.getTextOfLatestToast())
            dialogView().findViewById<View>(R.id.ivClose).performClick(); Driver.idle(500)
            // Closing the dialog returns to main without opening the target.
            assertEquals(R.id.FirstFragment, dest)
            chance(0)                                    // interstitial path: its close opens the screen
            click(bt); assertEquals(target, dest)
            nav.popBackStack(); Driver.idle(800)
            chance(100)                                  // opened within the minute: straight through
            click(bt); assertEquals(target, dest)
            nav.popBackStack(); Driver.idle(800)
        }
    }

    @Test
    fun toolbarButtonsAndExitDialog() {
        open()
        // The drawer button opens settings and the no-ads button the promo page.
        click(R.id.ivDrawer); assertEquals(R.id.settingsFragment, dest)
        nav.popBackStack(); Driver.idle(800)
        click(R.id.ivNoAds); assertEquals(R.id.promoBaseFragment, dest)
        nav.popBackStack(); Driver.idle(800)
        // Like sends a view intent for the app's store page; share sends plain text ending with
        // that page's address after a newline.
        click(R.id.ivLike)
        val rate = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=${a.packageName}", rate.dataString)
        click(R.id.ivShare)
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\nhttps://play.google.com/store/apps/details?id=${a.packageName}"))

        // Back shows the exit dialog; stay_button and exitbtn both dismiss it and leave the
        // activity running, and only exit_button finishes it.
        for (keep in listOf(R.id.stay_button, R.id.exitbtn)) {
            a.onBackPressed(); Driver.idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(keep).performClick(); Driver.idle()
            assertFalse(dialog.isShowing); assertFalse(a.isFinishing)
        }
        a.onBackPressed(); Driver.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit_button).performClick(); Driver.idle()
        assertTrue(a.isFinishing)
    }

    /**
     * Tint colour of an image view; throws when no tint list is set.
     */
    private fun tint(id: Int) = ImageViewCompat.getImageTintList(v<ImageView>(id))!!.defaultColor

    @Test
    fun detailsShowTabsTextsRatingsNumbersColoursAndCompatibleSigns() {
        open(sub = true)
        // 1.5 s for the detail page to load its content.
        click(R.id.btReadMore, 1500); assertEquals(R.id.detailFragment, dest)
        assertEquals("Trust your first impression.", text(R.id.tvGeneralText))
        assertEquals("See a familiar face in a new light.", text(R.id.tvLoveText))
        assertEquals("Light meals keep you sharp.", text(R.id.tvHealthText))
        assertEquals("Cancel what you do not use.", text(R.id.tvFinanceText))
        assertEquals(listOf(5f, 3f, 4f, 3f), listOf(R.id.rbGeneral, R.id.rbLove, R.id.rbHealth, R.id.rbFinance).map(::rating))
        // Today's date as day and full month name in the default locale.
        assertEquals(DateTimeFormatter.ofPattern("dd MMMM").format(LocalDateTime.now()), text(R.id.tvDetailsDate))
        assertEquals(listOf("9", "26", "30"), listOf(R.id.tvNum1, R.id.tvNum2, R.id.tvNum3).map(::text))
        // "red, peach, white"
        assertEquals(listOf(Color.RED, Color.parseColor("#ffe5b4"), Color.WHITE),
            listOf(R.id.ivDetailsColor1, R.id.ivDetailsColor2, R.id.ivDetailsColor3).map(::tint))
        // The detail fragment is the single fragment Driver reports; its view model gives the
        // compatible signs in order, and each of the three images must be filled.
        val vm = androidx.lifecycle.ViewModelProvider(Driver.fragments(a).single())[com.zalnovik.ui.details.DetailViewModel::class.java]
        assertEquals(listOf("sign_capricorn", "sign_taurus", "sign_cancer"), vm.observeData().value!!.compat.map { it.key })
        for (id in listOf(R.id.ivCompat1, R.id.ivCompat2, R.id.ivCompat3)) assertTrue(v<ImageView>(id).drawable != null)
        // The week tab reloads the texts and recolours the three colour views.
        click(R.id.btWeek, 1500)
        assertEquals("This week favours steady planning and honest talks.", text(R.id.tvGeneralText))
        assertEquals(listOf(Color.BLUE, Color.WHITE, Color.parseColor("#ffd700")),
            listOf(R.id.ivDetailsColor1, R.id.ivDetailsColor2, R.id.ivDetailsColor3).map(::tint))
    }

    @Test
    fun detailsHideEmptySectionsAndReadRussianColourNames() {
        open(sub = true, sign = "sign_libra")
        click(R.id.btReadMore, 1500)
        click(R.id.btWeek, 1500)                      // Libra's week: health and finance have no text
        assertEquals(View.VISIBLE, v<View>(R.id.loveHeader).visibility)
        for (id in listOf(R.id.healthHeader, R.id.tvHealthText, R.id.financeHeader, R.id.tvFinanceText))
            assertEquals(View.GONE, v<View>(id).visibility)
        nav.popBackStack(); Driver.idle(800)
        // Sign and language change in prefs and the memory cache is cleared, so the next read more
        // loads Virgo in Russian.
        prefs.sign = "sign_virgo"; prefs.language = "ru"; HoroscopeRepo.clearMemoryCache()
        click(R.id.btReadMore, 1500)                  // Дева: "голубой, зеленый, красный"
        assertEquals(listOf(Color.BLUE, Color.GREEN, Color.RED),
            listOf(R.id.ivDetailsColor1, R.id.ivDetailsColor2, R.id.ivDetailsColor3).map(::tint))
        // Virgo's content has health text, so that header shows again.
        assertEquals(View.VISIBLE, v<View>(R.id.healthHeader).visibility)
    }
}
