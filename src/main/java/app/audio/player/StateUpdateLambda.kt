/*
 * Packs several single-argument callbacks into one class, with lambdaNumber choosing the branch.
 * Each branch casts the captured value, and usually the call argument, to the types it expects.
 * Some branches push changes into a view model and return Unit. Others compute a new value, such
 * as an updated ScreenState or CounterState, or an IntOffset. A value or argument of the wrong
 * type fails with a ClassCastException at the cast.
 */
package app.audio.player

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntOffset

import com.talratix.guarda.contact.support.ui.ContactSupportViewModel
import com.talratix.guarda.domain.Country
import com.talratix.guarda.referral.program.logic.domain.ReferralType

import content.PrimaryContent
import content.SecondaryContent

import counter.CounterState
import counter.CounterViewModel

import navigation.Direction

import outcome.Outcome

import referral.ReferralTypeToggled
import referral.ReferralViewModel

import results.PositiveOutcome

import screen.ScreenState

import screens.DirectionViewModel

import kotlin.math.roundToInt

/**
 * value is the object captured when the instance is created. Any lambdaNumber outside 0 to 7 falls
 * through to the collector branch.
 */
class StateUpdateLambda(val value: Any?, val lambdaNumber: Int) : (Any?) -> Any? {

    override fun invoke(
        argument: Any?,
    ): Any? {
        when (lambdaNumber) {
            0 -> {
                val viewModel = value as AudioSessionViewModel
                // The cast result is unused; it only checks that the argument is a Long. isSeeking
                // is cleared first, and then seekTo gets the currentPosition already held in
                // state, with false as its second argument.
                argument as Long
                viewModel.state.value = viewModel.state.value.copy(isSeeking = false)
                viewModel.seekTo(viewModel.state.value.currentPosition, false)
                return Unit
            }

            1 -> {
                val viewModel = value as ReferralViewModel
                val checked = argument as Boolean
                viewModel.sendEvent(ReferralTypeToggled(ReferralType.FAMILY_INVITATION, checked))
                return Unit
            }

            2 -> {
                val outcome = value as Outcome
                val state = argument as ScreenState
                // Loading stops in both cases. A PositiveOutcome shows PrimaryContent, and any
                // other outcome also sets isError and shows SecondaryContent.
                return if (outcome is PositiveOutcome) {
                    state.copy(isLoading = false, content = PrimaryContent)
                } else {
                    state.copy(isLoading = false, isError = true, content = SecondaryContent)
                }
            }

            3 -> {
                val viewModel = value as DirectionViewModel
                val direction = argument as Direction
                viewModel.navigate(direction)
                return Unit
            }

            4 -> {
                val viewModel = value as CounterViewModel
                val state = argument as CounterState
                // The count comes from the view model's current state, not from the passed state.
                // For example, a stored attemptCount of 2 puts 3 into a copy of whatever state was
                // passed.
                return state.copy(attemptCount = viewModel.state.value.attemptCount + 1)
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val offset = value as State<Float>
                // Only the vertical axis moves: a state value of 12.6 rounds to an offset of (0,
                // 13), and a NaN value makes roundToInt throw.
                return IntOffset(0, offset.value.roundToInt())
            }

            6 -> {
                val viewModel = value as ContactSupportViewModel
                val country = argument as Country
                // Picking a country also closes the picker, in the same state assignment.
                viewModel.state.value =
                    viewModel.state.value.copy(showCountryPicker = false, selectedCountry = country)
                return Unit
            }

            7 -> {
                val list = value as List<*>
                val receiver = argument as SemanticsPropertyReceiver
                receiver[L1.p_2.x] = list
                return Unit
            }

            else -> {
                // A non-String argument fails the cast before anything is added to the collector's
                // e list.
                val collector = value as o6.e_2.a_2
                collector.e.add(argument as String)
                return Unit
            }
        }
    }
}
