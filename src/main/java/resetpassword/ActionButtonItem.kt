package resetpassword

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens

/**
 * Lazy list item with a full-width outlined button; [enabled] is its loading state, which ignores clicks.
 */
@Composable
fun ActionButtonItem(
    onSubmit: () -> Unit,
    enabled: Boolean,
) {
    OutlinedTextButton(
        modifier = Modifier.padding(top = Dimens.spacingLarge).fillMaxWidth(1.0f),
        text = stringResource(2131958741),
        isLoading = enabled,
        onClick = onSubmit,
    )
}
