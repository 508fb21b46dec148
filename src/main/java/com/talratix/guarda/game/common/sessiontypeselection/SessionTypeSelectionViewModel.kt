/*
 * Starts a repeat session: it creates a new id, saves it in preferences, reports a repeat event
 * with that id and opens the introduction route. It keeps no state beyond an empty initial one.
 */
package com.talratix.guarda.game.common.sessiontypeselection

import uistate.UiState
import fi.GamesNavigationRoutes
import lm.AcademyNavigation
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import uo.HomeEvents
import zm.UuidGenerator

class SessionTypeSelectionViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val uuidGenerator: UuidGenerator,
    private val homeEvents: HomeEvents
) : BaseViewModel<UiState>() {

    fun onRepeatSelected(showInfo: Boolean) {
        val repeatId = uuidGenerator.generate()
        appSharedPreferences.saveRepeatId(repeatId)
        homeEvents.track(
            "repeat",
            repeatId,
            showInfo
        )
        // The route appends showInfo and a literal false, so showInfo true gives ROUTE/true/false.
        navigateTo(
            AcademyNavigation.Navigate(
                "${
                    GamesNavigationRoutes.Introduction.ROUTE
                }/$showInfo/${false}"
            )
        )
    }

    override fun initialState(): UiState = InitialState()

    class InitialState : UiState()
}
