/*
 * Holds one shared Long constant, 60 × 1000 = 60000.
 */
package com.zalnovik.constants

object TimeToWait {
    const val TIME_TO_WAIT: Long = 60 * 1000L
}
