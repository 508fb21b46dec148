/*
 * Draws a rounded card with a checklist label above a row that holds an animated circular progress
 * indicator and a formatted count text, all colored and styled from ThemeLocals.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.progress.AnimatedCircularProgress
import app.ui.progress.ProgressStyles
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/**
 * formatResId must name a string resource taking one format argument, which receives checkedItems;
 * animate is passed to the progress indicator unchanged.
 */
@Composable
fun showCounterHeader(
    checkedItems: Int,
    formatResId: Int,
    animate: Boolean
) {

    // The first padding sits outside the background, leaving a horizontal margin around the
    // rounded card, and the second pads the content inside it; swapping them would move that
    // margin inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen)
            .background(ThemeLocals.colors.current.backgroundSecondary, ThemeLocals.shapes.current.radiusM)
            .padding(Dimens.sizeSixteen)
    ) {
        Text(
            text = stringResource(R.string.label_checklist_items),
            color = ThemeLocals.colors.current.textSecondary,
            style = ThemeLocals.typography.current.titleMedium
        )
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedCircularProgress(
                style = ProgressStyles.Default,
                progress = checkedItems,
                total = checkedItems,
                animate = animate
            )
            // Keeps a fixed gap between the progress indicator and the count text.
            Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
            Text(
                text = stringResource(formatResId, checkedItems),
                color = ThemeLocals.colors.current.textSecondary,
                style = ThemeLocals.typography.current.labelMedium
            )
        }
    }
}
