/*
 * Maps each of twelve zodiac sign keys to a Sign with a title in the language stored in
 * SharedPrefs, a fixed day.month date range and two drawables looked up by name. getSignByKey
 * builds every Sign. getZodiac turns a day and month into a key, and getSignByLocalizedName turns
 * a displayed title back into a key; both then hand off to getSignByKey. getSignsList repeats the
 * same twelve entries in Aries-to-Pisces order, so keys, titles, dates and icon names must be
 * changed in both places together. Unknown keys and unmatched titles fall back to Aries, and the
 * object keeps no state of its own.
 */
package com.zalnovik.constants

import android.content.Context
import com.zalnovik.R
import com.zalnovik.models.Sign
import com.zalnovik.utils.SharedPrefs
import com.zalnovik.utils.extensions.getLocaleStringResource
import com.zalnovik.utils.extensions.getResourceByName
import java.util.Locale

object SignInfo {

    /**
     * Builds a Sign with a when over the twelve key strings; each branch reads the title in the
     * stored locale, takes the large icon name from the key itself and the small one from the key
     * plus "_small", so a new sign needs drawables named that way. A key with no branch yields the
     * full Aries entry, and the returned key is "sign_aries", not the key passed in.
     */
    fun getSignByKey(context: Context, key: String): Sign {
        // Preferences are read on every call rather than cached, so a language change shows on the
        // next lookup.
        val prefs = SharedPrefs.getInstance(context)
        // The language is used as stored here, while toSignLabel and getSignByLocalizedName
        // substitute "en" when it is blank.
        val language = prefs.language
        val locale = Locale(language)
        // Keys match exactly and case-sensitively: "sign_leo" finds Leo, while "leo" or "Sign_Leo"
        // falls to the else branch.
        return when (key) {
            "sign_aries" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.aries),
                    "21.03–20.04",
                    context.getResourceByName("sign_aries"),
                    context.getResourceByName("sign_aries_small"),
                )

            "sign_taurus" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.taurus),
                    "21.04–21.05",
                    context.getResourceByName("sign_taurus"),
                    context.getResourceByName("sign_taurus_small"),
                )

            "sign_gemini" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.gemini),
                    "22.05–21.06",
                    context.getResourceByName("sign_gemini"),
                    context.getResourceByName("sign_gemini_small"),
                )

            "sign_cancer" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.cancer),
                    "22.06–21.07",
                    context.getResourceByName("sign_cancer"),
                    context.getResourceByName("sign_cancer_small"),
                )

            "sign_leo" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.leo),
                    "23.07–21.08",
                    context.getResourceByName("sign_leo"),
                    context.getResourceByName("sign_leo_small"),
                )

            "sign_virgo" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.virgo),
                    "22.08–23.09",
                    context.getResourceByName("sign_virgo"),
                    context.getResourceByName("sign_virgo_small"),
                )

            "sign_libra" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.libra),
                    "24.09–23.10",
                    context.getResourceByName("sign_libra"),
                    context.getResourceByName("sign_libra_small"),
                )

            "sign_scorpio" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.scorpio),
                    "24.10–22.11",
                    context.getResourceByName("sign_scorpio"),
                    context.getResourceByName("sign_scorpio_small"),
                )

            "sign_sagittarius" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.sagittarius),
                    "23.11–22.12",
                    context.getResourceByName("sign_sagittarius"),
                    context.getResourceByName("sign_sagittarius_small"),
                )

            "sign_capricorn" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.capricorn),
                    "23.12–20.01",
                    context.getResourceByName("sign_capricorn"),
                    context.getResourceByName("sign_capricorn_small"),
                )

            "sign_aquarius" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.aquarius),
                    "21.01–19.02",
                    context.getResourceByName("sign_aquarius"),
                    context.getResourceByName("sign_aquarius_small"),
                )

            "sign_pisces" ->
                Sign(
                    key,
                    context.getLocaleStringResource(locale, R.string.pisces),
                    "20.02–20.03",
                    context.getResourceByName("sign_pisces"),
                    context.getResourceByName("sign_pisces_small"),
                )

            else ->
                Sign(
                    "sign_aries",
                    context.getLocaleStringResource(locale, R.string.aries),
                    "21.03–20.04",
                    context.getResourceByName("sign_aries"),
                    context.getResourceByName("sign_aries_small"),
                )
        }
    }

    /**
     * Returns a new list of twelve Signs, so index 0 is Aries and index 11 is Pisces; each entry
     * is built from the same values as the matching branch of getSignByKey.
     */
    fun getSignsList(context: Context): List<Sign> {
        val prefs = SharedPrefs.getInstance(context)
        val language = prefs.language
        // As in getSignByKey, a blank stored language is used as it is here, without the "en"
        // substitution done by toSignLabel.
        val locale = Locale(language)

        // Titles, dates and icon names repeat those in getSignByKey; an edit made in only one
        // place makes this list and single lookups disagree.
        return listOf(
            Sign(
                key = "sign_aries",
                title = context.getLocaleStringResource(locale, R.string.aries),
                dates = "21.03–20.04",
                icon = context.getResourceByName("sign_aries"),
                smallIcon = context.getResourceByName("sign_aries_small"),
            ),
            Sign(
                key = "sign_taurus",
                title = context.getLocaleStringResource(locale, R.string.taurus),
                dates = "21.04–21.05",
                icon = context.getResourceByName("sign_taurus"),
                smallIcon = context.getResourceByName("sign_taurus_small"),
            ),
            Sign(
                key = "sign_gemini",
                title = context.getLocaleStringResource(locale, R.string.gemini),
                dates = "22.05–21.06",
                icon = context.getResourceByName("sign_gemini"),
                smallIcon = context.getResourceByName("sign_gemini_small"),
            ),
            Sign(
                key = "sign_cancer",
                title = context.getLocaleStringResource(locale, R.string.cancer),
                dates = "22.06–21.07",
                icon = context.getResourceByName("sign_cancer"),
                smallIcon = context.getResourceByName("sign_cancer_small"),
            ),
            Sign(
                key = "sign_leo",
                title = context.getLocaleStringResource(locale, R.string.leo),
                dates = "23.07–21.08",
                icon = context.getResourceByName("sign_leo"),
                smallIcon = context.getResourceByName("sign_leo_small"),
            ),
            Sign(
                key = "sign_virgo",
                title = context.getLocaleStringResource(locale, R.string.virgo),
                dates = "22.08–23.09",
                icon = context.getResourceByName("sign_virgo"),
                smallIcon = context.getResourceByName("sign_virgo_small"),
            ),
            Sign(
                key = "sign_libra",
                title = context.getLocaleStringResource(locale, R.string.libra),
                dates = "24.09–23.10",
                icon = context.getResourceByName("sign_libra"),
                smallIcon = context.getResourceByName("sign_libra_small"),
            ),
            Sign(
                key = "sign_scorpio",
                title = context.getLocaleStringResource(locale, R.string.scorpio),
                dates = "24.10–22.11",
                icon = context.getResourceByName("sign_scorpio"),
                smallIcon = context.getResourceByName("sign_scorpio_small"),
            ),
            Sign(
                key = "sign_sagittarius",
                title = context.getLocaleStringResource(locale, R.string.sagittarius),
                dates = "23.11–22.12",
                icon = context.getResourceByName("sign_sagittarius"),
                smallIcon = context.getResourceByName("sign_sagittarius_small"),
            ),
            Sign(
                key = "sign_capricorn",
                title = context.getLocaleStringResource(locale, R.string.capricorn),
                dates = "23.12–20.01",
                icon = context.getResourceByName("sign_capricorn"),
                smallIcon = context.getResourceByName("sign_capricorn_small"),
            ),
            Sign(
                key = "sign_aquarius",
                title = context.getLocaleStringResource(locale, R.string.aquarius),
                dates = "21.01–19.02",
                icon = context.getResourceByName("sign_aquarius"),
                smallIcon = context.getResourceByName("sign_aquarius_small"),
            ),
            Sign(
                key = "sign_pisces",
                title = context.getLocaleStringResource(locale, R.string.pisces),
                dates = "20.02–20.03",
                icon = context.getResourceByName("sign_pisces"),
                smallIcon = context.getResourceByName("sign_pisces_small"),
            ),
        )
    }


    /**
     * Each month splits at one cutoff day: a day at or past the cutoff gives the sign that starts
     * in that month, an earlier day gives the sign that ends in it. Example: day 19, month 2 meets
     * cutoff 19 and gives Pisces, day 18 gives Aquarius, and day 31, month 12 gives Capricorn.
     */
    fun getZodiac(context: Context, day: Int, month: Int): Sign {
        // Month is taken as 1 to 12, and any other value, such as 0 or 13, gives Aquarius. Day is
        // never range-checked, so day 40 in month 4 still gives Taurus and day 0 in month 3 gives
        // Pisces.
        val zodiac = when (month) {
            1 -> if (day >= 20) "sign_aquarius" else "sign_capricorn"
            2 -> if (day >= 19) "sign_pisces" else "sign_aquarius"
            3 -> if (day >= 21) "sign_aries" else "sign_pisces"
            4 -> if (day >= 20) "sign_taurus" else "sign_aries"
            5 -> if (day >= 21) "sign_gemini" else "sign_taurus"
            6 -> if (day >= 21) "sign_cancer" else "sign_gemini"
            7 -> if (day >= 23) "sign_leo" else "sign_cancer"
            8 -> if (day >= 23) "sign_virgo" else "sign_leo"
            9 -> if (day >= 23) "sign_libra" else "sign_virgo"
            10 -> if (day >= 23) "sign_scorpio" else "sign_libra"
            11 -> if (day >= 22) "sign_sagittarius" else "sign_scorpio"
            12 -> if (day >= 22) "sign_capricorn" else "sign_sagittarius"
            else -> "sign_aquarius"
        }

        // The key here is always one of the twelve handled by getSignByKey, so its Aries fallback
        // is never reached from this method.
        return getSignByKey(context, zodiac)
    }

    /**
     * Returns the localized label for a sign key. Unknown keys give the Aries label.
     */
    fun toSignLabel(context: Context, sign: String): String {
        val prefs = SharedPrefs.getInstance(context)
        val language = prefs.language.ifBlank { "en" }
        val locale = Locale(language)
        // Only the resource id is chosen in the when; the text is read once afterwards, in the
        // chosen locale.
        val stringId = when (sign) {
            "sign_aries" -> R.string.aries
            "sign_taurus" -> R.string.taurus
            "sign_gemini" -> R.string.gemini
            "sign_cancer" -> R.string.cancer
            "sign_leo" -> R.string.leo
            "sign_virgo" -> R.string.virgo
            "sign_libra" -> R.string.libra
            "sign_scorpio" -> R.string.scorpio
            "sign_sagittarius" -> R.string.sagittarius
            "sign_capricorn" -> R.string.capricorn
            "sign_aquarius" -> R.string.aquarius
            "sign_pisces" -> R.string.pisces
            else -> R.string.aries
        }
        return context.getLocaleStringResource(locale, stringId)
    }

    /**
     * Reverse of toSignLabel. It matches the exact label in the current language, so a label in
     * another language, or with different case or spacing, resolves to Aries.
     */
    fun getSignByLocalizedName(localizedName: String, context: Context): Sign {
        // Each call reads all twelve titles before matching, and getSignByKey then reads the
        // chosen title once more.
        val prefs = SharedPrefs.getInstance(context)
        val language = prefs.language.ifBlank { "en" }
        val locale = Locale(language)

        // These titles use the same blank-to-"en" rule and resources as toSignLabel, so a label
        // from toSignLabel under the same stored language maps back to its own key.
        val ariesName = context.getLocaleStringResource(locale, R.string.aries)
        val taurusName = context.getLocaleStringResource(locale, R.string.taurus)
        val geminiName = context.getLocaleStringResource(locale, R.string.gemini)
        val cancerName = context.getLocaleStringResource(locale, R.string.cancer)
        val leoName = context.getLocaleStringResource(locale, R.string.leo)
        val virgoName = context.getLocaleStringResource(locale, R.string.virgo)
        val libraName = context.getLocaleStringResource(locale, R.string.libra)
        val scorpioName = context.getLocaleStringResource(locale, R.string.scorpio)
        val sagittariusName = context.getLocaleStringResource(locale, R.string.sagittarius)
        val capricornName = context.getLocaleStringResource(locale, R.string.capricorn)
        val aquariusName = context.getLocaleStringResource(locale, R.string.aquarius)
        val piscesName = context.getLocaleStringResource(locale, R.string.pisces)

        // The branch values are runtime strings, so the when compares them with equals from top to
        // bottom; if two titles were equal in some language, the earlier sign would win.
        val signKey = when (localizedName) {
            ariesName -> "sign_aries"
            taurusName -> "sign_taurus"
            geminiName -> "sign_gemini"
            cancerName -> "sign_cancer"
            leoName -> "sign_leo"
            virgoName -> "sign_virgo"
            libraName -> "sign_libra"
            scorpioName -> "sign_scorpio"
            sagittariusName -> "sign_sagittarius"
            capricornName -> "sign_capricorn"
            aquariusName -> "sign_aquarius"
            piscesName -> "sign_pisces"
            else -> "sign_aries"
        }

        // The Sign is rebuilt from the key, so its title is read again through getSignByKey rather
        // than reusing localizedName.
        return getSignByKey(context, signKey)
    }

}
