package app.chat.ui3

import app.form.SwitchSupplier
import app.hub.ScreenHelpers
import kit.delivery2.BelreVelStatus
import navigation2.SectionConfigs
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.urlEncode
import app.result.Result2
import kotlinx.serialization.json.Json

internal class GetBelreVelStatusCoroutine(
    private val viewModel: MonaLisaChatViewModel
) {

    suspend fun run() {
        when (
            val result =
                viewModel.dateFormatter.fetchBodyMass()
        ) {
            is Result2.Success -> {
                val belreVelStatus = result.data
                val config = SectionConfigs.primaryConfig
                // The status is serialized to JSON with its own serializer and then URL-encoded,
                // so the whole JSON object travels as one route argument.
                viewModel.navigate(
                    NavDirection(
                        2131960183,
                        listOf(
                            urlEncode(Json.encodeToString(BelreVelStatus.serializer(), belreVelStatus))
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
                // This is requested only after navigate has been called, and only on the success
                // path.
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
