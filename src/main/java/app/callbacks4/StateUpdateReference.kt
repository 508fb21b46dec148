/*
 * Provides a one-argument function object that routes its argument into one of five view-model
 * updates chosen by caseIndex, mostly by replacing the UI state with a copy that changes one or
 * two fields. The receiver-only constructor always builds case 4 with NpsViewModel metadata, so
 * other cases need the full constructor. invoke casts argument and receiver to the case's types,
 * throwing ClassCastException on a mismatch, and returns Unit.
 */
package app.callbacks4

import app.nps.NpsViewModel
import app.codeinput.InputCodeText
import app.login.screen.LoginWithEmailViewModel
import goals.PersonalGoal
import kotlin.jvm.internal.FunctionReferenceImpl
import login.ui.LoginViewModel
import personal.goals.PriroVelSectionViewModel

/**
 * Bound function reference that forwards its single argument to one of several
 * view-model state updates, selected by [caseIndex].
 */
class StateUpdateReference(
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

    constructor(
        receiver: Any?,
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = NpsViewModel::class.java,
        name = "onRecommendationLevelChanged",
        signature = "onRecommendationLevelChanged(I)V",
        flags = 0,
        caseIndex = 4,
    )

    @Suppress("BooleanLiteralArgument")
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {
            val orderId = p1 as String
            val vm = receiver as GarteZaViewModel
            val state = vm.mutableUiState.value
            // Setting a new order id also clears any chosen slot and closes the date picker in the
            // same copy.
            state.value = vm.mutableUiState.value.value.copy(
                orderId = orderId,
                availableSlot = null,
                isDatePickerVisible = false,
            )
            Unit
        }

        1 -> {
            val goal = p1 as PersonalGoal
            val vm = receiver as PriroVelSectionViewModel
            // The goal is applied when it is achieved or when no primary goal exists. An
            // unachieved goal while a primary exists only raises the warning and leaves the goals
            // unchanged.
            if (goal.isAchieved || !vm.goalsState.value.hasPrimary) {
                vm.updatePersonalGoal(goal)
            } else {
                vm.warningVisibility.set(true)
            }
            Unit
        }

        2 -> {
            val reformattedCode = p1 as InputCodeText
            val vm = receiver as LoginViewModel
            val state = vm.mutableUiState.value
            state.value = vm.mutableUiState.value.value.copy(
                inputCode = reformattedCode,
                isCodeSent = true,
            )
            Unit
        }

        3 -> {
            val email = p1 as String
            val vm = receiver as LoginWithEmailViewModel
            val state = vm.mutableUiState.value
            state.value = vm.mutableUiState.value.value.copy(email = email)
            // Clearing runs after the email is stored, on every edit.
            vm.clearErrors()
            Unit
        }

        else -> {
            // Any numeric argument is narrowed with toInt, so a Long 3L becomes level 3; a
            // non-number throws ClassCastException.
            val level = (p1 as Number).toInt()
            val vm = receiver as NpsViewModel
            val state = vm.mutableUiState.value
            state.value = vm.mutableUiState.value.value.copy(recommendationLevel = level)
            Unit
        }
    }
}
