/*
 * Holds the call screen's state and turns its taps into navigation. At construction it decodes the
 * route from saved state, seeds the state with the call and the member's unit type, and keeps the
 * route uuid for rescheduling. Each click handler builds a direction and passes it to navigateTo.
 * The screen receives those directions by collecting navigationEvents.
 */
package app.call

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import app.common.routeToSavedState
import app.preferences2.MemberPreferences as MemberUnitProvider
import app.professional.CallInformation
import app.navigation18.NavDirection
import navigation.Direction
import navigation.NavAnimation
import storage.sharedpreferences.ext.toMemberUnitType
import app.ui.toolbar.CallRoute
import app.navigation12.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    unitProvider: MemberUnitProvider,
) : BaseStateViewModel<CallUiState>() {

    val memberId: String

    init {
        // The route is decoded with CallInformation.navTypeMap, which supplies the type for the
        // call-information argument.
        val callRoute: CallRoute = savedStateHandle.routeToSavedState(CallRoute::class, CallInformation.navTypeMap)
        memberId = callRoute.uuid
        // The call and the unit type are written into the state once, here at construction.
        updateState{
            copy(
                callInformation = callRoute.callInformation,
                memberUnitType = unitProvider.toMemberUnitType(),
            )
        }
    }

    /**
     * Yields a CallUiState with every field at its default, so it has no call information.
     */
    override val uiState get() = CallUiState()

    /** The directions the screen hands to the activity's navigator, each once. */
    val navigationEvents get() = direction.asFlow()

    // The meeting platform's link opens where the system opens links.
    fun onJoinCallClick() {
        // The link is read from whatever state is current when the button is tapped.
        val link = (state.value as CallUiState).callInformation?.callLink ?: ""
        navigateTo(NavDirection.NavigateToUrl(Uri.parse(link)))
    }

    // The appointment's reschedule (RescheduleCallActivity), by its uuid.
    fun onRescheduleClick() {
        // The route uuid held in memberId is the only path argument, and the transition slides
        // horizontally.
        navigateTo(Direction.Destination(2131960251, pathArgs = listOf(memberId), animation = NavAnimation.Horizontal))
    }

    fun onLinkClick(url: String) {
        navigateTo(NavDirection.NavigateToUrl(Uri.parse(url)))
    }

    fun onBackButtonClick() {
        navigateTo(NavDirection.FinishActivity)
    }
}
