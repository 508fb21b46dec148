/*
 * Holds three unrelated callbacks in one function object, which casts its three stored values and
 * its argument according to kind. Kind 0 reacts to a text field's focus change. Kind 1 returns a
 * demographics state rebuilt from a selector wheel's values. Any other kind logs and reports a
 * failed workout-session submission. Callers must pass exactly the types each branch casts to, or
 * invoke throws ClassCastException.
 */
package app.signup.healthcoverage

import androidx.compose.runtime.MutableState
import app.logging.logError
import app.measure.formatMeasurement
import app.measure.formatPair
import app.result.Outcome
import app.textfield.TextFieldValidationState
import app.util.orFalse
import app.workout5.SubmitWorkoutSessionUseCase
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import demographics.DemographicsInfoUi
import demographics.DemographicsUiState
import kotlin.jvm.internal.Ref

// One class for three callbacks; kind selects which one invoke runs.
class ScreenActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val validationState = first as TextFieldValidationState
                val wasFocused = second as MutableState<Boolean>
                val isFocused = third as MutableState<Boolean>
                val focused = arg as Boolean
                // Gaining focus calls onFocused. Losing focus while wasFocused is still false
                // returns early and leaves isFocused unchanged. Otherwise the field is validated
                // and isFocused is updated.
                when (focused) {
                    true -> validationState.onFocused()
                    false -> {
                        if (!wasFocused.value) {
                            return Unit
                        }
                        validationState.validate(true)
                    }
                }
                isFocused.value = focused
                return Unit
            }
            1 -> {
                val ids = first as SelectorWheelBottomSheetIds
                val info = second as DemographicsInfoUi
                val values = third as List<String>
                val state = arg as DemographicsUiState
                // The when has no else branch, so HEIGHT and WEIGHT cover every entry. Each
                // rebuilds its selector with values[2] as the chosen value, plus the full list and
                // its formatted text. For example, values ["150", "160", "170"] selects "170". A
                // list shorter than three entries throws an index error.
                return when (ids) {
                    SelectorWheelBottomSheetIds.HEIGHT -> {
                        val heightSelector = info.heightSelector
                        state.copy(
                            demographicsInfo = info.copy(
                                heightSelector = heightSelector.copy(false, values[2], values, formatMeasurement(values), 7),
                            ),
                        )
                    }
                    SelectorWheelBottomSheetIds.WEIGHT -> {
                        val weightSelector = info.weightSelector
                        state.copy(
                            demographicsInfo = info.copy(
                                weightSelector = weightSelector.copy(false, values[2], values, formatPair(values), 7),
                            ),
                        )
                    }
                }
            }
            else -> {
                val useCase = first as SubmitWorkoutSessionUseCase
                val sessionId = second as String
                val sessionRef = third as Ref.ObjectRef<WorkoutSessionEntity?>
                val failure = arg as Outcome.Failure
                // The failure is logged first, and the analytics call below then gets the same
                // failure as text.
                useCase.logger().logError("error trying to submit workout session: $sessionId - $failure")
                val analytics = useCase.analytics
                val session = sessionRef.element
                val workoutId = session?.workoutId
                // Flags are checked in order: demo, then favorite, then an origin of "low_touch".
                // A session that is both demo and favorite reports "demo". A session matching none
                // reports "", and a missing session reports null.
                val workoutKind = if (session != null) {
                    if (session.isDemo) {
                        "demo"
                    } else if (session.isFavorite) {
                        "favorite"
                    } else if (session.origin == "low_touch") {
                        "low_touch"
                    } else {
                        ""
                    }
                } else {
                    null
                }
                // Each field is read through a null-safe call, so a null ref element gives null
                // ids. orFalse turns the missing completion flag into false.
                val currentSession = sessionRef.element
                val programId = currentSession?.programId
                val sessionType = currentSession?.sessionType
                val deviceId = currentSession?.deviceId
                val id = currentSession?.id
                val isCompleted = (currentSession?.isCompleted).orFalse()
                val isConnected = useCase.connectivity.isConnected()
                val latestSession = sessionRef.element
                val feedback = latestSession?.feedback
                // hasFeedback is true only for an existing session whose feedback contains a
                // non-whitespace character; empty or blank text counts as no feedback.
                val hasFeedback = latestSession != null && feedback != null && feedback.isNotBlank()
                analytics.trackSubmitError(
                    workoutId,
                    workoutKind,
                    programId,
                    sessionType,
                    deviceId,
                    id,
                    failure.toString(),
                    isCompleted,
                    isConnected,
                    hasFeedback,
                )
                // Like kind 0, this branch returns Unit; only kind 1 returns a new state.
                return Unit
            }
        }
    }
}
