package app.game.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Displays the animated title of a card
 */
fun AnimatedTitleContent(
    maxLines: Int,
): @Composable AnimatedContentScope.(String) -> Unit = { title ->
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.m),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = LocalAppTypography.current.headlineLarge
    )
}
