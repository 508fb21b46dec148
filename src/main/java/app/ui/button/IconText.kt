/*
 * Draws a Material button whose colors follow its enabled and pressed state, with an optional
 * loader or icon, a main label, an optional subtitle row and an optional end icon. ActionButton
 * creates one interaction source and reads the pressed state from it. From that state it derives a
 * background, a content color and an icon tint, then passes them to LoadingOrIcon, LabeledChip and
 * IconText. Each of those helpers picks one of several text or icon sources through null checks,
 * so callers set only the source they need.
 */
package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens
import interaction.rememberPressedState
import modifiers.withTestTag
import text.HighlightedText
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Lays out an optional icon, optional leading content and a text in one row spaced by
 * Dimens.spacingSmall; only start and top padding are applied, and the icon has no content
 * description.
 */
@Composable
fun IconText(
    text: String?,
    textRes: Int?,
    iconRes: Int?,
    textColor: Color,
    style: TextStyle,
    topPadding: Dp,
    startPadding: Dp,
    leadingContent: (@Composable () -> Unit)?,
) {
    Row(
        modifier = Modifier.padding(start = startPadding, top = topPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            Image(painterResource(iconRes), contentDescription = null)
        }
        if (leadingContent != null) {
            leadingContent()
        }
        // A string resource takes precedence over the plain text.
        val resolvedText = textRes?.let { stringResource(it) } ?: text ?: ""
        // The Text is always emitted, so when both sources are null an empty text still takes a
        // slot in the row spacing.
        Text(resolvedText, color = textColor, style = style)
    }
}

/**
 * Shows the loader instead of the icon while loading; with isLoading false and iconRes null
 * nothing is emitted, so no space is taken.
 */
@Composable
fun LoadingOrIcon(
    isLoading: Boolean,
    color: Color,
    iconSize: Dp,
    iconRes: Int?,
    colorFilter: ColorFilter?,
) {
    if (isLoading) {
        // The loader is sized by Dimens.loaderSize and ignores iconSize, and it draws in the given
        // color rather than through the color filter.
        CircularProgressIndicator(
            modifier = Modifier.size(Dimens.loaderSize),
            color = color,
            strokeWidth = Dimens.loaderStrokeWidth,
        )
    } else if (iconRes != null) {
        Image(
            painterResource(iconRes),
            null,
            Modifier.size(iconSize),
            colorFilter = colorFilter,
        )
    }
}

/**
 * Picks the label source in a fixed order: highlighted resource, then annotated text, then textRes
 * or text; when every source is null nothing is drawn.
 */
@Composable
fun LabeledChip(
    modifier: Modifier,
    text: String?,
    annotatedText: AnnotatedString?,
    textRes: Int?,
    highlightRes: Int?,
    fontWeight: FontWeight?,
    highlightFontWeight: FontWeight,
    highlight: Boolean,
    style: TextStyle,
    color: Color,
    maxLines: Int,
    overflow: TextOverflow,
) {
    // All three conditions are needed, so highlight set to true with a null highlightRes falls
    // through to the plain branches; fontWeight, maxLines and overflow are not passed to this
    // branch.
    if (textRes != null && highlight && highlightRes != null) {
        HighlightedText(modifier, textRes, highlightRes, highlightFontWeight, style, color)
    } else if (annotatedText != null) {
        Text(
            annotatedText,
            modifier,
            color = color,
            fontWeight = fontWeight,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = {},
            style = style,
        )
    } else if (textRes != null || text != null) {
        // textRes wins over text here too, e.g. textRes set and text "Go" shows the resource
        // string.
        val resolvedText = textRes?.let { stringResource(it) } ?: text ?: ""
        Text(
            resolvedText,
            modifier,
            color = color,
            fontWeight = fontWeight,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
    }
}

/**
 * With the default iconSize of 0.dp an icon is laid out at zero size, while the loader keeps its
 * own size.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    iconSize: Dp = 0.dp,
    isLoading: Boolean = false,
    iconRes: Int? = null,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    textRes: Int? = null,
    highlightRes: Int? = null,
    subtitle: String? = null,
    subtitleRes: Int? = null,
    fontWeight: FontWeight? = null,
    highlightFontWeight: FontWeight = FontWeight.Bold,
    backgroundColor: Color = LocalAppColors.current.primary,
    pressedBackgroundColor: Color = LocalAppColors.current.primary,
    disabledBackgroundColor: Color = LocalAppColors.current.disabledBackground,
    shape: Shape = LocalAppShapes.current.button,
    textHorizontalPadding: Dp = Dimens.paddingMedium,
    contentSpacing: Dp = Dimens.none,
    highlight: Boolean = false,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    textStyle: TextStyle = LocalAppTypography.current.button,
    contentColor: Color = LocalAppColors.current.onPrimary,
    pressedContentColor: Color = LocalAppColors.current.onPrimary,
    disabledContentColor: Color = LocalAppColors.current.disabledContent,
    subtitleColor: Color = LocalAppColors.current.onPrimary,
    subtitleStyle: TextStyle = LocalAppTypography.current.caption,
    subtitleTopPadding: Dp = Dimens.spacingMedium,
    disabledIconTint: Color? = null,
    minHeight: Dp? = null,
    subtitleStartPadding: Dp = Dimens.spacingTiny,
    endIconRes: Int? = 2131231266,
    subtitleIconRes: Int? = null,
    showEndIcon: Boolean = false,
    enabled: Boolean = true,
    tintIconWhenPressed: Boolean = true,
    useDisabledColors: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    contentPadding: PaddingValues = PaddingValues(Dimens.paddingMedium),
    fillMaxWidth: Boolean = false,
    leadingContent: (@Composable () -> Unit)? = null,
    subtitleLeadingContent: (@Composable () -> Unit)? = null,
    weightText: Boolean = false,
    onButtonClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; it is handed to Button, so isPressed
    // follows that button's touches.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by rememberPressedState(interactionSource)

    // Disabled colors win over pressed colors, which only apply while enabled.
    val buttonBackground = if (!enabled && useDisabledColors) {
        disabledBackgroundColor
    } else if (isPressed && enabled) {
        pressedBackgroundColor
    } else {
        backgroundColor
    }
    val textColor = if (!enabled && useDisabledColors) {
        disabledContentColor
    } else if (isPressed && enabled) {
        pressedContentColor
    } else {
        contentColor
    }
    // Examples: enabled, pressed and tintIconWhenPressed true tints with pressedContentColor;
    // disabled with disabledIconTint null gives null, so the icon keeps its own colors.
    val iconColorFilter = if (disabledIconTint != null && !enabled && useDisabledColors) {
        ColorFilter.tint(disabledIconTint)
    } else if (isPressed && tintIconWhenPressed && enabled) {
        ColorFilter.tint(pressedContentColor)
    } else {
        null
    }
    // The test tag is added to the caller's modifier only when one is supplied.
    val buttonModifier = if (testTag != null) modifier.withTestTag(testTag) else modifier

    Button(
        onClick = onButtonClick,
        modifier = buttonModifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(
            defaultElevation = Dimens.none,
            pressedElevation = Dimens.none,
        ),
        shape = shape,
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBackground,
            contentColor = textColor,
            disabledBackgroundColor = buttonBackground,
            disabledContentColor = textColor,
        ),
        contentPadding = contentPadding,
    ) {
        // contentSpacing defaults to Dimens.none, so the icon, label column and end icon touch
        // unless padding separates them.
        Row(
            modifier = if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier,
            horizontalArrangement = Arrangement.spacedBy(contentSpacing),
            verticalAlignment = verticalAlignment,
        ) {
            if (leadingContent != null) {
                leadingContent()
            }
            // The loader is drawn in textColor, so it follows the disabled and pressed colors.
            LoadingOrIcon(isLoading, textColor, iconSize, iconRes, iconColorFilter)
            // weightText lets the label column take the width left in the row, which pushes the
            // end icon to the far edge; minHeight, when given, sets only a lower bound on height.
            Column(
                modifier = (if (weightText) Modifier.weight(1f) else Modifier)
                    .padding(horizontal = textHorizontalPadding)
                    .then(if (minHeight != null) Modifier.heightIn(min = minHeight) else Modifier),
            ) {
                LabeledChip(
                    Modifier,
                    text,
                    annotatedText,
                    textRes,
                    highlightRes,
                    fontWeight,
                    highlightFontWeight,
                    highlight,
                    textStyle,
                    textColor,
                    maxLines,
                    overflow,
                )
                // A subtitle icon or subtitle leading content alone does not show the subtitle;
                // subtitle or subtitleRes must be set.
                if (subtitle != null || subtitleRes != null) {
                    IconText(
                        subtitle,
                        subtitleRes,
                        subtitleIconRes,
                        subtitleColor,
                        subtitleStyle,
                        subtitleTopPadding,
                        subtitleStartPadding,
                        subtitleLeadingContent,
                    )
                }
            }
            if (showEndIcon) {
                // The end icon never shows a loader and shares iconSize and the color filter with
                // the leading icon, so both tint together.
                LoadingOrIcon(false, textColor, iconSize, endIconRes, iconColorFilter)
            }
        }
    }
}
