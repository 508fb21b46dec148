/*
 * Forwards text, secondary text, elevation and both click callbacks to ActionButton with no icons,
 * no badge and loading turned off.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.modifier.applyEnabled

@Composable
fun TextButton(
    modifier: Modifier,
    buttonText: String,
    enabled: Boolean,
    secondaryText: String?,
    elevation: Float,
    onButtonClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // enabled reaches ActionButton only through this modifier, because it is not passed as its own
    // argument.
    val withClick = modifier.applyEnabled(enabled)
    ActionButton(
        modifier = withClick,
        buttonText = buttonText,
        icon = null,
        secondaryText = secondaryText,
        elevation = elevation,
        isLoading = false,
        leadingIcon = null,
        trailingIcon = null,
        badge = null,
        onButtonClick = onButtonClick,
        onLongClick = onLongClick
    )
}
