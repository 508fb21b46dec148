/*
 * Returns a composable lambda with an AnimatedVisibilityScope receiver that draws a single row
 * holding a sign-in prompt and a close icon button. The lambda captures onClose and calls it when
 * the button is clicked, so the caller decides what closing does.
 */
package app.compose.screens2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalRegularTypography
import app.ui.button.IconButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

// Content of the dismissible banner shown inside AnimatedVisibility.
internal fun signupSlotLambda(
    onClose: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.sizeSixteen,
                top = Dimens.sizeEight,
                end = Dimens.sizeEight,
                bottom = Dimens.sizeEight,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width that the spacer and icon leave, so a long prompt
        // wraps instead of pushing the button off the row.
        Text(
            text = stringResource(R.string.already_have_an_account_sign_in),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalRegularTypography.current.bodyLarge,
        )
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        // The button is always enabled and is tinted with the same text colour as the prompt.
        IconButton(
            iconResId = R.drawable.ic_close,
            iconSize = Dimens.iconSize,
            iconTint = LocalAppColors.current.textPrimary,
            isEnabled = true,
            onButtonClick = onClose,
        )
    }
}
