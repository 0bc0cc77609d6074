/*
 * Keeps app settings and cached values in the default shared preferences and exposes them as typed
 * Kotlin properties. A single instance comes from the companion's getInstance, which creates it
 * lazily from the application context. Each property delegates to a nested delegate class that
 * holds a fixed preference key. Reading calls the matching SharedPreferences getter with a
 * type-specific default, and writing opens an editor, puts the value and applies it. All
 * properties share one preferences object, so their key strings must stay distinct.
 */
package com.zalnovik.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Class to store key-values pairs using recommended a Android [SharedPreferences] under the hood.
 */
class SharedPrefs(context: Context) {
    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it in
         * the unlocked first check.
         */
        @Volatile
        private var instance: SharedPrefs? = null

        /**
         * Double-checked creation: the outer null check skips the lock once an instance exists,
         * and the inner check stops two threads that both saw null from each building one. Only
         * the first caller's context is used, and contexts passed later are ignored.
         */
        fun getInstance(context: Context): SharedPrefs = instance ?: synchronized(this) {
            instance ?: SharedPrefs(context).also { instance = it }
        }
    }

    /**
     * Taking applicationContext means the singleton keeps the application context rather than
     * whatever Activity or Service the caller passed in.
     */
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /**
     * Each subclass maps one Kotlin type to the matching SharedPreferences getter and putter. The
     * key comes from the constructor, not from the delegated property's name, so the property
     * parameter goes unused. Renaming a property keeps its stored value, but changing a key string
     * leaves earlier saved data unread.
     */
    private abstract class PreferenceFieldDelegate<T> private constructor(
        private val key: kotlin.String
    ) : ReadWriteProperty<SharedPrefs, T> {
        protected fun getKey(): kotlin.String = key

        class String(key: kotlin.String) : PreferenceFieldDelegate<kotlin.String>(key) {
            override fun getValue(thisRef: SharedPrefs, property: KProperty<*>): kotlin.String {
                // A missing key yields the default "", and the elvis also turns a null return into
                // "", so callers of String properties never get null.
                return thisRef.preferences.getString(getKey(), "") ?: ""
            }

            override fun setValue(
                thisRef: SharedPrefs,
                property: KProperty<*>,
                value: kotlin.String
            ) {
                // apply updates the in-memory map at once and writes to disk in the background. An
                // immediate read therefore returns the new value, but the call reports no success
                // or failure.
                thisRef.preferences.edit().putString(getKey(), value).apply()
            }
        }

        class Boolean(key: kotlin.String) : PreferenceFieldDelegate<kotlin.Boolean>(key) {
            override fun getValue(thisRef: SharedPrefs, property: KProperty<*>): kotlin.Boolean {
                // A Boolean key that was never written reads as false.
                return thisRef.preferences.getBoolean(getKey(), false)
            }

            override fun setValue(thisRef: SharedPrefs, property: KProperty<*>, value: kotlin.Boolean) {
                thisRef.preferences.edit().putBoolean(getKey(), value).apply()
            }
        }

        class Long(key: kotlin.String) : PreferenceFieldDelegate<kotlin.Long>(key) {
            override fun getValue(thisRef: SharedPrefs, property: KProperty<*>): kotlin.Long {
                // Unset longs, such as the date and counter fields below, read as 0L.
                return thisRef.preferences.getLong(getKey(), 0L)
            }

            override fun setValue(thisRef: SharedPrefs, property: KProperty<*>, value: kotlin.Long) {
                thisRef.preferences.edit().putLong(getKey(), value).apply()
            }
        }

        class Int(key: kotlin.String) : PreferenceFieldDelegate<kotlin.Int>(key) {
            override fun getValue(thisRef: SharedPrefs, property: KProperty<*>): kotlin.Int {
                // Unlike the other types, an unset int reads as -1 rather than zero, so a stored 0
                // and a never-written key can be told apart. For example, subscription reads -1 on
                // a fresh install.
                return thisRef.preferences.getInt(getKey(), -1)
            }

            override fun setValue(thisRef: SharedPrefs, property: KProperty<*>, value: kotlin.Int) {
                thisRef.preferences.edit().putInt(getKey(), value).apply()
            }
        }

    }

    /**
     * Key strings mix snake_case and camelCase, and they must be kept exactly as written to keep
     * reading existing data.
     */
    var onBoardingDisplayed: Boolean by PreferenceFieldDelegate.Boolean("on_boarding_displayed")

    var userName: String by PreferenceFieldDelegate.String("userName")

    var checkPurchasesDone: Boolean by PreferenceFieldDelegate.Boolean("checkPurchasesDone")

    var sign: String by PreferenceFieldDelegate.String("user_sign")

    var subscription: Int by PreferenceFieldDelegate.Int("subscription")

    var setupCompleted: Boolean by PreferenceFieldDelegate.Boolean("setup_completed")

    var prefNotificationTime: String by PreferenceFieldDelegate.String("pref_notification_time")

    var prefNotificationHours: Int by PreferenceFieldDelegate.Int("pref_notification_hours")

    var prefNotificationMinutes: Int by PreferenceFieldDelegate.Int("pref_notification_minutes")

    var language: String by PreferenceFieldDelegate.String("language")

    var set1: String by PreferenceFieldDelegate.String("set1")

    var set1Date: Long by PreferenceFieldDelegate.Long("set1date_updated")

    var set2: String by PreferenceFieldDelegate.String("set2")

    var set2Date: Long by PreferenceFieldDelegate.Long("set2Date_updated")

    var set3: String by PreferenceFieldDelegate.String("set3")

    var set3Date: Long by PreferenceFieldDelegate.Long("set3Date_updated")

    var palmScanned: Boolean by PreferenceFieldDelegate.Boolean("palm_scanned")

    var birthdate: String by PreferenceFieldDelegate.String("birthdate")

    var gender: String by PreferenceFieldDelegate.String("gender")

    var relationshipStatus: String by PreferenceFieldDelegate.String("relationship_status")

    var dayNum: Int by PreferenceFieldDelegate.Int("num_day")

    var dayNumDate: Long by PreferenceFieldDelegate.Long("num_day_date")

    var personalNum: Int by PreferenceFieldDelegate.Int("personal_num")

    var personalNumDate: Long by PreferenceFieldDelegate.Long("personal_num_date")

    var expressionNum: Int by PreferenceFieldDelegate.Int("expression_num")

    var expressionNumDate: Long by PreferenceFieldDelegate.Long("expression_num_date")

    var lifeNum: Int by PreferenceFieldDelegate.Int("life_num")

    var lifeNumDate: Long by PreferenceFieldDelegate.Long("life_num_date")

    var monthHoroscope: String by PreferenceFieldDelegate.String("month_horoscope")

    var monthHoroscopeLastFetched: Long by PreferenceFieldDelegate.Long("month_horoscope_last_fetched")

    var charSign: String by PreferenceFieldDelegate.String("charSign")

    var charSignValue: String by PreferenceFieldDelegate.String("charSignValue")

    /**
     * Counting is a read followed by a separate write through two preference calls: appOpenCounter
     * += 1 reads 0L on a fresh install and stores 1L.
     */
    var appOpenCounter: Long by PreferenceFieldDelegate.Long("app_open_counter")

    var promoDisplayedSession: Boolean by PreferenceFieldDelegate.Boolean("promo_displayed_session")

    var quote: String by PreferenceFieldDelegate.String("quote")

    var quoteAuthor: String by PreferenceFieldDelegate.String("quoteAuthor")

    var lifeLine: String by PreferenceFieldDelegate.String("life_line")

    var headLine: String by PreferenceFieldDelegate.String("head_line")

    var heartLine: String by PreferenceFieldDelegate.String("heart_line")

    var lifeLineRating: String by PreferenceFieldDelegate.String("life_line_rating")

    var headLineRating: String by PreferenceFieldDelegate.String("head_line_rating")

    var heartLineRating: String by PreferenceFieldDelegate.String("heart_line_rating")

    /**
     * This counter follows the same read-then-write path as appOpenCounter and starts from 0L.
     */
    var rewardedAdWatchCounter: Long by PreferenceFieldDelegate.Long("rewarded_ad_watch_counter")

    var lastDayIndex: Long by PreferenceFieldDelegate.Long("lastDayIndex")

    var lastDayDate: Long by PreferenceFieldDelegate.Long("lastDayDate")

    var physicalBioRhythm: String by PreferenceFieldDelegate.String("physicalBioRhythm")

    var lastOpenedNumberFrag: Long by PreferenceFieldDelegate.Long("last_opened_number_frag")

    var lastOpenedQuoteFrag: Long by PreferenceFieldDelegate.Long("last_opened_quote_frag")

    /**
     * Like the other Long fields, this reads 0L until first written.
     */
    var lastOpenedDetailsFrag: Long by PreferenceFieldDelegate.Long("last_opened_details_frag")

}
