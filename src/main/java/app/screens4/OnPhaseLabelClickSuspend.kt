/*
 * Fetches details for a clicked phase label. On success it opens the phase details bottom sheet
 * with them, and on error it shows a phase-not-found toast; both outcomes clear loadingPhaseType.
 */
package app.screens4

import com.talratix.guarda.R
import app.care.model.MilestonesProgress
import app.result.Result2

internal class OnPhaseLabelClickSuspend(
    private val viewModel: DraraRoViewModel,
    private val phaseLabel: MilestonesProgress
) {
    suspend operator fun invoke() {
        // The phase type's value is the lookup key; a null type becomes an empty string, and the
        // fetch still runs.
        val phase = phaseLabel.type?.value ?: ""

        when (val result = viewModel.phaseRepository.fetchJourneyPhase(phase)) {
            is Result2.Success -> {
                viewModel.updateState{
                    copy(
                        isToShowPhaseDetailsBottomSheet = true,
                        loadingPhaseType = null,
                        phaseDetails = result.data
                    )
                }
            }

            is Result2.ErrorResult -> {
                // The sheet flag and the earlier phaseDetails stay unchanged on error, so only the
                // toast appears.
                viewModel.updateState{
                    copy(
                        loadingPhaseType = null,
                        toastDataConfig = toastDataConfig.copy(
                            message = R.string.phase_not_found,
                            isVisible = true
                        )
                    )
                }
            }
        }
    }
}
