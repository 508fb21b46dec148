package animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import kotlin.math.sqrt

// AnimatedEnter, moved out of app/game/components/SessionUtils.kt (left out) for the camera
// session's corrective-demo overlay (EndedOverlay.kt).

@Composable
fun AnimatedEnter(
    visible: Boolean,
    enterDamping: Float = 32f,
    enterStiffness: Float = 160f,
    exitDamping: Float = 40f,
    exitStiffness: Float = 140f,
    enterOffsetX: (Int) -> Int,
    exitOffsetX: (Int) -> Int = { it },
    durationMillis: Int = 500,
    content: @Composable () -> Unit
) {
    // Damping is given as a coefficient and turned into a damping ratio for the spring
    val enterTransition = slideInHorizontally(
        animationSpec = spring(
            dampingRatio = enterDamping / (sqrt(enterStiffness) * 2f),
            stiffness = enterStiffness
        ),
        initialOffsetX = enterOffsetX
    )

    // With the defaults the enter ratio is 32 / (2 × √160) ≈ 1.26 and the exit ratio 40 / (2 ×
    // √140) ≈ 1.69. Both are above 1, so neither slide overshoots.
    val exitTransition = slideOutHorizontally(
        animationSpec = spring(
            dampingRatio = exitDamping / (sqrt(exitStiffness) * 2f),
            stiffness = exitStiffness
        ),
        targetOffsetX = exitOffsetX
    )

    // Only the exit also fades, and durationMillis times just that fade, not the springs.
    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition + fadeOut(tween(durationMillis))
    ) {
        content()
    }
}
