/*
 * Lays out a permission prompt as a padded column with a title, a message and two full-width
 * buttons stacked one above the other. Each button forwards its click to a caller lambda. The
 * title and both button labels are looked up by resource id while composing. The message arrives
 * already resolved as a String.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.ui.button.OutlinedTextButton
import app.ui.button.SecondaryButton
import app.ui.dimens11.Dimens
import spacing.Spacing

@Composable
fun PermissionContent(
    titleResId: Int,
    modifier: Modifier,
    message: String,
    buttonTextResId: Int,
    onFirstClick: () -> Unit,
    secondaryTextResId: Int,
    onSecondClick: () -> Unit
) {
    // The padding is built on a fresh Modifier and the modifier parameter is not used here.
    // navigationBarsPadding adds bottom space for the system navigation bar.
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.contentSpacing, vertical = Dimens.verticalPadding)
            .navigationBarsPadding(),
    ) {
        // The caller's modifier is applied only to this title text.
        Text(
            text = stringResource(titleResId),
            modifier = modifier,
            color = ThemeLocals.colors.current.text,
            textAlign = TextAlign.Left,
            style = ThemeLocals.typography.current.title
        )
        Spacer(Modifier.height(Spacing.titleSpacing))
        Text(
            text = message,
            color = ThemeLocals.colors.current.text,
            style = ThemeLocals.secondaryTypography.current.body,
        )
        Spacer(Modifier.height(Dimens.buttonSpacing))
        // The outlined button is the first action and calls onFirstClick. The SecondaryButton
        // below it calls onSecondClick.
        OutlinedTextButton(
            onClick = onFirstClick,
            text = stringResource(buttonTextResId),
            modifier = Modifier.fillMaxWidth()
        )
        // The gap between the two buttons reuses contentSpacing, which is the same value as the
        // column's horizontal padding.
        Spacer(Modifier.height(Dimens.contentSpacing))
        SecondaryButton(
            onClick = onSecondClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(secondaryTextResId),
        )
    }
}
