/*
 * Lays out a card pinned to the bottom of a full-size box, with a backdrop composable drawn behind
 * it that receives the card's current height in dp. The card's onSizeChanged writes its pixel
 * height into remembered state, which recomposes the backdrop so it can leave room for the card.
 * On the first composition the backdrop receives 0, because the card has not been measured yet.
 */
package app.ui.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.ui.modifier.topShadow
import app.ui.sheet.SheetTopEdge
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.util.pxToDp

@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.surface,
    elevated: Boolean = false,
    expanded: Boolean = true,
    showTopEdge: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
    backdrop: @Composable BoxScope.(Dp) -> Unit,
) {
    // Measured height of the bottom-aligned card, in pixels.
    val cardHeight = remember { mutableIntStateOf(0) }
    Box(modifier.fillMaxSize()) {
        // The backdrop is emitted first, so the card is drawn on top of it inside the box.
        backdrop(pxToDp(cardHeight.intValue))
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .topShadow(elevated && expanded || !expanded, Dimens.sheetCornerSize)
                .onSizeChanged { cardHeight.intValue = it.height }
        ) {
            // The top edge uses the same color as the body below it, so the two join without a
            // visible seam.
            if (showTopEdge) {
                SheetTopEdge(Modifier.height(Dimens.sheetCornerSize), null, color)
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(color, RectangleShape)
            ) {
                // Adds fixed spacing between the top edge and the caller's content.
                Spacer(Modifier.height(Dimens.spacingM))
                content()
            }
        }
    }
}
