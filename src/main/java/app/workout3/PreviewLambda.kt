/*
 * Holds two small function objects for lists: one picks which composable to draw from an integer
 * kind, the other gives an episode's key while ignoring its index.
 */
package app.workout3

import androidx.compose.runtime.Composable
import academy3.Episode
import app.layout3.WorkoutDivider
import app.ui.progress.LocalProgressDefaults
import app.ui.progress.ProgressEffect
import app.compose.screen.ThemeLocals.LocalShapes

private class PreviewLambda(val kind: Int) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        when (kind) {
            // Only kind 1 draws the progress effect, sized and shaped by theme locals; any other
            // value, 0 included, draws the divider.
            1 -> ProgressEffect(
                loaderHeight = LocalProgressDefaults.current.paddingTop,
                fraction = LocalProgressDefaults.current.fraction,
                shape = LocalShapes.current.defaultShape
            )

            else -> WorkoutDivider()
        }
    }
}

private class EpisodeKeyLambda : (Int, Episode) -> Any {
    /**
     * The key depends only on the episode, so it follows the item rather than its position.
     */
    override fun invoke(index: Int, episode: Episode): Any = episode.key()
}
