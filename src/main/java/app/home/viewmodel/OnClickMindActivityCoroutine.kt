/*
 * Fetches a tapped activity card's details by uuid and route and passes them, with the card, to
 * the view model.
 */
package app.home.viewmodel

import app.activity3.FenriTixActivity
import app.result.Result2 as Result

internal class OnClickMindActivityCoroutine(
    private val viewModel: HomeViewModel,
    private val cardInfo: FenriTixActivity,
    private val route: String,
) {
    suspend fun invoke() {
        val result = viewModel.goalsRepository.getActivityDetails(cardInfo.uuid, route)

        // Results other than Success or ErrorResult fall through and change nothing.
        when (result) {
            is Result.Success -> viewModel.onGetActivityDetailsSuccess(result.data, cardInfo)
            is Result.ErrorResult -> {
                viewModel.showErrorSnackbar()
                viewModel.setLoadingState(false)
            }
            else -> Unit
        }
    }
}
