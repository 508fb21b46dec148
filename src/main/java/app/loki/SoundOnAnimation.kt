/*
 * Draws a small rounded card with an equaliser icon and an accent fill that rises from its bottom
 * edge. One flag, set once half a second after first composition, drives three things together:
 * the spring-animated fill height, the icon tint and which equaliser drawable is shown. Nothing
 * sets the flag back to false, so the effect plays once each time this enters composition.
 */
package app.loki

import com.talratix.guarda.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.delay
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes

@Composable
public fun SoundOnAnimation(modifier: Modifier) {
    var startAnimation by remember { mutableStateOf(false) }

    // The low stiffness of 50f gives a slow spring, so the fill grows gradually from spacingNone
    // to barHeight instead of jumping.
    val height by animateDpAsState(
        targetValue =
        if (startAnimation) {
            DetectSleepContinuation.barHeight
        } else {
            Dimens.spacingNone
        },
        animationSpec = spring(
            stiffness = 50f,
        )
    )
    // Uses the default animation spec, fading the tint from contentDisabled to surfacePrimary as
    // the flag flips.
    val color by animateColorAsState(
        targetValue = if (startAnimation) {
            LocalAppColors.current.surfacePrimary
        } else {
            LocalAppColors.current.contentDisabled
        },
    )

    // Start the animation shortly after the first composition
    LaunchedEffect(true) {
        // The delay is 500 milliseconds. If the composable leaves before it ends, the coroutine is
        // cancelled and the flag is never set.
        delay(500)
        startAnimation = true
    }

    Box(
        modifier = modifier
            .height(DetectSleepContinuation.containerHeight)
            .width(DetectSleepContinuation.containerWidth)
            .clip(LocalAppShapes.current.roundedSmall)
            .background(LocalAppColors.current.surfacePrimary),
    ) {
        // This box fills the width and is pinned to the bottom, so its growing height fills upward
        // inside the clipped card.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(height)
                .align(Alignment.BottomCenter)
                .background(
                    LocalAppColors.current.accentPrimary,
                    LocalAppShapes.current.roundedSmall,
                ),
        )
        // The icon is declared after the fill so it is drawn on top of it. Its drawable swaps
        // instantly when the flag flips, while the tint animates.
        Icon(
            painter = painterResource(
                if (startAnimation) {
                    R.drawable.ic_equaliser2
                } else {
                    R.drawable.ic_equaliser1
                },
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(Dimens.sizeSixteen),
            tint = color,
        )
    }
}
