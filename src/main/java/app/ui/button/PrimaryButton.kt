package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/**
 * The theme's primary action: a text button in the primary button colours (ThemeLocals.buttonColors),
 * Dimens.buttonWidth wide unless the modifier sizes it. While isLoading it shows a spinner and takes
 * no clicks.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    OutlinedTextButton(
        modifier = modifier,
        width = Dimens.buttonWidth,
        text = text,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
    )
}
