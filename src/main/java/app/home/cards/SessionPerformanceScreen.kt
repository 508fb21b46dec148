/*
 * Renders a titled home-screen section of session performance cards, or an empty-state placeholder
 * when there are none. SessionPerformanceList hands each SessionPerformance to
 * SessionPerformanceCard. A collapsed card shows only a hint; an expanded one shows
 * SessionPerformanceDetails, built from SessionHeader, SessionStats and an optional
 * MoreDetailsButton. The list-level isExpanded and enabled flags pass unchanged to every card, so
 * all cards share one state. Click callbacks return the card's list index and sessionId to the
 * caller.
 */
package app.home.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.ui.dimens11.Dimens
import app.designsystem.theme.bodyTypography
import app.designsystem.theme.labelTypography
import app.designsystem.theme.titleTypography
import app.designsystem.theme.uiComponentColors
import app.designsystem.theme.uiShapes
import app.home.dimens.SessionPerformanceDimens
import app.sections.SessionPerformance
import app.ui.card.CardWithRoundedCorners
import app.ui.list.CardListSection
import app.ui.progress.CircularProgressIndicator as SessionPerformanceIndicator
import shimmer.shimmer as skeleton
import app.ui.testtag.formatTestTag
import app.ui.modifiers.withTestTag
import app.booking.slot.DateUtils2.reformatWithAmPm
import com.talratix.guarda.session.logic.domain.SessionType

/**
 * Full-width button with the see-more label; a click reports the card index and sessionId. The
 * click lambda is remembered against index, sessionId and the callback, so it keeps its identity
 * across recompositions until one of them changes.
 */
@Composable
private fun MoreDetailsButton(
    modifier: Modifier,
    index: Int,
    sessionId: String,
    onMoreDetailsClick: (index: Int, sessionId: String) -> Unit,
) = CardWithRoundedCorners(
    modifier = modifier.height(Dimens.buttonHeight),
    color = uiComponentColors.sskThemeInBlue,
    shape = uiShapes.medium,
    onClick = remember(
        index,
        sessionId,
        onMoreDetailsClick
    ) { { onMoreDetailsClick(index, sessionId) } },
) {
    // Fills the width and centres the label vertically within the fixed button height set on the
    // card modifier.
    Text(
        text = stringResource(id = R.string.home_see_more_button),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(
                horizontal = Dimens.buttonPaddingHorizontal,
                vertical = Dimens.buttonPaddingVertical
            ),
        color = uiComponentColors.onPrimary,
        textAlign = TextAlign.Center,
        style = labelTypography.small,
    )
}

/**
 * Centred image and text that SessionPerformanceList shows when it has no sessions; the caller
 * supplies sizing through modifier.
 */
@Composable
internal fun EmptyPlaceholder(
    modifier: Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // A null contentDescription keeps this decorative image out of accessibility announcements, so
    // the text below carries the meaning.
    Image(
        painter = painterResource(id = R.drawable.ic_empty_state),
        contentDescription = null,
    )
    Spacer(modifier = Modifier.height(Dimens.spacingSmall))
    Text(
        text = stringResource(R.string.home_session_empty),
        color = uiComponentColors.dsTextTitlePrimary,
        textAlign = TextAlign.Center,
        style = labelTypography.small,
    )
}

/**
 * One row holding the group label, the formatted date and a type icon pushed to the far end.
 */
@Composable
private fun SessionHeader(
    group: Int,
    date: String,
    type: SessionType,
) {
    // Only POD sessions get the plain lotus icon; every other SessionType falls through to the VR
    // variant.
    val edifharmonicIcon = when (type) {
        SessionType.POD -> R.drawable.ic_lotus_colored
        else -> R.drawable.ic_vr_lotus_colored
    }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.home_session_external_group, group),
            style = titleTypography.small,
            color = uiComponentColors.dsTextTitlePrimary
        )
        // Parses the stored timestamp using a pattern with milliseconds and a literal Z, then
        // re-renders it as a bullet separator followed by the abbreviated month and day, placed
        // directly after the group text.
        Text(
            text = date.reformatWithAmPm("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", " • MMM d"),
            style = bodyTypography.small,
            color = uiComponentColors.dsTextTitlePrimary
        )
        // Weight 1f takes all remaining row width, which right-aligns the icon whatever the text
        // lengths.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = edifharmonicIcon),
            contentDescription = null,
        )
    }
}

@Composable
private fun SessionStats(
    percentage: Int,
    progress: Int,
    total: Int,
    type: SessionType,
) {
    // POD sessions show the percentage: 75 gives "75%" with the mood caption. Other types show
    // executed over prescribed: 3 and 5 give "3/5" with the sessions caption.
    val (progressText, labelRes) = when (type) {
        SessionType.POD -> "$percentage%" to R.string.home_session_external_mood
        else -> "$progress/$total" to R.string.home_session_external_sessions
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The ring always reads percentage, never progress/total. 75 maps to 0.75 for every type,
        // so on a non-POD card the ring and the "3/5" text come from separate fields.
        SessionPerformanceIndicator(
            size = SessionPerformanceDimens.indicatorSize,
            strokeWidth = SessionPerformanceDimens.indicatorStrokeWidth,
            progress = percentage.toFloat() / 100,
        )
        Spacer(modifier = Modifier.width(Dimens.paddingMedium))
        Column {
            Text(
                text = progressText,
                color = uiComponentColors.dsTextTitlePrimary,
                style = titleTypography.large,
            )
            Text(
                text = stringResource(labelRes),
                color = uiComponentColors.dsTextTitlePrimary,
                style = bodyTypography.small,
            )
        }
    }
}

/**
 * Fixed-width card for one session. When expanded it gets a fixed height, a click handler and the
 * detail content. When collapsed it gets no click handler and only a tap-to-expand hint anchored
 * to the bottom.
 */
@Composable
fun SessionPerformanceCard(
    index: Int,
    sessionPerformance: SessionPerformance,
    isExpanded: Boolean,
    enabled: Boolean,
    onSessionPerformanceCardClick: (index: Int, id: String, isMoreButtonClick: Boolean) -> Unit,
    onSessionPerformanceMoreDetailsClick: (index: Int, id: String) -> Unit,
) {
    // enabled picks the test-tag variant, is passed as isMoreButtonClick to the card click
    // callback, and decides whether the more-details button appears.
    val isIndexed = enabled
    CardWithRoundedCorners(
        modifier = Modifier
            .withTestTag(
                if (isIndexed) formatTestTag("home_card_session_details_%1d_see_more_button", index)
                else formatTestTag("home_card_session_details_%1d", index)
            )
            // Only the expanded card gets a fixed height
            .let { if (isExpanded) it.height(SessionPerformanceDimens.cardHeight) else it }
            .width(SessionPerformanceDimens.cardWidth),
        onClick = if (isExpanded) remember(
            index,
            onSessionPerformanceCardClick,
            sessionPerformance,
            isIndexed
        ) {
            { onSessionPerformanceCardClick(index, sessionPerformance.sessionId, isIndexed) }
        } else null,
    ) {
        if (isExpanded) {
            SessionPerformanceDetails(index, onSessionPerformanceMoreDetailsClick, sessionPerformance, isIndexed)
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(SessionPerformanceDimens.cardPadding),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Text(
                    text = stringResource(R.string.home_header_external_tap_to_expand),
                    color = uiComponentColors.dsTextTitlePrimary,
                    style = labelTypography.small
                )
            }
        }

    }
}

/**
 * Stacks the header, the stats and, only when enabled, the see-more button. The top uses medium
 * padding while the other sides use the card padding.
 */
@Composable
internal fun SessionPerformanceDetails(
    index: Int,
    onMoreDetailsClick: (index: Int, sessionId: String) -> Unit,
    sessionPerformance: SessionPerformance,
    enabled: Boolean,
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = SessionPerformanceDimens.cardPadding,
                top = Dimens.paddingMedium,
                end = SessionPerformanceDimens.cardPadding,
                bottom = SessionPerformanceDimens.cardPadding
            ),
        verticalArrangement = Arrangement.Center,
    ) {
        // sessionName is an Int here and fills the group placeholder of the header string.
        SessionHeader(
            group = sessionPerformance.sessionName,
            date = sessionPerformance.date,
            type = sessionPerformance.type
        )
        Spacer(modifier = Modifier.height(SessionPerformanceDimens.cardPadding))
        SessionStats(
            percentage = sessionPerformance.performancePercentage,
            progress = sessionPerformance.executedExercises,
            total = sessionPerformance.prescribedExercises,
            type = sessionPerformance.type
        )
        // With enabled false, both the button and its spacer are left out, so the card offers no
        // more-details click.
        if (enabled) {
            Spacer(modifier = Modifier.height(Dimens.paddingMedium))
            MoreDetailsButton(
                modifier = Modifier.fillMaxWidth(),
                index = index,
                sessionId = sessionPerformance.sessionId,
                onMoreDetailsClick = onMoreDetailsClick
            )
        }
    }
}

/**
 * Titled section wrapping every session card, with item height set to the expanded card height.
 * While isLoading, it applies a skeleton shimmer to the whole section and narrows the title start
 * padding from medium to small.
 */
@Composable
fun SessionPerformanceList(
    sessionPerformances: List<SessionPerformance>,
    isExpanded: Boolean,
    enabled: Boolean,
    isLoading: Boolean,
    onSessionPerformanceCardClick: (index: Int, id: String, isMoreButtonClick: Boolean) -> Unit,
    onSessionPerformanceMoreDetailsClick: (index: Int, sessionId: String) -> Unit,
) = CardListSection(
    customTitle = stringResource(R.string.home_session_external_title),
    modifier = Modifier
        .padding(horizontal = Dimens.paddingMedium)
        .skeleton(visible = isLoading, shape = uiShapes.medium),
    textStyle = titleTypography.medium,
    startPadding = if (isLoading) Dimens.paddingSmall else Dimens.paddingMedium,
    contentPadding = PaddingValues(
        horizontal = Dimens.paddingMedium,
    ),
    isAnimated = true,
    hasAnimatableItems = isLoading,
    itemHeight = SessionPerformanceDimens.cardHeight,
    itemSpacing = Dimens.paddingMedium,
    items = sessionPerformances,
)  {
    // An empty list renders the placeholder instead of cards, inside the same titled section.
    if (sessionPerformances.isEmpty()) {
        EmptyPlaceholder(modifier = Modifier)
    } else {
        // The index comes from list position, so callbacks report each card's place in
        // sessionPerformances as of this composition.
        sessionPerformances.forEachIndexed { index, sessionPerformance ->
            SessionPerformanceCard(
                index = index,
                sessionPerformance = sessionPerformance,
                isExpanded = isExpanded,
                enabled = enabled,
                onSessionPerformanceCardClick = onSessionPerformanceCardClick,
                onSessionPerformanceMoreDetailsClick = onSessionPerformanceMoreDetailsClick
            )
        }
    }
}
