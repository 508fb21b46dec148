package com.talratix.guarda.kit.delivery.ui.details

import androidx.lifecycle.SavedStateHandle
import arguments.getArgument
import base.BaseViewModel
import kitdomain.BelreVel
import kitevents.BelreVelDetailsEvents
import kitstate.BelreVelDetailsState

class BelreVelDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val belreVelDetailsEvents: BelreVelDetailsEvents
) : BaseViewModel<BelreVelDetailsState>() {

    /**
     * The delivery comes from the "belreVel" navigation argument and replaces the null set by
     * initialState().
     */
    init {
        setState(
            state.value.copy(
                belreVel = savedStateHandle.getArgument(BelreVel::class.java, "belreVel")
            )
        )
    }

    /**
     * belreVel is null only until init copies in the argument.
     */
    override fun initialState(): BelreVelDetailsState = BelreVelDetailsState(belreVel = null)
}
