@file:JvmName("NotificationHoroscopeOfDayReceiverKt")

package com.zalnovik.receivers

/**
 * Shared by channel creation and the builder; both must use this same id.
 */
const val NOTIFICATION_CHANNEL_ID = "default"
