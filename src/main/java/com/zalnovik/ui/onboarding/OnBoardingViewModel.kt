/*
 * Checks and stores onboarding answers in the shared SharedPrefs: birth date with its zodiac sign
 * key, name, gender, relationship status and notification time. The checks return an empty string
 * on success or a localized error message. A name reaches observers only when setupName copies it
 * from prefs.
 */
package com.zalnovik.ui.onboarding

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.R
import com.zalnovik.constants.SignInfo
import com.zalnovik.constants.enums.Gender
import com.zalnovik.constants.enums.RelationshipStatus
import com.zalnovik.domain.BaseViewModel
import com.zalnovik.notification.NotificationUtils
import com.zalnovik.utils.SharedPrefs
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

class OnBoardingViewModel(private val context: Application) : BaseViewModel(context) {
    /**
     * Fetched on first use, so the prefs singleton is not obtained until a method here needs it.
     */
    private val prefs by lazy { SharedPrefs.getInstance(context) }

    private var _nameLiveData = MutableLiveData<String>()
    fun observeNameChanges(): LiveData<String> = _nameLiveData

    /**
     * Each argument supplies only one field, read in the system time zone: the day of month comes
     * from day, the month from month and the year from year.
     */
    fun isDateValid(day: Date?, month: Date?, year: Date?): String {
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        return when {
            day == null -> context.getString(R.string.err_pick_day_of_month)
            month == null -> context.getString(R.string.err_pick_month)
            year == null -> context.getString(R.string.err_pick_year)
            else -> {
                val localDay = day.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                val dayNumber: Int = localDay.dayOfMonth
                val monthNumber: Int = month.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().monthValue
                val yearNumber: Int = year.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().year

                try {
                    // LocalDate.of rejects impossible combinations. For example, day 31 with month
                    // 2 and year 2001 throws, so nothing is saved and err_invalid_date is
                    // returned. The birthdate is written before the sign, so an exception from
                    // getZodiac leaves the new birthdate stored while still returning the error.
                    val finalDate = LocalDate.of(yearNumber, monthNumber, dayNumber)
                    prefs.birthdate = finalDate.format(formatter)
                    prefs.sign = SignInfo.getZodiac(context, dayNumber, monthNumber).key
                    ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    context.getString(R.string.err_invalid_date)
                }
            }
        }
    }

    fun isNameValid(name: String?): String {
        return when {
            name.isNullOrBlank() -> context.getString(R.string.err_enter_name)
            else -> ""
        }
    }

    fun saveGender(gender: Gender) {
        // Only MALE and FEMALE are stored, in lowercase; any other value leaves the stored gender
        // unchanged.
        when (gender) {
            Gender.MALE -> prefs.gender = Gender.MALE.name.lowercase()
            Gender.FEMALE -> prefs.gender = Gender.FEMALE.name.lowercase()
            else -> return
        }
    }

    fun selectRelationshipStatus(status: RelationshipStatus) {
        when (status) {
            RelationshipStatus.SINGLE -> prefs.relationshipStatus = RelationshipStatus.SINGLE.name
            RelationshipStatus.MARRIAGE -> prefs.relationshipStatus = RelationshipStatus.MARRIAGE.name
            RelationshipStatus.COUPLE -> prefs.relationshipStatus = RelationshipStatus.COUPLE.name
            RelationshipStatus.COMPLICATED -> prefs.relationshipStatus = RelationshipStatus.COMPLICATED.name
            else -> return
        }
    }

    fun setupNotifications(time: Triple<Int, Int, LocalDateTime>) {
        prefs.prefNotificationHours = time.first
        prefs.prefNotificationMinutes = time.second
        // Pads single digits to two places: hours 7 and minutes 5 give "07:05", while 14 and 30
        // give "14:30".
        val hours = if (time.first <= 9) "0${time.first}" else "${time.first}"
        val minutes = if (time.second <= 9) "0${time.second}" else "${time.second}"
        prefs.prefNotificationTime = "$hours:$minutes"
        addNotification()
    }

    private fun addNotification() {
        // Runs only after the hour, minute and time string are stored, so
        // enableHoroscopeNotifications is called once prefs already hold the new time.
        NotificationUtils.disableHoroscopeNotifications(context)
        NotificationUtils.enableHoroscopeNotifications(context)
    }

    fun setupName() {
        _nameLiveData.value = prefs.userName
    }

    fun markOnBoardingDone(done: Boolean) {
        prefs.onBoardingDisplayed = done
    }

    fun saveName(text: String) {
        prefs.userName = text
    }
}
