package effects

import androidx.compose.runtime.Composable

/**
 * A fullscreen player plays with no touch for minutes: the screen stays on while it shows.
 */
@Composable
fun FullscreenPlayerEffect() = KeepScreenOn()
