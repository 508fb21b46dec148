package app.belrevel

import androidx.lifecycle.SavedStateHandle
import app.holder.SourceHolder
import app.navigation12.BaseStateViewModel
import app.navigation4.BelreVelStatusRoute
import uistate.UiState
import localization.LocalizedStrings
import javax.inject.Inject
import kit.delivery2.BelreVelStatus
import storage.sharedpreferences.ext.toMemberUnitType

class BelreVelViewModel @Inject constructor(
    private val stringProvider: LocalizedStrings,
    savedStateHandle: SavedStateHandle,
    unitProvider: SourceHolder,
) : BaseStateViewModel<BelreVelStatusUiState>() {

    /**
     * State is filled once at construction from the navigation route arguments. Nothing shown here
     * updates it afterwards.
     */
    init {
        val belreVelStatus = savedStateHandle.routeToSavedState<BelreVelStatusRoute>(
            BelreVelStatus.navTypes
        )
        updateState{
            copy(
                belreVelStatus = belreVelStatus.belreVelStatus,
                memberUnitType = unitProvider.unit.toMemberUnitType()
            )
        }
    }

    /**
     * This must stay a BelreVelStatusUiState, because the screen casts the state to that type.
     */
    override val uiState get() = BelreVelStatusUiState()
}
