/*
 * Stand-in for neworld's Spans (served only from JitPack, not here): factories of the Android spans
 * a Spanner applies, one new span per styled range.
 */
package lt.neworld.spanner

import android.graphics.Typeface
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

class Span internal constructor(private val factory: () -> Any) {
    internal fun build() = factory()
}

object Spans {
    fun bold() = Span { StyleSpan(Typeface.BOLD) }

    fun underline() = Span { UnderlineSpan() }

    fun foreground(color: Int) = Span { ForegroundColorSpan(color) }

    /** A link: the TextView needs a LinkMovementMethod for taps to reach it. */
    fun click(listener: View.OnClickListener) = Span {
        object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }
    }
}
