// Bridges for Java callers of this package's composables whose JVM names Kotlin mangles (Dp, Color
// and TextOverflow parameters). Each keeps the function's parameter list, defaults and order, so the
// Compose compiler gives it the same $changed/$default layout, and only calls the function.
@file:JvmName("ButtonBridges")

package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import buttons.ButtonColors
import styling.ShapedTextStyle

/** OutlinedTextButton(modifier, width, fillWidth, text, ...). */
@Composable
@JvmName("OutlinedTextButton")
fun OutlinedTextButtonBridge(
    modifier: Modifier = Modifier,
    width: Dp = Dimens.spacingTinyThree,
    fillWidth: Boolean = false,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: ShapedTextStyle = ShapedTextStyle(Dimens.sizeFortyEightAlias, ThemeLocals.shape.button, ThemeLocals.typography.current.button),
    colors: ButtonColors = ThemeLocals.buttonColors.current,
    contentColor: Color = colors.defaultBackgroundColor,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    progressSize: Dp = Dimens.buttonProgressSize,
    onClick: () -> Unit,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    icon: Int? = null,
    content: (@Composable () -> Unit)? = null,
) = OutlinedTextButton(modifier, width, fillWidth, text, maxLines, textStyle, colors, contentColor, enabled, isLoading, progressSize, onClick, overflow, icon, content)

/** textButton(modifier, text, ...). */
@Composable
@JvmName("textButton")
fun textButtonBridge(
    modifier: Modifier = Modifier,
    text: String,
    lines: Int = Integer.MAX_VALUE,
    loading: Boolean = false,
    enabled: Boolean = true,
    useDisabledColor: Boolean = true,
    backgroundColor: Color = ThemeLocals.LocalColors.current.background,
    shapedStyle: ShapedTextStyle = ShapedTextStyle(
        Dimens.buttonHeight,
        ThemeLocals.LocalShapes.current.radiusM,
        ThemeLocals.LocalTypography.current.bodyMedium
    ),
    width: Dp = Dimens.buttonWidth,
    onClick: (() -> Unit),
) = textButton(modifier, text, lines, loading, enabled, useDisabledColor, backgroundColor, shapedStyle, width, onClick)
