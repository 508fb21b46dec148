package app.compose.scopes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.theme.imageOverlay
import app.theme.labelBackground
import app.ui.dimens11.Dimens
import app.ui.episode.EpisodeDimens
import app.ui.image.LoadingIndicator
import app.ui.modifier.clickableItem
import app.ui.progress.ProgressBar
import app.booking.slot.DateUtils2
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

/**
 * Renders an episode row with the thumbnail on the left and the content slot, title and description on the right.
 *
 * @param duration The episode duration passed to the thumbnail's duration label.
 * @param progress Playback progress of the episode, shown as a bar over the thumbnail when not zero.
 * @param thumbnail The image model loaded into the thumbnail.
 * @param title The episode title, at most two lines.
 * @param description The episode description, at most two lines.
 * @param iconRes Drawable resource drawn in the center of the thumbnail.
 * @param onEpisodeItemClick Callback invoked when the row is clicked.
 * @param content Composable content shown above the title.
 */
@Composable
fun EpisodeCard(
    modifier: Modifier,
    duration: Int,
    progress: Float = 0f,
    thumbnail: String,
    title: String,
    description: String,
    iconRes: Int,
    onEpisodeItemClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Clipping before the background makes the background and all row content, thumbnail included,
    // follow the medium shape.
    Row(
        modifier = modifier
            .height(EpisodeDimens.cardHeight)
            .clip(LocalAppShapes.current.medium)
            .background(LocalAppColors.current.surface, LocalAppShapes.current.medium)
            .clickableItem(onClick = { onEpisodeItemClick() })
    ) {
        // The weights split the row width 35/65; a 300dp row gives the thumbnail 105dp and the
        // text 195dp.
        EpisodeThumbnail(
            modifier = Modifier.weight(0.35f),
            duration = duration,
            progress = progress,
            thumbnail = thumbnail,
            iconRes = iconRes
        )
        Column(
            modifier = Modifier
                .weight(0.65f)
                .padding(Dimens.spacingTiny)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingTiny)
        ) {
            // Content comes before the title and shares the same tiny spacing.
            content()
            Text(
                text = title,
                color = LocalAppColors.current.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalTypography.current.headlineSmall
            )
            Text(
                text = description,
                color = LocalAppColors.current.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalSecondaryTypography.current.bodyMedium
            )
        }
    }
}

/**
 * Renders the formatted duration label with a rounded top-start corner; renders nothing when the duration is zero.
 *
 * @param duration The duration to format.
 */
@Composable
fun EpisodeNumberLabel(duration: Int) {
    // Only exactly zero hides the label; negative durations are still passed to formatHours.
    if (duration != 0) {
        val text = DateUtils2.formatHours(duration, false)
        val style = LocalSecondaryTypography.current.headlineSmall
        val color = LocalAppColors.current.surface
        // Clip precedes background so only the top-start corner is rounded; padding comes last so
        // the background fills the full label size.
        Text(
            text = text,
            modifier = Modifier
                .width(EpisodeDimens.labelWidth)
                .height(EpisodeDimens.labelHeight)
                .clip(RoundedCornerShape(topStart = EpisodeDimens.labelCornerRadius))
                .background(LocalAppColors.current.labelBackground)
                .padding(horizontal = Dimens.labelHorizontalPadding, vertical = Dimens.labelVerticalPadding),
            color = color,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

/**
 * Renders the thumbnail image with a loading indicator while it loads, a centered icon,
 * and the duration label and progress bar in the bottom-end corner.
 *
 * @param duration The duration shown by the label.
 * @param progress Playback progress shown by the bar.
 * @param thumbnail The image model to load.
 * @param iconRes Drawable resource drawn in the center.
 */
@Composable
fun EpisodeThumbnail(
    modifier: Modifier,
    duration: Int,
    progress: Float,
    thumbnail: String,
    iconRes: Int
) {
    // Starts false, so no indicator shows until onLoading fires. It is not keyed on thumbnail, so
    // a new model reuses this flag until the callbacks update it.
    val isLoading = remember { mutableStateOf(false) }
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Raw drawable id of the image shown when loading fails
        val errorPainter = painterResource(2131231862)
        // SrcOver draws the overlay colour on top of the image; its alpha sets how much of the
        // image shows through.
        val colorFilter = ColorFilter.tint(LocalAppColors.current.imageOverlay, BlendMode.SrcOver)
        // Remembered so AsyncImage gets the same callback instances on every recomposition.
        val onLoading = remember { StateUpdater(isLoading, 0) }
        // Kind 0 only clears the loading flag and returns Unit, so it can serve as the success callback
        @Suppress("UNCHECKED_CAST")
        val onSuccess = remember { FloatTransformer(isLoading, 0) } as (AsyncImagePainter.State.Success) -> Unit
        // Clearing the flag on error keeps the indicator from staying over the error drawable.
        val onError = remember { BooleanSetter(isLoading, 0) }
        AsyncImage(
            model = thumbnail,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            error = errorPainter,
            onLoading = onLoading,
            onSuccess = onSuccess,
            onError = onError,
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )
        if (isLoading.value) {
            LoadingIndicator()
        }
        // Box draws children in order: image, then indicator, then this icon, then the label and
        // bar on top.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(Dimens.iconSize)
                .align(Alignment.Center)
        )
        // Called inside the Box so its BoxScope alignment applies; drawn last, it sits above the
        // icon.
        EpisodeLayout(duration, progress)
    }
}

/**
 * Renders the duration label above the progress bar, aligned to the bottom-end corner of the box.
 *
 * @param duration The duration shown by the label.
 * @param progress Progress value passed to the bar.
 */
@Composable
fun BoxScope.EpisodeLayout(
    duration: Int,
    progress: Float
) {
    // fillMaxWidth with End alignment keeps the label at the end edge even when the column is
    // wider.
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        EpisodeNumberLabel(duration)
        ProgressIndicator(progress)
    }
}

/**
 * Renders a progress bar, only when the provided progress is not zero.
 *
 * @param progress The progress value to show.
 */
@Composable
fun ProgressIndicator(progress: Float) {
    // The comparison is exact, so any non-zero value, even negative or tiny, shows the bar.
    if (progress != 0f) {
        ProgressBar(
            progress = { progress },
            color = LocalAppColors.current.primary
        )
    }
}
