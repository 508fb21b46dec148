/*
 * Carries the settings of one session entry in a lazy list and renders them as a
 * SessionOverviewCard when invoked.
 */
package app.session.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import exercise.results.SessionResult

class SessionCardItem(
    private val expanded: Boolean,
    private val session: SessionResult,
    private val isFirst: Boolean,
    private val sessionCount: Int?,
    private val sessionDateRes: Int,
    private val sessionTimeRes: Int,
    private val sessionNumber: Int,
    private val expandable: Boolean,
    private val showSessionCount: Boolean,
    private val showDivider: Boolean,
    private val enabled: Boolean,
    private val onClickCallback: () -> Unit
) {

    @Composable
    fun invoke(item: LazyItemScope) {
        // Arguments are passed by position, so their order must match SessionOverviewCard's
        // parameter list, which differs from the order of this class's constructor.
        SessionOverviewCard(
            expanded,
            session,
            isFirst,
            sessionCount,
            sessionDateRes,
            sessionTimeRes,
            sessionNumber,
            expandable,
            showSessionCount,
            showDivider,
            enabled,
            onClickCallback
        )
    }
}
