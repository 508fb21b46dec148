package app.codeinput

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.runtime.State
import app.ui.dimens11.Dimens

/**
 * Draws the content. While color1 is true, it also draws a line sizeOne thick and spacingTiny
 * long, centred horizontally and sizeSixteenAlias above the bottom edge.
 */
class HighlightDrawer(
    private val borderColor: Color,
    private val color1: State<Boolean>
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(
        contentDrawScope: ContentDrawScope
    ) {
        // The content is drawn first so the line paints on top of it.
        contentDrawScope.drawContent()
        if (color1.value) {
            // Short horizontal line centred near the bottom of the content
            var dp = Dimens.sizeOne
            val dpPx = with(contentDrawScope) { dp.toPx() }
            dp = Dimens.sizeSixteenAlias
            val dpPx1 = with(contentDrawScope) { dp.toPx() }
            dp = Dimens.spacingTiny
            val dpPx2 = with(contentDrawScope) { dp.toPx() }
            // This is the left end of the centred line. For example, a width of 100px and a length
            // of 8px give a line from x 46 to 54.
            val strokeWidthPx = (contentDrawScope.size.width - dpPx2) / 2
            val strokeWidthPx1 = contentDrawScope.size.height - dpPx1
            val borderColor1 = Offset(strokeWidthPx, strokeWidthPx1)
            val color2 = Offset(strokeWidthPx + dpPx2, strokeWidthPx1)
            contentDrawScope.drawLine(
                borderColor,
                borderColor1,
                color2,
                dpPx
            )
        }
    }
}
