/*
 * Enum with two constants, MALE declared before FEMALE.
 */
package com.zalnovik.constants.enums

enum class Gender {
    MALE,
    FEMALE
}
