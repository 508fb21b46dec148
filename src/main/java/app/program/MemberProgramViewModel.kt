/*
 * Drives the member program screen from the "unit" saved-state argument. Init stores the unit and
 * starts loading at once, and retry repeats the same load. Loading turns the unit string into a
 * unit type and fetches the program. A success stores the program and clears the error, and any
 * other result sets the GET_MEMBER_PROGRAM error. The last page's button starts the enrollment
 * request, and back finishes the activity.
 */
package app.program

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import enrollment.recover.GetEnrollmentRecoverUseCase
import app.holder4.ResultHolder
import app.camera.findMemberUnitType
import app.navigation12.BaseStateViewModel
import app.reminders.GetRemoteSessionReminderSchedulersUseCase
import app.result.Result2
import com.talratix.guarda.member.program.ui.MemberProgramScreenError
import app.navigation18.NavDirection
import kotlinx.coroutines.launch

class MemberProgramViewModel(
    savedStateHandle: SavedStateHandle,
    private val memberProgramEvents: ResultHolder,
    private val getMemberProgramUseCase: GetRemoteSessionReminderSchedulersUseCase,
    internal val requestEnrollmentStepUseCase: GetEnrollmentRecoverUseCase

) : BaseStateViewModel<MemberProgramUiState>() {
    init {
        updateState {
            // A missing "unit" argument becomes an empty string, which still reaches
            // findMemberUnitType.
            copy(unit = savedStateHandle["unit"] ?: "")
        }
        // Runs after the unit is stored, so the fetch reads the unit from state.
        loadMemberProgram()
    }

    /** Loads the unit's program; a retry shows loading again at once. */
    fun loadMemberProgram() {
        updateState {
            copy(isLoading = true)
        }
        viewModelScope.launch {
            val memberUnitType = findMemberUnitType(state.value.unit)
            // Only Result2.Success replaces the program; on any other result copy keeps whatever
            // program was loaded before, next to the error.
            when (val result = getMemberProgramUseCase.fetchReminderSchedulers(memberUnitType)) {
                is Result2.Success -> {
                    updateState {
                        copy(
                            isLoading = false,
                            isError = MemberProgramScreenError.NONE,
                            memberProgram = result.data
                        )
                    }
                }

                else -> {
                    updateState {
                        copy(
                            isLoading = false,
                            isError = MemberProgramScreenError.GET_MEMBER_PROGRAM
                        )
                    }
                }
            }
        }
    }

    fun onRetryButtonClick() = loadMemberProgram()

    /** The page shown when the main button is tapped; nothing is kept for it. */
    fun onButtonClick(page: Int) = Unit

    /** The last page's button starts the member's enrollment step. */
    fun onLetsGoButtonClick() {
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch { requestEnrollmentStepSuspend() }
    }

    /** Back while an error shows closes the screen. */
    fun onBackButtonClick() = navigateTo(NavDirection.FinishActivity)

    override val uiState get() = MemberProgramUiState(true, MemberProgramScreenError.NONE, false, "", null)
}
