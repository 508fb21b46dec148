/*
 * Renders one card of the horizontal session list; SessionsList builds an instance from its
 * settings and calls it with each index and item. The see-more slot is checked first, then an
 * upcoming session in compact mode, then a past session chosen by its exact origin string;
 * anything else renders nothing.
 */
package app.sessions2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dimens.Dimens as DimensValues
import app.pair.format
import app.pair.testTagged
import app.sections.LastSession
import app.sections.UpcomingSession

/** Item content used by [SessionsList]. */
class SessionListItem(
    @JvmField val showSeeMore: Boolean,
    @JvmField val seeMoreIndex: Int,
    @JvmField val isCompact: Boolean,
    @JvmField val sessions: List<Any>,
    @JvmField val onSessionDetailsClick: (LastSession, Int) -> Unit,
    @JvmField val featuredSession: UpcomingSession?,
    @JvmField val onFeaturedClick: () -> Unit,
    @JvmField val showDetails: Boolean,
    @JvmField val showAll: Boolean,
) {
    @Composable
    operator fun invoke(index: Int, session: Any) {
        // Position beats type here: the item at seeMoreIndex becomes the details button and is
        // cast to LastSession, so an UpcomingSession in that slot would throw.
        if (showSeeMore && index == seeMoreIndex) {
            // In compact mode the upcoming session takes the first slot
            val adjustedIndex = if (isCompact) index - 1 else index
            // With isCompact and index 9, the click handler receives 8 while the test tag keeps 9.
            SessionDetailsButton(
                Modifier.testTagged(format("home_card_session_details_%1d_see_more_button", index))
                    .width(DimensValues.cardWidth)
                    .height(DimensValues.cardHeight),
                adjustedIndex,
                sessions[index] as LastSession,
                onSessionDetailsClick,
            )
        } else if (session is UpcomingSession && isCompact) {
            // Shows the featuredSession field rather than the item itself; outside compact mode an
            // UpcomingSession matches no branch.
            UpcomingSessionCard(
                Modifier.testTagged(format("home_card_session_details_%1d", index))
                    .width(DimensValues.cardWidth)
                    .height(DimensValues.cardHeight),
                featuredSession,
                onFeaturedClick,
            )
        } else if (session is LastSession) {
            val modifier = Modifier.testTagged(format("home_card_session_details_%1d", index))
                .width(DimensValues.cardWidth)
                .height(DimensValues.cardHeight)
            when (session.origin) {
                "sword_app", "sword_go" -> {
                    SessionSection(
                        modifier,
                        showAll,
                        session = session,
                        index = index,
                        onSessionDetailsClick = onSessionDetailsClick,
                    )
                }
                "sword_dt" -> {
                    SessionItem(modifier, showDetails, session, index, onSessionDetailsClick)
                }
                "sword_app_cv" -> {
                    // Unlike the other SessionSection call, showAll is ignored here and the third
                    // argument is true, matching the single-session path in SessionsContent.
                    SessionSection(modifier, false, true, showDetails, session, index, onSessionDetailsClick)
                }
                else -> {
                }
            }
        }
    }
}
