/*
 * Pairs a TabDay value with a text string for that tab.
 */
package com.zalnovik.models

import com.zalnovik.constants.enums.TabDay

data class TabUpdate(val tab: TabDay, val text: String)
