/*
 * Holds four integer numbers in one immutable data class.
 */
package com.zalnovik.models

data class NumbersInfoData(
    val numberOfTheDay: Int,
    val personalNumber: Int,
    val expressionNumber:Int,
    val lifestyleNumber:Int
)
