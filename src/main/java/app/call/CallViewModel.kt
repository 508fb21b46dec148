package app.call

import androidx.lifecycle.SavedStateHandle
import app.common.routeToSavedState
import app.member.MemberUnitProvider
import app.professional.CallInformation
import app.state.ScreenState
import app.storage.sharedpreferences.ext.toMemberUnitType
import app.ui.toolbar.CallRoute
import app.navigation12.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    unitProvider: MemberUnitProvider,
) : BaseStateViewModel<CallUiState>() {

    /**
     * Taken from the route's uuid at construction and never changed.
     */
    val memberId: String

    init {
        // navTypeMap supplies the decoding for the CallInformation route argument; without it the
        // route cannot be rebuilt from saved state.
        val callRoute: CallRoute = savedStateHandle.routeToSavedState(CallRoute::class, CallInformation.navTypeMap)
        memberId = callRoute.uuid
        // The state is set once here. The member unit type is read a single time, not observed.
        updateState{
            copy(
                callInformation = callRoute.callInformation,
                memberUnitType = unitProvider.memberUnitType.toMemberUnitType(),
            )
        }
    }

    /**
     * Must stay a CallUiState, because CallScreen casts the state to that type.
     */
    override val uiState get() = CallUiState()
}
