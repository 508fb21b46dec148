/*
 * Builds a fixed-width tappable card in two looks, chosen by ActionCardType.usesSolidBackground.
 * ActionCardClickable sizes and clips the card. For solid types it paints a card background. For
 * other types it lays ActionCardTitle (a remote image under a blurred gradient scrim) beneath the
 * content. ActionCardContent then stacks an optional row of tag labels above the ActionCard row,
 * which holds optional leading content, the body text and a trailing icon. Each layer checks the
 * same type flag again to pick its colors, spacing and arrangement.
 */
package actioncard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.talratix.guarda.chat.ui.domain.actioncard.ActionCardType
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dimens.LocalDimensions
import image.RemoteImage
import interaction.tappable
import palette.iconBackground
import palette.scrimEnd
import palette.scrimEndOpaque
import palette.scrimStart
import shadow.tintedShadow
import spacing.Spacing
import tag.Tag
import app.ui.tag.TagColors
import app.ui.tag.TagStyle
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalEmphasisTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
fun ActionCard(type: ActionCardType, text: String, enabled: Boolean, content: (@Composable () -> Unit)?) {
    // The same color is passed as the icon tint below, so text and icon always match on either
    // background.
    val textColor = if (ActionCardType.usesSolidBackground(type)) {
        LocalColors.current.onSolidContent
    } else {
        LocalColors.current.contentPrimary
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content adds no child, so the spacedBy gap appears only between the children
        // actually drawn.
        content?.invoke()
        // weight(1f) gives the text whatever width the leading content and icon leave, ellipsizing
        // after two lines.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalEmphasisTypography.current.label,
        )
        // ActionCardContent receives this flag as onClick != null, so the icon appears only on
        // cards that have a click handler.
        if (enabled) {
            ActionCardIcon(type = type, tint = textColor)
        }
    }
}

@Composable
fun ActionCardIcon(modifier: Modifier = Modifier, type: ActionCardType, tint: Color) {
    // MEDIA is the only type that gets the filled icon box; every other type uses the plain
    // iconSize box.
    val isMedia = type == ActionCardType.MEDIA
    // Media cards use a larger icon box and a different drawable.
    val (boxSize, iconRes) = if (isMedia) {
        LocalDimensions.current.mediaIconBoxSize to 2131231469
    } else {
        LocalDimensions.current.iconSize to 2131231190
    }
    Box(
        modifier = modifier
            .size(boxSize)
            .let {
                // The background is drawn with the same icon shape that the following clip uses,
                // so the filled box and the clipped image share one outline.
                if (isMedia) it.background(LocalColors.current.iconBackground, LocalShapes.current.icon) else it
            }
            .clip(LocalShapes.current.icon),
        contentAlignment = Alignment.Center,
    ) {
        // The image is always iconSize. For non-media types it fills its box, and for MEDIA it
        // sits centered inside the larger mediaIconBoxSize box.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(LocalDimensions.current.iconSize),
            colorFilter = ColorFilter.tint(tint),
        )
    }
}

@Composable
fun ActionCardTitle(text: String?) {
    // remember keeps one HazeState across recompositions, linking the image below (hazeSource) to
    // the scrim (hazeEffect).
    val hazeState = remember { HazeState() }
    Box(modifier = Modifier.fillMaxSize()) {
        // The text parameter is used as the image URL, and empty placeholder and error slots are
        // passed.
        RemoteImage(
            modifier = Modifier.fillMaxSize().hazeSource(hazeState),
            url = text,
            contentScale = ContentScale.FillWidth,
            placeholder = {},
            error = {},
        )
        // Layer order matters: the scrim box is declared after the image, so it draws on top of
        // it.
        val colors = LocalColors.current
        val dimensions = LocalDimensions.current
        // Blurred gradient scrim drawn over the background image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .tintedShadow(
                    color = colors.overlayShadow,
                    cornerRadius = dimensions.shadowCornerRadius,
                    blurRadius = dimensions.shadowBlurRadius,
                )
                .hazeEffect(
                    state = hazeState,
                    style = HazeStyle(
                        tint = HazeTint(
                            Brush.verticalGradient(
                                0.43f to colors.scrimStart,
                                1.0f to colors.scrimEnd,
                            )
                        ),
                        blurRadius = dimensions.hazeBlurRadius,
                        fallbackTint = HazeTint(
                            Brush.verticalGradient(
                                0.43f to colors.scrimStart,
                                1.0f to colors.scrimEndOpaque,
                            )
                        ),
                    ),
                ) {},
        )
    }
}

@Composable
fun ActionCardClickable(
    modifier: Modifier,
    topPadding: Dp = Spacing.medium,
    bottomPadding: Dp = Spacing.large,
    actionCardType: ActionCardType,
    text: String? = null,
    title: String? = null,
    subtitle: String? = null,
    actionText: String,
    badge: Int? = null,
    content: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)?,
) {
    // Width is always cardWidth. Only the non-solid branch pins the height, so the image and
    // weighted spacer have a fixed area to fill.
    val dimensions = LocalDimensions.current
    val sizedModifier = modifier
        .padding(top = topPadding, bottom = bottomPadding)
        .width(dimensions.cardWidth)
    val cardModifier = if (ActionCardType.usesSolidBackground(actionCardType)) {
        // The result of this call is discarded; only the background below is applied.
        sizedModifier.heightIn(max = dimensions.cardHeight)
        sizedModifier.background(LocalColors.current.cardBackground, LocalShapes.current.card)
    } else {
        sizedModifier.height(dimensions.cardHeight)
    }
    Box(
        modifier = cardModifier
            .clip(LocalShapes.current.card)
            .tappable(enabled = true, onClick = { onClick?.invoke() }),
    ) {
        // The image is added before the content, so the labels and action row render over it.
        if (!ActionCardType.usesSolidBackground(actionCardType)) {
            ActionCardTitle(text)
        }
        ActionCardContent(
            type = actionCardType,
            title = title,
            subtitle = subtitle,
            body = actionText,
            enabled = onClick != null,
            badge = badge,
            content = content,
        )
    }
}

@Composable
fun ActionCardContent(type: ActionCardType, title: String?, subtitle: String?, body: String, enabled: Boolean, badge: Int?, content: (@Composable () -> Unit)?) {
    // For example, title = null with subtitle = "x" still counts as having labels.
    val hasLabels = title != null || subtitle != null
    Column(
        modifier = Modifier.fillMaxSize().padding(Spacing.medium),
        verticalArrangement = if (!ActionCardType.usesSolidBackground(type) && hasLabels) {
            Arrangement.Top
        } else {
            Arrangement.Bottom
        },
    ) {
        // Solid cards have no fixed height, so they use a fixed small gap instead of a weight that
        // would have no space to fill.
        val spacerModifier = if (ActionCardType.usesSolidBackground(type)) {
            Modifier.height(Spacing.small)
        } else {
            Modifier.weight(1f)
        }
        if (hasLabels) {
            ActionCardLabels(type = type, title = title, subtitle = subtitle, badge = badge)
            Spacer(spacerModifier)
        }
        // The action row is always drawn, even when there are no labels.
        ActionCard(type, body, enabled, content)
    }
}

@Composable
fun ActionCardLabels(modifier: Modifier = Modifier, type: ActionCardType, title: String?, subtitle: String?, badge: Int?) {
    // On image cards the tag background reuses the scrim's end color, so tags blend with the
    // scrim.
    val tagColors = if (ActionCardType.usesSolidBackground(type)) {
        TagColors(LocalColors.current.tagBackground, LocalColors.current.contentPrimary)
    } else {
        TagColors(LocalColors.current.scrimEnd, LocalColors.current.contentPrimary)
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        if (title != null) {
            Tag(
                text = title,
                style = TagStyle(Spacing.tagSize, CircleShape, LocalTypography.current.label),
                colors = tagColors,
                iconRes = null,
            )
        }
        if (subtitle != null) {
            Tag(
                text = subtitle,
                style = TagStyle(Spacing.tagSize, CircleShape, LocalTypography.current.label),
                colors = tagColors,
                iconRes = badge,
            )
        }
    }
}
