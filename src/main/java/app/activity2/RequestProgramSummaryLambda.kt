/*
 * Fetches the status from the data source. On success it opens an activity screen that slides in
 * from the bottom and clears loading; on error it shows a flagged toast.
 */
package app.activity2

import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.result.Result2 as DataResult

class RequestProgramSummaryLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.draraRoDataSource.fetchDraraRoStatus()
        if (result is DataResult.Success<*>) {
            val destination = NavDirection.NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = 2131960242,
                animationType = PageTransition.SlideInFromBottomTransition
            )
            viewModel.navigateTo(destination)
            // Loading is cleared only on success. The error branch leaves isLoading unchanged and
            // only passes the toast data to updateState.
            viewModel.state.value = viewModel.state.value
                .copy(isLoading = false)
        }
        if (result is DataResult.ErrorResult) {
            val toastData = ShowToastWithFlag(
                messageResId = 2131958848,
                flag = true
            )
            viewModel.updateState(toastData)
        }
    }
}
