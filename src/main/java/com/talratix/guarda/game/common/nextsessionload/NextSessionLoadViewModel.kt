/*
 * Fetches the session that follows the current one and sends the user onward once the result
 * arrives. Construction turns loading on and launches loadNextSession, which records whether any
 * next items exist and lets navigateToNext choose the route. A failed fetch only clears loading,
 * and other result kinds do nothing.
 */
package com.talratix.guarda.game.common.nextsessionload

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import appnavigation.AcademyNavigation
import appnavigation.clearBackStack
import base.BaseViewModel
import kotlinx.coroutines.launch
import nextsession.NextSessionService
import nextsessionstate.NextSessionState
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import routes.NextRoutes
import routes.SessionRoutes
import sessiondata.SessionLocalSource
import sessiondata.SessionRepository
import sessionholder.CurrentSessionGlobalDataHolder
import uistate.UiState

class NextSessionLoadViewModel(
    private val sessionRepository: SessionRepository,
    private val sessionLocalSource: SessionLocalSource,
    private val nextSessionService: NextSessionService,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {
    private val isPodSession: Boolean = requireNotNull(savedStateHandle["isPodSession"])
    private val isFromHome: Boolean = requireNotNull(savedStateHandle["isFromHome"])

    private var hasNextSession = false
    private var isFirstSession = false

    init {
        // Loading is turned on before the coroutine starts, so progress shows at once; only a
        // failed fetch turns it off again.
        setLoadingState(true)

        viewModelScope.launch {
            loadNextSession()
        }
    }

    override fun initialState(): UiState = NextSessionState(loading = false)

    private fun setLoadingState(isLoading: Boolean) {
        val state = state.value as NextSessionState
        setState(state.copy(loading = isLoading))
    }

    private suspend fun loadNextSession() {
        val currentSession = CurrentSessionGlobalDataHolder.currentSessionId()

        when (val nextSession = nextSessionService.fetchNextSession(currentSession)) {
            is Result.Success -> {
                // An empty items list counts as no next session.
                hasNextSession = nextSession.data.items.isNotEmpty()
                navigateToNext()
            }

            is Result.ErrorResult -> setLoadingState(false)

            else -> Unit
        }
    }

    private fun navigateToNext() {
        // Branches are checked in order, so a pod session wins over the preference, which wins
        // over hasNextSession; for example, a non-pod session with the preference off and one item
        // goes to the Session route.
        val path = when {
            isPodSession -> "${SessionRoutes.Pod.Route.path}/$isFirstSession"

            appSharedPreferences.usePodNextRoutes -> "${NextRoutes.Pod.Route.path}/$isFirstSession/$hasNextSession"

            hasNextSession -> "${NextRoutes.Session.Route.path}/$isFirstSession"

            isFirstSession -> NextRoutes.Lesson.Route.path

            else                   -> NextRoutes.Home.Route.path
        }

        navigateTo(
            action = AcademyNavigation.Destination(
                route = path,
                navOptions = if (isFromHome) {
                    navOptions {
                        clearBackStack()
                    }
                } else {
                    null
                },
                addToBackStack = !isFromHome,
            ),
        )
    }
}
