/*
 * Returns a composable whose behavior is chosen by index. Index 0 draws a shimmer placeholder from
 * ProductSkuUpdater.footer. Any other index takes the receiver as a Modifier and extends it to
 * fill its space. Behind that Modifier it draws two theme-colored blobs, each sliding back and
 * forth on one shared infinite transition. All of the blobs' positions and sizes are scaled from
 * the screen's width and height.
 */
package app.form2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import app.skeleton.ProductSkuUpdater
import app.ui.background.BackgroundAnimation
import app.ui.background.draw.BackgroundBlobsDrawer
import app.ui.shimmer.shimmer
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.units.spToPx

internal class AnimatedBorderLambda(private val index: Int) {
    @Composable
    operator fun invoke(receiver: Any?): Any {
        // Index 0 ignores the receiver and returns Unit. Any other index needs a Modifier receiver
        // and returns the extended Modifier, so callers must cast the Any result to match.
        when (index) {
            0 -> {
                shimmer(
                    content = ProductSkuUpdater.footer
                )
                return Unit
            }
            else -> {
                val modifier = receiver as Modifier
                val configuration = LocalConfiguration.current
                // Both screen sizes are converted to pixels on each recomposition, and every
                // offset and radius below scales from them.
                val screenWidth = configuration.screenWidthDp.spToPx()
                val screenHeight = configuration.screenHeightDp.spToPx()
                val cornerRadius = screenWidth * 0.14f
                // First blob moves back and forth between these two points
                val firstStart = remember { Offset(-(0.3f * screenWidth), 0.4f * screenHeight) }
                // firstEnd is firstStart shifted up and left by cornerRadius on both axes. On a
                // 1000 by 2000 pixel screen, cornerRadius is 140, firstStart is (-300, 800) and
                // firstEnd is (-440, 660). Both points are remembered without keys, so they keep
                // their first values even if the screen size later changes.
                val firstEnd = remember { Offset(firstStart.x - cornerRadius, firstStart.y - cornerRadius) }
                // One transition drives all four floats, so the two blobs start together and stay
                // in phase.
                val transition = rememberInfiniteTransition()
                // X and Y share the same duration and linear easing, so the blob moves along the
                // straight segment from start to end. RepeatMode.Reverse then sends it back along
                // the same segment.
                val firstX = transition.animateFloat(
                    initialValue = firstStart.x,
                    targetValue = firstEnd.x,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = BackgroundAnimation.DURATION_MILLIS, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = ""
                )
                val firstY = transition.animateFloat(
                    initialValue = firstStart.y,
                    targetValue = firstEnd.y,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = BackgroundAnimation.DURATION_MILLIS, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = ""
                )
                // On the same 1000-pixel-wide screen, secondRadius is 410.
                val secondRadius = screenWidth * 0.41f
                // Second blob moves back and forth between these two points
                val secondStart = remember { Offset(0.45f * screenWidth, -(0.1f * screenHeight)) }
                // secondEnd is secondStart moved down and right by a third of secondRadius. On a
                // 1000 by 2000 screen that is from (450, -200) to about (586.7, -63.3).
                val secondEnd = remember {
                    Offset(secondStart.x + secondRadius / 3.0f, secondStart.y + secondRadius / 3.0f)
                }
                val secondX = transition.animateFloat(
                    initialValue = secondStart.x,
                    targetValue = secondEnd.x,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = BackgroundAnimation.DURATION_MILLIS, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = ""
                )
                val secondY = transition.animateFloat(
                    initialValue = secondStart.y,
                    targetValue = secondEnd.y,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = BackgroundAnimation.DURATION_MILLIS, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = ""
                )
                // The colors are read from the theme's composition local, so a theme change
                // produces new remember keys and a new drawer.
                val firstColor = LocalAppColors.current.backgroundPrimary
                val secondColor = LocalAppColors.current.backgroundSecondary
                return modifier.fillMaxSize().drawBehind(
                    remember(firstX, firstY, firstColor, secondColor, cornerRadius, secondX, secondY, secondRadius) {
                        BackgroundBlobsDrawer(
                            firstX, firstY, secondX, secondY,
                            firstColor, secondColor, cornerRadius, secondRadius
                        )
                    }
                )
            }
        }
    }
}
