/*
 * Builds the wizard top bar. StyledSurface composes the caller's content and, only when selected
 * is true, a TopAppBar inset for the status bars and styled from a QuaviTixTopBarStyle. The bar's
 * body is a LabeledWeightRow, which shows a centered title followed by a progress icon.
 */
package app.wizard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens11.Dimens
import app.ui.icons.AppIcons
import app.ui.progress.ProgressIcon
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Wizard top bar. [content] is always composed first; the app bar itself is shown only when [selected] is true,
 * drawn over the optional background gradient of [style].
 */
@Composable
fun StyledSurface(
    modifier: Modifier,
    selected: Boolean,
    cornerRadius: Int,
    borderWidth: Float,
    style: QuaviTixTopBarStyle,
    content: @Composable () -> Unit,
) {
    // Composed before the bar whatever the value of selected, so content stays present when the
    // bar is hidden.
    content()
    if (selected) {
        // A gradient goes in through the modifier, separately from backgroundColor. Without one,
        // the caller's modifier is used unchanged.
        val gradient = style.backgroundGradient
        TopAppBar(
            windowInsets = WindowInsets.statusBars,
            modifier = if (gradient != null) modifier.background(gradient) else modifier,
            backgroundColor = style.backgroundColor,
            contentColor = style.contentColor,
            elevation = style.elevation,
        ) {
            // The title comes from stringResource(cornerRadius), so cornerRadius must be a valid
            // string resource id. borderWidth is passed on as the icon's progress, and the title
            // takes the style's titleColor.
            LabeledWeightRow(
                label = stringResource(cornerRadius),
                weight = style.titleColor,
                spacing = borderWidth,
            )
        }
    }
}

/**
 * Row with the centered title taking the remaining width, followed by the progress icon.
 */
@Composable
fun LabeledWeightRow(
    modifier: Modifier = Modifier,
    label: String,
    weight: Color,
    spacing: Float,
) {
    Row(
        modifier = modifier.fillMaxSize().padding(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the icon leaves, so the title is centered in
        // that space and not across the whole bar.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = weight,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )
        // The icon size is fixed by Dimens.iconSize, and spacing only sets its progress.
        ProgressIcon(
            icon = AppIcons.wizard,
            size = Dimens.iconSize,
            progress = spacing,
        )
    }
}
