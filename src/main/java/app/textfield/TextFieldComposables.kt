/*
 * Builds the app's form text fields on top of the Material3 TextField. The public variants fill in
 * defaults and hand their arguments to TextFieldLayout; TextFieldCore and PlaceholderTextField
 * first add a scroll-into-view on focus. TextFieldLayout reads focus from the shared interaction
 * source and, from focus, text and validity, derives an animated label color, border color and
 * hint color plus a label style. It wraps the field in a padded Column with an optional supporting
 * line, and passes everything to TextFieldContent. TextFieldContent draws the bordered, filled Row
 * and picks the String or TextFieldValue overload of TextField. The remember helpers create field
 * state that survives recreation, and a validation state.
 */
@file:JvmName("TextFieldComposables")

package app.textfield

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.appColors
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldColors
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.formtextfield.FormTextFieldTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.onFocusedBoundsChanged
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography

// Saves and restores the field state across configuration changes
val textFieldSaver: Saver<FormTextFieldState, Any> = listSaver(
    save = { state ->
        listOf(state.text, state.label, state.enabled, state.singleLine, state.size, state.errorType.ordinal)
    },
    restore = { values ->
        FormTextFieldState(
            values[0] as String,
            values[1] as String,
            values[2] as Boolean,
            values[3] as Boolean,
            values[4] as Int,
            CustomFormTextFieldErrorType.values()[values[5] as Int],
        )
    }
)

/**
 * Read-only single-line field: isEditable is false, so TextFieldLayout passes enabled = false down
 * and the TextField cannot be edited. The label argument is shown as the field's value and text as
 * its floating label; textWidth becomes the background color and textStyle the top spacing.
 * Because a background color is always passed, rememberFieldColors gets true and draws the
 * disabled text in the theme's secondary text color. The label uses the secondary text color in
 * place of the default label color.
 */
@Composable
@JvmName("LabeledTextField")
fun LabeledTextField(
    modifier: Modifier,
    text: String,
    label: String,
    textWidth: Color = LocalAppColors.current.fieldBackground,
    textStyle: Dp = Dimens.fieldTopSpacing,
) {
    TextFieldLayout(
        modifier = modifier,
        enabled = true,
        value = label,
        singleLine = true,
        isEditable = false,
        colors = FormTextFieldDefaults.defaultColors().copy(defaultLabelTextColor = LocalAppColors.current.textSecondary),
        typography = FormTextFieldDefaults.defaultTypography(),
        labelText = text,
        placeholderText = "",
        onFocusChange = null,
        trailingIcon = null,
        keyboardOptions = KeyboardOptions.Default,
        keyboardActions = KeyboardActions(),
        interactionSource = remember { MutableInteractionSource() },
        visualTransformation = VisualTransformation.None,
        maxLines = Int.MAX_VALUE,
        helperText = null,
        errorText = null,
        isValid = true,
        topSpacing = textStyle,
        labelSpacing = Dimens.fieldLabelSpacing,
        bottomSpacing = Dimens.fieldBottomSpacing,
        backgroundColor = textWidth,
    )
}

/** An editable field showing [placeholder] while empty; each change of its text goes to [onValueChange]. */
@Composable
fun LabeledTextField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    colors: FormTextFieldColors,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) {
    // Multi-line editable field with no label: labelText is "", so TextFieldContent drops the
    // label slot. TextFieldLayout then colors the placeholder with placeholderDefaultColor, not
    // placeholderLabelColor.
    TextFieldLayout(
        modifier = modifier,
        enabled = true,
        value = value,
        onValueChange = onValueChange,
        singleLine = false,
        isEditable = true,
        colors = colors,
        typography = FormTextFieldDefaults.defaultTypography(),
        labelText = "",
        placeholderText = placeholder,
        onFocusChange = null,
        trailingIcon = null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = remember { MutableInteractionSource() },
        visualTransformation = VisualTransformation.None,
        maxLines = Int.MAX_VALUE,
        helperText = null,
        errorText = null,
        isValid = true,
        topSpacing = Dimens.fieldTopSpacing,
        labelSpacing = Dimens.fieldLabelSpacing,
        bottomSpacing = Dimens.fieldBottomSpacing,
    )
}

/**
 * Variant driven by a TextFieldValue, so selection and composition ranges travel with the text
 * through onTextFieldValueChange. It has no helper, error or info text, so no supporting line is
 * ever drawn under it.
 */
@Composable
@JvmName("TextFieldCore")
fun TextFieldCore(
    modifier: Modifier,
    enabled: Boolean,
    label: String,
    textFieldValue: TextFieldValue,
    placeholder: String,
    onTextFieldValueChange: (TextFieldValue) -> Unit,
    colors: FormTextFieldColors,
    typography: FormTextFieldTypography = FormTextFieldDefaults.defaultTypography(),
    isValid: Boolean,
    isEditable: Boolean,
    singleLine: Boolean,
    interactionSource: MutableInteractionSource,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation,
    maxLines: Int,
    topSpacing: Dp,
    labelSpacing: Dp,
    bottomSpacing: Dp = Dimens.fieldBottomSpacing,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    bringIntoViewRequester: BringIntoViewRequester?,
    minHeight: Dp,
) {
    // Scrolls the field into view when it gains focus
    val fieldModifier = if (bringIntoViewRequester != null) {
        modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent { focusState ->
                if (focusState.isFocused) {
                    // bringIntoView suspends, so it runs in a coroutine. onFocusEvent can fire on
                    // any focus event, but only events where the field is focused launch a
                    // request. With the default rememberCoroutineScope, a pending request is
                    // cancelled once this composable leaves the composition.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
    } else {
        // Without a requester the caller's modifier is used unchanged and focus does not scroll.
        modifier
    }
    // Only textFieldValue is passed, so TextFieldLayout reads the text from it and
    // TextFieldContent takes its TextFieldValue branch.
    TextFieldLayout(
        modifier = fieldModifier,
        enabled = enabled,
        textFieldValue = textFieldValue,
        onTextFieldValueChange = onTextFieldValueChange,
        singleLine = singleLine,
        isEditable = isEditable,
        colors = colors,
        typography = typography,
        labelText = label,
        placeholderText = placeholder,
        onFocusChange = null,
        trailingIcon = null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        visualTransformation = visualTransformation,
        maxLines = maxLines,
        helperText = null,
        errorText = null,
        isValid = isValid,
        topSpacing = topSpacing,
        labelSpacing = labelSpacing,
        bottomSpacing = bottomSpacing,
        minHeight = minHeight,
    )
}

/**
 * Full String-based field and the only variant here that forwards trailingIcon, onFieldEvent and
 * helper, info and error texts together. A null placeholder is turned into "" before it reaches
 * the layout.
 */
@Composable
@JvmName("DecoratedTextField")
fun DecoratedTextField(
    modifier: Modifier,
    enabled: Boolean = true,
    label: String = "",
    value: String,
    helperText: String? = null,
    infoText: String? = null,
    errorText: String? = null,
    placeholder: String? = null,
    onValueChange: (String) -> Unit = {},
    colors: FormTextFieldColors = FormTextFieldDefaults.defaultColors(),
    typography: FormTextFieldTypography = FormTextFieldDefaults.defaultTypography(),
    isValid: Boolean = true,
    isEditable: Boolean = true,
    singleLine: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = Int.MAX_VALUE,
    topSpacing: Dp = Dimens.fieldTopSpacing,
    labelSpacing: Dp = Dimens.fieldLabelSpacing,
    bottomSpacing: Dp = Dimens.fieldBottomSpacing,
    onFocusChange: ((FocusState) -> Unit)? = null,
    onFieldEvent: ((Any?) -> Unit)? = null,
    minHeight: Dp = Dp.Unspecified,
) {
    // errorText is shown only while isValid is false. Otherwise helperText is shown, or infoText
    // when there is no helper.
    TextFieldLayout(
        modifier = modifier,
        enabled = enabled,
        value = value,
        onValueChange = onValueChange,
        singleLine = singleLine,
        isEditable = isEditable,
        colors = colors,
        typography = typography,
        labelText = label,
        placeholderText = placeholder ?: "",
        onFocusChange = onFocusChange,
        onFieldEvent = onFieldEvent,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        visualTransformation = visualTransformation,
        maxLines = maxLines,
        helperText = helperText,
        errorText = errorText,
        infoText = infoText,
        isValid = isValid,
        topSpacing = topSpacing,
        labelSpacing = labelSpacing,
        bottomSpacing = bottomSpacing,
        minHeight = minHeight,
    )
}

// The form field most screens use: the parameter names are the ones its callers agree on, in
// the order of its Java callers' positional calls; it draws through DecoratedTextField.
@Composable
@JvmName("FormTextField")
fun FormTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String = "",
    value: String,
    helperText: String? = null,
    infoText: String? = null,
    errorMessage: String? = null,
    placeholder: String? = null,
    onValueChange: (String) -> Unit = {},
    colors: FormTextFieldColors = FormTextFieldDefaults.defaultColors(),
    typography: FormTextFieldTypography = FormTextFieldDefaults.defaultTypography(),
    isValid: Boolean = true,
    isEditable: Boolean = true,
    singleLine: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = Int.MAX_VALUE,
    topSpacing: Dp = Dimens.fieldTopSpacing,
    labelSpacing: Dp = Dimens.fieldLabelSpacing,
    bottomSpacing: Dp = Dimens.fieldBottomSpacing,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    onFieldEvent: ((Any?) -> Unit)? = null,
    minHeight: Dp = Dp.Unspecified,
) {
    // Arguments are passed by position, so their order must match DecoratedTextField's parameter
    // list exactly. errorMessage lands in errorText and onFocusChanged in onFocusChange. Several
    // neighbors share a type (helperText, infoText, errorMessage and placeholder are all String?),
    // so reordering either signature would still compile but feed the wrong values.
    DecoratedTextField(
        modifier, enabled, label, value, helperText, infoText, errorMessage, placeholder, onValueChange,
        colors, typography, isValid, isEditable, singleLine, interactionSource, keyboardOptions,
        keyboardActions, trailingIcon, visualTransformation, maxLines, topSpacing, labelSpacing,
        bottomSpacing, onFocusChanged, onFieldEvent, minHeight,
    )
}

/**
 * String-based field that requires keyboardOptions, onFocusChange and bringIntoViewRequester from
 * the caller, though the last two may be null. It draws no trailing icon and no helper text, so
 * infoText is its only supporting line while the input is valid.
 */
@Composable
@JvmName("PlaceholderTextField")
fun PlaceholderTextField(
    modifier: Modifier,
    enabled: Boolean = true,
    label: String = "",
    value: String,
    errorText: String? = null,
    infoText: String? = null,
    placeholder: String = "",
    onValueChange: (String) -> Unit,
    colors: FormTextFieldColors = FormTextFieldDefaults.defaultColors(),
    typography: FormTextFieldTypography = FormTextFieldDefaults.defaultTypography(),
    isValid: Boolean = true,
    isEditable: Boolean = true,
    singleLine: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = Int.MAX_VALUE,
    topSpacing: Dp = Dimens.fieldTopSpacing,
    labelSpacing: Dp = Dimens.fieldLabelSpacing,
    bottomSpacing: Dp = Dimens.fieldBottomSpacing,
    onFocusChange: ((FocusState) -> Unit)?,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    bringIntoViewRequester: BringIntoViewRequester?,
) {
    // Scrolls the field into view when it gains focus
    val fieldModifier = if (bringIntoViewRequester != null) {
        modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent { focusState ->
                if (focusState.isFocused) {
                    // Launched only while the field is focused; the request scrolls the nearest
                    // scrollable parent until the field's bounds are visible.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
    } else {
        // A null requester leaves the caller's modifier as is, and focus changes then only reach
        // onFocusChange.
        modifier
    }
    TextFieldLayout(
        modifier = fieldModifier,
        enabled = enabled,
        value = value,
        onValueChange = onValueChange,
        singleLine = singleLine,
        isEditable = isEditable,
        colors = colors,
        typography = typography,
        labelText = label,
        placeholderText = placeholder,
        onFocusChange = onFocusChange,
        trailingIcon = null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        visualTransformation = visualTransformation,
        maxLines = maxLines,
        helperText = null,
        errorText = errorText,
        infoText = infoText,
        isValid = isValid,
        topSpacing = topSpacing,
        labelSpacing = labelSpacing,
        bottomSpacing = bottomSpacing,
    )
}

/**
 * Shared body for every variant: it turns focus, text and validity into colors and a label style,
 * then lays out the field and its supporting line. Callers pass either value or textFieldValue.
 * interactionSource must be the same one given to the TextField below, because focus is read from
 * it here.
 */
@Composable
@JvmName("TextFieldLayout")
fun TextFieldLayout(
    modifier: Modifier,
    enabled: Boolean,
    value: String? = null,
    onValueChange: (String) -> Unit = {},
    textFieldValue: TextFieldValue? = null,
    onTextFieldValueChange: (TextFieldValue) -> Unit = {},
    singleLine: Boolean,
    isEditable: Boolean,
    colors: FormTextFieldColors,
    typography: FormTextFieldTypography,
    labelText: String,
    placeholderText: String,
    onFocusChange: ((FocusState) -> Unit)?,
    onFieldEvent: ((Any?) -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    visualTransformation: VisualTransformation,
    maxLines: Int,
    helperText: String?,
    errorText: String?,
    infoText: String? = null,
    isValid: Boolean,
    topSpacing: Dp,
    labelSpacing: Dp,
    bottomSpacing: Dp,
    backgroundColor: Color? = null,
    minHeight: Dp = Dp.Unspecified,
) {
    // A TextFieldValue takes priority over value. With both null the text is "", which counts as
    // blank in every color rule below.
    val text = textFieldValue?.text ?: value ?: ""
    // Collected as state, so a focus change recomposes this layout and restarts the animations
    // below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The style is held in state and rewritten by the effect after composition. A change in focus
    // or text therefore shows the new style from the next frame on.
    val labelStyle = remember { mutableStateOf(typography.labelTextStyle) }
    LaunchedEffect(text, isFocused) {
        // Focused or non-blank text uses typography.textStyle, otherwise
        // typography.labelTextStyle. For example, an empty unfocused field uses labelTextStyle,
        // and typing "a" switches it to textStyle.
        labelStyle.value = if (isFocused || text.isNotBlank()) typography.textStyle else typography.labelTextStyle
    }
    // An invalid field shows the error color only once it is focused or holds text. An invalid,
    // empty, unfocused field keeps the default label color.
    val labelColor by animateColorAsState(
        if (!isValid && (isFocused || text.isNotBlank())) colors.placeholderErrorColor
        else if (isFocused) colors.focusedLabelTextColor
        else colors.defaultLabelTextColor
    )
    // Order of precedence: invalid, then focused, then non-blank, then default. An invalid field
    // that is also focused therefore gets the error border, not the focused one.
    val borderColor by animateColorAsState(
        if (!isValid) colors.errorBorderColor
        else if (isFocused) colors.focusedBorderColor
        else if (text.isNotBlank()) colors.notEmptyBorderColor
        else colors.defaultBorderColor
    )
    // The hint becomes the error color under the same condition as the label. Otherwise a field
    // with a non-empty label uses placeholderLabelColor and one without uses
    // placeholderDefaultColor.
    val hintColor by animateColorAsState(
        if (!isValid && (isFocused || text.isNotBlank())) colors.placeholderErrorColor
        else if (labelText.isNotEmpty()) colors.placeholderLabelColor
        else colors.placeholderDefaultColor
    )
    // Everything inside this provider, including the TextField, draws selection handles and the
    // selection highlight in the form's colors.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = colors.textSelectionHandleColor,
            backgroundColor = colors.textSelectionBackgroundColor,
        )
    ) {
        // The spacing is padding outside the bordered Row, so it separates the field from its
        // neighbors and not from its own text.
        Column(modifier = modifier.padding(top = topSpacing, bottom = bottomSpacing)) {
            // A field that is enabled but not editable is still handed enabled = false, so it
            // takes no input and uses the disabled text color.
            TextFieldContent(
                value = value,
                onValueChange = onValueChange,
                textFieldValue = textFieldValue,
                onTextFieldValueChange = onTextFieldValueChange,
                singleLine = singleLine,
                enabled = enabled && isEditable,
                typography = typography,
                labelText = labelText,
                placeholderText = placeholderText,
                onFocusChange = onFocusChange,
                onFieldEvent = onFieldEvent,
                trailingIcon = trailingIcon,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                interactionSource = interactionSource,
                visualTransformation = visualTransformation,
                maxLines = maxLines,
                borderColor = borderColor,
                labelColor = labelColor,
                labelStyle = labelStyle.value,
                placeholderColor = hintColor,
                containerColor = Color.Transparent,
                backgroundColor = backgroundColor,
                minHeight = minHeight,
            )
            // The error message replaces the helper text while the input is invalid
            val showError = !isValid && errorText != null
            // This reads as `if (showError) errorText else (helperText ?: infoText)`. For example,
            // when the field is invalid but errorText is null, showError is false and helperText,
            // or else infoText, is shown.
            val supportingText = if (showError) errorText else helperText ?: infoText
            if (supportingText != null) {
                // The gap is added only when a supporting line is drawn, so a field without one
                // ends right at the border plus bottomSpacing.
                Spacer(modifier = Modifier.height(labelSpacing))
                // Error text takes the placeholder error color; helper or info text uses the
                // default label color.
                HelperText(
                    text = supportingText,
                    color = if (showError) colors.placeholderErrorColor else colors.defaultLabelTextColor,
                )
            }
        }
    }
}

/**
 * Label whose text swaps with AnimatedContent's default transition when the string changes. Color
 * and style come from the caller already animated or resolved; this composable does not animate
 * them.
 */
@Composable
@JvmName("AnimatedLabel")
fun AnimatedLabel(
    text: String,
    style: TextStyle,
    color: Color,
) {
    AnimatedContent(targetState = text, label = "LabelAnimated") { target ->
        Text(
            text = target,
            color = color,
            style = style,
        )
    }
}

/**
 * One-line caption-styled text used both for the supporting line under a field and for the
 * placeholder inside it.
 */
@Composable
@JvmName("HelperText")
fun HelperText(text: String, color: Color) {
    Text(
        text = text,
        color = color,
        style = LocalAppTypography.current.caption,
    )
}

/**
 * Draws the field itself. The Row paints the border and background in the app's field shape and
 * keeps at least the standard field height. The TextField inside has transparent containers and
 * indicators, so only the Row's decoration shows. A single-line field is centered vertically; a
 * multi-line one is aligned to the top.
 */
@Composable
@JvmName("TextFieldContent")
fun TextFieldContent(
    modifier: Modifier = Modifier,
    value: String?,
    onValueChange: (String) -> Unit,
    textFieldValue: TextFieldValue? = null,
    onTextFieldValueChange: (TextFieldValue) -> Unit = {},
    singleLine: Boolean,
    enabled: Boolean,
    typography: FormTextFieldTypography,
    labelText: String,
    placeholderText: String,
    onFocusChange: ((FocusState) -> Unit)?,
    onFieldEvent: ((Any?) -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    visualTransformation: VisualTransformation,
    maxLines: Int,
    borderColor: Color,
    labelColor: Color,
    labelStyle: TextStyle,
    placeholderColor: Color,
    containerColor: Color,
    backgroundColor: Color? = null,
    minHeight: Dp = Dp.Unspecified,
    colors: TextFieldColors? = null,
) {
    Row(
        modifier = modifier
            .border(Dimens.fieldBorderWidth, borderColor, LocalAppShapes.current.fieldShape)
            .background(backgroundColor ?: containerColor, LocalAppShapes.current.fieldShape)
            .defaultMinSize(minHeight = Dimens.fieldMinHeight),
        verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
    ) {
        // The two branches differ only in which TextField overload and change callback they use.
        // Everything else must be kept identical in both.
        if (textFieldValue == null) {
            // onFocusChange gets every focus state change of the TextField. onFieldEvent gets
            // whatever onFocusedBoundsChanged reports for the focused bounds. minHeight here adds
            // to the Row's own minimum and has no effect while it stays Dp.Unspecified.
            val fieldModifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange?.invoke(it) }
                .onFocusedBoundsChanged { onFieldEvent?.invoke(it) }.defaultMinSize(minHeight = minHeight)
            // The flag passed as enabled is whether a background color was supplied; it selects
            // the disabled text color in rememberFieldColors.
            val fieldColors = rememberFieldColors(backgroundColor != null, colors)
            val shape = LocalAppShapes.current.fieldShape
            // A blank label is not shown at all
            val label = if (!labelText.isBlank()) labelText else null
            // A null lambda makes TextField reserve no label slot at all, so a blank label takes
            // no space.
            val labelContent: (@Composable () -> Unit)? = if (label == null) {
                null
            } else {
                { AnimatedLabel(label, labelStyle, labelColor) }
            }
            // A null value is shown as an empty field.
            TextField(
                value = value ?: "",
                onValueChange = onValueChange,
                modifier = fieldModifier,
                enabled = enabled,
                textStyle = typography.textStyle,
                label = labelContent,
                placeholder = { HelperText(placeholderText, placeholderColor) },
                trailingIcon = trailingIcon,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                interactionSource = interactionSource,
                shape = shape,
                colors = fieldColors,
            )
        } else {
            // Same modifier chain as the String branch, so focus and bounds callbacks behave alike
            // for both kinds of value.
            val fieldModifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange?.invoke(it) }
                .onFocusedBoundsChanged { onFieldEvent?.invoke(it) }.defaultMinSize(minHeight = minHeight)
            val fieldColors = rememberFieldColors(backgroundColor != null, colors)
            val shape = LocalAppShapes.current.fieldShape
            // A blank label is not shown at all
            val label = if (!labelText.isBlank()) labelText else null
            val labelContent: (@Composable () -> Unit)? = if (label == null) {
                null
            } else {
                { AnimatedLabel(label, labelStyle, labelColor) }
            }
            // Passing the TextFieldValue keeps cursor and selection under the caller's control
            // through onTextFieldValueChange.
            TextField(
                value = textFieldValue,
                onValueChange = onTextFieldValueChange,
                modifier = fieldModifier,
                enabled = enabled,
                textStyle = typography.textStyle,
                label = labelContent,
                placeholder = { HelperText(placeholderText, placeholderColor) },
                trailingIcon = trailingIcon,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                interactionSource = interactionSource,
                shape = shape,
                colors = fieldColors,
            )
        }
    }
}

// Remember helpers
@Composable
fun rememberFieldState(
    text: String,
    label: String = "",
    size: Int = -1,
    enabled: Boolean = true,
    singleLine: Boolean = false,
): FormTextFieldState {
    // A field always starts with no error, whatever the arguments.
    val type = CustomFormTextFieldErrorType.NONE
    // After recreation the saver restores the saved values, and this lambda runs only when there
    // is nothing to restore.
    val state = rememberSaveable(saver = textFieldSaver) {
        FormTextFieldState(text, label, enabled, singleLine, size, type)
    }
    // Keep the saved state in sync with the latest arguments
    LaunchedEffect(text) {
        // Each effect also runs on first composition, including after a restore. So text, enabled,
        // size and singleLine follow the current arguments, while label keeps its saved value. A
        // new text argument overwrites whatever the state held.
        state.text = text
    }
    LaunchedEffect(enabled) {
        state.enabled = enabled
    }
    LaunchedEffect(size) {
        state.size = size
    }
    LaunchedEffect(singleLine) {
        state.singleLine = singleLine
    }
    return state
}

/**
 * Builds the Material3 colors on each call when the caller gives none. TextFieldLayout never
 * passes colors to TextFieldContent, so its fields always take this branch.
 */
@Composable
fun rememberFieldColors(enabled: Boolean, colors: TextFieldColors?): TextFieldColors {
    if (colors == null) {
        // Containers and indicators are transparent because the enclosing Row already draws the
        // fill and border. With the flag set, disabled text uses the secondary color; without it,
        // the primary color.
        return TextFieldDefaults.colors(
            disabledContainerColor = appColors.current.transparent,
            focusedContainerColor = appColors.current.transparent,
            unfocusedContainerColor = appColors.current.transparent,
            focusedTextColor = appColors.current.textPrimary,
            unfocusedTextColor = appColors.current.textPrimary,
            disabledTextColor = if (enabled) appColors.current.textSecondary else appColors.current.textPrimary,
            focusedIndicatorColor = appColors.current.transparent,
            unfocusedIndicatorColor = appColors.current.transparent,
            disabledIndicatorColor = appColors.current.transparent,
            cursorColor = appColors.current.textPrimary,
        )
    }
    // Caller-supplied colors are returned unchanged, and none of the defaults above apply.
    return colors
}

/**
 * A text field's validation state, seeded from [text] and checked against [validationPattern] and
 * [maxCharacters] (-1: no limit); it is not typed-enabled, so validate treats blank text as EMPTY.
 */
@Composable
fun rememberTextFieldValidationState(text: String, validationPattern: String, visible: Boolean = true, maxCharacters: Int = -1): TextFieldValidationState {
    // remember has no keys, so text, validationPattern and maxCharacters are read only on first
    // composition, and later changes to them are ignored. The error type always starts at NONE.
    val state = remember {
        TextFieldValidationState(text, validationPattern, false, visible, maxCharacters, CustomFormTextFieldErrorType.NONE)
    }
    // Written on every composition, so visibility tracks the latest argument even though the state
    // object itself is kept.
    state.visible.value = visible
    return state
}
