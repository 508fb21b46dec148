/*
 * Shows the first-prescription intro: it loads a saved value into its state and marks the first
 * prescription as no longer pending. After three seconds it opens the week plan for the stored
 * week and year. Both coroutines run in viewModelScope, so clearing the ViewModel before the delay
 * ends cancels the navigation.
 */
package com.talratix.guarda.move.prescription.ui.firstprescription

import androidx.lifecycle.viewModelScope
import b8.c0_2
import b8.l0_2
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import intro.FirstPrescriptionIntroState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import navigation.RouteBuilder
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState

@HiltViewModel
internal class FirstPrescriptionIntroViewModel @Inject constructor(
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {

    init {
        viewModelScope.launch {
            // The cast holds only because initialState returns a FirstPrescriptionIntroState, and
            // the saved value replaces its null field.
            setState(
                (state.value as FirstPrescriptionIntroState).copy(appSharedPreferences.savedValue()),
            )
        }
        // The flag is cleared as soon as the ViewModel is created, not after navigation, so it is
        // already false if the user leaves during the wait.
        appSharedPreferences.firstPrescriptionPending = false

        viewModelScope.launch {
            delay(3000L)

            val route = RouteBuilder("move_week_plan")
            route.addArgument(appSharedPreferences.weekNumber)
            route.addArgument(appSharedPreferences.yearNumber)
            // Removes the intro screen from the back stack when opening the week plan
            val navOptions = l0_2(
                false,
                false,
                c0_2.a_2.a("move_first_prescription").hashCode(),
                true,
                false,
                -1,
                -1,
                -1,
                -1,
            )
            navOptions.j = "move_first_prescription"
            emitNavigation(AcademyNavigation.Route(route.build(), navOptions))
        }
    }

    override fun initialState(): UiState = FirstPrescriptionIntroState(null)

}
