/*
 * Forwards a one-argument callback to HubViewModel.onContinueProgramClick for kind 0, and for any
 * other kind to a ScheduleSlotViewModel state update.
 */
package app.hub

import kotlin.jvm.internal.FunctionReferenceImpl

class StateUpdateReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any) -> Unit {
    override fun invoke(p1: Any) = when (kind) {
        0 -> (receiver as HubViewModel).onContinueProgramClick(p1 as HubProgram)
        else -> (receiver as ScheduleSlotViewModel).let { viewModel ->
            val slot = p1 as AvailableSlot
            val holder = viewModel.state
            holder.value = ScheduleSlotUiState.copy(holder.value, false, false, false, false, false,
                null, null, null, slot, null, null, null,
                false, null, null, false, 490495)
        }
    }
}
