/*
 * Collects the keys that RemoteConfigRepo reads from Firebase Remote Config, the per-language
 * table-name strings, and one helper that turns a percentage into a random yes or no.
 */
package com.zalnovik.constants

import kotlin.random.Random

object FirebaseConstants {

    /**
     * Of these three subscription keys, only SUBS_PAGE_TYPE has an entry in
     * RemoteConfigRepo.defaultsMap.
     */
    const val SUBS_DISCOUNT_TYPE = "subscription_discount_type"
    const val SUBS_PAGE_TYPE = "subscription_page_type"
    const val SUBS_PAGE_NEXT_TYPE = "subscription_page_next_type"

    const val SHOW_SUB_SCREEN_AT_START = "show_sub_screen_at_start"
    const val SHOW_REWARD_ON_READ_MORE = "show_reward_on_read_more"

    // Converts a [Long] to [Int] and returns if it's generated true/false
    fun convertToIntAndHitChance(chance: Long): Boolean {
        // nextInt(0, 100) returns 0..99, so chance works as a percentage. A chance of 50 gives
        // true about half the time, 0 or below never does, and 100 or above always does.
        return Random.nextInt(0, 100) < chance.toInt()
    }


    //ADMOB IDS
    const val ADMOB_ID_INTERSTITIAL = "interstitial_id"
    /**
     * Each ADMOB key is paired with a test unit ID in RemoteConfigRepo.defaultsMap.
     */
    const val ADMOB_ID_START_INTERSTITIAL = "start_interstitial_id"
    const val ADMOB_ID_START_REWARDED = "start_rewarded_id"
    const val ADMOB_ID_NATIVE = "native_id"
    const val ADMOB_ID_BANNER = "banner_id"

    //RU TABLES
    const val RU_SIGNS = "ru_signs"
    /**
     * The value matches EN_DAYS, and RU_PALMISTRY matches EN_PALMISTRY, so both languages name the
     * same table for days and palmistry.
     */
    const val RU_DAYS = "en_day"
    const val RU_MONTH = "ru_months"
    const val RU_WEEKS = "ru_weeks"
    const val RU_QUOTES = "ru_quotes"
    const val RU_COMPAT = "ru_compat"

    //RU TABLES
    const val RU_PALMISTRY = "en_palmistry"


    //EN TABLES
    const val EN_SIGNS = "en_signs"
    const val EN_DAYS = "en_day"
    const val EN_MONTH = "en_months"
    const val EN_WEEKS = "en_weeks"
    const val EN_QUOTES = "en_quotes"
    const val EN_COMPAT = "en_compat"

    //EN TABLES
    const val EN_PALMISTRY = "en_palmistry"
}
