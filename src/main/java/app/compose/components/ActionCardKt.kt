/*
 * Exposes a composable action card that draws the shared Button, passing through its modifier,
 * label resource, enabled flag and click handler, with default sizes taken from Dimens.
 */
package app.compose.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.button.Button
import app.ui.dimens11.Dimens

@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    @StringRes subject: Int,
    width: Float = Dimens.sizeFortyAlias,
    height: Float = Dimens.cardHeight,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        textResId = subject,
        weight = width,
        startPadding = height.dp,
        isEnabled = enabled,
        onClick = onClick,
    )
}
