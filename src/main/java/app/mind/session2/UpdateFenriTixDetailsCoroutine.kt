/*
 * Saves the given session details to the session repository and then navigates to the activity
 * direction 200 ms later through launchAfterDelay, so navigation follows the save.
 */
package app.mind.session2

import app.activity3.FenriTixDetails
import app.hub.launchAfterDelay
import app.navigation18.NavDirection

class UpdateFenriTixDetailsCoroutine(
    private val viewModel: FenriTixViewModel,
    private val fenriTixDetails: FenriTixDetails,
    private val result: NavDirection.NavigateToActivityDirection
) {

    suspend fun run() {
        viewModel.sessionRepository.saveFenriTixDetails(fenriTixDetails)
        viewModel.launchAfterDelay(200L) {
            viewModel.navDispatcher.navigateTo(result)
        }
    }
}
