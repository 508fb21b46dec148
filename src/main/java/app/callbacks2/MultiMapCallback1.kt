/*
 * Implements a one-argument function with no captured target, whose kind picks a mapping of the
 * argument. Kind 0 expands a link range that has any style into itself plus a SpanStyle range over
 * the same span, and any other range into a one-element list. The other kinds return Unit, the
 * argument itself, a new ViewState, a step id, or a number converted to Int.
 */
package app.callbacks2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.lifecycle.viewmodel.CreationExtras
import app.animation.IntValue
import app.input.KeyEvent2
import mention.MentionMatch
import app.ui.viewstate.ViewState
import app.walkthrough2.WalkthroughStep

class MultiMapCallback1(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val range = p1 as AnnotatedString.Range<*>
                if (range.item is LinkAnnotation) {
                    val styles = (range.item as LinkAnnotation).styles
                    if (styles != null &&
                        (styles.style != null || styles.focusedStyle != null ||
                            styles.hoveredStyle != null || styles.pressedStyle != null)
                    ) {
                        // When only focused, hovered or pressed styles are set, the added range
                        // uses an empty SpanStyle(), so a link over 4..9 yields two ranges over
                        // 4..9.
                        val linkStyle = (range.item as LinkAnnotation).styles?.style ?: SpanStyle()
                        return listOf(range, AnnotatedString.Range(linkStyle, range.start, range.end))
                    }
                }
                return arrayOf<AnnotatedString.Range<*>>(range).asList()
            }
            1 -> {
                p1 as KeyEvent2
                return Unit
            }
            2 -> {
                p1 as MentionMatch
                return Unit
            }
            3 -> return p1
            4 -> {
                p1 as CreationExtras
                return ViewState()
            }
            5 -> return (p1 as WalkthroughStep).stepId
            else -> return (p1 as IntValue).number.toInt()
        }
    }
}
