package app.ui.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources

/** Resolver for theme colors */
object ColorResolver {
  /**
   * Gets a theme color value
   *
   * @param i Color resource ID
   * @return Color value
   */
  @Composable
  fun getThemeColor(i: Int): Long {
    val ctx = LocalContext.current
    val resources = LocalResources.current
    val theme = ctx.getTheme()
    // Resolved against the current context's theme, so themed colors follow the active theme.
    return Color(resources.getColor(i, theme)).value.toLong()
  }
}
