/*
 * Immutable value that pairs a TabProfile tab with its text.
 */
package com.zalnovik.models

import com.zalnovik.constants.enums.TabProfile

data class CharacteristicTabUpdate(
	val tab: TabProfile,
	val text: String
)
