/*
 * Builds a full-width text field that stacks its content and an optional clear button inside one
 * Box. The modifier chain grows in order: full width, then an optional background, then a pass
 * through m0_2.g when clip is true. Most parameters go unchanged to
 * CalibrationRepository.TextFieldContent, with isError fixed to false and the content color taken
 * from the theme's onSurface.
 */
package app.ui.feedback

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.components4.IconButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import t0.m0_2

/**
 * Omitted colors and the text style default to values read from the current theme composition
 * locals. Passing null for backgroundColor or icon is allowed.
 */
@Composable
public fun TextField(
    modifier: Modifier = Modifier,
    backgroundColor: Color? = LocalColors.current.surface,
    clip: Boolean = true,
    showClear: Boolean = false,
    onClear: (() -> Unit)? = null,
    value: String? = null,
    icon: Int? = R.drawable.ic_video_settings,
    placeholder: String? = null,
    suffix: String? = null,
    text: AnnotatedString? = null,
    style: TextStyle = LocalTypography.current.bodyMedium,
    label: String? = null,
    supportingText: String? = null,
    height: Dp = Dimens.sizeThirtyTwo,
    onClick: (() -> Unit)? = null,
    helperText: String? = null,
    borderColor: Color = LocalColors.current.outline,
    onFocus: (() -> Unit)? = null,
    errorText: String? = null,
    hint: String? = null,
    onAction: (() -> Unit)? = null,
    enabled: Boolean = true
) {
    // fillMaxWidth is appended after the caller's modifier, so the caller's modifiers come first
    // in the chain and the field still fills the available width.
    val widthModifier = modifier.fillMaxWidth()
    // The background is only drawn when a color is given
    val backgroundModifier = if (backgroundColor != null) widthModifier.background(backgroundColor) else widthModifier
    // When clip is false, the chain built so far is used unchanged.
    val view = if (clip) m0_2.g(backgroundModifier) else backgroundModifier
    // Both children align to TopStart, so the clear button overlaps the field and is offset only
    // by its padding. With propagateMinConstraints false, each child measures itself.
    Box(
        modifier = view,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
        content = {
            CalibrationRepository.TextFieldContent(
                value = value,
                icon = icon,
                placeholder = placeholder,
                suffix = suffix,
                text = text,
                style = style,
                label = label,
                supportingText = supportingText,
                height = height,
                onClick = onClick,
                helperText = helperText,
                borderColor = borderColor,
                onFocus = onFocus,
                errorText = errorText,
                hint = hint,
                onAction = onAction,
                isError = false,
                enabled = enabled,
                contentColor = LocalColors.current.onSurface
            )
            if (showClear && onClear != null) {
                // This is drawn only when showClear is true and onClear is non-null. onClear is
                // passed as onTraverse, with itemWidth 0f, endFocusable 0L and sixteen-dp start
                // and top padding.
                IconButton.drawIconButton(
                    modifier = Modifier.padding(
                        start = Dimens.sizeSixteen,
                        top = Dimens.sizeSixteen
                    ),
                    itemWidth = 0f,
                    startFocusable = null,
                    endFocusable = 0L,
                    onTraverse = onClear,
                    skipCurrentItem = false
                )
            }
        }
    )
}
