/*
 * Keeps phone-number form state across recreation and draws a country-code text field whose label
 * and border colors follow focus and error flags, with an error message beneath it.
 * rememberCustomPhoneNumberFormState creates the state once, and keyed effects then copy new
 * prefix, number and pattern inputs into it. The field composable takes plain values and callbacks
 * and keeps only its own focus-driven border color.
 */
package app.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import app.ui.animation.animateConditionalColor
import app.ui.components.ErrorMessage
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Only the prefix is saved. On restore the country code and number are empty and the pattern is
 * null until the keyed effects below write the current inputs back, which they do on the first
 * composition after restore.
 */
internal val formStateSaver =
    Saver<CustomPhoneNumberFormState, Any>(
        save = { state -> state.prefix.value },
        restore = { prefix ->
            CustomPhoneNumberFormState(
                prefix = prefix as String,
                countryCode = "",
                phoneNumber = "",
                textFieldValue = null,
                validationPattern = null,
            )
        },
    )

@Composable
internal fun rememberCustomPhoneNumberFormState(
    initialPrefix: String,
    initialPhoneNumber: String,
    validationPattern: String?,
): CustomPhoneNumberFormState {
    // The factory runs only when nothing was saved, so the inputs it captures are not read again
    // on later recompositions; the effects below carry later changes.
    val formState = rememberSaveable(saver = formStateSaver) {
        CustomPhoneNumberFormState(
            prefix = initialPrefix,
            countryCode = "",
            phoneNumber = initialPhoneNumber,
            textFieldValue = null,
            validationPattern = validationPattern,
        )
    }
    // Keep the saved state in sync when the inputs change.
    LaunchedEffect(initialPrefix) {
        formState.prefixState.value = initialPrefix
    }
    LaunchedEffect(initialPhoneNumber) {
        // Going through updatePhoneNumber rather than setting the field directly also clears any
        // error each time the initial number changes.
        formState.updatePhoneNumber(initialPhoneNumber)
    }
    LaunchedEffect(validationPattern) {
        formState.validationPatternState.value = validationPattern
    }
    return formState
}

@Composable
internal fun CustomPhoneNumberFormValidationTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    countryFlagImage: String,
    countryCode: String,
    labelText: String,
    textStyle: TextStyle,
    labelColor: Color = LocalAppColors.current.label,
    unfocusedBorderColor: Color = LocalAppColors.current.border,
    focusedBorderColor: Color,
    defaultBorderColor: Color = LocalAppColors.current.border,
    onNext: (() -> Unit)? = null,
    onDone: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    imeAction: ImeAction,
    isError: Boolean,
    placeholder: String? = null,
    errorTextTopPadding: Dp = Dimens.errorTextTopPadding,
    errorTextHorizontalPadding: Dp = Dimens.errorTextHorizontalPadding,
    errorText: String?,
    errorTextTag: String? = null,
    onCountryClick: () -> Unit,
) {
    // Starts at the unfocused color; the focus handler below switches it between the focused and
    // unfocused colors passed in.
    val borderColorState = remember { mutableStateOf(unfocusedBorderColor) }

    // The label takes the error color only when there is an error and the text is not blank; for
    // example, isError true with value " " keeps labelColor.
    val labelTextColor = animateColorAsState(
        targetValue = if (isError && value.isNotBlank()) LocalAppColors.current.error else labelColor,
        label = "CustomPhoneNumberFormTextFieldLabelTextColorState",
    )

    // Built from the focus-driven border color, so it is recomputed whenever borderColorState
    // changes.
    val notEmptyValueBorderColor = animateConditionalColor(
        isError,
        LocalAppColors.current.error,
        borderColorState.value,
        "customPhoneNumberFormTextFieldTransition",
        "CustomPhoneNumberFormTextFieldNotEmptyValueBorderColorTransition",
    )
    val notFocusBorderColor = animateConditionalColor(
        isError,
        LocalAppColors.current.error,
        defaultBorderColor,
        "customPhoneNumberFormTextFieldTransition",
        "CustomPhoneNumberFormTextFieldNotFocusBorderColorTransition",
    )

    CustomTextField(
        modifier.onFocusChanged { focusState ->
            borderColorState.value = if (focusState.isFocused) focusedBorderColor else unfocusedBorderColor
            // The caller hears of the focus change only after the local border color has been
            // updated.
            onFocusChanged(focusState.isFocused)
        },
        labelText,
        null,
        value,
        onValueChange,
        countryFlagImage,
        countryCode,
        false,
        false,
        placeholder,
        textStyle,
        null,
        labelTextColor.value,
        Color.Transparent,
        Color.Transparent,
        borderColorState.value,
        notFocusBorderColor,
        notEmptyValueBorderColor,
        Color.Transparent,
        null,
        KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = imeAction),
        KeyboardActions(onDone = { onDone() }, onNext = { onNext?.invoke() }),
        null,
        0,
        onCountryClick,
    )

    // Drawn after the field and shown only while isError is true; errorText may be null.
    ErrorMessage(
        topPadding = errorTextTopPadding,
        horizontalPadding = errorTextHorizontalPadding,
        isVisible = isError,
        text = errorText,
        testTag = errorTextTag,
    )
}
