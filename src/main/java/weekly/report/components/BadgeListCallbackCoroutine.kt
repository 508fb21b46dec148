/*
 * Builds one fully transparent background circle at (width, height) and passes it to the callback
 * once, without ever suspending.
 */
package weekly.report.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import app.ui.background.BackgroundCircleConfig

suspend fun BadgeListCallbackCoroutine(
    onBadgesLoaded: (List<BackgroundCircleConfig>) -> Unit,
    width: Float,
    height: Float,
    circleRotation: MutableFloatState
) {
    val initialBadges = listOf(
        BackgroundCircleConfig(
            offset = Offset(width, height),
            size = 28f,
            rotation = circleRotation.floatValue,
            opacity = 0f
        )
    )


    onBadgesLoaded(initialBadges)
}
