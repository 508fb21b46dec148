/*
 * Builds the FlowRow content for the positioning instructions. It is a lambda that, when called
 * inside a FlowRowScope, draws each item at a fixed width and aligns it to the row's bottom, so
 * items of different heights share a lower edge.
 */
package lorralia.positioning

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import lorralia.dimens.PositioningDimens
import ui.positioning.PositioningInstructionItem

internal fun PositionInstructionsRowContent(
    positionInstructionItems: List<PositioningInstructionItem>
) : @Composable() (FlowRowScope.() -> Unit) = {
    positionInstructionItems.forEach { item ->
        PositionInstructionItem(
            modifier = Modifier
                .width(PositioningDimens.instructionItemWidth)
                .align(Alignment.Bottom),
            item = item
        )
    }
}
