/*
 * Plays a one-shot Rive intro at full width over the theme's intro background, then fades it out
 * and slides it away. The Rive callback sets riveReady, and the keyed effect then waits 1.5 s and
 * sets isHidden. That change retargets both 600 ms float animations: alpha goes from 1 to 0 and
 * the offset from 0 to minus offset. Both animated values feed offsetModifier on the Rive view.
 */
package app.torbeto.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import app.badges4.FloatAnimation
import app.compose.screen.ThemeLocals
import app.onboarding.util.OnboardingUtils
import app.pair.offsetModifier
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import app.ui.compose6.RiveComposables
import app.ui.resources.ScreenHelper
import move.home.ActionLambda
import kotlinx.coroutines.delay
object ChatIntroAnimator {
    @JvmStatic
    @Composable
    fun animate(
        visible: Boolean,
        offset: Float,
        onAnimationFinish: Function0<Unit>,
    ) {
        // Only the SetStateCallback handed to DrawRiveAnimation below sets this to true, and it is
        // the key of the hide effect.
        val riveReady = remember { OnboardingUtils.createMutableState(false) }
        val isHidden = remember { OnboardingUtils.createMutableState(false) }

        val alphaTarget = if (isHidden.component1()) 0f else 1f
        val alpha = FloatAnimation(alphaTarget, tween<Float>(durationMillis = 600), null)

        // With offset 120, the target moves from 0 to -120 once isHidden is true.
        val offsetTarget = if (isHidden.component1()) -offset else 0f
        val offsetAnim = FloatAnimation(
            offsetTarget,
            tween<Float>(durationMillis = 600),
            remember(offset, onAnimationFinish) {
                // Rebuilt whenever offset or onAnimationFinish changes, so it never keeps stale
                // values.
                CalibrationRepository(offset, onAnimationFinish)
            },
        )

        // Once the Rive animation has played, hide the intro after a short pause
        LaunchedEffect(riveReady.component1()) {
            if (riveReady.component1()) {
                delay(1500L)
                isHidden.component2().invoke(true)
            }
        }

        // The states, animations and effect are set up before this return, so they exist in every
        // composition and keep their values while visible is false.
        if (!visible) return

        val leastDate = ScreenHelper.getStringResource(2131966968)
        val farthestDate = ScreenHelper.getStringResource(2131966966)

        RiveComposables.DrawRiveAnimation(
            offsetModifier(
                t0.E0_2.c.background(ThemeLocals.colors.current.introBackground, RectangleShape),
                alpha.value,
                offsetAnim.value,
            ),
            2131886151,
            true,
            false,
            Fit.FIT_WIDTH,
            null,
            Loop.ONESHOT,
            null,
            null,
            remember { SetStateCallback(riveReady, 0) },
            null,
            remember(leastDate, farthestDate) {
                ActionLambda(2, leastDate, farthestDate)
            },
        )
    }
}
