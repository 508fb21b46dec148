package app.home.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors

/** Shown in the program image's circle until (or instead of) the image: a plain neutral disc. */
val ProgramImagePlaceholder: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.neutral, CircleShape))
}
