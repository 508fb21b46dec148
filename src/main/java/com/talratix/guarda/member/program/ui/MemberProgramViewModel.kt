/*
 * Loads the member program for a unit and keeps it, with loading and error values, in the screen
 * state. The init block stores the unit argument and then starts the first load.
 * loadProgramContent resolves the unit to a unit type, fetches the program from the repository in
 * viewModelScope and records either the content or an error value.
 */
package com.talratix.guarda.member.program.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import featureflags.FeatureFlags
import kotlinx.coroutines.launch
import memberunit.toMemberUnitType
import programevents.MemberProgramEvents
import programrepository.MemberProgramRepository
import programstate.MemberProgramState
import app.result.Result2 as Result

class MemberProgramViewModel(
    savedStateHandle: SavedStateHandle,
    private val memberProgramEvents: MemberProgramEvents,
    private val programRepository: MemberProgramRepository,
    private val flags: FeatureFlags
) : BaseViewModel<MemberProgramState>() {

    override fun initialState(): MemberProgramState = MemberProgramState(isLoading = true)

    /**
     * The unit must be stored before loadProgramContent runs, because the load reads it from the
     * state; a missing argument becomes an empty string.
     */
    init {
        updateState(
            state.value.copy(
                unit = savedStateHandle.get<String>("unit").orEmpty(),
            )
        )

        loadProgramContent()
    }

    fun loadProgramContent() {
        // Setting loading before launching lets a retry show progress at once; the error value
        // stays until the response arrives.
        updateState(state.value.copy(isLoading = true))

        viewModelScope.launch {
            val newUnitType = state.value.unit.toMemberUnitType()

            val response = programRepository.getMemberProgram(newUnitType)

            when (response) {
                is Result.Success -> {
                    val content = response.value

                    // Setting error to NONE clears any GET_MEMBER_PROGRAM left by an earlier
                    // failed attempt.
                    updateState(
                        state.value.copy(
                            isLoading = false,
                            error = MemberProgramScreenError.NONE,
                            content = content
                        )
                    )
                }
                is Result.ErrorResult -> updateState(
                    state.value.copy(
                        isLoading = false,
                        error = MemberProgramScreenError.GET_MEMBER_PROGRAM,
                    )
                )
            }
        }
    }
}
