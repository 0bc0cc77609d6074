/*
 * Robolectric tests that seed prefs as onboarding would, pass through the splash into
 * MainActivity, and open the card screens by tapping real buttons. Assertions read texts from the
 * resumed fragment and compare them with firestore_seed.json and the bundled quotes. Background
 * work is awaited with eventually, which polls while Driver.idle advances the main looper. Each
 * test starts from cleared prefs, day cache and fake purchases, so the tests do not depend on
 * their order.
 */
package com.zalnovik

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.FakeBillingStore
import com.android.billingclient.api.Purchase
import com.zalnovik.domain.repo.HoroscopeRepo
import com.zalnovik.ui.characteristics.CharacteristicsFragment
import com.zalnovik.ui.compatibility.CompatibilityFragment
import com.zalnovik.ui.main.MainFragment
import com.zalnovik.ui.number.NumberFragment
import com.zalnovik.ui.quote.QuoteFragment
import com.zalnovik.ui.splash.SplashActivity
import com.zalnovik.utils.BillingRepo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.hasSub
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The number, quote, compatibility and characteristics screens, reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
class CardScreensTest {
    /**
     * This is a getter, so every read reaches the current SharedPrefs holder, which resetPrefs may
     * have replaced.
     */
    private val prefs get() = SharedPrefs.getInstance(Driver.app)
    private lateinit var a: MainActivity

    @Before
    fun reset() {
        // Singletons outlive Robolectric's per-test app: drop the stale prefs holder, the day cache and purchases.
        Driver.resetPrefs()
        HoroscopeRepo.clearMemoryCache()
        FakeBillingStore.clearPurchases()
    }

    /** Onboarding's data as onboarding stores it; the splash (ad helper, billing), then MainActivity. */
    private fun start(sub: Boolean = false) {
        // The purchase is added before any activity starts, so it is present from the first
        // billing read.
        if (sub) FakeBillingStore.addPurchase(Purchase("montly_full_access", System.currentTimeMillis(), true))
        // The sign key uses the same sign_ prefix as the popup's view ids.
        prefs.userName = "Ann"; prefs.birthdate = "05-09-1990"; prefs.sign = "sign_virgo"; prefs.onBoardingDisplayed = true
        Driver.launch(SplashActivity::class.java)
        a = Driver.launch(MainActivity::class.java)
        // Waits until the purchase state matches sub and a quote has been stored, so each test
        // begins with billing and the day's data settled.
        eventually { assertEquals(sub, BillingRepo.observePurchasedLiveData().hasSub()); assertTrue(prefs.quote.isNotEmpty()) }
    }

    /** Retries [check] while background work (store reads, billing) finishes. */
    private fun eventually(check: () -> Unit) {
        var tries = 0
        // Makes up to 51 attempts with 100 ms of app time between them and rethrows the last
        // AssertionError. Any other exception fails at once.
        while (true) try { return check() } catch (e: AssertionError) { if (++tries > 50) throw e; Driver.idle(100) }
    }

    /**
     * single fails the test when the screen is not resumed or appears twice.
     */
    private inline fun <reified T : Fragment> screen(): T = Driver.fragments(a).filterIsInstance<T>().single()
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    /**
     * performClick returns false when no listener is set, so tapping an inert view fails here; the
     * 500 ms idle lets navigation finish.
     */
    private fun View.tap() { assertTrue(performClick()); Driver.idle(500) }
    private fun tapMain(id: Int) = screen<MainFragment>().requireView().findViewById<View>(id).tap()
    private fun tapBar(id: Int) = a.findViewById<View>(id).tap()
    private fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).tap()
    private fun seed(name: String, vararg match: Pair<String, String>): JSONObject {
        val docs = JSONObject(javaClass.getResource("/firestore_seed.json")!!.readText()).getJSONArray(name)
        // Picks the one seed document whose fields equal all the given pairs; finding none or
        // several fails the test.
        return (0 until docs.length()).map { docs.getJSONObject(it) }.single { d -> match.all { d.optString(it.first) == it.second } }
    }

    @Test
    fun numberScreenKeepsFourNumbersForADayThenRenews() {
        start()
        val now = System.currentTimeMillis()
        // Writes all four numbers as value..value+3 with one shared stamp, so each field can be
        // checked by its position.
        fun store(value: Int, time: Long) = prefs.run {
            dayNum = value; personalNum = value + 1; expressionNum = value + 2; lifeNum = value + 3
            dayNumDate = time; personalNumDate = time; expressionNumDate = time; lifeNumDate = time
            lastOpenedNumberFrag = now // opened within the minute: no ad gate
        }
        // The order is day, personal, expression, life, the same order store writes them in.
        fun shown() = screen<NumberFragment>().run {
            listOf(R.id.tvNumberOfDay2, R.id.tvNumberPersonal, R.id.tvNumberExpression, R.id.tvNumberLife).map { text(it).toInt() }
        }
        store(11, now - 3_600_000) // an hour old: kept
        tapMain(R.id.btDailyNumber)
        assertEquals(listOf(11, 12, 13, 14), shown())
        // The second day-number view must show the same stored value.
        assertEquals("11", screen<NumberFragment>().text(R.id.tvNumberOfDay))

        // Switches to another tab so the number screen is opened again after prefs change.
        tapBar(R.id.bt1)
        store(20, now - 25 * 3_600_000L) // over a day old: each drawn anew from 1..9 and restamped
        tapMain(R.id.btDailyNumber)
        val renewed = shown()
        // Renewed values are random, so only the range and the match with prefs are checked; the
        // failure message prints the list.
        assertTrue(renewed.toString(), renewed.all { it in 1..9 })
        assertEquals(listOf(prefs.dayNum, prefs.personalNum, prefs.expressionNum, prefs.lifeNum), renewed)
        // The new stamps are no older than the time taken at the test's start.
        assertTrue(listOf(prefs.dayNumDate, prefs.personalNumDate, prefs.expressionNumDate, prefs.lifeNumDate).all { it >= now })
    }

    @Test
    fun quoteScreenShowsTodaysQuoteAndSubscriberReadsAnotherFromBundledQuotes() {
        start(sub = true)
        tapMain(R.id.btDailyReadyMore) // subscriber: straight through
        val q = screen<QuoteFragment>()
        // The day's seed entry is matched by sign and by a date built from lastDayIndex, e.g.
        // index 7 gives 07.02.
        val today = seed("en_day", "sign" to "Virgo", "date" to "%02d.02".format(prefs.lastDayIndex))
        assertEquals(today.getString("quote"), q.text(R.id.tvQuote))
        assertEquals(today.getString("quote_author"), q.text(R.id.tvAuthor))

        // Maps each bundled quote text to its author, so a randomly chosen quote can be checked
        // against its own author.
        val bundled = JSONArray(Driver.app.assets.open("quotes.json").reader().readText())
            .let { arr -> (0 until arr.length()).associate { arr.getJSONObject(it).run { getString("text") to getString("author") } } }
        q.tap(R.id.btnReadAnother)
        // Fails if the shown text is not a bundled quote, since the map lookup then gives null.
        assertEquals(bundled[q.text(R.id.tvQuote)], q.text(R.id.tvAuthor))
        // The button is enabled again after the new quote appears.
        assertTrue(q.requireView().findViewById<View>(R.id.btnReadAnother).isEnabled)
    }

    @Test
    fun quoteReadAnotherWithoutSubscriptionTakesRewardPathWithNoAd() {
        start()
        // A fresh stamp, as with lastOpenedNumberFrag above, so the quote screen opens without an
        // ad gate.
        prefs.lastOpenedQuoteFrag = System.currentTimeMillis()
        tapMain(R.id.btDailyReadyMore)
        val q = screen<QuoteFragment>()
        val before = q.text(R.id.tvQuote)
        q.tap(R.id.btnReadAnother)
        // Without a subscription the tap takes the reward path; with no ad to show, the app
        // reports the literal text Error.
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        // The quote is unchanged, and the button and progress bar are back in their idle state.
        assertEquals(before, q.text(R.id.tvQuote))
        assertTrue(q.requireView().findViewById<View>(R.id.btnReadAnother).isEnabled)
        assertEquals(View.GONE, q.requireView().findViewById<View>(R.id.pbLoadingQuote).visibility)
        HoroscopeApp.instance.adHelper = null // no ad helper: the button still comes back
        q.tap(R.id.btnReadAnother)
        assertTrue(q.requireView().findViewById<View>(R.id.btnReadAnother).isEnabled)
        assertEquals(View.GONE, q.requireView().findViewById<View>(R.id.pbLoadingQuote).visibility)
    }

    @Test
    fun compatibilityMarksSignsAndChecksThePairFromTheStore() {
        start(sub = true)
        // The fourth bottom-bar button opens compatibility.
        tapBar(R.id.bt4)
        val c = screen<CompatibilityFragment>()
        val grid = c.requireView().findViewById<RecyclerView>(R.id.rvGrid)
        fun cell(title: String) = (0 until grid.childCount).map { grid.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == title }
        // The grid fills asynchronously, so all twelve signs must be bound before cells are
        // searched.
        eventually { assertEquals(12, grid.adapter!!.itemCount) }
        // Only the user's own sign, Virgo from prefs, carries the marker.
        assertEquals(View.VISIBLE, cell("Virgo").findViewById<View>(R.id.you).visibility)
        assertEquals(View.GONE, cell("Leo").findViewById<View>(R.id.you).visibility)

        c.tap(R.id.btCheckCompatibility) // no second sign yet
        eventually { assertEquals(Driver.app.getString(R.string.select_both_signs), ShadowToast.getTextOfLatestToast()) }

        // Tapping a cell's image chooses it as the second sign, shown on the right.
        cell("Aries").findViewById<View>(R.id.iv).tap()
        assertEquals("Aries", c.text(R.id.tvRight))
        // The chosen cell gets the selection overlay; the others keep the plain background.
        fun bg(title: String) = (cell(title).findViewById<ImageView>(R.id.iv).drawable as BitmapDrawable).bitmap
        // Bitmaps are compared pixel by pixel: the selected Aries differs from Leo, while two
        // unselected cells are identical.
        assertFalse(bg("Aries").sameAs(bg("Leo")))
        assertTrue(bg("Libra").sameAs(bg("Leo")))
        c.tap(R.id.btCheckCompatibility)
        val pair = seed("en_compat", "sign1" to "Virgo", "sign2" to "Aries")
        // Each seed field is split on a slash; the first part is a percentage and the second the
        // text shown on screen.
        val (m, l) = listOf("marriage", "luck").map { pair.getString(it).split("/") }
        // The rating is the integer mean of the two percentages, e.g. 80% and 71% give 75%.
        eventually { assertEquals("${(m[0].trim('%').toInt() + l[0].trim('%').toInt()) / 2}%", c.text(R.id.tvCompatRating)) }
        assertEquals(m[1], c.text(R.id.tvMarrige))
        assertEquals(l[1], c.text(R.id.tvLuck))
        assertTrue(c.requireView().findViewById<View>(R.id.compatContainer).isShown)

        a.onBackPressed(); Driver.idle(500) // back to the grid; Virgo–Libra's texts carry no percentages
        cell("Libra").findViewById<View>(R.id.iv).tap()
        c.tap(R.id.btCheckCompatibility)
        eventually { assertEquals("75%", c.text(R.id.tvCompatRating)) }
    }

    @Test
    fun characteristicsTabsFromStoreThenFromPrefsCacheAndReloadOnSignChange() {
        start()
        tapBar(R.id.bt5)
        var ch = screen<CharacteristicsFragment>()
        val virgo = seed("en_signs", "sign" to "Virgo")
        // The first visit reads the store and shows the character tab by default.
        eventually { assertEquals(virgo.getString("character"), ch.text(R.id.tvTabText)) }
        val tabs = mapOf(R.id.btChar to "character", R.id.btLove to "love", R.id.btWork to "career", R.id.btHealth to "health")
        // The field name is the assertion message, so a failure names the tab that broke.
        tabs.forEach { (bt, field) -> ch.tap(bt); assertEquals(field, virgo.getString(field), ch.text(R.id.tvTabText)) }
        assertEquals(virgo.getString("planet"), ch.text(R.id.tvPlanet))

        // Second visit: the texts come from the prefs cache, not the store.
        prefs.charSignValue = JSONObject(prefs.charSignValue).put("character", "From the cache").toString()
        // Visiting another tab and returning builds a new CharacteristicsFragment, which is looked
        // up again below.
        tapBar(R.id.bt1); tapBar(R.id.bt5)
        ch = screen()
        eventually { assertEquals("From the cache", ch.text(R.id.tvTabText)) }

        // Sign change from the toolbar popup reloads the shown tab for that sign.
        ch.tap(R.id.containerSign)
        // The sign popup is a PopupWindow whose content holds ItemPopup rows with ids such as
        // sign_leo.
        shadowOf(Driver.app).latestPopupWindow.contentView.findViewById<View>(R.id.sign_leo).tap()
        eventually { assertEquals(seed("en_signs", "sign" to "Leo").getString("character"), ch.text(R.id.tvTabText)) }
        // The toolbar label follows the newly chosen sign.
        assertEquals("Leo", ch.text(R.id.tvSignSelector))
    }
}
