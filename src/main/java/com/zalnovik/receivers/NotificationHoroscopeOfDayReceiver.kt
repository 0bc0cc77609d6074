/*
 * Posts the daily horoscope notification when the alarm broadcast arrives, but only when the
 * stored subscription value equals 1. On Android O and newer it first registers the channel under
 * NOTIFICATION_CHANNEL_ID. It then builds an auto-cancelling notification whose tap opens
 * MainActivity. Any exception raised along the way is caught and printed, so it does not escape
 * onReceive.
 */
package com.zalnovik.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import com.zalnovik.MainActivity
import com.zalnovik.R
import com.zalnovik.utils.SharedPrefs

import timber.log.Timber

/**
 * The channel and the builder share this id. On Android O and newer, a notification whose channel
 * id was never created is not shown.
 */
const val NOTIFICATION_CHANNEL_ID = "default"

class NotificationHoroscopeOfDayReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    try {
      Timber.d("onReceive")
      if (context == null) return
      // Only notify users with an active subscription
      if (SharedPrefs.getInstance(context).subscription == 1) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels are required on Android O and newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // Creating a channel whose id already exists only updates its name and description, so
          // repeating this on each alarm adds no extra channels.
          val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            context.getString(R.string.default_notification_channel_id),
            NotificationManager.IMPORTANCE_DEFAULT
          ).apply {
            description = context.getString(R.string.default_channel_desc)
            enableLights(true)
            lightColor = Color.BLUE
          }
          mNotificationManager.createNotificationChannel(notificationChannel)
        }
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
          .apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(context.getString(R.string.notification_title))
            setContentText(context.getString(R.string.notification_message))
            setAutoCancel(true)
          }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MainActivity on
        // each post.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT))

        // The fixed id 1 replaces yesterday's notification if it is still showing, instead of
        // stacking a second one.
        mNotificationManager.notify(1, builder.build())
      }
    } catch (exc: Exception) {
      exc.printStackTrace()
    }
  }
}
