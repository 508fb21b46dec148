/*
 * Drives the first-prescription intro. On creation it loads the member's first name into UI state
 * and clears the pending-prescription flag. After three seconds it navigates to a week plan route
 * built from the stored week and day values.
 */
package move.prescription.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import base.BaseViewModel

class FirstPrescriptionIntroViewModel(
    val appSharedPreferences: MemberPreferences,
) : BaseViewModel<FirstPrescriptionUiState>() {

    init {
        viewModelScope.launch {
            setState(state.value.copy(userName = appSharedPreferences.memberFirstName))
        }
        // Runs synchronously during construction, so the flag is already false before the delayed
        // navigation fires.
        appSharedPreferences.firstPrescriptionPending = false
        viewModelScope.launch {
            delay(3000L)
            val builder = StringBuilder()
            builder.append("move_week_plan")
            val week = appSharedPreferences.weekPlanWeek.toString()
            // For example, week 2 and day 3 give move_week_plan/2/3, and an empty string gives a
            // "/ " segment instead.
            if (week.length == 0) {
                builder.append("/ ")
            } else {
                builder.append("/" + week)
            }
            val day = appSharedPreferences.weekPlanDay.toString()
            if (day.length == 0) {
                builder.append("/ ")
            } else {
                builder.append("/" + day)
            }
            val route = builder.toString()
            // Opens the week plan and removes the intro from the back stack.
            val navOptions = NavOptions.Builder()
                .setPopUpTo("move_first_prescription", true)
                .build()
            navigateTo(NavDirection.NavigateToRouteDirection(route, navOptions))
        }
    }

    /**
     * userName stays null until the first coroutine copies it in.
     */
    override fun initialState(): FirstPrescriptionUiState = FirstPrescriptionUiState(null)

    // Back (system or top bar) pops the intro, as the other Compose routes' onBack do.
    fun onBack() = navigateTo(NavDirection.PopToDirection())
}
