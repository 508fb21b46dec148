/*
 * Composable body with two kinds: kind 0 is the footer list item, a continue button between two
 * equal spacers, and any other kind is a full-width text button that calls onClick.
 * SignupScreenContent builds kind 0 with a CalibrationData that captures the focus manager, the
 * view model, two states, the footer and all four field states.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.signup.SignupContinueButton
import app.signup.emitLayoutNode
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

// kind 0 renders the continue button item, any other kind a full-width text button
class ItemActionLambda(val kind: Int, val onClick: Function0<Unit>) : Function3<Any, Composer, Int, Unit> {
    override operator fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                // Kind 0 requires onClick to be a CalibrationData. Any other Function0 makes this
                // cast throw ClassCastException.
                val d = onClick as CalibrationData
                p1 as LazyItemScope
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    val spacing = Dimens.spacingTiny
                    val modifier = Modifier
                    emitLayoutNode(p2, modifier.height(spacing))
                    // d is passed straight to SignupContinueButton, between spacers of the same
                    // spacingTiny height.
                    SignupContinueButton(null, null, Dimens.spacingButton, d, p2, 0)
                    emitLayoutNode(p2, modifier.height(spacing))
                } else {
                    p2.skipToGroupEnd()
                }
            }
            else -> {
                // This branch has no shouldExecute check and requires p1 to be an
                // AnimatedVisibilityScope. textButton is called on every invocation, with onClick
                // passed unchanged.
                p1 as AnimatedVisibilityScope
                textButton(Modifier.fillMaxWidth(1f), ScreenHelper.getStringResource(p2, 2131961693), 0, false, false, false, 0L, null, 0f, onClick, p2, 6, 508)
            }
        }
    }
}
