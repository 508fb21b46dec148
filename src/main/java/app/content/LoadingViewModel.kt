/*
 * Reads the member unit from the injected SourceHolder once, during construction, and publishes it
 * as a LoadingUiState for the loading screen.
 */
package app.content

import uistate.UiState
import app.holder.SourceHolder
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.domain.member.MemberUnitType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import storage.sharedpreferences.ext.toMemberUnitType

@HiltViewModel
internal class LoadingViewModel @Inject constructor(
    private val unitProvider: SourceHolder
) : BaseStateViewModel<LoadingUiState>() {
    /**
     * Each read builds a new default NO_PROGRAM state.
     */
    override val uiState: LoadingUiState
        get() = LoadingUiState()

    init {
        updateState {
            // Converts the holder's inner value into a MemberUnitType.
            val memberUnit: MemberUnitType = unitProvider.inner.toMemberUnitType()

            LoadingUiState(memberUnit)
        }
    }
}
