/*
 * Enum with two constants, LEFT declared before RIGHT.
 */
package com.zalnovik.constants.enums

enum class CompatPosition {
    LEFT,
    RIGHT
}
