/*
 * Carries one zodiac sign's descriptive texts as a serializable record.
 */
package com.zalnovik.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so decoding input that lacks a field yields empty
 * text instead of failing.
 */
@Serializable
data class FirebaseSign(val sign: String = "",
                        val dates: String = "",
                        val planet: String = "",
                        val stone: String = "",
                        val numbers: String = "",
                        val color: String = "",
                        val element: String = "",
                        val love: String = "",
                        val health: String = "",
                        val character: String = "",
                        val career: String = "")
