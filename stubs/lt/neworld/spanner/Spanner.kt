/*
 * Stand-in for neworld's Spanner (served only from JitPack, not here): a SpannableStringBuilder whose
 * span(text, spans) styles every occurrence of text with a fresh span from each Span.
 */
package lt.neworld.spanner

import android.text.Spanned
import android.text.SpannableStringBuilder

class Spanner(text: CharSequence) : SpannableStringBuilder(text) {

    fun span(search: String, vararg spans: Span): Spanner {
        if (search.isEmpty()) return this
        val text = toString()
        var start = text.indexOf(search)
        while (start >= 0) {
            for (span in spans) setSpan(span.build(), start, start + search.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(search, start + search.length)
        }
        return this
    }
}
