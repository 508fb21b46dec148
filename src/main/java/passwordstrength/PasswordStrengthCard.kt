/*
 * Shows the password strength bar with a follow-up line below it, animated in and out by the
 * visible flag. For UPDATE_PASSWORD the line is plain secondary text. Every other strength gets an
 * underlined link that forwards taps to onClick.
 */
package passwordstrength

import com.talratix.guarda.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.ui.dimens11.Dimens
import app.ui.modifier.noRippleClickable
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength

@Composable
fun PasswordStrengthCard(
    visible: Boolean,
    passwordStrength: PasswordStrength,
    onClick: () -> Unit
) {
    // Showing only fades in, while hiding also shrinks the height so the space below closes. Once
    // hidden, the content leaves composition.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Column {
            Spacer(Modifier.height(Dimens.spacingSmall))
            PasswordStrengthBar(passwordStrength = passwordStrength)
            Spacer(Modifier.height(Dimens.spacingSmall))
            // Only UPDATE_PASSWORD takes the text branch; every other PasswordStrength value gets
            // the link.
            when (passwordStrength) {
                // No action is offered when an update is already required
                PasswordStrength.UPDATE_PASSWORD -> Text(
                    text = stringResource(2131967199),
                    color = LocalColors.current.textSecondary,
                    style = LocalSecondaryTypography.current.caption
                )
                else -> PasswordStrengthButton(
                    modifier = Modifier.padding(start = Dimens.spacingSmall), onClick = onClick
                )
            }
            // The larger bottom spacer separates the card from whatever follows it.
            Spacer(Modifier.height(Dimens.spacingLarge))
        }
    }
}

/**
 * The link is styled as underlined primary-coloured text. It uses noRippleClickable, so taps give
 * no ripple feedback.
 */
@Composable
private fun PasswordStrengthButton(modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier, which carries the start padding, comes first, and the click handler
    // is chained after it.
    Text(
        text = stringResource(R.string.password_strength_modal_cta),
        modifier = modifier.noRippleClickable(onClick = {
            onClick.invoke()
        }),
        color = LocalColors.current.textPrimary,
        textDecoration = TextDecoration.Underline,
        style = LocalTypography.current.label
    )
}
