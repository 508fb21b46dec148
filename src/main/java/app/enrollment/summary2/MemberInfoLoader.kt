/*
 * Runs the view model's authenticated-user use case and routes onward on its result. On success it
 * clears isContinueLoading and lets the dispatcher navigate through navigateTo; on error it also
 * clears the stored session and the logged-in flag before following the continue-button config. A
 * Loading result changes nothing.
 */
package app.enrollment.summary2

import androidx.compose.runtime.MutableState
import app.result.Result2
import kotlinx.coroutines.CoroutineScope

internal class MemberInfoLoader(private val viewModel: SummaryViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {

        val  result = viewModel.userAuthenticatedUseCase.get().execute()

        val stateHolder: MutableState<SummaryUiState> = viewModel.state

        when (result) {
            is Result2.Loading -> {
            }
            is Result2.Success<*> -> {
                stateHolder.value = stateHolder.value.copy(
                    isContinueLoading = false,
                )

                viewModel.dispatcher.navigate(onNavigate = viewModel::navigateTo)
            }
            is Result2.ErrorResult -> {

                // Both session writes happen before the state update and the navigation call.
                viewModel.appSharedPreferences.clearSession()

                viewModel.appSharedPreferences.isLoggedIn = false

                stateHolder.value = stateHolder.value.copy(
                    isContinueLoading = false,
                )
                    viewModel.navigateTo(viewModel.continueButtonConfig)

            }
        }
    }
}
