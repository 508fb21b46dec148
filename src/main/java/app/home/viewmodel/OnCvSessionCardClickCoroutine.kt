/*
 * Handles a tap on the computer-vision session card. When the referral is checked and the injury
 * area counts as other for the CV configs, it saves the session number, refreshes session data and
 * opens an activity with encoded parameters. Otherwise it shows a reason sheet for the session
 * type and id.
 */
package app.home.viewmodel

import app.cv.isOtherInjuryArea
import app.extensions.base64Encode
import app.extensions.orDefault
import app.navigation9.CvWelsaRoParams
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.common.ui.navigation.NavigationStyle
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class OnCvSessionCardClickCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend fun invoke() {
        val cvPreferences = viewModel.cvPreferences
        val cvSession = viewModel.homeViewState.uiState.value.cvSession

        val shouldGoToReferral = viewModel.isReferralChecked &&
            isOtherInjuryArea(viewModel.computerVisionConfigs, viewModel.appPreferences.injuryArea)

        if (shouldGoToReferral) {
            // A null session or number becomes orDefault's value, and that value is both saved and
            // sent on.
            val number = cvSession?.sessionNumber.orDefault()
            cvPreferences.cvSessionNumber.set(number)
            val id = cvPreferences.cvSessionId.get()
            // Without a meResult the session data holder is left as it is.
            viewModel.meResult?.let {
                viewModel.cvSessionDataHolder.updateSession(userMeData = it)
            }
            val previewParams = CvWelsaRoParams(id.toString(), number)
            // The params are turned into JSON and then base64, and travel as the one route
            // argument.
            val encoded = Json.encodeToString(previewParams).base64Encode()

            viewModel.navigateTo(
                Direction.NavigateToActivityDirection(
                    2131960273,
                    listOf(encoded),
                    null,
                    null,
                    null,
                    false,
                    null,
                    NavigationStyle.Transition.DEFAULT,
                    null,
                ),
            )
        } else {
            // The session number is read again once the session id has been loaded.
            viewModel.showBririRoReasonSheet(cvSession?.sessionType ?: "sword_go", cvPreferences.cvSessionId.get(), viewModel.homeViewState.uiState.value.cvSession?.sessionNumber)
        }
    }
}
