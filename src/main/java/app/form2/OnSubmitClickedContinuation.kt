package app.form2

import app.R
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
    private val viewModel: SchedulePickupAddressViewModel,
    private val address1: String?,
    private val address2: String?,
    private val city: String?,
    private val zipCode: String?,
) {
    suspend operator fun CoroutineScope.invoke() {
        val houseNum = viewModel.calendarStateFlow.value.toInt()
        // Missing address fields are sent as empty strings, not null.
        val address1 = address1 ?: ""
        val address2 = address2 ?: ""
        val city = city ?: ""
        val zipCode = zipCode ?: ""
        // With no selected slot, the pickup is requested for a slot dated at the current time.
        val slot = viewModel.state.value.selectedSlot
            ?: AvailableSlot(date = Date())
        val result = viewModel.scheduleRepository.createPickup(houseNum, address1, address2, city, zipCode, slot)
        // Throws ClassCastException if analytics is not an AnalyticsTracker.
        val analytics = viewModel.addressRepository.analytics as AnalyticsTracker
        when (result) {
            is Result.Success -> {
                analytics.logEvent("MA_kit_return_schedule_success", "Kit return")
                viewModel.navigateTo(
                    NavDirection.FinishActivityWithResultDirection(1000),
                )
            }
            is Result.ErrorResult -> {
                // Other error types log nothing and show no toast.
                if (result is SchedulePickupError) {
                    analytics.logEvent("MA_kit_return_schedule_insuccess", "Kit return")
                    viewModel.state.value = viewModel.state.value.copy(
                        toastDataConfig = ToastDataConfig(
                            errorTextRes = R.string.ma_generic_error.takeIf {
                                result.getErrorDescription().isNullOrEmpty()
                            },
                            errorText = result.getErrorDescription(),
                            isErrorToast = true,
                            isLongToast = true,
                        ),
                    )
                }
            }
        }
    }
}
