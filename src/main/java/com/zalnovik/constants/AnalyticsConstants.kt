/*
 * Defines event-name string constants grouped by area: return visits, subscriptions and rewarded
 * videos, read-more navigation, and onboarding taps. As const vals they are inlined into each
 * caller, so a changed value takes effect only after callers recompile.
 */
package com.zalnovik.constants

/**
 * The constant names differ from some values (NAV_READ_MORE_NUMBER_OF_DAY is
 * "nav_read_more_day_number"), so search by value when tracing an event.
 */
object AnalyticsConstants {
    const val VISITED_AGAIN = "visited_again"

    const val SUBSCRIPTION_PAGE_DISPLAYED = "subscription_page_displayed"
    const val SUBSCRIPTION_ACTIVATED = "subscription_activated"
    const val SUBSCRIPTION_SALE_ACTIVATED = "subscription_sale_activated"
    /**
     * The four reward keys differ only in their middle word, so swapping one for another still
     * compiles and yields a plausible key.
     */
    const val REWARD_MAIN_WATCH = "reward_main_watch"
    const val REWARD_PALMISTRY_WATCH = "reward_palmistry_watch"
    const val REWARD_COMPAT_WATCH = "reward_compat_watch"
    const val REWARD_DETAILS_WATCH = "reward_details_watch"

    const val NAV_READ_MORE_NUMBER_OF_DAY = "nav_read_more_day_number"
    const val NAV_READ_MORE_QUOTE_OF_DAY = "nav_read_more_day_quote"

    /**
     * These keys share the _clicked suffix, and each value is the constant name in lower case.
     */
    const val BIRTHDAY_NEXT_CLICKED = "birthday_next_clicked"
    const val GENDER_CLICKED = "gender_clicked"
    const val RELATIONSHIP_CLICKED = "relationship_clicked"
    const val UNLOCK_CLICKED = "unlock_clicked"
}
