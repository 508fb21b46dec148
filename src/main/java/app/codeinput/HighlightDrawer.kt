package app.codeinput

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.runtime.State
import app.ui.dimens11.Dimens

/**
 * Draws the content. While isHighlighted is true, it also draws a line sizeOne thick and spacingTiny
 * long, centred horizontally and sizeSixteenAlias above the bottom edge.
 */
class HighlightDrawer(
    private val borderColor: Color,
    private val isHighlighted: State<Boolean>
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(
        contentDrawScope: ContentDrawScope
    ) {
        // The content is drawn first so the line paints on top of it.
        contentDrawScope.drawContent()
        if (isHighlighted.value) {
            // Short horizontal line centred near the bottom of the content
            var dp = Dimens.sizeOne
            val strokeWidthPx = with(contentDrawScope) { dp.toPx() }
            dp = Dimens.sizeSixteenAlias
            val bottomOffsetPx = with(contentDrawScope) { dp.toPx() }
            dp = Dimens.spacingTiny
            val lineLengthPx = with(contentDrawScope) { dp.toPx() }
            // This is the left end of the centred line. For example, a width of 100px and a length
            // of 8px give a line from x 46 to 54.
            val startX = (contentDrawScope.size.width - lineLengthPx) / 2
            val lineY = contentDrawScope.size.height - bottomOffsetPx
            val start = Offset(startX, lineY)
            val end = Offset(startX + lineLengthPx, lineY)
            contentDrawScope.drawLine(
                borderColor,
                start,
                end,
                strokeWidthPx
            )
        }
    }
}
