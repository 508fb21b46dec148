/*
 * Draws placeholder rows of equal-width boxes, each given the shimmer modifier with a chosen
 * shape. ShapedBoxRows stacks Rows in a Column and fills each Row by calling ShapedBox, which
 * needs RowScope for its weight.
 */
package shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun RowScope.ShapedBox(
    itemHeight: Dp,
    shape: Shape,
) {
    // weight(1f) splits the Row's width, after spacedBy gaps, equally among its boxes, so box
    // width depends on how many share that Row.
    Box(
        modifier =
            Modifier.height(itemHeight)
                .weight(1f)
                .shimmer(true, shape)
    )
}

/**
 * The shape default reads a theme composition local, so it is resolved in the caller's composition
 * whenever no shape is passed.
 */
@Composable
fun ShapedBoxRows(
    rows: Int,
    itemsInColumn: Array<Int>,
    itemHeight: Dp = Dimens.sizeFortyAlias2,
    shape: Shape = ThemeLocals.LocalShapes.current.radiusL,
    spacing: Dp = Dimens.sizeSixteen,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole itemsInColumn pattern repeats rows times: rows=2 with [1,3] gives four Rows
        // holding 1, 3, 1 and 3 boxes.
        repeat(rows) {
            itemsInColumn.forEach { items ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    repeat(items) { ShapedBox(itemHeight, shape) }
                }

                // A Spacer follows every Row, including the last, so the block ends with one
                // trailing gap.
                Spacer(Modifier.height(spacing))
            }
        }
    }
}
