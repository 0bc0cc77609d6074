/*
 * Parses the bundled quote list afresh on each call; callers keep the list and draw from it with
 * getRandomQuote.
 */
package com.zalnovik.utils

import android.content.Context
import com.zalnovik.models.Quote
import org.json.JSONArray
import timber.log.Timber

/**
 * Quotes shipped with the app in assets/quotes.json: a JSON list of {"text": ..., "author": ...}.
 */
object LoadQuoteFromJson {
    private const val QUOTES_FILE = "quotes.json"

    /** Reads the bundled list; a missing or unreadable file gives an empty list. */
    fun loadQuoteFromJson(context: Context): List<Quote> = try {
        // use closes the asset stream once the whole file has been read into one string.
        val json = context.assets.open(QUOTES_FILE).bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        (0 until array.length()).map { i ->
            val item = array.getJSONObject(i)
            // A missing text aborts the whole load into the catch. A missing author becomes an
            // empty string through optString.
            Quote(item.getString("text"), item.optString("author"))
        }
    } catch (e: Exception) {
        Timber.e(e, "Cannot read $QUOTES_FILE")
        // Any failure, including a single bad entry, discards every quote already parsed.
        emptyList()
    }

    /** A random quote of the list; the list must not be empty. */
    fun getRandomQuote(list: List<Quote>): Quote = list.random()
}
