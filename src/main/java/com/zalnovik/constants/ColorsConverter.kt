/*
 * Provides two colour-name-to-hex lookup tables, one with English keys and one with Russian keys.
 * Lookups are exact string matches, so case, hyphens and the ё/е spelling must match a key; a
 * missing name gives null from get.
 */
package com.zalnovik.constants

object ColorsConverter {
        /**
         * Holds 36 entries, and several names share a value: violet and purple give #800080,
         * orange and orang give #FFA500, rust and rusty give #b7410e. Hex digits mix upper and
         * lower case, so compare values case-insensitively.
         */
        val enColors = mapOf(
            "red" to "#FF0000",
            "grey" to "#808080",
            "silver" to "#c0c0c0",
            "yellow" to "#FFFF00",
            "violet" to "#800080",
            "black" to "#000000",
            "purple" to "#800080",
            "blue" to "#0000ff",
            "white" to "#ffffff",
            "lilac" to "#C8A2C8",
            "brown" to "#A52A2A",
            "orange" to "#FFA500",
            "green" to "#00FF00",
            "pink" to "#ffc0cb",
            "light-green" to "#90EE90",
            "gold" to "#ffd700",
            "golden" to "#d4af37",
            "light-yellow" to "#FFFF99",
            "dark-blue" to "#00008b",
            "dark-green" to "#013220",
            "rust" to "#b7410e",
            "moss-green" to "#4A5D23",
            "spring-green" to "#00ff7f",
            "royal-blue" to "#4169e1",
            "jade" to "#00a86b",
            "indigo" to "#4B0082",
            "lime-green" to "#32CD32",
            "mint" to "#3eb489",
            "peach" to "#ffe5b4",
            "orang" to "#FFA500",
            "pumpkin" to "#ff7518",
            "celery" to "#95CD54",
            "sage" to "#B2AC88",
            "rusty" to "#b7410e",
            "emerald" to "#50c878",
            "lavender" to "#E6E6FA"
        )

        /**
         * Holds 20 entries and includes the Latin key "rust". "голубой" and "синий" both give
         * #0000ff, and "фиолетовый" and "малиновый" share #800080. "бордовый" (#800020) is the
         * only value not found in enColors.
         */
        val ruColors = mapOf(
            "красный" to "#FF0000",
            "серый" to "#808080",
            "серебристый" to "#c0c0c0",
            "жёлтый" to "#FFFF00",
            "фиолетовый" to "#800080",
            "черный" to "#000000",
            "малиновый" to "#800080",
            "голубой" to "#0000ff",
            "белый" to "#ffffff",
            "синий" to "#0000ff",
            "коричневый" to "#A52A2A",
            "оранжевый" to "#FFA500",
            "зеленый" to "#00FF00",
            "розовый" to "#ffc0cb",
            "светло-зеленый" to "#90EE90",
            "золотой" to "#ffd700",
            "тёмно-синий" to "#00008b",
            "тёмно-зеленый" to "#013220",
            "rust" to "#b7410e",
            "бордовый" to "#800020",
        )
}
