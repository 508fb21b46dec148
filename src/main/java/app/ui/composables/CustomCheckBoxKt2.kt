package app.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Renders a custom check box with a title and a subtitle.
 *
 * @param modifier The modifier to be applied to the check box.
 * @param widthValue The width of the check box.
 * @param onClick The callback to be invoked when the check box is clicked.
 * @param title The title text of the check box.
 * @param subtitle The subtitle text of the check box.
 * @param isChecked Whether the check box is checked or not.
 */
@Composable
fun renderCustomCheckBox(
    modifier: Modifier,
    widthValue: Dp,
    onClick: () -> Unit,
    title: String,
    subtitle: String,
    isChecked: Boolean
) {
    // Remembered so the same requester survives recomposition; the click handler uses it to move
    // focus here.
    val focusRequester = remember { FocusRequester() }
    // Tracks focus, not the checked state; it starts false, so the title rests unless a subtitle
    // is present.
    val isSelected = remember { mutableStateOf(false) }

    val borderColor = if (isChecked) {
        LocalAppColors.current.borderChecked
    } else {
        LocalAppColors.current.borderUnchecked
    }

    // Border color fades between the checked and unchecked colors instead of switching instantly.
    val animatedBorderColor = animateColorAsState(borderColor)

    // Modifier order matters: clipping before clickable keeps the ripple inside the shape, and
    // focusRequester and onFocusChanged must come before focusable to attach to and observe it.
    Box(
        modifier = modifier
            .clip(LocalAppShapes.current.medium)
            .clickable {
                // Focus is requested first so a tap raises the title even on touch input, then the
                // caller's callback runs.
                focusRequester.requestFocus()
                onClick()
            }
            .background(
                color = LocalAppColors.current.surface,
                shape = LocalAppShapes.current.medium
            )
            .border(
                border = BorderStroke(Dimens.borderWidth, animatedBorderColor.value),
                shape = LocalAppShapes.current.medium
            )
            .width(widthValue)
            .padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical)
            .focusRequester(focusRequester)
            .onFocusChanged { isSelected.value = it.isFocused }
            .focusable(),
        contentAlignment = Alignment.CenterStart
    ) {
        // The title moves up and shrinks while focused or when a subtitle is present
        val labelTopPadding = animateDpAsState(
            if (isSelected.value || subtitle.length > 0) {
                Dimens.labelTopPaddingRaised
            } else {
                Dimens.labelTopPaddingResting
            }
        ).value

        // Style uses the same condition as the padding above, so size and position change
        // together.
        Text(
            text = title,
            modifier = Modifier
                .padding(top = labelTopPadding)
                .align(Alignment.TopStart),
            style = if (isSelected.value || subtitle.length > 0) {
                LocalAppTypography.current.caption
            } else {
                LocalAppTypography.current.body
            }
        )

        Text(
            text = subtitle,
            modifier = Modifier
                .padding(bottom = Dimens.valueBottomPadding)
                .align(Alignment.BottomStart),
            style = LocalAppTypography.current.body
        )
    }
}

/**
 * Renders a custom check box with a label and a trimmed subtitle.
 *
 * @param modifier The modifier to be applied to the check box.
 * @param subtitle The subtitle text of the check box, shown trimmed.
 * @param label The title text of the check box.
 * @param widthValue The width of the check box.
 * @param onClicked The callback to be invoked when the check box is clicked.
 * @param isChecked Whether the check box is checked or not.
 */
@Composable
fun renderCustomCheckBoxWithLabel(
    modifier: Modifier,
    subtitle: String,
    label: String,
    widthValue: Dp = Dimens.checkBoxWidth,
    onClicked: () -> Unit,
    isChecked: Boolean
) {
    // Trimming makes a whitespace-only subtitle empty: "  " becomes "", length 0, so the title
    // rests unless focused.
    renderCustomCheckBox(
        modifier = modifier,
        widthValue = widthValue,
        onClick = onClicked,
        title = label,
        subtitle = subtitle.trim(),
        isChecked = isChecked
    )
}
