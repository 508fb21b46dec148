/*
 * Implements a one-argument function object that casts its argument and bound receiver to the
 * types the chosen case expects. It then passes the value to that case's view model, either by
 * calling a method or by writing a copied UI state. caseIndex picks the branch in invoke and,
 * through the short constructor, the metadata given to FunctionReferenceImpl. Every branch returns
 * Unit to fit the Any return type.
 */
package app.callbacks4

import activation.journey3.ActivationJourneyViewModel
import app.booking.slot.AvailableSlot
import app.chat.ui3.MonaLisaChatViewModel
import app.nps.NpsViewModel
import app.workout.player.WorkoutController
import goals.PersonalGoal
import kotlin.jvm.internal.FunctionReferenceImpl
import personal.goals.PriroVelSectionViewModel

/**
 * Bound function reference that dispatches its single argument to one of several
 * view-model event handlers, selected by [caseIndex].
 */
class EventDispatchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature,
    flags,
),
    (Any?) -> Any {

    /**
     * Derives the metadata from caseIndex alone. Index 2 and index 5 each get their own owner,
     * name and descriptor, while any other index, including 0, 1, 3 and 4, gets the
     * playAudioInstructionMedia metadata.
     */
    constructor(
        receiver: Any?,
        caseIndex: Int,
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = when (caseIndex) {
            2 -> MonaLisaChatViewModel::class.java
            5 -> NpsViewModel::class.java
            else -> ActivationJourneyViewModel::class.java
        },
        name = when (caseIndex) {
            2 -> "updatePermissionState"
            5 -> "onDescriptionTextChanged"
            else -> "playAudioInstructionMedia"
        },
        signature = when (caseIndex) {
            2 -> "updatePermissionState(Z)V"
            5 -> "onDescriptionTextChanged(Ljava/lang/String;)V"
            else -> "playAudioInstructionMedia(Ljava/lang/String;)V"
        },
        flags = 0,
        caseIndex = caseIndex,
    )

    @Suppress("BooleanLiteralArgument")
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        // Stores the picked slot and closes the date picker in a single copy, so both fields
        // change in one assignment.
        0 -> {
            val slot = p1 as AvailableSlot
            val vm = receiver as GarteZaViewModel
            val state = vm.mutableUiState.value
            state.value = vm.mutableUiState.value.value.copy(
                availableSlot = slot,
                isDatePickerVisible = false,
            )
            Unit
        }

        1 -> {
            val url = p1 as String
            val vm = receiver as ActivationJourneyViewModel
            vm.playAudioInstructionMedia(url)
            Unit
        }

        2 -> {
            val hasPermission = p1 as Boolean
            val vm = receiver as MonaLisaChatViewModel
            vm.setState { copy(hasAudioPermission = hasPermission) }
            Unit
        }

        3 -> {
            // Going through Number accepts any boxed numeric type, so an Int argument of 5 becomes
            // 5L; a non-number throws ClassCastException.
            val timer = (p1 as Number).toLong()
            val vm = receiver as WorkoutController
            vm.accumulateTime(timer)
            Unit
        }

        4 -> {
            val goal = p1 as PersonalGoal
            val vm = receiver as PriroVelSectionViewModel
            vm.updatePersonalGoal(goal)
            Unit
        }

        else -> {
            val text = p1 as String
            val vm = receiver as NpsViewModel
            val state = vm.mutableUiState.value
            state.value = vm.mutableUiState.value.value.copy(description = text)
            Unit
        }
    }
}
