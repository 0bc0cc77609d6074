/*
 * Each test works on a SharedPrefs bound to the current application and on HoroscopeRepo's memory
 * cache. freshPrefs resets both before every test, so no setting or cached horoscope carries over
 * from one test to the next. Most checks set prefs, call the code under test, and then read both
 * its result and what it wrote back into prefs.
 */
package com.zalnovik

import com.zalnovik.constants.FirebaseConstants
import com.zalnovik.constants.SignInfo
import com.zalnovik.constants.enums.TabDay
import com.zalnovik.domain.HeaderInfoProvider
import com.zalnovik.domain.repo.HoroscopeRepo
import com.zalnovik.domain.repo.toValidDate
import com.zalnovik.ui.onboarding.OnBoardingViewModel
import com.zalnovik.utils.SharedPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The rules the screens rest on: prefs defaults, signs by date and by name, header, horoscope cache and day index, chances, date checks. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Declared as a getter, so Driver.app is read on every access rather than captured once when
     * the class is constructed.
     */
    private val app get() = Driver.app
    private lateinit var prefs: SharedPrefs
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
     */
    private val day = 24 * 3600_000L

    /**
     * resetPrefs must run before getInstance, or getInstance would hand back the instance kept
     * from an earlier test.
     */
    @Before
    fun freshPrefs() {
        // SharedPrefs.getInstance keeps the first caller's prefs for the JVM; bind it to this test's app.
        Driver.resetPrefs()
        prefs = SharedPrefs.getInstance(app)
        // Without this, fetchTodayInfo could return an object cached by an earlier test under
        // another sign or language.
        HoroscopeRepo.clearMemoryCache()
    }

    @Test
    fun prefsNeverWrittenReadAsTheUnsetMarkersTheCodeChecks() {
        // Splash, header, number screen and the day index tell "never set" by these values.
        assertEquals("", prefs.sign)
        assertEquals("", prefs.language)
        assertFalse(prefs.onBoardingDisplayed)
        assertFalse(prefs.setupCompleted)
        // -1 is the unset value for the numeric picks; the header test shows a real day number
        // lies in 1..9.
        assertEquals(-1, prefs.dayNum)
        assertEquals(-1, prefs.personalNum)
        assertEquals(-1, prefs.subscription)
        // A lastDayDate of 0 is read as a first run: in the horoscope test below, the first fetch
        // sets the index to 1.
        assertEquals(0L, prefs.lastDayDate)
        assertEquals(0L, prefs.appOpenCounter)
    }

    /**
     * Each month has a cutoff day. The day before it belongs to the sign that began in the
     * previous month, and the cutoff day itself to the next sign. For January (i = 0, cutoff 20),
     * day 19 gives sign_capricorn and day 20 gives sign_aquarius. signs has thirteen entries so
     * that signs[i + 1] exists for December, wrapping back to capricorn.
     */
    @Test
    fun zodiacAtEachMonthBoundaryAndItsFallback() {
        val cutoffs = listOf(20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22)
        val signs = listOf("capricorn", "aquarius", "pisces", "aries", "taurus", "gemini", "cancer", "leo", "virgo",
            "libra", "scorpio", "sagittarius", "capricorn")
        cutoffs.forEachIndexed { i, cut ->
            assertEquals("sign_" + signs[i], SignInfo.getZodiac(app, cut - 1, i + 1).key)
            assertEquals("sign_" + signs[i + 1], SignInfo.getZodiac(app, cut, i + 1).key)
        }
        // Month 13 is out of range; the lookup falls back to sign_aquarius instead of throwing.
        assertEquals("sign_aquarius", SignInfo.getZodiac(app, 10, 13).key)
    }

    /**
     * Label and lookup must invert each other in both languages. toSignLabel gives the label for
     * the current language, and getSignByLocalizedName must map every such label back to its key.
     */
    @Test
    fun signLabelsRoundTripInEnglishAndRussian() {
        val keys = listOf("aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius",
            "capricorn", "aquarius", "pisces").map { "sign_$it" }
        for ((lang, virgo) in listOf("en" to "Virgo", "ru" to "Дева")) {
            // The label language follows prefs.language, not the device locale, so setting it here
            // is enough to switch the labels.
            prefs.language = lang
            assertEquals(virgo, SignInfo.toSignLabel(app, "sign_virgo"))
            assertEquals(virgo, SignInfo.getSignByLocalizedName(virgo, app).title)
            keys.forEach { assertEquals(it, SignInfo.getSignByLocalizedName(SignInfo.toSignLabel(app, it), app).key) }
        }
    }

    /**
     * info() reads observeData().value right after fetchInfo, so the value must already be set
     * when fetchInfo returns.
     */
    @Test
    fun headerFormatsTheBirthDateAndRenewsTheNumberAfterADay() {
        val header = HeaderInfoProvider(app)
        fun info() = header.run { fetchInfo(); observeData().value!! }
        // Only day-month-year input is formatted, so "07-03-1990" becomes "07 Mar 1990". An empty
        // string or the year-first order yields an empty date rather than an error.
        prefs.birthdate = "07-03-1990"
        assertEquals("07 Mar 1990", info().userBDate)
        prefs.birthdate = ""
        assertEquals("", info().userBDate)
        prefs.birthdate = "1990-03-07"
        assertEquals("", info().userBDate)

        // A number stamped an hour ago still counts as today's, so the number and its timestamp
        // stay untouched. Moving the stamp back one more day makes the next read draw a new number
        // in 1..9, store it, and stamp it later than the old time.
        val hourAgo = System.currentTimeMillis() - 3600_000
        prefs.dayNum = 5; prefs.dayNumDate = hourAgo
        assertEquals(5, info().numberOfTheDay)
        assertEquals(hourAgo, prefs.dayNumDate)
        prefs.dayNumDate = hourAgo - day
        val renewed = info().numberOfTheDay
        assertTrue(renewed in 1..9 && renewed == prefs.dayNum && prefs.dayNumDate > hourAgo)
    }

    @Test
    fun horoscopeIsCachedBySignAndTabAndTheDayIndexAdvancesAndWraps() = runBlocking {
        prefs.language = "en"; prefs.sign = "sign_virgo"
        val today = HoroscopeRepo.fetchTodayInfo(TabDay.TODAY, app)!!
        assertEquals(1L, prefs.lastDayIndex) // first run: index 1, the "01.02" document
        assertEquals("Trust your first impression.", today.generalText)
        // assertSame shows that the second TODAY fetch returns the cached object itself, not an
        // equal copy.
        assertSame(today, HoroscopeRepo.fetchTodayInfo(TabDay.TODAY, app))
        assertEquals("Fresh ideas come easily; note them.", HoroscopeRepo.fetchTodayInfo(TabDay.TOMORROW, app)!!.generalText)
        // Changing the sign misses the cache, because entries are kept per sign as well as per
        // tab.
        prefs.sign = "sign_leo"
        val leo = HoroscopeRepo.fetchTodayInfo(TabDay.TODAY, app)!!
        assertEquals("sign_leo" to "Do the hard tasks in the morning.", leo.signKey to leo.generalText)

        // More than a day later the index moves on; after 24 it wraps to 0, as tomorrow's does.
        prefs.lastDayDate = Instant.now().epochSecond - 2 * day / 1000
        // lastDayDate holds epoch seconds, hence 2 * day / 1000 = 172,800 seconds back. The memory
        // cache is cleared as well, since a cached answer would come back without the index being
        // consulted.
        HoroscopeRepo.clearMemoryCache()
        assertEquals("Finish what you started first.", HoroscopeRepo.fetchTodayInfo(TabDay.TODAY, app)!!.generalText)
        // Starting from 24, an advance wraps the index to 0 rather than moving on to 25.
        prefs.lastDayIndex = 24; prefs.lastDayDate = Instant.now().epochSecond - 2 * day / 1000
        HoroscopeRepo.clearMemoryCache()
        assertEquals("Someone asks for your advice.", HoroscopeRepo.fetchTodayInfo(TabDay.TODAY, app)?.generalText)
        // toValidDate pads the index to two digits: 9 becomes "09", while 10 and 24 keep theirs.
        assertEquals(listOf("00", "09", "10", "24"), listOf(0L, 9L, 10L, 24L).map { toValidDate(it) })
    }

    /**
     * The check runs 300 times because the helper may draw at random; only the two ends are fixed,
     * with 0 never hitting and 100 always hitting.
     */
    @Test
    fun rewardChanceNeverHitsAtZeroAndAlwaysAtHundred() {
        repeat(300) {
            assertFalse(FirebaseConstants.convertToIntAndHitChance(0))
            assertTrue(FirebaseConstants.convertToIntAndHitChance(100))
        }
    }

    /**
     * Each null argument gets its own message, and a day the month cannot hold gets a fourth. The
     * first three calls show that a missing field is reported even when the other two are present,
     * and none of the failed checks writes prefs.
     */
    @Test
    fun birthDateCheckGivesEachErrorTextAndStoresOnlyAValidDate() {
        val vm = OnBoardingViewModel(app)
        // Builds a Date at local midnight. The check takes the day from its first argument, the
        // month from its second and the year from its third, so d(1990, 1, 30) supplies day 30 and
        // d(1990, 2, 1) supplies February.
        fun d(y: Int, m: Int, dd: Int) = Date.from(LocalDate.of(y, m, dd).atStartOfDay(ZoneId.systemDefault()).toInstant())
        val any = d(1990, 1, 1)
        val errors = listOf(
            vm.isDateValid(null, any, any), vm.isDateValid(any, null, any), vm.isDateValid(any, any, null),
            vm.isDateValid(d(1990, 1, 30), d(1990, 2, 1), d(1991, 1, 1)), // 30 February
        )
        assertEquals(listOf(R.string.err_pick_day_of_month, R.string.err_pick_month, R.string.err_pick_year,
            R.string.err_invalid_date).map { app.getString(it) }, errors)
        // Four distinct texts, so no two checks share a message.
        assertEquals(4, errors.toSet().size)
        assertEquals("" to "", prefs.birthdate to prefs.sign)
        // An empty string means the date is valid. Day 19, February, 1992 is stored as
        // "19-02-1992", and the sign derived from it is pisces, because 19 is February's cutoff
        // day.
        assertEquals("", vm.isDateValid(d(1990, 1, 19), d(1990, 2, 1), d(1992, 1, 1)))
        assertEquals("19-02-1992" to "sign_pisces", prefs.birthdate to prefs.sign)
    }
}
