/*
 * Draws a play or pause icon centred in the available space and gives it a scale that either
 * pulses or rests at 1. An endless transition produces a raw pulse value, and a spring follows
 * either that value or 1.0 depending on isStatic. The spring's output is the only scale applied to
 * the image.
 */
package app.sessionsetup

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.ui.placement.PlacementDimens
import com.talratix.guarda.R

@Composable
fun PulsingIcon(
    isStatic: Boolean,
    isRunning: Boolean,
) {
    // The transition keeps running even while isStatic is true; its value is simply ignored then,
    // so switching back resumes pulsing without restarting anything.
    val infiniteTransition = rememberInfiniteTransition()
    val scaleAnim by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 600),
            repeatMode = RepeatMode.Reverse
        )
    )
    // With damping 0.2 the spring overshoots, so switching to static makes the icon wobble around
    // 1.0 before settling, and while pulsing it trails the 1.0 to 1.08 swing instead of copying
    // it.
    val scale by animateFloatAsState(
        targetValue = if (isStatic) 1.0f else scaleAnim,
        animationSpec = spring(
            dampingRatio = 0.2f,
            stiffness = 80f,
            visibilityThreshold = 0.001f
        )
    )
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(if (isRunning) R.drawable.player_pause else R.drawable.player_play),
            contentDescription = null,
            modifier = Modifier
                .width(PlacementDimens.iconWidth)
                .height(PlacementDimens.iconHeight)
                .graphicsLayer {
                    // Reading scale inside the graphicsLayer block means each animation frame only
                    // re-runs this layer block instead of recomposing the Image.
                    scaleX = scale
                    scaleY = scale
                }
        )
    }
}
