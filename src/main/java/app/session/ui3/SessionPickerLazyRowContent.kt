/*
 * Fills the session picker lazy row with one item for each entry in sessionInfoList, followed by
 * an optional trailing SessionSlot item. The item content reads the same sessions list and state
 * as the count, so the number of items and their content stay in step.
 */
package app.session.ui3

import app.composable.ComposableLambda
import app.lazylist.FlagDto
import app.ui.session2.SessionSlot
import exercise.results.SessionInfo

/** Content of the session picker lazy row. */
internal class SessionPickerLazyRowContent(
    private val sessionDetailsState: SessionDetailsUiState,
    private val sessionPickerItemContent: (SessionInfo) -> Unit,
    private val onSessionPickerClick: () -> Unit,
    private val viewModel: SessionDetailsBaseViewModel,
) : Function1<FlagDto, Unit> {
    override fun invoke(scope: FlagDto) {
        val sessions = sessionDetailsState.sessionInfoList
        val size = sessions.size
        val keyFactory = ExerciseIndexCallback(sessions)
        val itemContent = SessionListItemContent(sessions, sessionDetailsState, sessionPickerItemContent, onSessionPickerClick)
        val composableLambda2 = ComposableLambda(2039820996, itemContent, true)
        // Key is null, so items are identified by their position. An empty sessionInfoList adds no
        // items, but the slot below can still appear.
        scope.items(count = size, key = null, contentType = keyFactory, itemContent = composableLambda2)
        // The trailing slot needs upcoming session details to be enabled and the session history
        // to be hidden. With both flags true, no slot is added.
        if (sessionDetailsState.isUpcomingSessionDetailsEnabled && !sessionDetailsState.isToShowSessionHistory) {
            val sessionSlot = SessionSlot(sessionDetailsState, viewModel, onSessionPickerClick)
            FlagDto.item(scope, null, ComposableLambda(-2103185408, sessionSlot, true), 3)
        }
    }
}
