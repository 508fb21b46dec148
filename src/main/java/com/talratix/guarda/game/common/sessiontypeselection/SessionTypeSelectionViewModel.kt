package com.talratix.guarda.game.common.sessiontypeselection

import df.UiState
import fi.GamesNavigationRoutes
import lm.AcademyNavigation
import pk.BaseViewModel
import re0.AppSharedPreferences
import uo.HomeEvents
import zm.UuidGenerator

class SessionTypeSelectionViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val uuidGenerator: UuidGenerator,
    private val homeEvents: HomeEvents
) : BaseViewModel<UiState>() {

    fun onRepeatSelected(showInfo: Boolean) {
        // A fresh id is made on each call, and the same value is saved and sent with the "repeat"
        // event.
        val repeatId = uuidGenerator.generate()
        appSharedPreferences.saveRepeatId(repeatId)
        homeEvents.track(
            "repeat",
            repeatId,
            showInfo
        )
        // Builds the route "<ROUTE>/<showInfo>/false". For example, it ends in "/true/false" when
        // showInfo is true.
        navigate(
            AcademyNavigation.Navigate(
                "${
                    GamesNavigationRoutes.Introduction.ROUTE
                }/$showInfo/${false}"
            )
        )
    }

    override fun createInitialState(): UiState = InitialState()

    class InitialState : UiState()
}
