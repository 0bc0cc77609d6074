package com.zalnovik.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.zalnovik.receivers.NotificationHoroscopeOfDayReceiver
import com.zalnovik.utils.SharedPrefs

import java.util.Calendar

import timber.log.Timber

object NotificationUtils {

  fun disableHoroscopeNotifications(context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, NotificationHoroscopeOfDayReceiver::class.java)
    // Request code 10, receiver and FLAG_UPDATE_CURRENT must match enableHoroscopeNotifications so
    // this lookup finds the same pending intent to cancel.
    val pendingIntent = PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    alarmManager.cancel(pendingIntent) //cancel the alarm manager of the pending intent
    // Cancel the pending intent itself as well
    pendingIntent.cancel()
  }

  fun enableHoroscopeNotifications(context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val hours = SharedPrefs.getInstance(context).prefNotificationHours
    val minutes = SharedPrefs.getInstance(context).prefNotificationMinutes
    if (hours >= 0 && minutes >= 0) {
      Timber.d("hours $hours minutes $minutes")
      val calendar: Calendar = Calendar.getInstance()
      calendar.set(Calendar.HOUR_OF_DAY, hours)
      calendar.set(Calendar.MINUTE, minutes)
      // A time already past today starts tomorrow, so enabling or rebooting posts nothing at once.
      if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)
      val intent = Intent(context, NotificationHoroscopeOfDayReceiver::class.java)
      val pendingIntent = PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT)

      // Repeats daily from the next stored hour and minute; reusing request code 10 replaces any
      // earlier alarm instead of adding another.
      alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        AlarmManager.INTERVAL_DAY,

        pendingIntent
      )
    }
  }
}
