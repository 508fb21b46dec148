/*
 * Renders a tappable info card by passing resolved title and subtitle strings, the enabled flag
 * and the click callback to showInfoCard, drawn on the theme's secondary surface colour.
 */
package app.session.ui2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pair.testTagged
import app.compose.screen.ThemeLocals.LocalColorsProvider
import app.ui.dimens11.Dimens

@Composable
public fun BririRoCard(
    enabled: Boolean,
    onStartGoSessionClick: () -> Unit,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
) {
    val topPadding = Dimens.spacingL
    // The card and its title and subtitle carry fixed test tags, so UI tests that look them up
    // break if these strings change.
    app.assessment.card.showInfoCard(
        modifier = Modifier
            .padding(top = topPadding)
            .testTagged("sword_go_card"),
        enabled = enabled,
        title = stringResource(titleRes),
        subtitle = stringResource(subtitleRes),
        onClick = onStartGoSessionClick,
        titleTag = "sword_go_card_title",
        subtitleTag = "sword_go_card_subtitle",
        color = LocalColorsProvider.current.surfaceSecondary
    )
}
