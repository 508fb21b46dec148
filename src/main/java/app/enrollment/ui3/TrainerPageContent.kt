/*
 * Renders the trainer for one pager page. On selection it navigates to the trainer step, carrying
 * that trainer as percent-encoded JSON, which TrainerInfoViewModel decodes from its route.
 */
package app.enrollment.ui3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.ext.toJson2
import app.navigation18.toNavigationEvent
import app.pair.encodePercentSafe
import enrollment.step.EnrollmentEvent

class TrainerPageContent(
    private val trainerList: TrainerPickingUiState,
    private val viewModel: TrainerPickingViewModel
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(pager: PagerScope, page: Int) {
        // page must be a valid index into availableTrainers, or the lookup throws.
        val trainer = trainerList.availableTrainers[page]

        TrainerDetails(
            trainer = trainer,
            onSelectTrainerClk = {
                viewModel.navigateWith(EnrollmentEvent.TrainerStep(viewModel.currentStepIndex, selectedTrainerJson = encodePercentSafe(toJson2(trainerList.availableTrainers[page]))).toNavigationEvent())
            }
        )
    }
}
