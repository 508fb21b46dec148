/*
 * Maps its argument according to varState across thirteen branches. Most return a copy of a UI
 * state with a few fields changed. Others derive plain values, such as an offset Int, a
 * SyteNixAvailability or a heart-rate record. Each branch casts its Any? argument to one type
 * first, so a mismatched argument throws.
 */
package bluetooth.commands

import app.compose.LokiOverlayUiState
import app.game.model.GameUiState
import app.loki.LokiOrbState
import app.login.screen.LoginWithEmailUiState
import app.report.weekly.SyteNixAvailability
import sytenix.SyteNixAvailabilityResponse

class UiStateUpdater(private val varState: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Values 1 to 12 select their own branch. Any other value, 0 included, uses the overlay
        // branch at the end.
        return when (varState) {
            1 -> {
                val uiState = p1 as app.loki.ui2.SessionResultUi
                uiState.copy(
                    isNew = false,
                )
            }
            2 -> {
                val uiState = p1 as app.setup.ui.SetupUiState
                // The toast is made visible and marked as an error, and its text comes from the
                // resource id given.
                uiState.copy(
                    toastDataConfig =
                        app.ui.components4.ToastDataConfig(
                            messageResId = 2131958848,
                            isVisible = true,
                            isError = true,
                        ),
                )
            }
            3 -> {
                val mid = p1 as Int
                // Adds 600, so 150 becomes 750. Int arithmetic wraps on overflow, so Int.MAX_VALUE
                // gives a negative result.
                mid + 600
            }
            4 -> {
                val it = p1 as wearable.fitbit.setup.SetupFitbitUiState
                it.copy(
                    multipleDevicesSupported = false,
                )
            }
            5 -> {
                val state = p1 as authentication.LoginOnDTAuthenticationUiState
                state.copy(isLoading = false, isToShowLoginCodeWrongCodeToast = true)
            }
            6 -> {
                val it = p1 as i5.D_2
                it.e
            }
            7 -> {
                val rect = p1 as l0.p_2
                m1.d_2(rect.a, rect.b, rect.c, rect.d)
            }
            8 -> {
                val it = p1 as L1.M_2
                it.d(L1.E_2.a_7, true)
            }
            9 -> {
                val response = p1 as SyteNixAvailabilityResponse
                // Only the available flag is carried over from the response.
                SyteNixAvailability(response.available)
            }
            10 -> {
                val hrData = p1 as app.wear.data.HeartRateData
                // readAt is parsed with the pattern yyyy-MM-dd HH:mm:ss, and the !! throws
                // NullPointerException if the parser returns null. The value is copied unchanged,
                // extraData is left null, and source and dataSource are fixed.
                app.wearable.data.HeartRateData(
                    date = app.booking.slot.DateUtils2.parseLocalDate(hrData.readAt, "yyyy-MM-dd HH:mm:ss")!!,
                    value = hrData.value,
                    extraData = null,
                    source = com.talratix.guarda.wearable.common.domain.HeartRateSource.STATIC,
                    dataSource = com.talratix.guarda.domain.wearable.DataSource.WEAR_OS,
                )
            }
            11 -> {
                val state = p1 as LoginWithEmailUiState
                state.copy(
                    isGoogleButtonLoading = false,
                )
            }
            12 -> {
                val state = p1 as GameUiState
                state.copy(
                    currentGameModal = null,
                    isGameModalVisible = false,
                )
            }
            else -> {
                val state = p1 as LokiOverlayUiState
                state.copy(
                    orbSpeechState = LokiOrbState.Listening,
                )
            }
        }
    }
}
