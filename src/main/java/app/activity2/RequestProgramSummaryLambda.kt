package app.activity2

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.result.Result2 as DataResult

class RequestProgramSummaryLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.draraRoDataSource.fetchDraraRoStatus()
        // Only Success and ErrorResult are handled; any other result leaves the state untouched.
        if (result is DataResult.Success) {
            val destination = NavDirection.NavigateToActivityDirection(
                title = 2131960242,
                transition = PageTransition.SlideInFromBottomTransition
            )
            viewModel.navigateTo(destination)
            // The loading flag is cleared only on success, after navigation is issued.
            viewModel.state.value.value = viewModel.state.value.value
                .copy(isLoading = false)
        }
        if (result is DataResult.ErrorResult) {
            val toastData = ToastDataConfig(
                stringResId = 2131958848,
                hasFlag = true
            )
            // On error, a toast is shown instead of navigating.
            viewModel.updateState(toastData)
        }
    }
}
