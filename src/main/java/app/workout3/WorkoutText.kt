/*
 * Draws centred, theme-styled headline text inside the enclosing Box, taking its colour and styled
 * text from the caller.
 */
package app.workout3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
fun BoxScope.WorkoutText(
    modifier: Modifier = Modifier,
    color: Color,
    text: AnnotatedString,
) {
    // The caller's modifier comes first, then centre alignment, then sizeThirtyTwo padding on
    // every side, so the padding lies inside any size the caller sets.
    Text(
        text = text,
        modifier = modifier.align(Alignment.Center).padding(Dimens.sizeThirtyTwo),
        color = color,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.headlineMedium,
    )
}
