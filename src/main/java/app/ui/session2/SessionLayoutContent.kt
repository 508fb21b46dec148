/*
 * Lays out the sessions block as the content of a BoxWithConstraints. It picks the item size from
 * the available width and the layout from how many sessions there are. It reads the session list
 * and release model from CbtSessions and passes the title and callbacks through unchanged.
 */
package app.ui.session2

import app.sections.CbtSession
import app.sections.CbtSessions
import app.dimens.Dimens
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens as ScreenDimens

class SessionLayoutContent(
    val state: CbtSessions,
    val title: String,
    val onSessionClick: (CbtSession) -> Unit,
    val onDismiss: () -> Unit
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        // Only a width above the wide-layout breakpoint uses the wide size; a width exactly at the
        // breakpoint gets the normal size. The height check below follows the same rule.
        val itemWidth = if (boxScope.maxWidth > ScreenDimens.wideLayoutBreakpoint) {
            Dimens.wideItemWidth
        } else {
            Dimens.itemWidth
        }

        val itemHeight = if (boxScope.maxWidth > ScreenDimens.wideLayoutBreakpoint) {
            Dimens.wideItemHeight
        } else {
            Dimens.itemHeight
        }

        val sessions = state.sessionsList

        val releasedModel = state.sessionReleaseModel
        // This is true when at least one session is upcoming, and both branches pass it on as
        // isUpcomingSession.
        val hasListOfSessions = sessions.any {
            it.isUpcomingSession
        }

        // A single session fills the width with horizontal padding, using only the item height.
        // More than one session uses a list sized to both item width and height. An empty list
        // composes nothing.
        if (sessions.size == 1) {
            val session = sessions.firstOrNull()
            if (session != null) {
                SessionsSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ScreenDimens.horizontalPadding)
                        .height(itemHeight),
                    session = session,
                    releaseModel = releasedModel,
                    isUpcomingSession = hasListOfSessions,
                    title = title,
                    onSessionClick = onSessionClick,
                    onDismiss = onDismiss
                )
            }
        } else if (sessions.size > 1) {
            SessionList(
                modifier = Modifier
                    .width(itemWidth)
                    .height(itemHeight),
                sessions = sessions,
                releaseModel = releasedModel,
                isUpcomingSession = hasListOfSessions,
                title = title,
                onSessionClick = onSessionClick,
                onDismiss = onDismiss
            )
        }
    }
}
