/*
 * Re-arms the daily horoscope alarm from the stored notification time for every broadcast
 * received, without checking the intent.
 */
package com.zalnovik.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zalnovik.notification.NotificationUtils

class NotificationBootReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent?) {
    return NotificationUtils.enableHoroscopeNotifications(context)
  }
}
