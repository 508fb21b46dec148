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
    Function4<String?, String?, String?, String?, Any?> {
    override operator fun invoke(str: String?, str2: String?, str3: String?, str4: String?): Any? {
        // The inputs are the form's address, state name, zip code and city.
        val schedulePickupCalendarViewModel = this.receiver as SchedulePickupCalendarViewModel
        val stateFlow = schedulePickupCalendarViewModel.state
        val states: List<SchedulePickupState> = stateFlow.value.stateList
        // Last state whose name matches the given one
        val schedulePickupState = states.lastOrNull { it.name == str2 }
        val stateCode = schedulePickupState?.code
        val fields = listOf(
            str, str3, str4,
            stateCode,
            stateFlow.value.selectedSlot,
        )
        // A null or empty value in any field, including the slot, ends the call silently without
        // submitting.
        for (field in fields) {
            if (field == null || field == "") {
                return Unit
            }
        }
        schedulePickupCalendarViewModel.viewModelScope.launch {
            // Arguments are passed in a different order from the inputs: address, city, state code,
            // zip code.
            schedulePickupCalendarViewModel.submitAddress(str, str4, stateCode, str3)
        }
        return Unit
    }
}
