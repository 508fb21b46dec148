/*
 * Shows a rep count as current/target in one vertically centered row. The current count uses
 * larger styled text, and the slash and target use smaller secondary text.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalRegularTypography
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * Bottom padding on the slash and the target makes them taller. Because the row centers its
 * children, their text is raised relative to the current count.
 */
private val slashSpacing = 6.dp

@Composable
internal fun SetCounterText(
    modifier: Modifier,
    currentReps: Int,
    setReps: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Both counts are printed as given, with no bound checked between them, so 12 of 10 shows
        // as "12/10".
        Text(
            text = currentReps.toString(),
            color = LocalColors.current.alpha16Secondary,
            style = LocalTypography.current.bodyLarge,
        )
        // Only the slash has start padding, which leaves a gap after the current count and none
        // before the target.
        Text(
            text = "/",
            color = LocalColors.current.secondaryContentColor,
            style = LocalRegularTypography.current.bodyMedium,
            modifier = Modifier.padding(start = Dimens.spacingTinyThree, bottom = slashSpacing)
        )
        Text(
            text = setReps.toString(),
            color = LocalColors.current.secondaryContentColor,
            style = LocalRegularTypography.current.bodyMedium,
            modifier = Modifier.padding(bottom = slashSpacing)
        )
    }
}
