/*
 * Launches a coroutine that builds one background circle from the item width and the two states,
 * then passes the one-element list to the callback; the states are read once, when the coroutine
 * runs.
 */
package weekly.report.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import app.ui.background.BackgroundCircleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SessionItemsLaunchCoroutine(
    scope: CoroutineScope,
    itemWidth: Float,
    onItemsChanged: (List<BackgroundCircleConfig>) -> Unit,
    progressState: MutableFloatState,
    layoutInfo: MutableIntState,
) {
    scope.launch {
        val scaledWidth = itemWidth * 0.85f
        val halfWidth = scaledWidth / 2
        val outOfViewX = -halfWidth
        // the int state is halved with integer division before it is added
        val visibleX = progressState.floatValue + layoutInfo.intValue / 2 - halfWidth
        val newConfig = listOf(
            BackgroundCircleConfig(
                Offset(outOfViewX, visibleX),
                28f,
                scaledWidth,
                0f
            )
        )
        onItemsChanged(newConfig)
    }
}
