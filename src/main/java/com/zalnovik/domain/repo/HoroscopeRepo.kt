/*
 * Loads one horoscope entry for the sign saved in SharedPrefs and the chosen tab from Firestore,
 * and maps it into a MainInfo. Day tabs look up a rotating index from 0 to 24 that advances at
 * most once per 24 hours, the week tab looks up the current Monday-to-Sunday range, and the month
 * tab filters by sign only. Results are kept in an in-process map until clearMemoryCache empties
 * it. Each fetch also writes prefs: the day index and its timestamp, the number of the day, and,
 * on the today tab, the quote.
 */
package com.zalnovik.domain.repo

import android.content.Context
import com.zalnovik.R
import com.zalnovik.constants.FirebaseConstants
import com.zalnovik.constants.SignInfo
import com.zalnovik.constants.enums.TabDay
import com.zalnovik.models.ZalnoVik
import com.zalnovik.models.MainInfo
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.getLocaleStringResource
import com.google.firebase.firestore.FirebaseFirestore
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.tasks.await
import timber.log.Timber

const val KEY_SIGN = "sign"
const val KEY_DATE = "date"

/**
 * Pads to two digits, so 7 becomes "07" and 12 stays "12"; this builds the day part of the "NN.02"
 * date key.
 */
internal fun toValidDate(value: Long): String {
    return if (value < 10) "0$value" else value.toString()
}

object HoroscopeRepo {
    /**
     * Formats the header date, such as "05 October 2020"; the month name comes from the default
     * locale.
     */
    private val dtf = DateTimeFormatter.ofPattern("dd MMMM yyyy")

    /** Week documents are dated Monday to Sunday, e.g. "28.09-04.10". */
    private val wdf = DateTimeFormatter.ofPattern("dd.MM")

    /**
     * Keyed by the sign followed by the tab's name. Entries have no expiry, so a cached TODAY
     * entry is still returned after midnight until clearMemoryCache runs.
     */
    private val memCache: MutableMap<String, MainInfo> = mutableMapOf()

    suspend fun fetchTodayInfo(tab: TabDay, context: Context): MainInfo? {
        val prefs = SharedPrefs.getInstance(context)

        // return@apply only leaves the lambda and the query runs. A hit is returned only if its
        // signKey still matches the current sign.
        memCache[prefs.sign + tab].apply {
            if (this == null || prefs.sign != this.signKey) {
                return@apply
            }

            return this
        }

        val time = LocalDateTime.now()

        val lastDayIndex = provideTodayIndex(prefs)

        // Calling provideTodayIndex a second time gives the same index, because the first call has
        // just stored the current time in lastDayDate.
        val todayIndex = toValidDate(provideTodayIndex(prefs))
        val tomorrowIndex = toValidDate(provideTomorrowIndex(lastDayIndex))

        // Day documents match a date such as "07.02" for index 7. The week key runs from this
        // week's Monday to its Sunday, and on a Sunday with() moves back to that week's Monday.
        // The month query has no date filter, so limit(1) takes whichever matching document comes
        // first.
        val task = when (tab) {
            TabDay.TODAY -> FirebaseFirestore.getInstance().collection(provideDaysCollection(context))
                .whereEqualTo(KEY_SIGN, SignInfo.toSignLabel(context, prefs.sign))
                .whereEqualTo(KEY_DATE, "$todayIndex.02")


            TabDay.TOMORROW -> FirebaseFirestore.getInstance().collection(provideDaysCollection(context))
                .whereEqualTo(KEY_SIGN, SignInfo.toSignLabel(context, prefs.sign))
                .whereEqualTo(KEY_DATE, "$tomorrowIndex.02")


            TabDay.WEEK -> FirebaseFirestore.getInstance().collection(provideWeeksCollection(context))
                .whereEqualTo(KEY_SIGN, SignInfo.toSignLabel(context, prefs.sign))
                .whereEqualTo(KEY_DATE, time.with(DayOfWeek.MONDAY).let { "${wdf.format(it)}-${wdf.format(it.plusDays(6))}" })


            TabDay.MONTH -> FirebaseFirestore.getInstance().collection(provideMonthCollection(context))
                .whereEqualTo(KEY_SIGN, SignInfo.toSignLabel(context, prefs.sign))

        }.limit(1).get()

        // await suspends until the query finishes and throws if the task failed, so errors reach
        // the caller.
        val results = task.await()
        // With no matching document the function returns null and caches nothing.
        val item = results.toObjects(ZalnoVik::class.java).firstOrNull()
        return item?. let {
            // Each section is stored as "<score marker>/<description>"
            val generalInfo = it.general.split("/")
            val generalDescr = if (generalInfo.size > 1) generalInfo[1].trim() else ""
            // The score is the length of the marker part, so "*** / text" gives 3f. Only the
            // general marker is trimmed before counting.
            val generalScore = generalInfo[0].trim().length.toFloat()

            val loveInfo = it.love.split("/")
            var loveDescr = ""
            var loveScore = 4f
            if (loveInfo.isNotEmpty()) {
                loveDescr = if (loveInfo.size > 1) loveInfo[1].trim() else ""
                loveScore = loveInfo[0].length.toFloat()
            }

            val healthInfo = it.health.split("/")
            var healthDescr = ""
            var healthScore = 3.8f
            if (healthInfo.isNotEmpty()) {
                healthDescr = if (healthInfo.size > 1) healthInfo[1].trim() else ""
                healthScore = healthInfo[0].length.toFloat()
            }

            val financeInfo = it.finance.split("/")
            var financeDescr = ""
            var financeScore = 4.2f
            if (financeInfo.isNotEmpty()) {
                financeDescr = if (financeInfo.size > 1) financeInfo[1].trim() else ""
                financeScore = financeInfo[0].length.toFloat()
            }

            // The number of the day is kept for one day, then rerolled
            var dayNum = (1..9).random()
            // A number from 1 to 9 is drawn on every call. It is stored only when none is saved
            // (-1), no date is saved, or more than a day has passed. Otherwise the saved number
            // replaces it. dayNumDate holds epoch milliseconds.
            if (prefs.dayNum != -1) {
                if (prefs.dayNumDate <= 0L) {
                    prefs.dayNum = dayNum
                    prefs.dayNumDate = Instant.now().toEpochMilli()
                } else {
                    val dayPassed = Instant.ofEpochMilli(prefs.dayNumDate).plus(1, ChronoUnit.DAYS).isBefore(Instant.now())
                    if (dayPassed) {
                        prefs.dayNum = dayNum
                        prefs.dayNumDate = Instant.now().toEpochMilli()
                    } else {
                        dayNum = prefs.dayNum
                    }
                }
            } else {
                prefs.dayNum = dayNum
                prefs.dayNumDate = Instant.now().toEpochMilli()
            }

            // Only the today tab refreshes the saved quote. Other tabs pass prefs.quote as well,
            // so they show the quote from the last today fetch.
            if (tab == TabDay.TODAY) {
                prefs.quote = it.quote.orEmpty()
                prefs.quoteAuthor = it.quote_author.orEmpty()
            }

            // The title always reads "Today" plus today's date, whatever the tab. The average
            // label and the "0%" values are fixed and do not come from the document.
            val mainInfo = MainInfo(
                prefs.sign, context.getLocaleStringResource(Locale(prefs.language),R.string.today) + " " + dtf.format(time),
                context.getLocaleStringResource(Locale(prefs.language), R.string.average), "0%", "0%", "0%", "0%",
                prefs.quote, dayNum.toString(), emptyList(), loveScore, healthScore, financeScore, generalScore,
                generalDescr, tab, it.colors, it.numbers, it.compat, it.compat_love, it.compat_health,
                healthDescr, financeDescr, loveDescr, it.quote, it.quote_author
            )
            memCache[prefs.sign + tab] = mainInfo

            return mainInfo
        }
    }

    /**
     * The index moves forward by one only when more than 24 hours have passed since lastDayDate,
     * even if several days went by. If no date is stored it moves forward at once. If reading the
     * stored time throws, the error is logged and the stored index is kept.
     */
    private fun provideTodayIndex(prefs: SharedPrefs): Long {
        return if (prefs.lastDayDate > 0L) {
            try {
                val dayPassed = Instant.ofEpochSecond(prefs.lastDayDate).plus(1, ChronoUnit.DAYS).isBefore(Instant.now())
                if (dayPassed) {
                    updateNewDayIndex(prefs)
                } else {
                    prefs.lastDayIndex
                }
            } catch (e: Exception) {
                Timber.e(e)
                prefs.lastDayIndex
            }
        } else {
            updateNewDayIndex(prefs)
        }
    }

    private fun updateNewDayIndex(prefs: SharedPrefs): Long {
        val now = Instant.now()
        // lastDayDate is stored in epoch seconds, while dayNumDate uses milliseconds.
        prefs.lastDayDate = now.epochSecond
        // The day documents run from index 0 to 24, so today wraps as tomorrow does.
        return provideTomorrowIndex(prefs.lastDayIndex).also { prefs.lastDayIndex = it }
    }

    /**
     * A blank language counts as "en". Any language other than "ru" uses the English collection.
     * The week and day collections below follow the same rule.
     */
    private fun provideMonthCollection(context: Context): String {
        val prefs = SharedPrefs.getInstance(context)
        return when (prefs.language.ifBlank { "en" }) {
            "ru" -> FirebaseConstants.RU_MONTH
            else -> FirebaseConstants.EN_MONTH
        }
    }

    private fun provideWeeksCollection(context: Context): String {
        val prefs = SharedPrefs.getInstance(context)
        return when (prefs.language.ifBlank { "en" }) {
            "ru" -> FirebaseConstants.RU_WEEKS
            else -> FirebaseConstants.EN_WEEKS
        }
    }

    private fun provideDaysCollection(context: Context): String {
        val prefs = SharedPrefs.getInstance(context)
        return when (prefs.language.ifBlank { "en" }) {
            "ru" -> FirebaseConstants.RU_DAYS
            else -> FirebaseConstants.EN_DAYS
        }
    }

    /**
     * Wraps 24 to 0, so the index cycles through 25 values. For example, 23 gives 24, and 24 gives
     * 0.
     */
    private fun provideTomorrowIndex(today: Long): Long {
        return if (today == 24L) 0 else today + 1
    }


    /**
     * Clears only the in-memory results. The stored day index, number of the day and quote in
     * prefs stay as they are.
     */
    fun clearMemoryCache() {
        memCache.clear()
    }
}
