/*
 * Immutable value that pairs a Sign with a CompatPosition.
 */
package com.zalnovik.models

import com.zalnovik.constants.enums.CompatPosition

data class CompatSign(
	val sign: Sign,
	val position: CompatPosition
)
