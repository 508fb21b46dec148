/*
 * Shows an integer progress value as a label inside a CommonCard sized by Dimens.A2. The
 * background and label colours default to the theme's indicator colours, read from ThemeLocals
 * during composition, and the card uses the theme's card shape.
 */
package app.ui.components4

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.card.CommonCard
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    currentProgress: Int,
    progressBackground: Color = ThemeLocals.colors.current.indicatorBackground,
    progressForeground: Color = ThemeLocals.colors.current.indicatorContent
) {
    CommonCard(
        modifier = modifier.size(Dimens.A2),
        backgroundColor = progressBackground,
        cornerRadius = ThemeLocals.shapes.current.cardShape,
        content = {
            CardLabel(
                text = currentProgress,
                color = progressForeground
            )
        }
    )
}
