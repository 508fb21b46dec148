/*
 * Lays out the action area at the bottom of a column: a full-width outlined primary button, an
 * optional text button under it, and a fixed bottom gap. ContinueButtonDefaults takes a plain
 * String title and a default style built from the current theme locals, wraps the title in an
 * AnnotatedString, and hands everything to ContinueButton, which does the drawing.
 */
package app.wearable.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.compose.screen.ThemeLocals.LocalButtonTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.ui.button.OutlinedTextButton
import app.ui.buttons.TextButton
import app.ui.dimens11.Dimens
import styling.ShapedTextStyle

@Composable
fun ColumnScope.ContinueButton(
    buttonTitle: String,
    onContinue: () -> Unit,
    secondaryButtonTitle: AnnotatedString?,
    style: ShapedTextStyle,
    enabled: Boolean,
    onCancel: () -> Unit
) {
    OutlinedTextButton(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = Dimens.sizeSixteen)
            .fillMaxWidth(),
        text = buttonTitle,
        textStyle = style,
        enabled = enabled,
        onClick = onContinue
    )
    // The secondary button and its leading sizeSixteen spacer appear only when a title is given,
    // so null leaves just the primary button. Only the plain text of the annotated title is passed
    // on, and the button reuses the primary style's height so both rows match.
    secondaryButtonTitle?.let {
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = it.text,
            height = style.height,
            onClick = onCancel
        )
    }

    // This trailing gap is added in every case, so the last button never sits flush against the
    // bottom of the column.
    Spacer(
        modifier = Modifier.height(Dimens.sizeEight)
    )
}

/**
 * enabled defaults to false here, so a caller that leaves it out gets a disabled primary button.
 */
@Composable
fun ColumnScope.ContinueButtonDefaults(
    buttonTitle: String,
    onContinue: () -> Unit,
    secondaryButtonTitle: String?,
    style: ShapedTextStyle = ShapedTextStyle(
        Dimens.sizeFiftySix,
        LocalShapes.current.button,
        LocalButtonTypography.current.body
    ),
    enabled: Boolean = false,
    onCancel: () -> Unit
) {
    ContinueButton(
        buttonTitle = buttonTitle,
        onContinue = onContinue,
        secondaryButtonTitle = secondaryButtonTitle?.let {
            AnnotatedString(it)
        },
        style = style,
        enabled = enabled,
        onCancel = onCancel
    )
}
