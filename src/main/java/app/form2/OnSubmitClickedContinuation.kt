/*
 * Submits a pickup request built from the address fields and the selected slot, and reacts to the
 * repository result. On success it logs an analytics event and finishes the screen. On a
 * SchedulePickupError it logs a failure event and shows an error toast.
 */
package app.form2

import com.talratix.guarda.R
import app.analytics6.AnalyticsTracker
import app.booking.slot.AvailableSlot
import app.navigation18.NavDirection
import app.result.Result2 as Result
import app.schedule.pickup2.SchedulePickupError
import app.ui.components4.ToastDataConfig
import java.util.Date
import kotlinx.coroutines.CoroutineScope

@Suppress("UseLet")
internal class OnSubmitClickedContinuation(
    private val viewModel: SchedulePickupCalendarViewModel,
    private val address: String?,
    private val city: String?,
    private val stateCode: String?,
    private val zipCode: String?,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Null address parts are sent as empty strings, not rejected. For example, a null zipCode
        // reaches createPickup as "".
        val orderId = viewModel.orderId
        val address = address ?: ""
        val city = city ?: ""
        val stateCode = stateCode ?: ""
        val zipCode = zipCode ?: ""
        // With no selected slot, the request uses an AvailableSlot dated at the current moment.
        val slot = viewModel.state.value.selectedSlot
            ?: AvailableSlot(date = Date())
        val result = viewModel.scheduleRepository.createPickup(orderId, address, city, stateCode, zipCode, slot)
        val analytics = viewModel.addressRepository.analytics as AnalyticsTracker
        when (result) {
            is Result.Success -> {
                analytics.logEvent("MA_kit_return_schedule_success", "Kit return")
                // The activity finishes with result code 1000, which the launching screen receives
                // as the success result.
                viewModel.navigateTo(
                    NavDirection.FinishActivityWithResultDirection(1000),
                )
            }
            is Result.ErrorResult -> {
                // Error results of any type other than SchedulePickupError change no state and
                // show no toast.
                if (result is SchedulePickupError) {
                    analytics.logEvent("MA_kit_return_schedule_insuccess", "Kit return")
                    viewModel.state.value = viewModel.state.value.copy(
                        toastDataConfig = ToastDataConfig(
                            messageResId = R.string.ma_generic_error.takeIf {
                                result.errorDescription.isNullOrEmpty()
                            },
                            message = result.errorDescription,
                            isVisible = true,
                            isError = true,
                        ),
                    )
                }
            }
            else -> Unit
        }
    }
}
