/*
 * Groups one date's details: float scores keyed by rating, lucky numbers and colors, compatible
 * signs, the daily number and the daily quote.
 */
package com.zalnovik.models

import android.content.res.ColorStateList

data class DetailsInfo(
    val date: String,
    val ratings: Map<HoroscopeRating, Float>,
    val luckyNumbers: List<Int>,
    val luckyColors: List<ColorStateList>,
    val compat: List<Sign>,
    val numberOfTheDay: Int,
    val quoteOfTheDay: String,
)
