/*
 * Closes the trainer video step: it hides the settings sheet, then navigates to an empty event's
 * navigation key, passing the type and key from the current route.
 */
package app.enrollment.ui3

import app.enrollment6.Navigation
import app.enrollment.ui3.TrainerVideoViewModel
import enrollment.step.EnrollmentEvent

class OnResumeCoroutine (private val viewModel: TrainerVideoViewModel){
    suspend operator fun invoke() {

        viewModel.updateState { copy(isBottomSheetVisible = false) }

        val event = EnrollmentEvent.Empty()

        // A null route type is passed on as the empty string.
        val navigation = Navigation(
            type = viewModel.trainerArgs.type.orEmpty(),
            key = viewModel.trainerArgs.key
        )

        viewModel.navigateToKey(
            event.navigationKey,
            navigation
        )
    }
}
