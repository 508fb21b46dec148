/*
 * Lays out a vertical prompt: a localized title, a localized message and a full-width outlined
 * button, with fixed spacers between them. The column is padded horizontally and kept above the
 * navigation bar. The caller supplies string resource ids for the two texts, an already resolved
 * button label and the click handler.
 */
package app.exercise.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import styling.ShapedTextStyle
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun PromptButton(
    titleStringId: Int,
    messageStringId: Int,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // Colors and title typography are read once here, while the message style and button shape
    // come from separate composition locals.
    val colors = ThemeLocals.LocalColors.current
    val typography = ThemeLocals.LocalTypography.current
    Column(
        Modifier.navigationBarsPadding().padding(horizontal = Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title Text
        Text(
            text = stringResource(titleStringId),
            modifier = Modifier.padding(top = Dimens.textTopPadding),
            color = colors.text,
            style = typography.title
        )

        // The spacers set the gaps: contentPadding between title and message, buttonTopSpacing
        // before the button and bottomSpacing below it, each added to the texts' own top padding.
        Spacer(modifier = Modifier.height(Dimens.contentPadding))

        // Message Text
        Text(
            text = stringResource(messageStringId),
            modifier = Modifier.padding(top = Dimens.textTopPadding),
            color = colors.text,
            style = ThemeLocals.LocalMessageTypography.current.body
        )

        Spacer(modifier = Modifier.height(Dimens.buttonTopSpacing))

        // The label is a plain String rather than a resource id, so the caller resolves it, and
        // fillMaxWidth stretches the button across the column inside its horizontal padding.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
            textStyle = ShapedTextStyle(
                Dimens.buttonStyleSize,
                ThemeLocals.LocalShapes.current.buttonShape,
                typography.body
            ),
            onClick = onButtonClick
        )
        Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
    }
}
