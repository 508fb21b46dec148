/*
 * Renders physical therapist cards with Compose: a horizontally scrolling list hands its item
 * building to therapistCardItems, and a card stacks a cropped network photo under a themed info
 * panel. The panel is pinned to the card's bottom and shifted down by half the card width, and the
 * card's own bottom padding of that same half width keeps room for the overhang. Each time the
 * panel is positioned it reports its pixel height through onCardMeasure. A tap on the panel's
 * bottom row runs the therapist details callback.
 */
package app.therapist.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import app.ui.dimens11.Dimens
import images.NetworkImage
import modifiers.onClick
import sizes.PtCardImageHeight
import app.compose.screen.ThemeLocals
import therapist.PhysicalTherapistOption

/**
 * Builds the info panel as a single column: the therapist name, the chips from PtInfoChips, a
 * clipped description, and a clickable row that runs onFullProfileClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PtInfoSection(
    modifier: Modifier, ptInfo: PhysicalTherapistOption, onFullProfileClick: () -> Unit
) {
    val appColors = ThemeLocals.LocalAppColors.current
    val shapes = ThemeLocals.LocalShapes.current
    // The background comes before padding in the chain, so the card color also fills the
    // horizontal padding area.
    Column(
        modifier = modifier
            .background(appColors.cardBackground, shapes.roundedTopRightSmall)
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen)
    ) {
        Text(
            text = ptInfo.ptName,
            modifier = Modifier.padding(top = Dimens.sizeSixteen, bottom = Dimens.sizeEight),
            color = appColors.textPrimary,
            style = ThemeLocals.LocalHeadlineTypography.current.headlineSmall
        )
        // FlowRow wraps the chips onto new lines when they run out of width; spacedBy here sets
        // only the horizontal gap, and wrapped lines get no gap from this call.
        FlowRow(
            modifier = Modifier.padding(bottom = Dimens.sizeEight),
            horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight)
        ) {
            PtInfoChips(ptInfo)
        }
        // With at most five lines and an ellipsis, the panel's height has an upper bound, and so
        // does the height sent through onCardMeasure.
        Text(
            text = ptInfo.description,
            modifier = Modifier.padding(top = Dimens.sizeEight, bottom = Dimens.sizeEight),
            color = appColors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = ThemeLocals.LocalBodyTypography.current.bodyMedium
        )
        // onClick sits on the Row, so taps on the icon, on the label or on the space between them
        // all run onFullProfileClick.
        Row(
            modifier = Modifier
                .padding(top = Dimens.sizeSixteen, bottom = Dimens.spacingTinyAlias)
                .onClick(onClick = onFullProfileClick),
            horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight)
        ) {
            Icon(
                painter = painterResource(2131231469),
                contentDescription = "",
                modifier = Modifier.size(Dimens.sizeSixteen)
            )
            Text(
                text = stringResource(2131953351),
                color = appColors.textPrimary,
                style = ThemeLocals.LocalSmallTypography.current.bodySmall
            )
        }
    }
}

/**
 * Lays out one card: the photo comes first, and the info panel is drawn above it because of its
 * higher zIndex.
 */
@Composable
internal fun PtCard(
    ptInfo: PhysicalTherapistOption, cardWidth: Dp, onCardMeasure: (Int) -> Unit,
    goToTherapistDetails: () -> Unit
) {
    // For example, a cardWidth of 300.dp gives 150.dp, which serves as both the Box's bottom
    // padding and the panel's y offset. The offset moves the panel without changing its measured
    // size, so the padding is what holds its place below the photo.
    val halfWidth = cardWidth / 2
    Box(
        modifier = Modifier
            .padding(top = Dimens.sizeSixteen, bottom = halfWidth)
            .fillMaxWidth()
    ) {
        // A spinner shows while the image loads, and on error an empty Box fills the slot, so the
        // card keeps its layout in both cases.
        NetworkImage(
            modifier = Modifier
                .padding(top = Dimens.sizeTwentyTwo)
                .fillMaxWidth()
                .height(PtCardImageHeight)
                .aspectRatio(0.83f),
            model = ptInfo.ptPhoto,
            contentScale = ContentScale.Crop,
            loading = { CircularProgressIndicator() },
            error = { Box(Modifier.fillMaxSize()) },
            alignment = Alignment.Center
        )
        // The info section sits above the photo and hangs below it by half the card width
        PtInfoSection(
            modifier = Modifier
                .zIndex(1000f)
                .onGloballyPositioned { coordinates -> onCardMeasure(coordinates.size.height) }
                .align(Alignment.BottomCenter)
                .padding(start = Dimens.sizeSixteen, end = Dimens.sizeSixteen, bottom = Dimens.spacingTinyAlias)
                .offset(y = halfWidth),
            ptInfo = ptInfo,
            onFullProfileClick = goToTherapistDetails
        )
    }
}

@Composable
internal fun TherapistList(
    modifier: Modifier, therapists: List<PhysicalTherapistOption>, columnCount: Int,
    contentPadding: PaddingValues = PaddingValues(Dimens.spacingNone),
    selectedIndex: Int?, headerContent: y0.b_2, initialPage: Int,
    listState: LazyListState = rememberLazyListState(), goToTherapistDetails: () -> Unit,
    onCardMeasure: (Int) -> Unit, footerContent: @Composable () -> Unit
) {
    // The rememberLazyListState default keeps the scroll position across recompositions unless the
    // caller passes its own state.
    LazyRow(
        modifier = modifier,
        state = listState
    ) {
        // therapistCardItems gets every parameter of TherapistList except modifier and listState,
        // which only the LazyRow uses.
        therapistCardItems(
            contentPadding = contentPadding,
            columnCount = columnCount,
            selectedIndex = selectedIndex,
            headerContent = headerContent,
            therapists = therapists,
            initialPage = initialPage,
            onCardMeasure = onCardMeasure,
            goToTherapistDetails = goToTherapistDetails,
            footerContent = footerContent
        )
    }
}
