/*
 * Carries the general, love, health and finance texts for one day tab as a single immutable value.
 */
package com.zalnovik.models

import com.zalnovik.constants.enums.TabDay

data class DetailTabUpdate(
    val tab: TabDay,
    val generalText: String,
    val loveText: String,
    val healthText: String,
    val financeText: String,
)
