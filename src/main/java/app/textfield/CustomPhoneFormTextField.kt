/*
 * Renders a phone number input with a tappable country flag and prefix, and picks its border color
 * and text style from focus and content. Focus is collected from the interaction source that the
 * inner field also receives. A launched effect swaps the text style when focus changes. The
 * computed border color and the style state then go to PhoneFormTextFieldContent, which does the
 * layout.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
@Suppress("ktlint:standard:function-naming")
fun CustomPhoneFormTextField(
    modifier: Modifier,
    hint: String,
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    flag: String,
    prefix: String,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    testTag: String,
    textStyle: TextStyle,
    activeTextStyle: TextStyle = LocalTypography.current.body,
    textColor: Color,
    selectionHandleColor: Color = LocalColors.current.selectionHandle,
    selectionBackgroundColor: Color = LocalColors.current.selectionBackground,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    filledBorderColor: Color,
    defaultBorderColor: Color = LocalColors.current.border,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = Int.MAX_VALUE,
    onCountryClick: () -> Unit,
) {
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Starts as the idle style and is remembered across recompositions, so later changes to the
    // textStyle argument take effect only through the effect below.
    val textStyleState = remember { mutableStateOf(textStyle) }

    // Keyed on focus alone, so it reruns only when focus changes and reads the value current at
    // that moment. It switches to activeTextStyle unless the field is unfocused and blank.
    LaunchedEffect(isFocused.value) {
        PhoneFieldSelectionEffect(isFocused, value, textStyleState, activeTextStyle, textStyle)
    }

    // Focus wins over content: a focused field with text shows focusedBorderColor. An unfocused
    // field holding "555" shows filledBorderColor, and an unfocused blank one shows
    // unfocusedBorderColor.
    val borderColor =
        when {
            isFocused.value -> focusedBorderColor
            value.isNotBlank() -> filledBorderColor
            !isFocused.value -> unfocusedBorderColor
            else -> defaultBorderColor
        }

    // Selection handle and highlight colors are supplied to everything inside, including the inner
    // text field.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = selectionHandleColor,
            backgroundColor = selectionBackgroundColor,
        ),
    ) {
        // The style state itself is passed rather than its value, so the content reads it where it
        // is used.
        PhoneFormTextFieldContent(
            modifier = modifier,
            borderColor = borderColor,
            onCountryClick = onCountryClick,
            testTag = testTag,
            valueStyle = textStyleState,
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            singleLine = singleLine,
            hint = hint,
            label = label,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            visualTransformation = visualTransformation,
            maxLines = maxLines,
            textColor = textColor,
            flag = flag,
            prefix = prefix,
        )
    }
}
