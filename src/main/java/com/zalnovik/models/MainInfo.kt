/*
 * Groups one day's display values, tagged by a TabDay, into one data class: strings, four Float
 * scores and MPAndroidChart line sets.
 */
package com.zalnovik.models

import com.zalnovik.constants.enums.TabDay
import com.github.mikephil.charting.data.LineDataSet

/**
 * Var fields can be reassigned after construction; sets starts as an empty list, and dailyQuote
 * and dailyAuthor stay null until set.
 */
data class MainInfo(
        val signKey: String,
        val todayDate: String,
        val averageHint: String,
        var averageValue: String,
        var physicalNumber: String,
        var emotionalNumber: String,
        var intNumber: String,
        var dayQuote: String,
        val dayNumber: String,
        var sets: List<LineDataSet> = emptyList(),
        val love: Float,
        val health: Float,
        val work: Float,
        val day: Float,
        val generalText: String,
        val tab: TabDay,
        val colors: String = "",
        val numbers: String = "",
        val compatSigns: String = "",
        var compatLove: String = "",
        var compatHealth: String = "",
        var healthText: String = "",
        var financeText: String = "",
        var loveText: String = "",
        var dailyQuote: String? = null,
        var dailyAuthor: String? = null
)
