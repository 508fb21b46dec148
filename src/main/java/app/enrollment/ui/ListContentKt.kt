/*
 * Renders a scrollable list of audio options as tappable cards. AudioOptionsList passes each
 * option to ItemContent and works out from the current selection how opaque each card is.
 * ItemContent draws the thumbnail, the title, an optional watched icon and an optional group line,
 * and reports taps through a callback. No state is held here: scroll position, selection and the
 * enabled flag all come from the caller, who must update them after a click for the screen to
 * change.
 */
package app.enrollment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.activity3.AudioOption
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.enrollment.ItemDimens
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.ui.image.PlaceholderSize
import app.ui.modifier.withAlpha
import app.ui.shape.clipToShape

@Composable
fun ItemContent(
    modifier: Modifier = Modifier,
    option: AudioOption.WithAudio,
    enabled: Boolean,
    alpha: Float,
    onClick: () -> Unit,
) {
    // Modifier order matters here. withAlpha comes first, so it wraps the background and all
    // content. clickable sits inside clipToShape, so its touch feedback follows the shape. padding
    // is applied last, so the padded area also responds to taps. When enabled is false the card is
    // still drawn, but clicks are ignored.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .withAlpha(alpha)
            .background(LocalAppColors.current.surfaceVariant, LocalAppShapes.current.defaultShape)
            .clipToShape(LocalAppShapes.current.defaultShape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(Dimens.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Thumbnail
        AsyncImage(
            modifier = Modifier.size(ItemDimens.thumbnailSize),
            model = option.imageUrl,
            shape = LocalAppShapes.current.smallShape,
            placeholderSize = PlaceholderSize.Large,
            contentScale = ContentScale.Crop,
        )
        // Title row
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.textSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the watched icon to the far end of the row while the title stays
            // at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = option.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.bodyLarge,
                )
                if (option.watched) {
                    Icon(
                        modifier = Modifier.size(Dimens.iconSize),
                        painter = painterResource(R.drawable.content_published_24),
                        contentDescription = null,
                        tint = LocalAppColors.current.iconTint,
                    )
                }
            }
            // The group line is only emitted when group is non-null; otherwise the column holds
            // just the title row.
            option.group?.let {
                Text(
                    text = it,
                    style = LocalAppTypography.current.labelMedium,
                    color = LocalAppColors.current.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
fun AudioOptionsList(
    modifier: Modifier = Modifier,
    state: LazyListState,
    enabled: Boolean,
    audioOptions: List<AudioOption.WithAudio>,
    selectedOption: AudioOption?,
    onOptionClicked: (option: AudioOption.WithAudio) -> Unit
) {
    // Each card's alpha is 1 when nothing is selected or when the card equals selectedOption, and
    // 0.5 otherwise. For example, with options A, B and C and B selected, the cards get 0.5, 1 and
    // 0.5. With no selection all three get 1. If selectedOption equals none of the entries, every
    // card gets 0.5.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
    ) {
        // Audio options
        items(audioOptions) { option ->
            ItemContent(
                option = option,
                enabled = enabled,
                alpha = if (selectedOption == null || option == selectedOption) 1f else 0.5f,
                onClick = { onOptionClicked(option) }
            )
        }
    }
}
