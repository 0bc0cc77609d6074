/*
 * Groups a Sign with three string settings: notificationSub, notificationSubTime and language.
 */
package com.zalnovik.models

data class SettingsInfo(val sign: Sign, val notificationSub: String, val notificationSubTime: String, val language: String)
