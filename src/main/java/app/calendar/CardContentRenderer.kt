/*
 * Builds reusable Box content that shows one line of styled text in a padded row, vertically
 * centred, using the theme's overline label typography and a caller-chosen colour.
 */
package app.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/**
 * Calling this composes nothing, and the typography local is read only when the returned lambda
 * runs inside a Box.
 */
fun cardContentRenderer(text: AnnotatedString, color: Color): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = color,
            style = ThemeLocals.LocalTypography.current.overlineLabel,
        )
    }
}
