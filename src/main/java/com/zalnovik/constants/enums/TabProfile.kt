/*
 * Enum with four tabs ordered CHARACTERISTIC, LOVE, HEALTH, WORK.
 */
package com.zalnovik.constants.enums

enum class TabProfile {
    CHARACTERISTIC, LOVE, HEALTH, WORK
}
