/*
 * Shows a label resolved through stringResource, padded at the top by Dimens.sizeSixteen, in the
 * field icon colour and the secondary bodyMedium style. ComposableSingletons.LabelLambda reuses
 * it.
 */
package app.form

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import app.ui.resources.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography

@Composable
fun TextLabelContent(label: String) {
    Text(
        text = label.stringResource(),
        modifier = Modifier
            .padding(top = Dimens.sizeSixteen),
        color = LocalColors.current.fieldIcon,
        style = LocalSecondaryTypography.current.bodyMedium,
    )
}
