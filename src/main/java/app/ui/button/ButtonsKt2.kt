/*
 * Compose buttons that share one pattern: clip to the ShapedTextStyle shape, take a fixed width
 * and the style's height, and show a CircularProgressIndicator in place of the content while
 * loading. Clicks are switched off whenever the button is loading or not enabled. textButton wraps
 * its String in an AnnotatedString and passes it to styledButton, which draws centred text with an
 * optional underline. iconTextButton is a separate Row-based button with optional drawable icons
 * and a border. Theme-based defaults are read from ThemeLocals at each call site.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import buttons.ButtonColors as ButtonTextColors
import modifiers.buttonClickable
import styling.ShapedTextStyle

/**
 * Scales the underline stroke in dp, so 1f gives a 1.dp line.
 */
val unitScale = 1f

/**
 * The text uses colors.disabledText only when enabled is false and useDisabledColor is true. For
 * example, enabled=false with useDisabledColor=false keeps colors.text while clicks stay off.
 */
@Composable
fun styledButton(
    modifier: Modifier,
    text: AnnotatedString,
    maxLines: Int = Integer.MAX_VALUE,
    loading: Boolean = false,
    enabled: Boolean = true,
    useDisabledColor: Boolean = true,
    underlined: Boolean = false,
    accentColor: Color = ThemeLocals.LocalColors.current.accent,
    backgroundColor: Color = ThemeLocals.LocalColors.current.background,
    shapedStyle: ShapedTextStyle = ShapedTextStyle(
        Dimens.buttonHeight,
        ThemeLocals.LocalShapes.current.radiusM,
        ThemeLocals.LocalTypography.current.bodyMedium
    ),
    colors: ButtonTextColors = ThemeLocals.LocalButtonColors.current,
    width: Dp = Dimens.buttonWidth,
    onButtonClick: (() -> Unit),
) {
    // clip comes before background, so the fill follows the shape's corners. clickable comes after
    // the clips, so its pressed feedback stays inside the clipped area.
    Box(
        modifier = modifier
            .clip(shapedStyle.shape)
            .background(backgroundColor, RectangleShape)
            .width(width)
            .height(shapedStyle.height)
            .clipToBounds()
            .clickable(enabled = enabled && !loading, onClick = { onButtonClick() }),
        contentAlignment = Alignment.Center
    ) {
        // The spinner takes the theme accent rather than the accentColor parameter, which only
        // colours the underline.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.loaderSize),
                color = ThemeLocals.LocalColors.current.accent,
                strokeWidth = Dimens.loaderStrokeWidth
            )
        } else {
            // Starts empty, so Text gets no extra modifier unless underlined is true.
            var textModifier: Modifier = Modifier
            if (underlined) {
                // Thin line along the bottom edge of the text
                textModifier = textModifier.drawBehind {
                    val strokeWidth = unitScale.dp.toPx()
                    // Centres the stroke on the bottom edge so that it stays inside the text
                    // bounds. With a height of 40px and a 2px stroke, y is 39 and the line covers
                    // rows 38 to 40.
                    val y = size.height - strokeWidth / 2
                    drawLine(accentColor, Offset(0f, y), Offset(size.width, y), strokeWidth)
                }
            }
            Text(
                text = text,
                modifier = textModifier,
                color = if (!enabled && useDisabledColor) colors.disabledText else colors.text,
                textAlign = TextAlign.Center,
                maxLines = maxLines,
                style = shapedStyle.textStyle
            )
        }
    }
}


/**
 * underlined, accentColor and colors are not passed on, so styledButton's defaults apply for them.
 * lines maps to styledButton's maxLines.
 */
@Composable
fun textButton(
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
) {

    styledButton(
        modifier = modifier,
        AnnotatedString(text),
        maxLines = lines,
        loading = loading,
        enabled = enabled,
        useDisabledColor = useDisabledColor,
        backgroundColor = backgroundColor,
        shapedStyle = shapedStyle,
        width = width,
        onButtonClick = onClick
    )
}

/**
 * Unlike styledButton, the loader size can be set here, and the spinner uses contentColor.
 * borderColor defaults to the theme background, so the border blends with the default fill unless
 * it is overridden.
 */
@Composable
fun iconTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    loaderSize: Dp = Dimens.loaderSize,
    shapedStyle: ShapedTextStyle = ShapedTextStyle(
        Dimens.buttonHeight,
        ThemeLocals.LocalShapes.current.radiusM,
        ThemeLocals.LocalTypography.current.bodyMedium
    ),
    text: String,
    width: Dp = Dimens.buttonWidth,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    backgroundColor: Color = ThemeLocals.LocalColors.current.background,
    borderColor: Color = ThemeLocals.LocalColors.current.background,
    contentColor: Color = ThemeLocals.LocalColors.current.content,
    onButtonClick: (() -> Unit)
) {
    // fillMaxWidth follows width(width), which has already fixed the width constraint, so it fills
    // exactly that width and does not stretch further. The border is drawn after the background,
    // so it sits on top of the fill.
    Row(
        modifier = modifier
            .clip(shapedStyle.shape)
            .width(width)
            .height(shapedStyle.height)
            .clipToBounds()
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .border(BorderStroke(Dimens.borderWidth, borderColor), shapedStyle.shape)
            .buttonClickable(enabled = enabled && !loading, onClick = { onButtonClick() }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(loaderSize),
                color = contentColor,
                strokeWidth = Dimens.loaderStrokeWidth
            )
        } else {
            // The spacer is added only when an icon is present, which keeps the text centred when
            // there are no icons.
            leadingIcon?.let {
                Image(painter = painterResource(it), contentDescription = "")
                Spacer(Modifier.width(Dimens.iconSpacing))
            }

            Text(
                text = text,
                color = contentColor,
                style = shapedStyle.textStyle
            )

            // The trailing spacer comes before its icon, which mirrors the leading order so the
            // gap always lies between the icon and the text.
            trailingIcon?.let {
                Spacer(Modifier.width(Dimens.iconSpacing))
                Image(painter = painterResource(it), contentDescription = "")
            }
        }
    }
}
