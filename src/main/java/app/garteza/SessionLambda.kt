/*
 * Wraps twelve small actions behind one zero-argument function, chosen by `index` when `invoke`
 * runs. Each branch casts `receiver` to the one type it expects, then either acts on it or
 * computes a value from it. Branch 1 is the largest. It builds a diagnostic text from an
 * `AutoPauseProcessor` log, and what that text holds depends on the processor's current state. The
 * other branches forward a single call, read a value or show a message, and return its result or
 * `Unit`.
 */
package app.garteza

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import app.booking.slot.AvailableSlot
import app.home.viewmodel.HomeViewModel
import app.navigation3.getObject
import app.preferences2.MemberPreferences
import app.ui.auth.MFASetupViewModel
import chat.ui2.ChatState
import com.talratix.guarda.R
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import kotlin.reflect.KFunction1
import pt.pelranor.algorithmsvision.autopause.AutoPauseLog
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.autopause.BodyMeasurement
import pt.pelranor.algorithmsvision.exercise.execution.OverRomExecution

/**
 * Several branches cast to generic types such as `KFunction1`, `State<Boolean>` and `Function0`,
 * whose type arguments cannot be checked at runtime, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
class SessionLambda(
    val receiver: Any?,
    val index: Int
) : Function0<Any?> {

    /**
     * If `receiver` is not the type its branch expects, the `as` cast throws `ClassCastException`.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Sends `LeaveSession` through the stored function reference and returns its `Unit`.
            0 -> {
                (receiver as KFunction1<GarteZaAction, Unit>)(GarteZaAction.LeaveSession)
            }
            // Reads `log` and `state` once, so every piece of text below describes the same
            // snapshot.
            1 -> {
                val processor = receiver as AutoPauseProcessor
                val log = processor.log
                val state = processor.state
                if (state == AutoPauseProcessor.State.OUT_OF_FRAME) {
                    // An out-of-frame state reports only the horizontal average and returns at
                    // once.
                    return "centering: " + AutoPauseLog.roundTo(log.averageX, 4)
                }
                if (state == AutoPauseProcessor.State.NON_COMPLIANT_SKELETON_SIZE) {
                    val skeletonSize = AutoPauseLog.roundTo(log.skeletonSize, 4)
                    // A measurement missing from the map falls back to `0f`, so it prints as a
                    // rounded zero instead of failing.
                    val chestLength = AutoPauseLog.roundTo(log.measurements[BodyMeasurement.CHEST_LENGTH] ?: 0f, 4).toString()
                    val legLength = AutoPauseLog.roundTo(log.measurements[BodyMeasurement.LEG_LENGTH] ?: 0f, 4).toString()
                    return "skeleton size: $skeletonSize chestLength: $chestLength legLength: $legLength"
                }
                var trunkElevation = ""
                if (state == AutoPauseProcessor.State.MOVING) {
                    var movementsStr = "movement: "
                    // Each distance is followed by a space, and the measurement text starts with
                    // another space. With two distances, for example, the result reads "movement:
                    // a b  trunkElevation: …" with a double space.
                    for (value in log.movementDistances) {
                        movementsStr += "${AutoPauseLog.roundTo(value, 4)} "
                    }
                    // Trunk angles are rounded with 2, while the spans below are rounded with 4.
                    val elevation = AutoPauseLog.roundTo(log.measurements[BodyMeasurement.TRUNK_ELEVATION] ?: 0f, 2)
                    val rotation = AutoPauseLog.roundTo(log.measurements[BodyMeasurement.TRUNK_ROTATION] ?: 0f, 2).toString()
                    val eyeSpan = AutoPauseLog.roundTo(log.measurements[BodyMeasurement.EYE_DISTANCE] ?: 0f, 4).toString()
                    val shoulderSpan = AutoPauseLog.roundTo(log.measurements[BodyMeasurement.SHOULDER_SPAN] ?: 0f, 4).toString()
                    val hipSpan = AutoPauseLog.roundTo(log.measurements[BodyMeasurement.HIP_SPAN] ?: 0f, 4).toString()
                    movementsStr += " trunkElevation: $elevation trunkRotation: $rotation eyeSpan: $eyeSpan shoulderSpan: $shoulderSpan hipSpan: $hipSpan"
                    trunkElevation = movementsStr
                } else {
                    if (state == AutoPauseProcessor.State.INTERACTING) {
                        // Here the eye span comes from the log's `eyeDistance` field, not from the
                        // `EYE_DISTANCE` map entry used when moving.
                        val eyeSpan = AutoPauseLog.roundTo(log.eyeDistance, 4).toString()
                        trunkElevation = "interaction: $eyeSpan"
                    } else {
                        if (state == AutoPauseProcessor.State.FACING_AWAY_FROM_CAMERA) {
                            val trunkRotation = AutoPauseLog.roundTo(log.measurements[BodyMeasurement.TRUNK_ROTATION] ?: 0f, 2).toString()
                            trunkElevation = "trunkRotation: $trunkRotation"
                        }
                    }
                }
                // Any state not matched above leaves this as the empty string.
                trunkElevation
            }
            2 -> {
                (receiver as ChatState).showInputOptions.value = false
            }
            3 -> {
                (receiver as LazyListState).i.b()
            }
            // Returns true only while the execution is neither completed nor stopped.
            4 -> {
                val exec = receiver as OverRomExecution
                (exec.isCompleted() || exec.isStopped).not()
            }
            // Clears the member-invitation flag and resets first launch before the success message
            // is shown, then returns `Unit` explicitly.
            5 -> {
                val viewModel = receiver as HomeViewModel
                viewModel.updateEvsaBex(ReferralType.MEMBER_INVITATION, false)
                viewModel.setFirstLaunchDone(false)
                viewModel.homeViewState.showMessage(R.string.referral_addtostats_update_success, true)
                Unit
            }
            // Returns the state's current Boolean.
            6 -> {
                (receiver as State<Boolean>).value
            }
            // A null receiver is allowed: the call is skipped and `Unit` is returned either way.
            7 -> {
                (receiver as Function0<Unit>?)?.invoke()
                Unit
            }
            // Returns whatever the handle holds under the "selectedSlot" key, read as an
            // `AvailableSlot`.
            8 -> {
                getObject(receiver as SavedStateHandle, "selectedSlot", AvailableSlot::class.java)
            }
            9 -> {
                (receiver as MemberPreferences).clearCysaRex()
            }
            10 -> {
                (receiver as N6.b_2).a()
            }
            else -> {
                (receiver as MFASetupViewModel).onBackAction()
                Unit
            }
        }
    }
}
