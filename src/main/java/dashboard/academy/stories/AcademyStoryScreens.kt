/*
 * Renders a horizontal row of circular story thumbnails with titles, or a shimmer skeleton while
 * loading. StoryList picks between SkeletonStoryList and a LazyRow; each slot goes through
 * StoryListItemContent to StoryListRow, which stacks a StoryCard above a SectionTitle. Every tap
 * path passes the item's id, never the list index, to the callback handed into StoryList.
 * StoryCard reads item.isSeen, item.isLoadingStory and item.thumbnail to pick the ring style, the
 * loading overlay and the image.
 */
package dashboard.academy.stories

import academy3.AcademyStorySectionItem
import app.compose.screen.ThemeLocals.LocalAcademyColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import colorext.loadingOverlay
import com.talratix.guarda.common.ui.components.shimmereffect.SkeletonListOrientation
import components.ImagePlaceholder
import components.LoadingSpinner
import components.RemoteImage
import app.ui.dimens11.Dimens
import modifiers.itemAction
import shimmer.ShimmerBox
import shimmer.SkeletonList
import storydimens.StoryDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun StoryCard(
    modifier: Modifier?,
    item: AcademyStorySectionItem,
    onClick: kotlin.Function1<kotlin.Int, kotlin.Unit>
) {
    // Starts false on every first composition, so even a seen item shows the gradient ring for one
    // frame; the effect below then copies isSeen, and it runs again whenever a different item
    // arrives.
    val loaded = remember { mutableStateOf(value = false) }
    LaunchedEffect(item) {
        loaded.value = item.isSeen
    }
    // The button role lets accessibility services treat the circle as one tappable control; size
    // fixes the outer box that the rings are drawn on.
    var ringModifier = Modifier
        .semantics(mergeDescendants = false) { role = Role.Button }
        .size(StoryDimens.cardSize)
    // Gradient ring until loaded, plain ring afterwards
    if (!loaded.value) {
        ringModifier = ringModifier.border(
            width = StoryDimens.borderWidth,
            brush = Brush.linearGradient(
                colors = listOf(
                    LocalAcademyColors.current.storyRing.start,
                    LocalAcademyColors.current.storyRing.end
                )
            ),
            shape = CircleShape
        )
    }
    // When isSeen is true, the border is solid, in the theme's surface colour; ringModifier
    // carries no gradient in that case, so exactly one border is applied in either state.
    val borderedModifier = if (loaded.value) {
        ringModifier.border(
            width = StoryDimens.borderWidth,
            color = LocalAppColors.current.surface,
            shape = CircleShape
        )
    } else {
        ringModifier
    }
    // Clipping before clickable keeps the touch ripple inside the circle; the click reports
    // item.id.
    Box(
        modifier = borderedModifier
            .clip(CircleShape)
            .clickable { onClick(item.id) },
        contentAlignment = Alignment.Center
    ) {
        RemoteImage(
            modifier = Modifier.size(StoryDimens.imageSize),
            imageUrl = item.thumbnail ?: "",
            placeholder = ImagePlaceholder.Style.Default,
            shape = CircleShape,
            contentScale = ContentScale.Crop
        )
        // Box draws later children on top, so while the story loads, the overlay and then the
        // spinner cover the thumbnail, both centred by contentAlignment.
        if (item.isLoadingStory) {
            Box(
                modifier = Modifier
                    .background(color = LocalAppColors.current.loadingOverlay, shape = CircleShape)
                    .size(StoryDimens.overlaySize)
            )
            LoadingSpinner(color = LocalAppColors.current.loadingIndicator)
        }
    }
}

@Composable
fun StoryListRow(
    modifier: Modifier?,
    item: AcademyStorySectionItem,
    onClick: kotlin.Function1<kotlin.Int, kotlin.Unit>
) {
    // The lambda given to itemAction sends the same id as StoryCard's own click, so the card and
    // the title report one story.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.itemAction { onClick(item.id) }
    ) {
        StoryCard(
            modifier = null,
            item = item,
            onClick = onClick
        )
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        SectionTitle(modifier = null, title = item.title)
    }
}

@Composable
fun SectionTitle(modifier: Modifier?, title: String) {
    // The width is fixed rather than wrapped, so every title cell is equally wide; text beyond two
    // lines ends with an ellipsis.
    Text(
        text = title,
        modifier = Modifier.width(StoryDimens.titleWidth),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalAppTypography.current.titleMedium.copy(lineHeight = StoryDimens.titleLineHeight)
    )
}

@Composable
fun StoryList(
    modifier: Modifier?,
    onAcademyStorySectionClick: kotlin.Function1<kotlin.Int, kotlin.Unit>,
    items: kotlin.collections.List<AcademyStorySectionItem>,
    isLoading: Boolean
) {
    Column(
        modifier = Modifier
    ) {
        if (isLoading) {
            SkeletonStoryList()
        } else {
            // Because this is remembered inside the else branch, the scroll position is dropped
            // whenever isLoading turns true, and the row starts from the first item again.
            val listState = rememberLazyListState()
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = Dimens.sizeSixteen),
                horizontalArrangement = Arrangement.spacedBy(space = Dimens.sizeEight)
            ) {
                // ListIndexAction returns null for every index, so all slots share one content
                // type and any slot can be reused for any story; each slot builds a new
                // StoryListItemContent on every composition.
                items(count = items.size, contentType = ListIndexAction(kind = 0, items = items)) { index ->
                    StoryListItemContent(
                        items = items,
                        onClick = onAcademyStorySectionClick
                    ).run {
                        Content(index = index)
                    }
                }
            }
        }
    }
}

@Composable
fun SkeletonStoryList() {
    // Five placeholders are drawn no matter how many stories arrive later.
    SkeletonList(
        modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
        itemCount = 5,
        spacing = StoryDimens.skeletonSpacing,
        orientation = SkeletonListOrientation.HORIZONTAL
    ) {
        StoryPlaceholder()
    }
}

@Composable
fun StoryPlaceholder() {
    Column(
        modifier = Modifier.wrapContentSize()
    ) {
        // A corner radius as large as the side rounds the square into a circle, echoing the card's
        // shape.
        ShimmerBox(
            width = StoryDimens.placeholderSize,
            height = StoryDimens.placeholderSize,
            shape = RoundedCornerShape(StoryDimens.placeholderSize)
        )
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        // The bar is one title line high, converted from sp to dp with the current density, so it
        // follows the font scale.
        ShimmerBox(
            width = StoryDimens.placeholderTextWidth,
            height = with(LocalDensity.current) { StoryDimens.titleLineHeight.toDp() }
        )
    }
}
