/*
 * Drives the on-call screen. Creation and retry load user info. A successful load with a
 * configured account stores the user, fetches the account config and starts the desk, and a ready
 * desk ends loading and creates a ticket. The ticket's OnCallCallbacks and onDateSelected share
 * the started flag, which lets only one navigation to the chat destination through until
 * resetStarted clears it.
 */
package app.dashboard.oncall

import account.me.usecases.GetMeUseCase
import app.holder2.MinoLiaHolder
import app.hub.launchAfterDelay
import app.me.User2
import app.navigation18.NavDirection
import app.account.config.ConfigRequest
import app.preferences2.MemberPreferences
import dawn.onboarding.state.StateHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Date

class OnCallViewModel(
    val deskManager: app.desk.DeskService,
    val quavoVikEvents: MinoLiaHolder,
    val onCallEvents: StateHolder,
    val appSharedPreferences: MemberPreferences,
    chatClient: ConfigRequest,
    getMeUseCase: GetMeUseCase,
) : desk.DeskViewModel<OnCallUiState>(getMeUseCase, chatClient, appSharedPreferences, deskManager) {
    internal var started = false
    internal val refreshTimer = NavDirection.NavigateToFragmentDirection(
        QuavoVikAction(),
    )

    // The delayed action after opening the desk chat (an R8-merged lambda of another version in the tree): the
    // one-shot start is armed again, so coming back to the tab opens the chat again.
    internal val resetStarted: () -> Unit = { started = false }

    init {
        viewModelScope.launch { LoadMeInfoCoroutine(this@OnCallViewModel)() }
    }

    fun retry() {
        viewModelScope.launch { LoadMeInfoCoroutine(this@OnCallViewModel)() }
    }

    /**
     * Returns a fresh default state on each read: not loading, no error and no user.
     */
    override val uiState get() = OnCallUiState()

    override suspend fun onChatError() {
        updateState { OnCallActionLambda(0)(this) as OnCallUiState }
    }

    override suspend fun onChatSuccess(user: User2) {
        // Without a configured account, the error panel shows at once and the desk is never
        // started.
        if (!accountConfigured) updateState { copy(hasError = true, isLoading = false) }
        else {
            updateState { copy(user = user) }
            getAccountConfig()
            deskManager.initDesk(this)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // A failed connect or desk authentication ends loading, so the error with retry shows.
        updateState { copy(isLoading = false, hasError = true) }
    }

    override fun onDeskReady() {
        // Loading ends before the ticket is created, so a later condition-finished callback only
        // needs to set hasError.
        updateState { copy(isLoading = false) }
        val activePrograms = appSharedPreferences.activePrograms
        val eligibleForPrograms = appSharedPreferences.eligibleForPrograms
        val birthDate = appSharedPreferences.birthDate
        deskManager.createTicket(activePrograms, eligibleForPrograms, birthDate, OnCallCallbacks(this))
    }

    override fun onDateSelected(
        position: Int,
        day: Date,
    ) {
        // position and day are not used; this is the same guard as in
        // OnCallCallbacks.onConditionStarted.
        if (!started) {
            started = true
            navigateTo(refreshTimer)
            launchAfterDelay(300L, resetStarted)
        }
    }
}
