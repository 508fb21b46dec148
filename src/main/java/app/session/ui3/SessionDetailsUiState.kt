/*
 * Holds every value the session details screen renders, as one immutable data class. Each change
 * replaces the whole state through copy, so a field keeps its default until some update sets it.
 * The defaults describe the first frame: isLoading and isLoadingSessionDetails start true, the
 * error flags false, session and the selected set null, and the lists empty.
 */
package app.session.ui3

import uistate.UiState
import exercise.results.ExerciseResultsSet
import exercise.results.SessionDetails
import exercise.results.SessionInfo
import exercise.results.UpcomingSessionDetails

/** Immutable UI state for Session Details screen. */
data class SessionDetailsUiState(
    val sessionNumber: Int = 0,
    val isUpcomingSession: Boolean = false,
    val sessionId: Int = 0,
    val sessionGroup: String = "",
    val isBririRoSession: Boolean = false,
    val isCvSession: Boolean = false,
    val isDptGoMemberUnit: Boolean = false,
    val upcomingSessionDetails: UpcomingSessionDetails? = null,
    val isSessionDetailsInformationCardVisible: Boolean = true,
    val isUpcomingSessionDetailsEnabled: Boolean = false,
    val isBririRoAvailable: Boolean = false,
    val selectedExerciseResultsSet: ExerciseResultsSet? = null,
    val selectedExerciseSetIndex: Int? = null,
    val isExerciseSeeMoreBottomSheetVisible: Boolean = false,
    val selectedSessionId: String = "",
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isLoadingSessionDetails: Boolean = true,
    val isErrorOnSessionDetails: Boolean = false,
    val session: SessionDetails? = null,
    val sessionInfoList: List<SessionInfo> = emptyList(),
    val sessionDetailsUiContent: SessionDetailsSlots? = null,
    val isToShowSessionHistory: Boolean = false,
    val isSwordChatEnabled: Boolean = false,
    val isCurrentSessionNumber: Boolean = false,
    val isExerciseHistoryEnabled: Boolean = false,
    val showChatTip: Boolean = false,
    val templateExpanded: Boolean = false,
    val isDialogOnReload: Boolean = false,
) : UiState() {
    /**
     * Computed once from sessionNumber when the object is built, so a copy with a new
     * sessionNumber gets a new value. For example, the default 0 gives true and 5 gives false. It
     * is declared in the body, so equals, hashCode and copy ignore it.
     */
    val hasNoSessionNumber: Boolean = sessionNumber == 0
}
