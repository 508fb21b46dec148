/*
 * Draws the clickable control that toggles the home calendar's monthly view: a themed label
 * followed by an arrow image whose rotation animates with isExpanded.
 */
package app.calendar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens
import app.ui.modifiers.withTestTag

/**
 * As a RowScope extension it can only be placed inside a Row, where weight(1f) makes it share the
 * row's width with its siblings.
 */
@Composable
fun RowScope.MonthlyViewButton(
    isExpanded: Boolean,
    onMonthlyViewClick: () -> Unit,
) {
    // The arrow sits at 0 degrees when expanded and 180 when collapsed. It animates between the
    // two on each toggle.
    val rotation by animateFloatAsState(if (isExpanded) 0f else 180f)

    // The whole row, not just the label, takes the click. The test tag lets UI tests find the
    // button.
    Row(
        modifier = Modifier
            .weight(1f)
            .withTestTag("home_monthly_view_button")
            .clickable(onClick = onMonthlyViewClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Style and colour are read from the theme locals during composition, so the label follows
        // the app theme.
        val style = LocalAppTypography.current.labelMedium
        val color = LocalAppColors.current.textSecondary
        Text(
            text = stringResource(2131953376),
            color = color,
            style = style,
        )
        // Keeps a small fixed gap between the label and the arrow.
        Spacer(Modifier.width(Dimens.spacingXs))
        // The arrow has no content description, so screen readers rely on the label. Fit scales
        // the image to its bounds and keeps its aspect ratio.
        Image(
            painter = painterResource(2131231271),
            contentDescription = null,
            modifier = Modifier.rotate(rotation),
            contentScale = ContentScale.Fit,
        )
    }
}
