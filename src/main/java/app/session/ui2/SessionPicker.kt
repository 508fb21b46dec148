/*
 * Draws session date cards and the horizontal row that holds them. SessionDateCard is a fixed-size
 * clickable column whose colours and title weight follow the selected flag. SessionPickerLazyRow
 * owns the row's list state and shows a four-card shimmer skeleton while selected is true.
 * Otherwise it lays out caller-supplied content, scrolling it whenever selected or sessionsList
 * changes.
 */
package app.session.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import extensions.orZero
import app.pair.testTagged
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.compose.screen.ThemeLocals.LocalColorsProvider
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.shimmereffect.ShimmerSkeletonList
import com.talratix.guarda.common.ui.components.shimmereffect.SkeletonListOrientation
import exercise.results.SessionInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SessionDateCard(
    index: Int = 0,
    sessionData: SessionInfo? = null,
    title: String,
    subtitle: String? = null,
    selected: Boolean,
    cardBorderColor: Color = LocalColorsProvider.current.primary,
    onClick: (SessionInfo) -> Unit = {},
    onClickAction: () -> Unit = {},
) {
    // A selected card is filled with cardBorderColor and takes the surface colour for its text, so
    // the text contrasts with the fill; an unselected card swaps these, with a surface background
    // and primary text.
    val textColor = if (selected) {
        LocalColorsProvider.current.surface
    } else {
        LocalColorsProvider.current.textPrimary
    }
    val titleStyle = if (selected) {
        LocalBoldTypography.current.body
    } else {
        LocalTypography.current.body
    }
    val backgroundColor = if (selected) {
        cardBorderColor
    } else {
        LocalColorsProvider.current.surface
    }

    Column(
        modifier = Modifier
            .clip(LocalShapes.current.medium)
            .clickable {
                // A card backed by a session reports that session; a card without one falls back
                // to onClickAction.
                if (sessionData != null) {
                    onClick(sessionData)
                } else {
                    onClickAction()
                }
            }
            .testTagged("session_details_carousel_date_card_%1d".format(index))
            .size(width = SessionDateCardDimens.width, height = SessionDateCardDimens.height)
            .background(color = backgroundColor, shape = LocalShapes.current.medium),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            textAlign = TextAlign.Center,
            style = if (sessionData != null) {
                // Session-backed cards always use the bold body style, so titleStyle only decides
                // the weight for cards with no sessionData.
                LocalBoldTypography.current.body
            } else {
                titleStyle
            },
        )

        // On null the caption is left out entirely, so SpaceEvenly centres the title on its own.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.caption,
            )
        }
    }
}

@Composable
public fun SessionPickerLazyRow(
    selected: Boolean,
    sessionsList: List<SessionInfo>,
    index: Int,
    content: LazyListScope.() -> Unit,
) {
    val scrollStateGroupId = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Jump to the last session first, then animate to the requested one
    remember(selected, sessionsList) {
        // Because remember is keyed on selected and sessionsList, this launch reruns only when one
        // of them changes, not on every recomposition.
        coroutineScope.launch {
            // lastIndex is -1 for an empty list, which takeIf turns into null and orZero into 0;
            // with five sessions it is 4, so the row first jumps to the last card.
            val preSelectedItemIndex = sessionsList.lastIndex.takeIf { it != -1 }.orZero()
            scrollStateGroupId.scrollToItem(index = preSelectedItemIndex)
            // An index of -1 leaves the row at the last item; any other index is reached by an
            // animated scroll after a 150 ms pause.
            if (index != -1) {
                delay(150L)
                scrollStateGroupId.animateScrollToItem(index = index)
            }
        }
    }

    Column {
        // While selected is true, the caller's content is not composed at all.
        if (selected) {
            ShimmerSkeletonList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.spacingM),
                itemCount = 4,
                orientation = SkeletonListOrientation.HORIZONTAL,
            ) {
                SessionDateCardSkeleton()
            }
        } else {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = scrollStateGroupId,
                contentPadding = PaddingValues(horizontal = Dimens.spacingM),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingM, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Callers emit their own items here, and the scroll indices above refer to those
                // items.
                content()
            }
        }
    }
}
