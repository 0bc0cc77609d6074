/*
 * Holds one compile-time API key string, inlined wherever it is read.
 */
package com.zalnovik.constants

object CaltaliaConfig {
    const val API_KEY = "YOUR_CALTALIA_API_KEY"
}
