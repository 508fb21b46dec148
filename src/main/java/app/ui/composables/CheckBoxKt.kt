/*
 * Wraps MenuOptionItem as a generic checkbox whose icon slot draws an AppImage, tinted with
 * iconTint when enabled and passed through the shared grayscale filter when disabled. The
 * grayscale filter is one top-level value reused by every call.
 */
package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.ui.image.AppImage
import app.compose.screen.ThemeLocals.LocalAppColors

// Every colour channel becomes the same weighted luminance; alpha is kept.
val grayscaleFilter = ColorFilter.colorMatrix(
    ColorMatrix(
        floatArrayOf(
            0.231f, 0.453f, 0.088f, 0f, 0f,
            0.231f, 0.453f, 0.088f, 0f, 0f,
            0.231f, 0.453f, 0.088f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )
    )
)

/**
 * Every argument except the icon is forwarded unchanged to MenuOptionItem; only the icon slot is
 * built here. A null iconPadding skips padding entirely rather than applying zero, while iconSize
 * is always applied. The colour defaults read LocalAppColors at the call site, so they follow
 * whatever theme is current there.
 */
@Composable
fun <T> CheckBox(
    modifier: Modifier = Modifier,
    option: T,
    checked: Boolean,
    onChecked: (T) -> Unit,
    icon: Any?,
    description: String? = null,
    iconPadding: Dp? = Dimens.checkBoxIconPadding,
    iconSize: Dp = Dimens.checkBoxIconSize,
    iconTint: Color = LocalAppColors.current.textPrimary,
    enabled: Boolean = true,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    textColor: Color = LocalAppColors.current.textPrimary,
    descriptionColor: Color = LocalAppColors.current.textSecondary,
    singleLine: Boolean = false
) = MenuOptionItem(
    modifier,
    option,
    checked,
    onChecked,
    enabled,
    text,
    description,
    icon = {
        AppImage(
            Modifier
                .then(if (iconPadding != null) Modifier.padding(iconPadding) else Modifier)
                .size(iconSize),
            icon,
            colorFilter = if (enabled) ColorFilter.tint(iconTint) else grayscaleFilter
        )
    },
    textColor = textColor,
    descriptionColor = descriptionColor,
    maxLines = maxLines,
    minLines = minLines,
    singleLine = singleLine
)
