/*
 * Draws the label for a tab row as a composable function of the selected flag. When selected is
 * true, it shows the label of the chip whose ratingValue equals selectedIndex, animated as it
 * changes. Otherwise it places the first and last chips' labels at the row's two ends, using theme
 * colors and small body type.
 */
package app.ui.components4

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.chip.ChipLabel
import app.compose.screen.ThemeLocals

class TabLabelContent(
    private val tabs: List<ChipLabel>,
    private val selectedIndex: Int
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(selected: Boolean) {
        if (selected) {
            // If no chip matches or the label is null, nothing is shown.
            val string = tabs.firstOrNull { it.ratingValue == selectedIndex }?.label
            string?.let {
                // AnimatedContent animates whenever the resolved string changes.
                AnimatedContent(targetState = stringResource(
                    it
                ), content = { text -> Text(text) })
            }

        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // first() and last() throw on an empty list, so tabs must not be empty here. With
                // a single chip, its label appears at both ends.
                val topString = tabs.first().label
                topString?.let {
                    Text(
                        stringResource(it),
                        color = ThemeLocals.LocalColors.current.textPrimary,
                        textAlign = TextAlign.Start,
                        style = ThemeLocals.LocalTypography.current.bodySmall
                    )
                }
                // The weighted spacer takes up the free width, which pushes the two labels to
                // opposite edges.
                Spacer(modifier = Modifier.weight(1f))
                val bottomString = tabs.last().label
                bottomString?.let {
                    Text(
                        stringResource(it),
                        color = ThemeLocals.LocalColors.current.textPrimary,
                        textAlign = TextAlign.End,
                        style = ThemeLocals.LocalTypography.current.bodySmall
                    )
                }
            }
        }
    }
}
