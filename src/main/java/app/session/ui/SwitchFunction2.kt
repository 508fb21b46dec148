/*
 * Renders one of two composable screens by kind, casting the three captured objects to the
 * parameters each screen needs. Kind 0 shows an error banner and then a padded full-size box
 * holding a player screen, with a close button pinned to the top-end corner. Any other kind passes
 * a view model, a focus manager and a list state to the testimonial screen.
 */
package app.session.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.player4.VideoPlayerState
import app.player2.PlayerScreen
import app.testimonial.form.TestimonialScreen
import app.testimonial.form.TestimonialViewModel
import app.compose.screen.ThemeLocals
import app.ui.actions.ActionLambda
import app.ui.components.ErrorBanner
import app.ui.dimens11.Dimens
import app.ui.modifier.themedBackground
import t0.m0_2
/** Composable contents selected by [kind]. */
class SwitchFunction2(val first: Any, val second: Any, val third: Any, val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val onClose = first as () -> Unit
                val title = second as String
                val playerState = third as VideoPlayerState
                // The banner's first argument is fixed to true, and it closes through the same
                // onClose as the corner button.
                ErrorBanner(true, onClose)
                val fillMaxSize = Modifier.fillMaxSize()
                val spacing = Dimens.sizeSixteen
                Box(modifier = m0_2.g(fillMaxSize).padding(spacing)) {
                    // The player modifier builds on the plain fillMaxSize rather than the padded
                    // box modifier, and adds the theme's screen background.
                    val playerModifier = fillMaxSize.themedBackground(ThemeLocals.LocalBackgrounds.current.screen)
                    // remember keeps one ActionLambda instance across recompositions.
                    val action = remember { ActionLambda(4) }
                    PlayerScreen(
                        playerModifier, title, null, null, null, playerState, null, null, spacing, null, null, null, null,
                        true, false, false, false, false, null, false, action, 0, 2131558537, 2131362497, 0.0F,
                        null, null, null, null, null, null, null
                    )
                    // The button is declared after the player inside the Box, so it draws on top
                    // of the player, inset from the corner.
                    CloseButton(Modifier.align(Alignment.TopEnd).padding(Dimens.sizeEight), onClose)
                }
            }
            else -> {
                // The casts follow the testimonial screen's parameter order, so a mismatched
                // pairing throws ClassCastException.
                TestimonialScreen(first as TestimonialViewModel, second as FocusManager, third as LazyListState)
            }
        }
    }
}
