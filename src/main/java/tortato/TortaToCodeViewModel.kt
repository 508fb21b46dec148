package tortato

import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.source.SourceHolder
import androidx.lifecycle.SavedStateHandle
import healthconnect.InitialStateLambda
import tracking.EventTracker

/**
 * TortaToCodeNextStepCoroutine reads and writes this view model's state to move between the
 * entry and confirmation steps.
 */
class TortaToCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val eventTracker: EventTracker,
    private val pinAndBiometricsEvents: SourceHolder
) : BaseStateViewModel<TortaToCodeUiState>() {
    /**
     * Set back to 0 at the end of every next step.
     */
    var pendingStepCount = 0
    override val uiState: TortaToCodeUiState
        get() = TortaToCodeUiState()

    init {
        initialize(InitialStateLambda(savedStateHandle, 6))
    }

    companion object {
        // Concatenates the four entered digits into one pin code
        fun joinPinDigits(viewModel: TortaToCodeViewModel): String {
            // Empty digit fields add nothing, so "1", "2", "", "4" joins to "124".
            val state = viewModel.state
            val pinCode = StringBuilder()
                .append(state.value.firstPinCodeDigit)
                .append(state.value.secondPinCodeDigit)
                .append(state.value.thirdPinCodeDigit)
                .append(state.value.fourthPinCodeDigit)
                .toString()
            return pinCode
        }
    }
}
