/*
 * Renders one of two bodies chosen by kind. Kind 0 treats captured as a SessionCompletedViewModel
 * and shows an ActionButton whose click runs through a ViewModelFunctionAdapter. Any other kind
 * treats captured as a click callback and shows underlined, clickable text below a large spacer.
 * Neither branch reads p1.
 */
package app.cv.session3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.compose.screen.ThemeLocals
import app.ui.button.ActionButton
import app.ui.modifier.safeClickable
import app.ui.modifier.withTestTag
import spacing.Spacing

class ItemContentLambda(
    private val kind: Int,
    private val captured: Any,
) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = captured as SessionCompletedViewModel
                val text = stringResource(2131953343)
                // Bound reference to SessionCompletedViewModel.onContinueClick
                val onClick = remember(viewModel) { ViewModelFunctionAdapter(viewModel, 0) }
                ActionButton(text = text, onClick = onClick)
            }
            else -> {
                // For any kind other than 0, captured must be a no-argument function, or this cast
                // throws.
                val onClick = captured as () -> Unit
                Spacer(Modifier.size(Spacing.large))
                val buttonModifier = Modifier
                    .withTestTag("signup_guardian_seeing_this_button")
                    .safeClickable(true, false, onClick)
                val text = stringResource(2131961867)
                val style = ThemeLocals.LocalButtonTypography.current.regular
                Text(
                    text = text,
                    modifier = buttonModifier,
                    color = ThemeLocals.LocalColors.current.textPrimary,
                    textDecoration = TextDecoration.Underline,
                    style = style,
                )
            }
        }
    }
}
