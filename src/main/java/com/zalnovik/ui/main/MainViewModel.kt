/*
 * Builds the main screen's daily data for a chosen tab: three five-point line datasets, either
 * drawn at random near -30 or reloaded from preferences when saved less than a day earlier, plus
 * percentage strings taken from each dataset's middle point. fetchData starts setupDailyInfo in a
 * coroutine. That coroutine calls setData once per dataset, saves newly drawn values with a
 * timestamp, fetches the tab's MainInfo from HoroscopeRepo and fills it in. Results leave through
 * LiveData: the tab update is posted from the coroutine, and the MainInfo is set on the main
 * thread.
 */
package com.zalnovik.ui.main

import android.app.Application
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.R
import com.zalnovik.constants.enums.TabDay
import com.zalnovik.domain.HeaderViewModel
import com.zalnovik.domain.repo.HoroscopeRepo
import com.zalnovik.models.MainInfo
import com.zalnovik.models.Sign
import com.zalnovik.models.TabUpdate
import com.zalnovik.utils.SingleLiveEvent
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MainViewModel(private val context: Application) : HeaderViewModel(context) {

    /**
     * Holds the latest TabUpdate and is written with postValue, so it can be updated from inside
     * the coroutine.
     */
    private val _mainTabLiveData: MutableLiveData<TabUpdate> =
        MutableLiveData()
    private val _compatSignsLiveData = MutableLiveData<List<Sign>>()
    private val _mainInfoLiveData = SingleLiveEvent<MainInfo>()

    fun observeTabChanges(): LiveData<TabUpdate> = _mainTabLiveData

    fun observeData(): LiveData<List<Sign>> = _compatSignsLiveData

    fun observeMainInfo(): LiveData<MainInfo> = _mainInfoLiveData


    private fun setupDailyInfo(tab: TabDay) {
        // The cache check runs separately for each dataset, so one may be reused while another is
        // redrawn. A save at 10:00 is reused until 10:00 the next day, and a zero date or blank
        // text forces a redraw.
        scope.launch {
            // Cached chart values are reused for one day after they were saved
            val set1 = if (
                prefs.set1.isNotBlank() &&
                prefs.set1Date > 0L &&
                !Instant
                    .ofEpochMilli(prefs.set1Date)
                    .plus(1, ChronoUnit.DAYS)
                    .isBefore(Instant.now())
            ) {
                // Decodes the JSON list written by Json.encodeToString further down.
                Json.decodeFromString<List<Float>>(prefs.set1)
            } else {
                listOf()
            }

            val set2 = if (
                prefs.set2.isNotBlank() &&
                prefs.set2Date > 0L &&
                !Instant
                    .ofEpochMilli(prefs.set2Date)
                    .plus(1, ChronoUnit.DAYS)
                    .isBefore(Instant.now())
            ) {
                Json.decodeFromString<List<Float>>(prefs.set2)
            } else {
                listOf()
            }

            val set3 = if (
                prefs.set3.isNotBlank() &&
                prefs.set3Date > 0L &&
                !Instant
                    .ofEpochMilli(prefs.set3Date)
                    .plus(1, ChronoUnit.DAYS)
                    .isBefore(Instant.now())
            ) {
                Json.decodeFromString<List<Float>>(prefs.set3)
            } else {
                listOf()
            }

            // Each call yields five floats and a styled LineDataSet. With an empty preset the
            // floats are new random values; otherwise the cached list is copied in order.
            val pair1 = setData(5, 1.2f, R.color.chart1, set1)
            val pair2 = setData(5, 1.2f, R.color.chart2, set2)
            val pair3 = setData(5, 1.2f, R.color.chart3, set3)

            val set1Values = pair1.first
            val set2Values = pair2.first
            val set3Values = pair3.first

            val lineDataSets = mutableListOf<LineDataSet>()
            // Only newly drawn values are saved, so the cache's one-day window runs from their draw.
            if (set1.isEmpty()) {
                val value = Json.encodeToString(set1Values)
                val now = Instant.now().toEpochMilli()
                prefs.set1 = value
                prefs.set1Date = now
            }

            if (set2.isEmpty()) {
                val value = Json.encodeToString(set2Values)
                val now = Instant.now().toEpochMilli()
                prefs.set2 = value
                prefs.set2Date = now
            }

            if (set3.isEmpty()) {
                val value = Json.encodeToString(set3Values)
                val now = Instant.now().toEpochMilli()
                prefs.set3 = value
                prefs.set3Date = now
            }


            // The datasets are added in the order 1, 2, 3, matching the chart1 to chart3 colours.
            lineDataSets.add(pair1.second)
            lineDataSets.add(pair2.second)
            lineDataSets.add(pair3.second)
            // The repository may return null. Then no datasets or numbers are stored and no
            // MainInfo event is sent, but the tab update still posts with empty text.
            val info = HoroscopeRepo.fetchTodayInfo(tab, context)
            info?.sets = lineDataSets
            // The percentages are the first two decimal digits of the middle chart point
            val physicalText = set3Values[2].toString()
            val emotionalText = set2Values[2].toString()
            val intText = set1Values[2].toString()
            // The value is read from its decimal text: for example -29.374 splits to "374", keeps
            // "37" and becomes 37; -29.3 reads as 30.
            val physicalNum = physicalText.split(".")[1].padEnd(2, '0').take(2).toIntOrNull()
            val emotionalNum = emotionalText.split(".")[1].padEnd(2, '0').take(2).toIntOrNull()
            val intNum = intText.split(".")[1].padEnd(2, '0').take(2).toIntOrNull()

            // Numbers are written only when all three digit pairs parse. The average uses integer
            // division, so 37, 30 and 45 sum to 112 and give 37. Single digits get a leading zero,
            // so 5 becomes "05%".
            intNum?.let { int ->
                emotionalNum?.let { emotional ->
                    physicalNum?.let { physical ->
                        val averageValue = (int + emotional + physical) / 3
                        info?.physicalNumber =
                            if (physical < 10) "0$physical%" else "$physical%"
                        info?.emotionalNumber =
                            if (emotional < 10) "0$emotional%" else "$emotional%"
                        info?.intNumber = if (int < 10) "0$int%" else "$int%"
                        info?.averageValue =
                            if (averageValue < 10) "0$averageValue%" else "$averageValue%"
                    }
                }
            }

            // Saves the physical percentage, or an empty string when there is no info.
            val physicalValue = info?.physicalNumber ?: ""
            prefs.physicalBioRhythm = physicalValue
            _mainTabLiveData.postValue(TabUpdate(tab, info?.generalText ?: ""))
            info?.let { mainInfo ->
                withContext(Dispatchers.Main) {
                    _mainInfoLiveData.value = mainInfo
                }
            }
        }
    }

    /**
     * Builds count points at x = 0 to count - 1. Without a preset each y is random in [-30, -30 +
     * range); with range 1.2, a draw of 0.5 gives -29.4. Returns the raw floats for caching
     * alongside the chart dataset.
     */
    private fun setData(
        count: Int,
        range: Float,
        @ColorRes color: Int,
        preset: List<Float>
    ): Pair<List<Float>, LineDataSet> {
        val values = mutableListOf<Entry>()
        val yVals = mutableListOf<Float>()
        for (i in 0 until count) {
            val value = preset.run {
                if (size == 0) {
                    (Math.random() * range).toFloat() - 30
                } else {
                    preset[i]
                }
            }
            yVals.add(value)
            // Only the middle point at x = 2 gets the star drawable as its icon. The others get a
            // transparent colour Int as entry data, so with icons enabled only x = 2 shows a
            // marker.
            val entry = if (i == 2) Entry(
                i.toFloat(),
                value,
                ContextCompat.getDrawable(context, R.drawable.chart_star)
            ) else {
                Entry(
                    i.toFloat(),
                    value,
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
            }
            values.add(entry)
        }

        val set = LineDataSet(values, "DataSet 1")
        set.run {
            setDrawIcons(true)
            setDrawFilled(true)
            // Cubic Bézier mode draws a smoothed curve through the points rather than straight
            // segments.
            mode = LineDataSet.Mode.CUBIC_BEZIER
            this.color = ContextCompat.getColor(context, color)
            lineWidth = context.resources.getDimension(R.dimen.dp1)
            setDrawCircleHole(false)
            setDrawCircles(false)

            // with(set) acts on the same object as run. Its setDrawFilled(false) runs last and
            // replaces the earlier true, leaving the line unfilled.
            with(set) {
                setCircleColors(listOf(color))
                valueTextSize = 9.0f
                setDrawValues(false)
                setDrawFilled(false)
            }
            fillColor = 0
        }

        return yVals to set
    }

    /**
     * Each call launches a new setupDailyInfo coroutine. Values cached within the day keep the
     * chart the same across calls.
     */
    fun fetchData(tab: TabDay) {
        setupDailyInfo(tab)
    }
}
