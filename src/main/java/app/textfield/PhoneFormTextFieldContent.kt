/*
 * Lays out the phone field as a bordered, rounded row, with a clickable flag-and-prefix selector
 * on the left and the editable text field on the right. The outer border color comes from the
 * caller. The inner field always receives the theme's border, secondary-text hint and background
 * colors. The caller's interaction source and style state pass through to the inner field, which
 * links its focus and typing back to the caller's border and style logic.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.dimens11.Dimens
import images.RemoteImage
import modifiers.customClickable
import modifiers.withTestTag
import spacers.HorizontalSpacer
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
fun PhoneFormTextFieldContent(
    modifier: Modifier,
    borderColor: Color,
    onCountryClick: () -> Unit,
    testTag: String,
    valueStyle: MutableState<TextStyle>,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
    hint: String,
    label: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    visualTransformation: VisualTransformation,
    maxLines: Int,
    textColor: Color,
    flag: String,
    prefix: String,
) {
    // Clipping comes first so the background and children stay inside the field shape, and the
    // border uses the same shape so the outline follows it.
    Row(
        modifier = modifier
            .clip(LocalShapes.current.field)
            .border(Dimens.borderWidth, borderColor, LocalShapes.current.field)
            .background(LocalColors.current.background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Country selector: flag and dialling prefix
        Row(
            modifier = Modifier
                .padding(start = Dimens.contentPadding)
                .customClickable(onClick = { onCountryClick() })
                .withTestTag(testTag),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag string is handed to RemoteImage as is and drawn at the fixed flag size.
            RemoteImage(Modifier.size(Dimens.flagSize), flag)
            HorizontalSpacer(Modifier.width(Dimens.flagSpacing))
            // A fixed width keeps the input starting at the same position whether the prefix is
            // short, like +1, or longer, like +358.
            Text(
                text = prefix,
                modifier = Modifier.width(Dimens.prefixWidth),
                color = LocalColors.current.text,
                textAlign = TextAlign.Start,
                style = LocalTypography.current.label,
            )
        }

        // Reading valueStyle.value here makes this part recompose when the parent's effect changes
        // the style. The click target and test tag above belong to the selector, not to this
        // field.
        FormTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            singleLine = singleLine,
            colors = FormTextFieldDefaults.colors(),
            hint = hint,
            label = label,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            visualTransformation = visualTransformation,
            maxLines = maxLines,
            borderColor = LocalColors.current.border,
            textColor = textColor,
            textStyle = valueStyle.value,
            hintColor = LocalColors.current.textSecondary,
            backgroundColor = LocalColors.current.background,
        )
    }
}
