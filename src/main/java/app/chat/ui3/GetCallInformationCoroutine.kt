/*
 * Requests call information for the given call UUID from the repository and, on success, navigates
 * to a destination carrying the UUID and the information. It then schedules a SwitchSupplier
 * through ScreenHelpers with a 500 ms delay. An error result resets the view model's state, and
 * other results do nothing.
 */
package app.chat.ui3

import navigation2.SectionConfigs
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.urlEncode
import app.professional.CallInformation
import app.result.Result2
import app.form.SwitchSupplier
import app.hub.ScreenHelpers
import kotlinx.serialization.json.Json

internal class GetCallInformationCoroutine(
    private val viewModel: MonaLisaChatViewModel,
    private val callUuid: String
) {

    suspend fun run() {
        when (
            val result =
                viewModel.monaLisaRepository.requestResult(callUuid)
        ) {
            is Result2.Success -> {
                val callInformation = result.data
                val config = SectionConfigs.primaryConfig
                // Two route arguments are passed in order: the raw callUuid, then the
                // CallInformation serialized to JSON and URL-encoded.
                viewModel.navigate(
                    NavDirection(
                        2131960155,
                        listOf(
                            callUuid,
                            urlEncode(Json.encodeToString(CallInformation.serializer(), callInformation))
                        ),
                        null,
                        null,
                        null,
                        false,
                        null,
                        PageTransition.Default,
                        null
                    )
                )
                // The delayed SwitchSupplier is queued only after navigation has been requested.
                ScreenHelpers.launchAfterDelay(
                    viewModel,
                    500L,
                    SwitchSupplier(viewModel, 10)
                )
            }

            is Result2.ErrorResult -> {
                viewModel.resetState()
            }

            else -> {}
        }
    }
}
