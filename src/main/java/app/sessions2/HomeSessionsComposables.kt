package app.sessions2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import shimmer.Shimmer
import app.compose.screen.ThemeLocals
import app.dimens.Dimens as DimensValues
import app.extensions.orZero
import app.pair.format
import app.pair.testTagged
import app.sections.LastSession
import app.sections.UpcomingSession
import app.ui.card.ClickableCard
import app.ui.components.ItemsSection
import app.ui.dimens.Dimens
import app.ui.text.LabeledIcon

/**
 * Displays the sessions of the home screen.
 * @param isLoading Whether the sessions are loading
 * @param showSeeMore Whether the see more card may be shown
 * @param isCompact Whether the upcoming session is shown in the list
 * @param items Past sessions
 * @param featuredSession Optional upcoming session
 * @param seeMoreIndex Number of items shown before the see more card
 * @param showAll Passed on to the session cards
 * @param showDetails Whether to show session details
 * @param onSessionDetailsClick Session details click handler
 * @param onFeaturedClick Upcoming session click handler
 */
@Composable
fun SessionsContent(
    isLoading: Boolean,
    showSeeMore: Boolean,
    isCompact: Boolean,
    items: List<LastSession>?,
    featuredSession: UpcomingSession?,
    seeMoreIndex: Int,
    showAll: Boolean,
    showDetails: Boolean,
    onSessionDetailsClick: (LastSession, Int) -> Unit,
    onFeaturedClick: () -> Unit,
) {
    // The upcoming session goes first, so in compact mode the past sessions start at index 1.
    val newItems = ArrayList<Any>()
    if (featuredSession != null) {
        newItems.add(featuredSession)
    }
    if (items != null) {
        newItems.addAll(items)
    }

    // Caps the list at seeMoreIndex entries. For example, 12 entries with seeMoreIndex 10 keep the
    // first 10.
    val displayItems = if (newItems.size > seeMoreIndex) newItems.take(seeMoreIndex) else newItems

    Column {
        // Loading placeholders take priority over every other state.
        if (isLoading) {
            SeeMoreButtons()
        } else if ((items?.size).orZero() == 1 && !isCompact) {
            EmptyState()
            Spacer(Modifier.height(DimensValues.titleSpacing))
            val session = items?.firstOrNull()
            if (session != null) {
                val origin = session.origin
                // A lone card always uses index 0 for both its test tag and its click.
                val modifier = Modifier.testTagged(format("home_card_session_details_%1d", 0))
                    .fillMaxWidth()
                    .height(DimensValues.cardHeight)
                    .padding(horizontal = Dimens.screenPadding)
                if (origin == "sword_dt") {
                    SessionItem(modifier, showDetails, session, 0, onSessionDetailsClick)
                } else {
                    SessionSection(
                        modifier,
                        showAll,
                        origin == "sword_app_cv",
                        showDetails,
                        session,
                        0,
                        onSessionDetailsClick,
                    )
                }
            }
        } else if (items != null && items.isNotEmpty() || !isCompact) {
            // && binds before ||, so every non-compact layout lands here, even with no past
            // sessions. seeMoreIndex - 1 turns the count into the zero-based last shown slot, so
            // 10 gives slot 9.
            SessionsList(
                showAll,
                showDetails,
                displayItems,
                showSeeMore,
                seeMoreIndex - 1,
                featuredSession,
                isCompact,
                onSessionDetailsClick,
                onFeaturedClick,
            )
        } else {
            // Reached only in compact mode with no past sessions. featuredSession is passed on
            // even when it is null.
            EmptyState()
            Spacer(Modifier.height(DimensValues.titleSpacing))
            UpcomingSessionCard(
                Modifier.testTagged(format("home_card_session_details_%1d", 0))
                    .fillMaxWidth()
                    .height(DimensValues.cardHeight)
                    .padding(horizontal = Dimens.screenPadding),
                featuredSession,
                onFeaturedClick,
            )
        }
    }
}

/**
 * Displays the list of session cards.
 * @param showAll Passed on to the session cards
 * @param showDetails Whether to show details
 * @param items Session items, the upcoming session included
 * @param showSeeMore Whether the see more card may be shown
 * @param seeMoreIndex Index where the see more card is shown
 * @param featuredSession Optional upcoming session
 * @param isCompact Whether the upcoming session is shown in the list
 * @param onSessionDetailsClick Session details click handler
 * @param onFeaturedClick Upcoming session click handler
 */
@Composable
fun SessionsList(
    showAll: Boolean,
    showDetails: Boolean,
    items: List<Any>,
    showSeeMore: Boolean,
    seeMoreIndex: Int,
    featuredSession: UpcomingSession?,
    isCompact: Boolean,
    onSessionDetailsClick: (LastSession, Int) -> Unit,
    onFeaturedClick: () -> Unit,
) {
    // More than 9 items are needed. For example, seeMoreIndex 10 in SessionsContent caps the list
    // at 10 and puts the card on slot 9, the last one.
    val showSeeMoreButton = remember(showSeeMore, items.size) { showSeeMore && items.size > 9 }
    val title = stringResource(2131953525)
    val padding = Dimens.screenPadding
    // Each item gets the whole list so SessionListItem can read the LastSession at its own slot.
    ItemsSection(
        title = title,
        modifier = Modifier.padding(horizontal = padding),
        titleStyle = ThemeLocals.LocalTypography.current.sectionTitle,
        contentPadding = PaddingValues(horizontal = padding),
        scrollEnabled = true,
        items = items,
    ) { index, session ->
        SessionListItem(
            showSeeMoreButton,
            seeMoreIndex,
            isCompact,
            items,
            onSessionDetailsClick,
            featuredSession,
            onFeaturedClick,
            showDetails,
            showAll,
        )(index, session)
    }
}

/**
 * Full-width divider between sessions.
 */
@Composable
fun SessionsDivider() {
    Divider(
        Modifier.fillMaxWidth().height(DimensValues.dividerHeight),
        color = ThemeLocals.LocalColors.current.divider,
    )
}

/**
 * Shimmer placeholders shown while the sessions load.
 * @param modifier Modifier for the column
 */
@Composable
fun SeeMoreButtons(modifier: Modifier = Modifier) {
    Column(modifier.padding(horizontal = Dimens.screenPadding)) {
        Shimmer(height = Dimens.t2)
        Spacer(Modifier.height(Dimens.screenPadding))
        Shimmer(height = DimensValues.cardHeight)
    }
}

/**
 * Title of the sessions section.
 */
@Composable
fun EmptyState() {
    Text(
        stringResource(2131969175),
        Modifier.padding(horizontal = DimensValues.titlePadding),
        color = ThemeLocals.LocalColors.current.title,
        style = ThemeLocals.LocalTypography.current.sectionTitle,
    )
}

/**
 * Card that opens the details of a session.
 * @param modifier Modifier for the card
 * @param index Session index
 * @param session Session data
 * @param onSessionDetailsClick Click handler
 */
@Composable
fun SessionDetailsButton(
    modifier: Modifier,
    index: Int,
    session: LastSession,
    onSessionDetailsClick: (LastSession, Int) -> Unit,
) {
    // Keyed on all three captured values so the click never reports a stale session or index.
    val onClick = remember(onSessionDetailsClick, session, index) {
        { onSessionDetailsClick(session, index) }
    }
    // The card content is a shared static lambda and does not depend on the session.
    ClickableCard(modifier, onClick = onClick, content = LastSessionLambdas.lambda)
}

/**
 * Displays the summary row of a session.
 * @param session Session data
 */
@Composable
fun SessionSummary(session: LastSession) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(2131951695, session.sessionNumber),
                style = ThemeLocals.LocalTypography.current.body,
            )
            LabeledIcon(
                DimensValues.separatorSize,
                DimensValues.separatorSpacing,
                ThemeLocals.LocalColors.current.separator,
                ThemeLocals.LocalColors.current.separator,
                Dimens.hairline,
                Dimens.hairline,
                false,
            )
            Text(session.subtitle, style = ThemeLocals.LocalTextStyles.current.body)
        }
        Image(painterResource(2131231269), "")
    }
}
