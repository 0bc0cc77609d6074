/*
 * Enumerates four rating categories: finance, health, love and general.
 */
package com.zalnovik.models

enum class HoroscopeRating {
    FINANCE,
    HEALTH,
    LOVE,
    GENERAL
}
