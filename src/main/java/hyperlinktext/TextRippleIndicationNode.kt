/*
 * Highlights a pressed hyperlink by drawing a translucent color rectangle over each line the link
 * spans. After attach, a coroutine collects the interaction source. A press maps its position to a
 * text offset through the shared layout result and finds the "HYPERLINK" annotation there. It then
 * stores one RectF per line in rectMap, writes the total line count, and fades rippleAlpha toward
 * 0.3. Release or cancel fades it back to 0. layoutResult, lineCount and rectMap are caller-owned
 * states that draw reads on every frame, so layoutResult must hold a layout before a press can
 * produce rectangles.
 */
package hyperlinktext

import android.graphics.RectF
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class TextRippleIndicationNode(
    private val interactionSource: InteractionSource,
    private val annotatedString: AnnotatedString,
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val color: Color,
    private val lineCount: MutableIntState,
    private val rectMap: MutableState<Map<Int, RectF>>,
) : Modifier.Node(),
    DrawModifierNode {
    private val rippleAlpha = Animatable(0f)

    override fun onAttach() {
        // Listen to interaction events
        coroutineScope.launch {
            // collectLatest cancels the handling of a previous interaction when a new one arrives.
            // For example, a release during the fade-in stops it and starts the fade-out.
            interactionSource.interactions.collectLatest { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> updatePressedLinkRects(interaction.pressPosition)
                    is PressInteraction.Release -> fadeOutRipple()
                    is PressInteraction.Cancel -> fadeOutRipple()
                }
            }
        }
    }

    override fun onMeasureResultChanged() {
    }

    override fun ContentDrawScope.draw() {
        this.drawContent()
        // Only draw ripple in the pressed area
        val context = drawContext
        val previousSize = context.size
        context.canvas.save()
        try {
            context.transform.clipRect(0f, 0f, 0f, 0f, clipOp = ClipOp.Intersect)
            drawContent()
        } finally {
            context.canvas.restore()
            context.size = previousSize
        }
        // This is the paragraph's whole line count, not the link's, so every line of the text is
        // visited.
        val lines = lineCount.intValue

        for (i in 0 until lines) {
            val rect = rectMap.value[i] ?: RectF()
            val contentClipLeft = rect.left
            val contentClipTop = rect.top
            val contentClipRight = rect.right
            val contentClipBottom = rect.bottom
            val outsideClipSize = context.size
            context.canvas.save()
            try {
                // Intersecting with the line rect limits the full-size drawRect below to that
                // line's part of the link.
                context.transform.clipRect(
                    contentClipLeft,
                    contentClipTop,
                    contentClipRight,
                    contentClipBottom,
                    clipOp = ClipOp.Intersect,
                )
                // Draw ripple effect as a highlight
                drawRect(
                    color = color,
                    alpha = rippleAlpha.value,
                )
                // The content is redrawn inside the same clip so the text sits on top of the
                // highlight.
                drawContent()
            } finally {
                context.canvas.restore()
                // The canvas state and the recorded size are restored each iteration, so the next
                // line's clip starts fresh.
                context.size = outsideClipSize
            }
        }
    }

    private suspend fun fadeInRipple() {
        rippleAlpha.animateTo(0.3f, animationSpec = tween())
    }

    private suspend fun fadeOutRipple() {
        rippleAlpha.animateTo(0f, animationSpec = tween())
    }

    private suspend fun updatePressedLinkRects(pressPosition: Offset) {
        layoutResult.value?.let {
            // This is the character offset nearest to the touch point, in text coordinates.
            val pressOffset = it.multiParagraph.getOffsetForPosition(pressPosition)
            val linkRange =
                annotatedString.getStringAnnotations(
                    tag = "HYPERLINK",
                    start = pressOffset,
                    end = pressOffset,
                )
            // An empty result means the press missed every link, which leads to the clearing
            // branch below.
            linkRange.firstOrNull()?.let { range ->
                lineCount.intValue = it.multiParagraph.lineCount
                // The range is inclusive, so it includes range.end, one past the last character. A
                // link spanning 5 until 10 yields indices 5 through 10.
                val textIndices = range.start..range.end
                val lines = textIndices.map { idx -> Pair(it.multiParagraph.getLineForOffset(idx), idx) }
                val distinctLines = lines.map { id -> id.first }.toSet()
                val rects: MutableMap<Int, RectF> = mutableMapOf()
                for (line in distinctLines) {
                    // The indices stay ascending, so first and last are the leftmost and rightmost
                    // offsets on this line.
                    val indices = lines.filter { offset -> offset.first == line }.map { offset -> offset.second }
                    val startIdx = indices.first()
                    val endIdx = indices.last()
                    val top = it.multiParagraph.getLineTop(line)
                    val bottom = it.multiParagraph.getLineBottom(line)
                    val start = it.getHorizontalPosition(startIdx, true)
                    val end =
                        if (endIdx == range.end) {
                            // On the line holding range.end, the right edge is the horizontal
                            // position of that end offset.
                            it.getHorizontalPosition(endIdx, false)
                        } else {
                            // On earlier lines, the edge is the right side of the last character's
                            // bounding box.
                            it.getBoundingBox(endIdx).right
                        }
                    rects[line] = RectF(start, top, end, bottom)
                }
                // Replacing the map publishes the new rectangles to draw.
                rectMap.value = rects
                fadeInRipple()
            } ?: let {
                lineCount.intValue = 0
                rectMap.value = emptyMap()
                // The alpha still animates, but with lineCount 0 draw visits no lines, so nothing
                // is highlighted.
                fadeInRipple()
            }
        }
    }
}
