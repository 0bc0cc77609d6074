/*
 * Defines event keys for subscription and one-time purchase activations, split by plan period,
 * plus one reward milestone. Each value is its constant name in lower case.
 */
package com.zalnovik.constants

object AppFlyerConstants {
    const val SUBSCRIPTION_ACTIVATED_WEEK = "subscription_activated_week"
    const val SUBSCRIPTION_ACTIVATED_YEAR = "subscription_activated_year"
    const val SUBSCRIPTION_ACTIVATED_MONTH = "subscription_activated_month"
    const val SUBSCRIPTION_ACTIVATED_YEAR_DISCOUNT = "subscription_activated_year_discount"

    const val IN_APP_ACTIVATED_WEEK = "in_app_activated_week"
    const val IN_APP_ACTIVATED_YEAR = "in_app_activated_year"

    /**
     * The video count is fixed into the key string itself.
     */
    const val REWARD_WATCHED_5_VIDEOS = "reward_watched_5_videos"
}
