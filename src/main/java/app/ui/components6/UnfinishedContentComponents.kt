/*
 * Builds an entry in a list of unfinished content: a wrapper that animates the entry away once it
 * is dismissed, a header with the content type and a dismiss button, a progress row with the
 * remaining time, a fixed-ratio hint image and a title of up to two lines. The dismiss callback
 * takes (id, type, extraId). ContentListItem hands it down to AnimatedContentSlot, and
 * ContentActionButton is where it is called here. Colors and text styles are read from ThemeLocals
 * during composition.
 */
package app.ui.components6

import academy3.AcademyUnfinishedContentItem
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.booking.slot.DateUtils2
import app.compose.screen.ThemeLocals
import app.ui.button.IconActionButton
import app.ui.helpers.UnfinishedContentHelper
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.layout.Gap
import app.ui.progress.IndicatorContainer
import app.ui.theme.Dimensions
import app.ui.theme.Sizes
import com.talratix.guarda.academy.common.logic.domain.UnfinishedContentType

/**
 * Keeps the slot on screen while dismissed is false. When the caller sets it to true, the exit
 * animation runs and the slot then leaves composition, so the caller owns the dismissed state.
 */
@Composable
fun ContentListItem(
    modifier: Modifier,
    dismissed: Boolean,
    item: AcademyUnfinishedContentItem,
    onItemClick: () -> Unit,
    onDismissClick: (Int, String, Int?) -> Unit,
) {
    // A dismissed item fades out and collapses
    AnimatedVisibility(
        visible = !dismissed,
        exit = fadeOut() + shrinkVertically(),
    ) {
        AnimatedContentSlot(modifier, onItemClick, item, onDismissClick)
    }
}

@Composable
fun ContentActionButton(
    id: Int,
    title: String,
    type: String,
    extraId: Int?,
    onDismissClick: (Int, String, Int?) -> Unit,
) {
    // Tint and content description are read on each composition, so they follow changes of theme
    // and locale.
    val tint = ThemeLocals.LocalAppColors.current.primaryText
    val iconSize = Sizes.actionIconSize
    // The title is the format argument of the description string, so each button is announced with
    // its own item's title.
    val contentDescription = stringResource(2131951768, title)
    // The keys are the values the lambda captures; title is left out because the lambda does not
    // use it. The lambda is rebuilt only when a key changes, so IconActionButton gets the same
    // instance across recompositions.
    val onClick = remember(id, onDismissClick, type, extraId) {
        { onDismissClick(id, type, extraId) }
    }

    IconActionButton(
        iconRes = 2131231279,
        iconSize = iconSize,
        tint = tint,
        onClick = onClick,
        contentDescription = contentDescription,
    )
}

@Composable
fun UnfinishedContentHeader(
    id: Int,
    type: String,
    title: String,
    extraId: Int?,
    onDismissClick: (Int, String, Int?) -> Unit,
) {
    // Icon and label of the content type; other types show neither
    val iconAndLabel: Pair<Int?, Int?> = with(UnfinishedContentType) {
        // Only AUDIO and EPISODE get an icon and a label. findByType runs again in the second
        // branch, so a string that is not AUDIO is looked up twice.
        if (type.findByType() == UnfinishedContentType.AUDIO) {
            Pair(2131231398, 2131969250)
        } else if (type.findByType() == UnfinishedContentType.EPISODE) {
            Pair(2131231474, 2131969252)
        } else {
            // With both values null the inner row draws nothing, but SpaceBetween still keeps the
            // dismiss button at the end.
            Pair(null, null)
        }
    }
    val iconRes = iconAndLabel.first
    val labelRes = iconAndLabel.second

    // Padding is applied only at the end and vertically; there is none at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = Dimensions.spacingMedium)
            .padding(vertical = Dimensions.spacingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimensions.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconRes != null) {
                // The icon has an empty description and the same accent tint as the label next to
                // it.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(Dimensions.typeIconSize),
                    colorFilter = ColorFilter.tint(ThemeLocals.LocalAppColors.current.accent),
                )
            }
            if (labelRes != null) {
                Text(
                    text = stringResource(labelRes),
                    color = ThemeLocals.LocalAppColors.current.accent,
                    style = ThemeLocals.LocalAppTypography.current.caption,
                )
            }
        }
        ContentActionButton(id, title, type, extraId, onDismissClick)
    }
}

@Composable
fun ProgressSummary(
    duration: Int?,
    position: Int?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, duration 600 and position 150 leave 450, which DateUtils2 formats below.
        val remaining = UnfinishedContentHelper.unboxInt(duration) - UnfinishedContentHelper.unboxInt(position)
        // Share already played; no progress without a positive duration
        val progress = UnfinishedContentHelper.unboxFloat(
            UnfinishedContentHelper.unboxInt(duration).takeIf { it > 0 }?.let {
                // For example, duration 600 and position 150 give 0.25. A zero or negative
                // duration skips the division and passes null to unboxFloat.
                UnfinishedContentHelper.unboxInt(position).toFloat() / it
            },
        )

        Image(
            painter = painterResource(2131231467),
            contentDescription = "",
            modifier = Modifier.size(Dimensions.progressIconSize),
        )
        Gap(Modifier.width(Dimensions.spacingMedium))
        // Weight 1f lets the bar stretch over the width that the icon, the gaps and the two texts
        // leave.
        IndicatorContainer(
            modifier = Modifier.weight(1f),
            height = Sizes.progressBarHeight,
            progress = progress,
        )
        Gap(Modifier.width(Dimensions.spacingMedium))
        // The formatted remaining time and the fixed string after it are separate Text elements,
        // with a small gap between them.
        Text(
            text = DateUtils2.formatHoursMinutes(remaining, false),
            color = ThemeLocals.LocalAppColors.current.secondaryText,
            style = ThemeLocals.LocalAppTypography.current.caption,
        )
        Gap(Modifier.width(Dimensions.spacingSmall))
        Text(
            text = stringResource(2131961804),
            color = ThemeLocals.LocalAppColors.current.secondaryText,
            style = ThemeLocals.LocalAppTypography.current.caption,
        )
    }
}

@Composable
fun ContentHint(imageUrl: String) {
    // sizeIn caps only the width. aspectRatio 0.63 is width over height, so a width of 63 gives a
    // height of 100. Crop fills that box and cuts the image at its edges.
    AsyncImageWithPlaceholder(
        modifier = Modifier
            .sizeIn(maxWidth = Sizes.hintMaxWidth)
            .aspectRatio(0.63f),
        url = imageUrl,
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun ContentTitle(title: String) {
    // A long title is cut after two lines and ends with an ellipsis.
    Text(
        text = title,
        color = ThemeLocals.LocalAppColors.current.primaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = ThemeLocals.LocalAppTypography.current.title,
    )
}
