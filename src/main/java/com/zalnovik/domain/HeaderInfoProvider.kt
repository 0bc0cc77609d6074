/*
 * Builds the header data from shared preferences: the user name, a reformatted birthdate, the
 * zodiac sign, a biorhythm value and a number of the day from 1 to 9. fetchInfo rereads
 * preferences on each call and writes the result straight into a LiveData that callers observe. It
 * also stores a new day number once the saved one is more than a day old. Because it sets the
 * LiveData value directly, it must be called on the main thread.
 */
package com.zalnovik.domain

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.constants.SignInfo
import com.zalnovik.models.HeaderInfo
import com.zalnovik.utils.SharedPrefs
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class HeaderInfoProvider(val context: Context) {

    private val _infoLiveData = MutableLiveData<HeaderInfo>()

    fun observeData(): LiveData<HeaderInfo> = _infoLiveData

    /** При запуске провайдера подтягиваем все данные user`a. */
    fun fetchInfo() {
        val formatterDmy = DateTimeFormatter.ofPattern("dd MMM yyyy")

        val prefs = SharedPrefs.getInstance(context)

        val sign = SignInfo.getSignByKey(context, prefs.sign)
        val name = prefs.userName

        // A stored value such as 05-03-1990 becomes 05 Mar 1990, with the month name taken from
        // the default locale. Any parse failure yields an empty string instead of throwing.
        val dob = try {
            val dobParser = DateTimeFormatter.ofPattern("dd-MM-yyyy")
            val parsedDob = dobParser.parse(prefs.birthdate)
            formatterDmy.format(parsedDob)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

        // A number is drawn on every call but is kept only when the day number gets reset.
        val newRandomNum = (1..9).random()

        // -1 means no number has been stored yet, and a timestamp that is not positive also forces
        // a new draw. For example, a number stored at 10:00 Monday is kept at 09:00 Tuesday but
        // replaced at 10:01 Tuesday.
        val dayNumber = if (prefs.dayNum == -1) {
            prefs.dayNum = newRandomNum
            prefs.dayNumDate = Instant.now().toEpochMilli()
            newRandomNum
        } else if (prefs.dayNumDate > 0) {
            // Прошло более 24 часов с прошлого обновления?
            val dayPassed =
                Instant.ofEpochMilli(prefs.dayNumDate)
                    .plus(1, ChronoUnit.DAYS)
                    .isBefore(Instant.now())
            if (dayPassed) {
                prefs.dayNum = newRandomNum
                prefs.dayNumDate = Instant.now().toEpochMilli()
                newRandomNum
            } else {
                prefs.dayNum
            }

        } else {
            prefs.dayNum = newRandomNum
            prefs.dayNumDate = Instant.now().toEpochMilli()
            newRandomNum

        }

        // A blank sign key falls back to Virgo with a fixed 86% biorhythm. A blank stored
        // biorhythm also defaults to 86%.
        val data = if (prefs.sign.isNotBlank()) {
            val bioRhythm = if (prefs.physicalBioRhythm.isBlank()) "86%" else prefs.physicalBioRhythm
            HeaderInfo(
                userName = name,
                userBDate = dob,
                numberOfTheDay = dayNumber,
                physicalBioRhythm = bioRhythm,
                direction = 1,
                sign = sign
            )
        } else {
            val defaultSign = SignInfo.getSignByKey(context, "sign_virgo")
            HeaderInfo(
                userName = name,
                userBDate = dob,
                numberOfTheDay = dayNumber,
                physicalBioRhythm = "86%",
                direction = 1,
                sign = defaultSign
            )
        }

        _infoLiveData.value = data
    }
}
