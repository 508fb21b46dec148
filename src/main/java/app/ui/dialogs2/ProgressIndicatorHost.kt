/*
 * Shows a full-size loading screen tinted with the progress-indicator color from the current theme
 * locals; on the JVM the function sits in class ProgressIndicatorHost.
 */
@file:JvmName("ProgressIndicatorHost")

package app.ui.dialogs2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.content.LoadingScreen

@Composable
fun showProgressIndicator() = LoadingScreen(
    Modifier.fillMaxSize(), tint = ThemeLocals.LocalColors.current.progressIndicator,
)
