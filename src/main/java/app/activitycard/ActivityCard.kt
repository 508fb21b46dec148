/*
 * Draws activity cards in Compose from an ActivityCardConfig. drawActivityCardByState picks the
 * layout from config.state. A non-completed card goes to drawActivityCard, a completed one goes to
 * ItemCard, and any other state draws nothing. drawActivityCard stacks an optional thumbnail
 * header, a title, an optional description, an optional duration and stars row, and an optional
 * button. The header comes from drawHeader, which falls back to drawIcon. The onClick handler is
 * shared: it makes the whole card clickable, and the same handler drives the button.
 */
package app.activitycard

import com.talratix.guarda.R
import activity.card.ActivityCardConfig
import activitycard.ui.ActivityCardComposables2
import activitycard.ui.ItemCard
import activitycard.ui.titleWithSubtitle
import app.ui.image.AsyncImage
import app.ui.image.PlaceholderImage
import app.ui.image.PlaceholderSize
import app.ui.button.OutlinedTextButton
import app.compose.screen.ThemeLocals
import app.theme.shape.ShapeTokens
import app.ui.dimens11.Dimens
import app.ui.modifier.border
import app.ui.shadow.drawColoredShadow
import com.talratix.guarda.common.ui.components.card.activitycard.helpers.ActivityCardState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import shimmer.shimmerModifier

@Composable
fun drawIcon(iconRes: Int?) {
    // With no resource id, a tinted play icon at GIGANTIC placeholder size is shown instead.
    if (iconRes == null) {
        PlaceholderImage(
            sizeGroup = PlaceholderSize.GIGANTIC,
            resource = R.drawable.ic_play,
            tint = ThemeLocals.LocalColors.current.placeholderTint
        )
    } else {
        // Fit scaling within fillMaxSize keeps the whole icon inside the parent bounds without
        // cropping.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun drawHeader(modifier: Modifier = Modifier, config: ActivityCardConfig) {
    // The aspect ratio sets the height from the width, so a 320dp-wide header is 180dp tall. Both
    // images below draw into this same area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
    ) {
        // The async image is drawn if there is a URL or a placeholder resource. Its placeholder
        // lambda ignores the failure argument and calls drawIcon, which shows the play icon when
        // the resource is null.
        if (!config.thumbImageUrl.isNullOrEmpty() || config.thumbPlaceholderImageRes != null) {
            AsyncImage(
                data = config.thumbImageUrl,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                contentScale = ContentScale.Fit,
                placeholder = { failure ->
                    drawIcon(config.thumbPlaceholderImageRes)
                }
            )
        }

        // A local thumbnail resource is drawn after the async image in the same Box, so it lies on
        // top of it.
        if (config.thumbImageRes != null) {
            Image(
                painter = painterResource(id = config.thumbImageRes),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun drawActivityCard(
    modifier: Modifier,
    config: ActivityCardConfig,
    onClick: (() -> Unit)?
) {
    val colors = ThemeLocals.LocalColors.current
    // The shadow modifier is chained onto the caller's modifier before the border, background and
    // click handling are added.
    val shadowModifier = modifier.drawColoredShadow(
        color = colors.surface,
        alpha = 0.05f,
        borderRadius = ShapeTokens.cardShape,
        shadowRadius = ActivityCardComposables2.SmallSpace,
        offsetY = ActivityCardComposables2.LargeSpace
    )

    // The radiusM shape is passed to both the border and the shimmer modifier.
    val shape =    ThemeLocals.LocalShapes.current.radiusM
    val mod = shadowModifier
        .border(shape)
        .background(colors.cardBackground, RectangleShape)
        .shimmerModifier(false, shape)
        .let {
            // Clickable is added only when a handler exists, so a card without onClick takes no
            // taps.
            if (onClick != null) {
                it.clickable(
                    onClick = onClick
                )
            } else it
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = mod,
    ) {
        // The header is drawn only when the config reports a thumbnail.
        if (config.hasThumbnail()) {
            drawHeader(config = config)
        }

        // The body sits in its own padded column, so the header above spans the full card width.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.sizeSixteen)
                .padding(top = Dimens.sizeFourteen, bottom = Dimens.sizeSixteen)
        ) {
            // The title is capped at two lines with an ellipsis, and so is the description below.
            Text(
                text = config.title,
                color = colors.surface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ThemeLocals.LocalTitleTypography.current.medium,
            )

            // The non-empty check is what makes the !! below safe to reach. A configured
            // description colour overrides textSecondary.
            if (config.description.isNullOrEmpty().not()) {
                Spacer(modifier = Modifier.height(Dimens.sizeFour))
                Text(
                    text = config.description!!,
                    color = config.descriptionTextColor?.value ?: colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ThemeLocals.LocalBodyTypography.current.medium,
                )
            }

            // The row appears if either value is set. Duration goes in the title slot and stars in
            // the subtitle slot, so one of them may be null.
            if (config.stars != null || config.duration != null) {
                Spacer(modifier = Modifier.height(Dimens.sizeFour))
                titleWithSubtitle(
                    title = config.duration,
                    subtitle = config.stars,
                )
            }

            // The button runs the same onClick as the card itself. It needs both a handler and a
            // button text resource.
            if (onClick != null) {
                config.buttonTextRes?.let { buttonTextRes ->
                    Spacer(modifier = Modifier.height(Dimens.sizeFourteen))
                    OutlinedTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(buttonTextRes),
                        onClick = onClick,
                    )
                }
            }
        }
    }
}

@Composable
fun drawActivityCardByState(
    modifier: Modifier,
    config: ActivityCardConfig,
    onClick: (() -> Unit)?
) {
    // COMPLETED cards render as a compact ItemCard that is never highlighted. Any other state
    // emits no UI at all.
    when (config.state) {
        ActivityCardState.NON_COMPLETED -> {
            drawActivityCard(modifier, config, onClick)
        }

        ActivityCardState.COMPLETED -> {
            ItemCard(
                modifier,
                config,
                highlighted = false,
                onClick = onClick
            )
        }

        else -> {
            // No-op
        }
    }
}
