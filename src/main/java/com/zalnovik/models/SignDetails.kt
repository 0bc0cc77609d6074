/*
 * Holds a sign's element, planet, stone, color and numbers; love, health, character and career are
 * optional.
 */
package com.zalnovik.models

data class SignDetails(val element: String, val planet: String, val stone: String, val color: String, val numbers: String, val love: String = "", val health: String = "", val character: String = "", val career: String = "")
