package app.pair

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors

/** The screen's own background colour behind the content. */
@Composable
fun Modifier.screenBackground(): Modifier = background(LocalAppColors.current.background)
