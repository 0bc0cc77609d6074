/*
 * Six-constant enum mixing WEEK, MONTH and YEAR values with in-app variants.
 */
package com.zalnovik.constants.enums

enum class SubDuration {
    WEEK, MONTH, YEAR, YEAR_DISCOUNT, YEAR_IN_APP, WEEK_IN_APP
}
