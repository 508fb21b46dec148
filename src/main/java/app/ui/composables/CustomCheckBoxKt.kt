/*
 * Draws a square checkbox beside plain or link-bearing text, with an optional error line below,
 * and provides helpers that keep checkbox values in saveable state and copy them out as
 * CheckBoxItem. The caller owns the checked value: a click only reports the negated value through
 * onCheckedChange, and the box changes once the caller passes a new checkedState. Border and
 * checkmark colors go through ThemeColors.animateColor, driven by the error type and the checked
 * flag. rememberCheckBoxState builds a CustomClickableTextState that survives recreation through
 * CheckBoxStateSaver, and toCheckBoxData or toCheckBoxDataList read its current values.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.support.ThemeColors
import app.R
import com.talratix.guarda.common.ui.components.selection.CustomCheckBoxErrorType
import app.ui.dimens11.Dimens
import app.pair.testTagged
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography

// Saves the state values in constructor order and rebuilds the state from them.
private val CheckBoxStateSaver = listSaver<CustomClickableTextState, Any?>(
    save = { state ->
        listOf(
            state.key.value,
            state.text.value,
            state.checked.value,
            state.isTouched.value,
            state.isVisibleState.value,
            state.options.value
        )
    },
    restore = { saved ->
        CustomClickableTextState(
            saved[0] as String,
            saved[1] as String,
            saved[2] as Boolean,
            saved[3] as Boolean,
            saved[4] as Boolean,
            saved[5] as Map<String, String>,
            CustomCheckBoxErrorType.NONE
        )
    }
)

/**
 * Composes the checkbox row and its error line inside a fade in and fade out on visible. When
 * options is non-null the text goes to CustomClickableText with onLinkClick, otherwise to plain
 * text. Colors default to the theme locals.
 */
@Composable
@Suppress("LongParameterList")
fun CustomCheckBox(
    modifier: Modifier = Modifier,
    checkBoxTestTag: String? = null,
    textTestTag: String? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: String,
    visible: Boolean = true,
    options: Map<*, *>? = null,
    textColor: Color = LocalAppColors.current.primary,
    textStyle: TextStyle = LocalAppTypography.current.body,
    textSpacing: Dp = Dimens.checkBoxTextSpacing,
    checkedState: Boolean = false,
    @DrawableRes checkmarkIcon: Int = R.drawable.check,
    checkedColor: Color = LocalAppColors.current.primary,
    uncheckedColor: Color = LocalAppColors.current.secondary,
    checkBoxBackgroundColor: Color = LocalAppColors.current.surface,
    borderColor: Color = LocalAppColors.current.border,
    errorType: CustomCheckBoxErrorType = CustomCheckBoxErrorType.NONE,
    checkmarkPadding: Dp = Dimens.checkmarkPadding,
    onCheckedChange: (Boolean) -> Unit,
    checkBoxSize: Dp = Dimens.checkBoxSize,
    errorSpacing: Dp = Dimens.errorSpacing,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // A local copy of checkedState that clicks never write. For example, with checkedState false,
    // a click calls onCheckedChange(true) and the box stays empty until the caller recomposes with
    // true and the effect copies it in.
    val checked = remember { mutableStateOf(checkedState) }
    LaunchedEffect(checkedState) {
        checked.value = checkedState
    }

    // The error color is used while errorType.isNotEmpty() holds; otherwise the color comes from
    // the remembered borderColor. Both label strings are passed through unchanged.
    val checkBoxBorderColor = ThemeColors.animateColor(
        errorType.isNotEmpty(),
        LocalAppColors.current.error,
        animatedBorderColor(borderColor),
        "customCheckBoxTransitionLabel",
        "CheckBoxBorderColorAnimation"
    )
    // The checkmark tint switches between checkedColor and uncheckedColor on the local checked
    // value.
    val checkmarkColor = ThemeColors.animateColor(
        checked.value,
        checkedColor,
        uncheckedColor,
        "customCheckBoxTransitionLabel",
        "checkBoxCheckColorAnimation"
    )

    // Only EMPTY has a message; every other error type yields null, so no error line is drawn for
    // it.
    val errorMessage = when (errorType) {
        CustomCheckBoxErrorType.EMPTY -> stringResource(R.string.checkbox_error_empty)
        else -> null
    }

    // When visible turns false, the whole column, including any error line, fades out rather than
    // vanishing at once.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(modifier = modifier) {
            Row(
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {
                // onClick reads checked.value at click time, so repeated clicks before the caller
                // responds keep reporting the same negated value.
                CheckBoxIcon(
                    boxSize = checkBoxSize,
                    checkBoxBorderColor = checkBoxBorderColor,
                    backgroundColor = checkBoxBackgroundColor,
                    testTag = checkBoxTestTag,
                    checkedState = checked.value,
                    checkmarkIcon = checkmarkIcon,
                    checkmarkIconTint = checkmarkColor,
                    safePadding = checkmarkPadding,
                    onClick = { onCheckedChange(!checked.value) }
                )
                // Fixed gap between the box and the text, taken from textSpacing.
                Spacer(modifier = Modifier.width(textSpacing))
                // Any non-null map, even an empty one, sends the text down the link path.
                if (options != null) {
                    CustomClickableText(
                        text = text,
                        links = options,
                        style = textStyle,
                        color = textColor,
                        testTag = textTestTag,
                        onLinkClick = onLinkClick
                    )
                } else {
                    CheckBoxText(
                        testTag = textTestTag,
                        text = text,
                        style = textStyle,
                        color = textColor
                    )
                }
            }
            // Both checks are needed: an error type may pass isNotEmpty() and still have no
            // message, and then neither the spacer nor the text is added.
            if (errorType.isNotEmpty() && errorMessage != null) {
                Spacer(modifier = Modifier.height(errorSpacing))
                // The error line reuses the label's text style but always takes the theme error
                // color, and it has no test tag.
                CheckBoxText(
                    testTag = null,
                    text = errorMessage,
                    style = textStyle,
                    color = LocalAppColors.current.error
                )
            }
        }
    }
}

// Holds the last border color and updates it whenever a new color comes in.
@Composable
private fun animatedBorderColor(color: Color): Color {
    // Seeded with the first color; later colors reach the state only through the effect below.
    val colorState = remember { mutableStateOf(color) }
    LaunchedEffect(color) {
        colorState.value = color
    }
    // Right after color changes, this may still return the previous color until the effect has
    // run.
    return colorState.value
}

/**
 * Wraps Text and applies the test tag through testTagged, which receives null when no tag was
 * given.
 */
@Composable
private fun CheckBoxText(
    testTag: String?,
    text: String,
    style: TextStyle,
    color: Color
) {
    Text(
        text = text,
        modifier = Modifier.testTagged(testTag),
        color = color,
        style = style
    )
}

/**
 * Draws a bordered box sized boxSize and shows the checkmark icon, padded by safePadding, only
 * while checkedState is true.
 */
@Composable
private fun CheckBoxIcon(
    boxSize: Dp,
    checkBoxBorderColor: Color,
    backgroundColor: Color,
    testTag: String?,
    checkedState: Boolean,
    @DrawableRes checkmarkIcon: Int,
    checkmarkIconTint: Color,
    safePadding: Dp = Dimens.iconPadding,
    onClick: (() -> Unit)? = null
) {
    // The border is drawn before the clip, and the background after it, so the background is cut
    // to the small shape while the border follows the same shape.
    var boxModifier = Modifier
        .size(boxSize)
        .border(BorderStroke(Dimens.borderWidth, checkBoxBorderColor), LocalAppShapes.current.small)
        .clip(LocalAppShapes.current.small)
        .background(backgroundColor)
    // The box is clickable only when onClick is given; the ripple is unbounded with a fixed
    // radius, so it can spread past the box edges.
    if (onClick != null) {
        boxModifier = boxModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false, radius = Dimens.rippleRadius),
            onClick = onClick
        )
    }
    Box(
        modifier = boxModifier.testTagged(testTag)
    ) {
        if (checkedState) {
            Icon(
                modifier = Modifier.padding(safePadding),
                painter = painterResource(checkmarkIcon),
                tint = checkmarkIconTint,
                contentDescription = ""
            )
        }
    }
}

/**
 * Builds or restores a CustomClickableTextState from the given values. After that, only visible
 * and touched keep flowing into it.
 */
@Composable
fun rememberCheckBoxState(
    key: String,
    text: String,
    checked: Boolean,
    touched: Boolean,
    visible: Boolean,
    options: Map<String, String>
): CustomClickableTextState {
    // A fresh state always starts with no error.
    val errorType = CustomCheckBoxErrorType.NONE
    // Not keyed on visible: a change of visible keeps the state and is pushed into it below.
    // Later changes to text, checked or options alone are ignored. Restoring always
    // resets the error type to NONE.
    return rememberSaveable(saver = CheckBoxStateSaver) {
        CustomClickableTextState(key, text, checked, touched, visible, options, errorType)
    }
        .apply {
            // Copies each new visible value into the held state after composition.
            LaunchedEffect(visible) {
                isVisibleState.value = visible
            }
            // Same for touched: a change to touched updates isTouched without creating a new
            // state.
            LaunchedEffect(touched) {
                isTouched.value = touched
            }
        }
}

/**
 * Copies the state's current values into a CheckBoxItem; isTouched is the value that fills
 * isMandatory.
 */
@Stable
fun CustomClickableTextState.toCheckBoxData() = CheckBoxItem(
    checkBoxKey = key.value,
    checkBoxText = text.value,
    isChecked = checked.value,
    isVisible = isVisibleState.value,
    isMandatory = isTouched.value,
    hyperlinks = options.value
)

/**
 * Applies the same field mapping as toCheckBoxData to every state in the list, keeping list order.
 */
fun ArrayList<CustomClickableTextState>.toCheckBoxDataList() = map { state ->
    CheckBoxItem(
        checkBoxKey = state.key.value,
        checkBoxText = state.text.value,
        isChecked = state.checked.value,
        isVisible = state.isVisibleState.value,
        isMandatory = state.isTouched.value,
        hyperlinks = state.options.value
    )
} as ArrayList<CheckBoxItem>
