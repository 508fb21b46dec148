/*
 * Draws a goal progress card with Jetpack Compose. ContentItem shows a shimmer placeholder while
 * loading. Otherwise it shows a themed box with three parts stacked in a column: a header row with
 * the title and an optional expand button, a segmented session progress bar, and a row that pairs
 * an image with the percent text. Any goal field that is missing falls back to an empty string or
 * goes through orZero, so a null goal still produces a card.
 */
package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.ui.image.ImageScaling
import app.ui.progress.SegmentedProgressBar
import goal.ProgramGoal
import localization.translate
import semantics.optionalTestTag
import shimmer.ShimmerBox
import spacing.Spacing
import util.orZero

/**
 * The caller's modifier and containerTag apply only to the loaded Box, so the loading placeholder
 * ignores them. With a null goal the title is translated from an empty string and no percent text
 * appears, because the description is null.
 */
@Composable
fun ContentItem(
    modifier: Modifier,
    value: String,
    goal: ProgramGoal?,
    containerTag: String? = null,
    actionTag: String? = null,
    percentTag: String? = null,
    isLoading: Boolean,
    onClick: (() -> Unit)? = null
) {
    Column {
        if (isLoading) {
            // The placeholder replaces the whole card, so no goal data is read while loading.
            ShimmerPlaceholder()
        } else {
            Box(
                modifier = modifier
                    .optionalTestTag(containerTag)
                    .fillMaxWidth()
                    .background(ThemeLocals.colors.current.cardBackground, ThemeLocals.shapes.current.medium)
            ) {
                Column(
                    modifier = Modifier.padding(Dimens.cardPadding)
                ) {
                    HeaderWithAction(
                        title = translate(goal?.title ?: ""),
                        style = ThemeLocals.typography.current.bodyMedium,
                        tag = actionTag,
                        onClick = onClick
                    )
                    Spacer(modifier = Modifier.height(Dimens.headerSpacing))
                    // The bar gets sessionsPerformed and sessionsGoal through orZero, so a null
                    // goal or null counts never reach SegmentedProgressBar as null.
                    CountBadge(
                        performed = goal?.sessionsPerformed.orZero(),
                        goal = goal?.sessionsGoal.orZero()
                    )
                    Spacer(modifier = Modifier.height(Dimens.progressSpacing))
                    // The lambda runs inside SectionContent's Row, which gives PercentText the
                    // RowScope it needs for weight.
                    SectionContent(goal?.imageUrl ?: "") {
                        PercentText(
                            value = value,
                            tag = percentTag,
                            template = goal?.description
                        )
                    }
                }
            }
        }
    }
}

/**
 * The RowScope receiver is needed for weight(1f), which makes the text take whatever width is left
 * after the image and spacer. This means it can only be called inside a Row.
 */
@Composable
fun RowScope.PercentText(
    value: String,
    tag: String?,
    template: String?
) {
    // When there is no template, nothing is drawn and the row holds only the image and spacer.
    if (template == null) return
    // The "%" placeholder in the template is replaced by the value.
    Text(
        text = translate(template, "%", value),
        modifier = Modifier.optionalTestTag(tag).weight(1f),
        color = ThemeLocals.colors.current.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = ThemeLocals.typographySecondary.current.labelSmall
    )
}

@Composable
fun SectionContent(
    imageUrl: String,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CaptionText(imageUrl)
        Spacer(modifier = Modifier.width(Dimens.imageSpacing))
        // The content goes after the fixed-size image and spacer, so weighted children fill the
        // rest of the width.
        content()
    }
}

@Composable
fun HeaderWithAction(
    title: String,
    style: TextStyle = ThemeLocals.typography.current.bodyMedium,
    tag: String?,
    onClick: (() -> Unit)?
) {
    // SpaceBetween pins the title to the start and the button to the end. When onClick is null,
    // only the title is emitted.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TitleText(title = title, textStyle = style)
        IconButton(tag = tag, onClick = onClick)
    }
}

@Composable
fun IconButton(tag: String?, onClick: (() -> Unit)?) {
    // Without a click handler no button is emitted at all, not even a disabled one.
    if (onClick == null) return
    val iconSize = Dimens.iconSize
    // Clipping to a corner radius equal to the icon size makes a circle. Because the clip comes
    // before clickable, the ripple (also sized by iconSize) stays inside that circle.
    Box(
        modifier = Modifier
            .optionalTestTag(tag)
            .size(iconSize)
            .clip(RoundedCornerShape(iconSize))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(radius = iconSize),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_expand_more),
            contentDescription = ""
        )
    }
}

@Composable
fun CaptionText(imageUrl: String) {
    // The image is cropped to fill the square of side Dimens.imageSize and shaped by the theme's
    // small shape.
    AsyncImage(
        modifier = Modifier.size(Dimens.imageSize),
        url = imageUrl,
        scaling = ImageScaling.Crop,
        shape = ThemeLocals.shapes.current.small
    )
}

@Composable
fun CountBadge(performed: Int, goal: Int) {
    // The segments are rounded, and their height and gaps come from Dimens. How segments are split
    // and filled depends on the two counts passed in.
    SegmentedProgressBar(
        segmentHeight = Dimens.progressHeight,
        segmentSpacing = Dimens.progressGap,
        sessionsGoal = goal,
        sessionsPerformed = performed,
        rounded = true
    )
}

@Composable
fun ShimmerPlaceholder() {
    // The placeholder has a fixed height and horizontal padding only, so its width follows the
    // parent.
    ShimmerBox(
        modifier = Modifier.padding(horizontal = Spacing.medium),
        height = Dimens.shimmerHeight
    )
}

@Composable
fun TitleText(modifier: Modifier = Modifier, title: String, textStyle: TextStyle) {
    // No maxLines or overflow is set, so a long title wraps instead of being cut off, unlike
    // PercentText.
    Text(
        text = title,
        modifier = modifier,
        color = ThemeLocals.colors.current.primary,
        style = textStyle
    )
}
