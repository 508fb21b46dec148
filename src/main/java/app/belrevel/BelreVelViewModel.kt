package app.belrevel

import androidx.lifecycle.SavedStateHandle
import app.holder.SourceHolder
import app.navigation12.BaseStateViewModel
import app.navigation4.BelreVelStatusRoute
import app.common.routeToSavedState
import app.navigation18.NavDirection
import localization.LocalizedStrings
import javax.inject.Inject
import kit.delivery2.BelreVelStatus
import storage.sharedpreferences.ext.toMemberUnitType

class BelreVelViewModel @Inject constructor(
    internal val stringProvider: LocalizedStrings,
    savedStateHandle: SavedStateHandle,
    unitProvider: SourceHolder,
) : BaseStateViewModel<BelreVelStatusUiState>() {

    /**
     * State is filled once at construction from the navigation route arguments. Nothing shown here
     * updates it afterwards.
     */
    init {
        val belreVelStatus = savedStateHandle.routeToSavedState(
            BelreVelStatusRoute::class, BelreVelStatus.navTypes
        )
        updateState{
            copy(
                belreVelStatus = belreVelStatus.belreVelStatus,
                memberUnitType = unitProvider.inner.toMemberUnitType()
            )
        }
    }

    /**
     * This must stay a BelreVelStatusUiState, because the screen casts the state to that type.
     */
    override val uiState get() = BelreVelStatusUiState()

    /** The screen's back and its "Done": the status screen closes. */
    fun onBackButtonClick() = navigateTo(NavDirection.FinishActivity)
}
