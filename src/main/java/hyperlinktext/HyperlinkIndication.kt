/*
 * Factory that gives each interaction source a TextRippleIndicationNode built from the text, the
 * shared layout, line count and rect-map states, and the pressOffset color.
 */
package hyperlinktext

import android.graphics.RectF
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class HyperlinkIndication(
    val text: AnnotatedString,
    val layoutResult: MutableState<TextLayoutResult?>,
    val pressOffset: androidx.compose.ui.graphics.Color,
    val lineCount: MutableIntState,
    val rectMap: MutableState<Map<Int, RectF>>
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return TextRippleIndicationNode(
            interactionSource,
            text,
            layoutResult,
            pressOffset,
            lineCount,
            rectMap
        )
    }

    // Instances are only equal to themselves
    override fun equals(other: Any?): Boolean {
        // Identity equality means a factory rebuilt for new text is always treated as different
        // from the previous one.
        return other === this
    }

    override fun hashCode(): Int {
        // A constant hash stays consistent with identity equality.
        return -1
    }
}
