/*
 * Immutable record pairing a user's name and birth-date text with daily values and a Sign.
 */
package com.zalnovik.models

data class HeaderInfo(

        val userName: String,
        val userBDate: String,
        val numberOfTheDay: Int,
        val physicalBioRhythm: String,
        val direction: Int,
        val sign: Sign

)
