package app.form2

import androidx.lifecycle.viewModelScope
import app.pickup.SchedulePickupState
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

class AddressValidationFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function4<String?, String?, String?, String?, Unit> {
    override operator fun invoke(str: String?, str2: String?, str3: String?, str4: String?) {
        val schedulePickupCalendarViewModel = this.receiver as SchedulePickupCalendarViewModel
        val stateFlow = schedulePickupCalendarViewModel.calendarStateFlow
        val states: List<SchedulePickupState> = (stateFlow.value as SchedulePickupCalendarUiState).stateList
        // Last state whose name matches the given one
        val schedulePickupState = states.lastOrNull { it.name == str4 }
        val stateCode = schedulePickupState?.code
        val fields = listOf(
            str, str2, str3,
            stateCode,
            (stateFlow.value as SchedulePickupCalendarUiState).selectedSlot,
        )
        // A null or empty value in any field, including the slot, ends the call silently without
        // submitting.
        for (field in fields) {
            if (field == null || field == "") {
                return
            }
        }
        schedulePickupCalendarViewModel.viewModelScope.launch {
            // Arguments are passed in a different order from the inputs: str, str3, state code,
            // str2.
            schedulePickupCalendarViewModel.submitAddress(str, str3, stateCode, str2)
        }
    }
}
