/*
 * Draws the chat input row: a rounded background, a text field that fills the width left over, and
 * the send button. The field is controlled, so it shows only what the caller passes as value and
 * reports edits through onValueChange.
 */
package app.chat.input

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.layout2.ChatTextFieldConfig

/**
 * The chat's text field: the member's text (the placeholder while it is empty) and the send
 * button, in the colours of [config].
 */
@Composable
fun FieldContentLambda(
    modifier: Modifier,
    focusRequester: FocusRequester,
    config: ChatTextFieldConfig,
    value: String,
    placeholderText: String,
    onSendClick: () -> Unit,
    onValueChange: (String) -> Unit,
    interactionSource: MutableInteractionSource,
) {
    // The radii come from ThemeLocals.shapes, which is the same local as LocalShapes, so the
    // corner follows whatever radii AppTheme or an inner provider sets.
    val shape = ThemeLocals.shapes.current.radiusXL
    Row(modifier.background(config.backgroundColor, shape), verticalAlignment = Alignment.CenterVertically) {
        // The placeholder is drawn before field(), so it sits under the cursor. It is shown only
        // while value is empty, so one typed character hides it.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).padding(Dimens.sizeSixteen).focusRequester(focusRequester),
            textStyle = ThemeLocals.typography.current.bodyMedium.copy(color = config.textColor),
            cursorBrush = SolidColor(config.textColor),
            interactionSource = interactionSource,
            decorationBox = { field ->
                if (value.isEmpty()) Text(placeholderText, color = config.placeholderColor)
                field()
            },
        )
        // The flag uses isNotBlank, not isEmpty. For value " " the placeholder is already hidden,
        // yet the flag is false.
        SendButton(Modifier.padding(Dimens.sizeEight), value.isNotBlank(), config.iconTint, config.buttonColor, onSendClick)
    }
}
