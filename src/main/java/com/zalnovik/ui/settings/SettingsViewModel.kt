/*
 * Builds the settings screen state from stored preferences and publishes it as a SettingsInfo
 * through LiveData. setup() turns the raw sign, subscription, time and language values into
 * display labels resolved in the saved language. It runs on creation and again after the
 * notification time changes. Changing the time also reschedules the horoscope notification, while
 * changing the language clears the in-memory horoscope cache and the stored month horoscope.
 */
package com.zalnovik.ui.settings

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.zalnovik.R
import com.zalnovik.constants.SignInfo
import com.zalnovik.domain.HeaderViewModel
import com.zalnovik.domain.repo.HoroscopeRepo
import com.zalnovik.models.SettingsInfo
import com.zalnovik.notification.NotificationUtils
import com.zalnovik.utils.extensions.getLocaleStringResource

import java.time.LocalDateTime
import java.util.Locale

import kotlinx.coroutines.launch

class SettingsViewModel(private val context: Application) : HeaderViewModel(context) {

    /**
     * Only setup() writes this; callers get it as read-only LiveData through
     * observeSettingsInfo().
     */
    private val _liveData = MediatorLiveData<SettingsInfo>()
    fun observeSettingsInfo(): LiveData<SettingsInfo> = _liveData

    init {
        setup()
    }

    private fun setup() {
        val sign = SignInfo.getSignByKey(context, prefs.sign)
        // Subscription 1 shows the receive label; 0 and any other value fall back to the not
        // receive label.
        val prefNotificationEnabled = when (prefs.subscription) {
            0 -> context.getLocaleStringResource(
                Locale(prefs.language),
                R.string.not_receive
            )
            1 -> context.getLocaleStringResource(Locale(prefs.language), R.string.receive)
            else -> context.getLocaleStringResource(Locale(prefs.language), R.string.not_receive)
        }


        // An empty or blank stored time shows a hint label in place of a time.
        val prefNotificationTime =
            if (prefs.prefNotificationTime.isNotBlank()) {
                prefs.prefNotificationTime
            } else {
                context.getLocaleStringResource(Locale(prefs.language), R.string.notify_hint)
            }


        // Only "ru" gets the Russian label; any other code shows English, both resolved in the
        // saved locale.
        val prefNotificationLanguage = when (prefs.language) {
            "en" ->
                context.getLocaleStringResource(Locale(prefs.language), R.string.english)
            "ru" ->
                context.getLocaleStringResource(Locale(prefs.language), R.string.russian)
            else -> context.getLocaleStringResource(Locale(prefs.language), R.string.english)
        }

        _liveData.value = SettingsInfo(
            sign,
            prefNotificationEnabled,
            prefNotificationTime,
            prefNotificationLanguage
        )
    }

    /**
     * Disabling before enabling replaces any existing schedule with one built from the newly saved
     * time.
     */
    private fun addNotification() {
        NotificationUtils.disableHoroscopeNotifications(context)
        NotificationUtils.enableHoroscopeNotifications(context)
    }

    fun setNotificationTime(time: Triple<Int, Int, LocalDateTime?>) {
        prefs.prefNotificationHours = time.first
        prefs.prefNotificationMinutes = time.second
        // Single digits are zero-padded, so 7 hours and 5 minutes are stored as "07:05".
        val hours = if (time.first <= 9) {
            "0${time.first}"
        } else {
            time.first.toString()
        }
        val minutes = if (time.second <= 9) {
            "0${time.second}"
        } else {
            time.second.toString()
        }
        prefs.prefNotificationTime = "$hours:$minutes"
        // Re-runs setup() so the displayed time label matches the value just saved.
        setup()
        addNotification()
    }

    fun updateLanguage(locale: String) {
        prefs.language = locale
        // Along with the memory cache, the month horoscope text is emptied and its fetch marker
        // reset to -1.
        scope.launch {
            HoroscopeRepo.clearMemoryCache()
            prefs.monthHoroscope = ""
            prefs.monthHoroscopeLastFetched = -1
        }
    }
}
