/*
 * Holds everything one session card needs and, when invoked inside a Box, picks between the
 * expanded stats row and the collapsed summary card.
 */
package app.session.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import exercise.results.SessionResult

class CardWithRoundedCornersContent(
    private val expanded: Boolean,
    private val expandable: Boolean,
    private val session: SessionResult,
    private val sessionCount: Int?,
    private val sessionNumber: Int,
    private val sessionDateRes: Int,
    private val sessionTimeRes: Int,
    private val enabled: Boolean,
    private val showDivider: Boolean,
    private val showSessionCount: Boolean,
    private val onClickCallback: () -> Unit
) {

    @Composable
    fun invoke(scope: BoxScope) {
        with(scope) {
            // Only the collapsed card gets the click callback and showSessionCount. Only the
            // expanded row gets expandable, the session number and the date and time resources.
            if (expanded) {
                ExpandableStatsRow(
                    expandable, session, sessionCount, sessionNumber, sessionDateRes, sessionTimeRes, enabled, showDivider
                )
            } else {
                SessionStatsCard(
                    session, sessionCount, showSessionCount, onClickCallback, enabled, showDivider
                )
            }
        }

    }
}
