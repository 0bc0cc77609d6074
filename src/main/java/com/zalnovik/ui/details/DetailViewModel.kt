/*
 * Builds the horoscope detail screen's data for one day tab and publishes it through two LiveData
 * streams. fetchTabsData runs in a coroutine on the inherited scope. It loads the day's info from
 * HoroscopeRepo, fills a rating map, and keeps at most three colors, numbers and compatible signs
 * from comma-separated strings. It then posts a DetailsInfo and, on the main dispatcher, sets a
 * DetailTabUpdate with the section texts. The init block starts a fetch for the TODAY tab as soon
 * as the view model is created, and color names are resolved through a map chosen by the stored
 * language preference.
 */
package com.zalnovik.ui.details

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.constants.ColorsConverter
import com.zalnovik.constants.SignInfo
import com.zalnovik.constants.enums.TabDay
import com.zalnovik.domain.HeaderViewModel
import com.zalnovik.domain.repo.HoroscopeRepo
import com.zalnovik.models.DetailTabUpdate
import com.zalnovik.models.DetailsInfo
import com.zalnovik.models.HoroscopeRating
import com.zalnovik.models.Sign
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailViewModel(private val context: Application) : HeaderViewModel(context) {

    /**
     * Holds the section texts for the last fetched tab and is assigned on the main dispatcher.
     */
    private val _detailsTabLiveData = MutableLiveData<DetailTabUpdate>()
    private val _detailsInfoLiveData = MutableLiveData<DetailsInfo>()

    fun observeTabChanges(): LiveData<DetailTabUpdate> {
        return _detailsTabLiveData
    }

    fun observeData(): LiveData<DetailsInfo> {
        return _detailsInfoLiveData
    }

    fun fetchTabsData(tab: TabDay) {
        scope.launch {
            val dateStr = DateTimeFormatter.ofPattern("dd MMMM")
                .format(LocalDateTime.now())

            // LinkedHashMap keeps insertion order, so ratings iterate as general, love, health,
            // finance. The fixed values here are overwritten once the repository returns data.
            val ratingMap = LinkedHashMap<HoroscopeRating, Float>()

            ratingMap[HoroscopeRating.GENERAL] = 4f
            ratingMap[HoroscopeRating.LOVE] = 4f
            ratingMap[HoroscopeRating.HEALTH] = 5f
            ratingMap[HoroscopeRating.FINANCE] = 4f

            // If the repository returns null, the coroutine ends here and neither LiveData is
            // updated.
            val mainInfo = HoroscopeRepo.fetchTodayInfo(tab, context) ?: return@launch

            val numberOfTheDay = 6
            val quoteOfTheDay = ""

            ratingMap[HoroscopeRating.GENERAL] = mainInfo.day
            ratingMap[HoroscopeRating.LOVE] = mainInfo.love
            ratingMap[HoroscopeRating.HEALTH] = mainInfo.health
            ratingMap[HoroscopeRating.FINANCE] = mainInfo.work

            // Only the first three entries of each comma-separated list are used
            val colorsArray = mainInfo.colors.split(",")
            val colorStateList = ArrayList<ColorStateList>()
            // Example: for "Red, blue , Green, white" the names "red", "blue" and "green" are
            // looked up. Names missing from the map are skipped, so the list can hold fewer than
            // three colors.
            colorsArray.forEachIndexed { index, s ->
                if (index <= 2) {
                    val map = provideColorsMap()
                    val color = map[s.trim().lowercase(Locale.getDefault())]?.let {
                        ColorStateList.valueOf(Color.parseColor(it))
                    }

                    if (color != null) {
                        colorStateList.add(color)
                    }
                }
            }

            val numbersArray = mainInfo.numbers.split(",")
            val numbersList = ArrayList<Int>()
            // Only the first three entries are tried. Any that fail to parse, such as "7a", are
            // logged and dropped, so the list may be shorter than three.
            numbersArray.forEachIndexed { index, s ->
                if (index <= 2) {
                    try {
                        numbersList.add(s.trim().toInt())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            val signsArray: List<String> = mainInfo.compatSigns.split(",")
            val signsList = ArrayList<Sign>()
            signsArray.forEachIndexed { index, s ->
                if (index <= 2) {
                    signsList.add(SignInfo.getSignByLocalizedName(s.trim().capitalize(), context))
                }
            }

            val detailsInfo = DetailsInfo(dateStr, ratingMap, numbersList, colorStateList, signsList, numberOfTheDay, quoteOfTheDay)

            // postValue hands the value to the main thread asynchronously, while the tab update
            // below is assigned directly inside a Main context.
            _detailsInfoLiveData.postValue(detailsInfo)

            withContext(Dispatchers.Main) {
                _detailsTabLiveData.value = DetailTabUpdate(
                    tab, mainInfo.generalText,
                    mainInfo.loveText, mainInfo.healthText, mainInfo.financeText
                )
            }
        }
    }

    init {
        fetchTabsData(TabDay.TODAY)
    }

    private fun provideColorsMap(): Map<String, String> {
        val lang = prefs.language

        // Any language other than "ru" uses the English color names.
        return when (lang) {
            "ru" -> ColorsConverter.ruColors
            "en" -> ColorsConverter.enColors
            else -> ColorsConverter.enColors
        }
    }

}
