/*
 * Defines the shared base for the session details view models, on top of BaseStateViewModel with
 * SessionDetailsUiState as its state type. When the object is built, it sets the session history
 * flag from the injected use case. After that, the screen reports user actions through the open
 * hooks, which do nothing unless a subclass overrides them. Every concrete subclass must supply
 * showSessionDetails.
 */
package app.session.ui3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.usecase.AcademySurveySeenUseCase
import exercise.results.ExerciseResultsSet
import exercise.results.SessionInfo
import modal.ModalComponentState

/**
 * Contract for SessionDetails ViewModels.
 */
abstract class SessionDetailsBaseViewModel(
    galliumRepository: AcademySurveySeenUseCase,
) : BaseStateViewModel<SessionDetailsUiState>() {

    /**
     * Runs once, when the object is built, before any subclass body runs.
     */
    init {
        // The reducer receives the current state and casts it to SessionDetailsUiState before
        // copying, so only isToShowSessionHistory changes.
        updateState { (this as SessionDetailsUiState).copy(isToShowSessionHistory = galliumRepository.shouldShowSessionHistory()) }
    }

    /**
     * Because this is a custom getter, every read returns a fresh SessionDetailsUiState with all
     * default values, no matter what updateState has applied. Being final, no subclass can change
     * this.
     */
    final override val uiState get() = SessionDetailsUiState()

    val loadEvents = ModalComponentState()
    val errorEvents = ModalComponentState()
    val uiEvents = ModalComponentState()
    val navigationEvents = ModalComponentState()
    /** The screen's directions, which the activity follows while the owner is active. */
    fun setupNavigationEvents(owner: LifecycleOwner): LiveData<NavDirection> = direction

    /**
     * These hooks all have empty bodies, so a user action whose hook a subclass does not override
     * is silently ignored.
     */
    open fun onSessionNumberLoaded(sessionNumber: Int) {}
    open fun onUpcomingSessionLoaded() {}
    open fun onBackClicked() {}
    open fun onRetryClicked() {}
    open fun onChatClicked() {}
    open fun onCloseInformationCard() {}
    open fun onUpcomingSessionDetailsClicked() {}
    open fun onSwordChatClicked() {}
    open fun onSessionHistoryClicked() {}
    open fun onExerciseSetSelected(exerciseResultsSet: ExerciseResultsSet, index: Int) {}
    open fun onSessionInfoSelected(sessionInfo: SessionInfo) {}
    open fun onRefresh() {}
    open fun onToggleChat() {}
    open fun onDismissDialog() {}
    open fun onExerciseSeeMoreDismissed() {}
    open fun onSessionGroupSelected(sessionId: Int, sessionGroup: String) {}
    open fun onSessionOpened(sessionNumber: Int, sessionOrigin: String, sessionGroup: String) {}
    open fun onSessionDetailsLoaded() {}
    open fun onErrorRetry() {}
    open fun onChatPreferenceChanged(enabled: Boolean) {}

    /**
     * The only abstract member, which every concrete subclass must implement.
     */
    abstract fun showSessionDetails()
}
