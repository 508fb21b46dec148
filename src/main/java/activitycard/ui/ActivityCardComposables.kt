/*
 * Builds an activity card in Jetpack Compose from an ActivityCardConfig and picks the layout from
 * the config's state. The entry point sends completed cards to ItemCard and non-completed cards to
 * a full-bleed layout. In that layout, one Box stacks a background image, a darkening gradient and
 * the text content. Click handling and a gradient border are added to the card's modifier chain
 * only when a click handler is given or the tag label is shown. The image helper draws a loaded
 * image with a resource placeholder, an icon, or both, from the config's three image fields.
 */
package activitycard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.talratix.guarda.common.ui.R
import com.talratix.guarda.common.ui.components.card.activitycard.helpers.ActivityCardState
import activity.card.ActivityCardConfig
import app.compose.screen.ThemeLocals.appColors
import designsystem.appShapes
import app.compose.screen.ThemeLocals.bodyTypography
import app.compose.screen.ThemeLocals.titleTypography
import app.ui.dimens11.Dimens
import image.AsyncImageWithPlaceholder
import interaction.debouncedClickable
import metainformation.defaultMetaInformationItemStyle
import overlay.imageOverlayEnd
import overlay.imageOverlayMiddle
import shadows.dropShadow
import shimmer.shimmerPlaceholder
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Dispatches on config.state. showTagLabel and tagContainerStyle reach only the non-completed
 * layout, and the default tagContainerStyle reads its colours from LocalAppColors at the call
 * site.
 */
@Composable
fun renderActivityCard(
    config: ActivityCardConfig,
    modifier: Modifier = Modifier,
    titleRowsExpanded: Boolean = true,
    showTagLabel: Boolean = false,
    tagContainerStyle: TagStyle = TagStyle(
        SolidColor(LocalAppColors.current.textOnImage),
        LocalAppColors.current.tagContent,
    ),
    onNavigationClick: (() -> Unit)?,
) {
    // Any state other than COMPLETED and NON_COMPLETED falls to the empty branch and draws
    // nothing.
    when (config.state) {
        // Completed cards get a copy of the config with the badge cleared, and titleRowsExpanded
        // is always passed as false, whatever the caller gave.
        ActivityCardState.COMPLETED -> {
            ItemCard(
                modifier = modifier,
                config = config.copy(badge = null),
                titleRowsExpanded = false,
                onNavigationClick = onNavigationClick,
            )
        }

        ActivityCardState.NON_COMPLETED -> {
            renderNonCompletedCard(config, titleRowsExpanded, modifier, showTagLabel, tagContainerStyle, onNavigationClick)
        }

        else -> {}
    }
}

@Composable
fun renderNonCompletedCard(
    config: ActivityCardConfig,
    titleRowsExpanded: Boolean,
    modifier: Modifier,
    showTagLabel: Boolean,
    tagContainerStyle: TagStyle,
    onNavigationClick: (() -> Unit)?,
) {
    // Size is set before shadow and background, so both are drawn at full width and the fixed card
    // height. They share the medium shape, so the outlines match.
    var cardModifier = modifier
        .fillMaxWidth()
        .height(Dimens.activityCardHeight)
        .dropShadow(appShapes().medium)
        .background(appColors().cardBackground, appShapes().medium)
        .shimmerPlaceholder(visible = false, shape = appShapes().medium)
    // Without a handler the card gets no click modifier at all, rather than a clickable no-op.
    if (onNavigationClick != null) {
        cardModifier = cardModifier.debouncedClickable(onClick = onNavigationClick)
    }
    // Highlighted cards get a gradient border
    if (showTagLabel) {
        // The border uses the same medium shape as the background. Brush.linearGradient with no
        // offsets runs diagonally from the top-left to the bottom-right of the card.
        cardModifier = cardModifier.border(
            width = Dimens.activityCardBorderWidth,
            brush = Brush.linearGradient(
                listOf(appColors().borderGradientStart, appColors().borderGradientEnd),
            ),
            shape = appShapes().medium,
        )
    }

    // Box draws its children in order, so the image is at the bottom, the gradient is over it, and
    // the padded content is on top.
    Box(modifier = cardModifier) {
        renderMetaItem(config.imageUrl, config.imageRes, config.iconRes)
        renderGradientBackground()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.activityCardContentPadding),
        ) {
            // Tags row
            if (config.goTags.isNotEmpty()) {
                // Tags are aligned top-left and the tag label top-right inside the same padded
                // box, so both can show at once.
                TagChipList(Modifier.align(Alignment.TopStart), config.goTags, tagContainerStyle, titleRowsExpanded)
            }

            if (showTagLabel) {
                TagLabel(Modifier.align(Alignment.TopEnd))
            }

            // Title + Icon row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width left after the icon. Long titles
                // therefore wrap and ellipsize at two lines instead of pushing the icon off the
                // card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Dimens.activityCardTextSpacing),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = config.title,
                        style = titleTypography().medium,
                        color = appColors().textOnImage,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // Description
                    val description = config.description
                    // Null and empty descriptions both skip the Text, so the column gets no blank
                    // line or extra spacing gap.
                    if (!description.isNullOrEmpty()) {
                        Text(
                            text = description,
                            style = bodyTypography().medium,
                            color = appColors().textOnImage,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }

                    // The block shows when either text exists. A null slot is passed through as
                    // null, and both slots get the same default style.
                    if (config.secondaryMetaInformation != null || config.primaryMetaInformation != null) {
                        MetaInformationItems(
                            secondaryText = config.secondaryMetaInformation,
                            primaryText = config.primaryMetaInformation,
                            secondaryStyle = defaultMetaInformationItemStyle(),
                            primaryStyle = defaultMetaInformationItemStyle(),
                        )
                    }
                }

                // Activity icon
                renderActivityIcon()
            }
        }
    }
}

@Composable
fun renderActivityIcon(modifier: Modifier = Modifier) {
    // Tinted with textOnImage, so the icon matches the title and description colour over the
    // darkened image.
    Image(
        painter = painterResource(R.drawable.icon_activity),
        contentDescription = "",
        modifier = modifier.size(Dimens.activityCardIconSize),
        colorFilter = ColorFilter.tint(LocalAppColors.current.textOnImage),
    )
}

/**
 * The gradient is fully transparent down to 30% of the height, reaches the middle overlay colour
 * at 50% and the end colour at the bottom edge. For example, on a 200 px card the top 60 px are
 * left untouched.
 */
@Composable
fun renderGradientBackground() {
    // Darkens the lower part of the image so the text stays readable
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0.3f to LocalAppColors.current.textOnImage.copy(alpha = 0f),
                    0.5f to LocalAppColors.current.imageOverlayMiddle(),
                    1.0f to LocalAppColors.current.imageOverlayEnd(),
                ),
            ),
    )
}

@Composable
fun renderMetaItem(
    imageUrl: String?,
    imageRes: Int?,
    iconRes: Int?,
) {
    // A non-empty URL or a placeholder resource is enough to show the async image. With only
    // imageRes set, the model passed is null and imageRes is supplied only as the placeholder.
    if (!imageUrl.isNullOrEmpty() || imageRes != null) {
        AsyncImageWithPlaceholder(
            modifier = Modifier.fillMaxSize(),
            model = imageUrl,
            shape = RectangleShape,
            contentScale = ContentScale.Crop,
            placeholder = {
                imageRes?.let { painterResource(it) }
            },
        )
    }

    // The icon is drawn after the image, so it covers the image when both are set. It is also
    // cropped to fill the whole card.
    if (iconRes != null) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
