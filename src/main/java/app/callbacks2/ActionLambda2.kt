/*
 * Wraps nine different one-argument callbacks in one function class. The constructor captures a
 * target and a case index. Each call to invoke casts the target and the argument to the types that
 * case expects, then runs that branch. The only state is the two captured fields, so a caseIndex
 * paired with a target of the wrong type fails at the cast with ClassCastException. Every index
 * above 7 falls through to the question-answer branch.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import C0.O0_2
import app.session.event.SessionEventWindow
import app.navigation12.BaseStateViewModel
import nordalix.NordaLixUiState
import nordalix.NordaLixViewModel
import app.config.FeatureFlags
import app.gamestate.calc.Metric
import linearequation.Statistics
import app.motion.handlers.MotionDispatcherBridge
import app.clinical.form.ErrorType2
import app.clinical.form.FormAnswer
import app.clinical.form.Question
import app.records.SessionRecordReader
import app.routes.PopUpRoute
import app.workout.whiteboard.ClassWorkoutViewModel
import app.workout.whiteboard.WorkoutTimerHolder
import com.talratix.guarda.member.app.unified.lib.session.SessionEventRecord
import editprofile.EditProfileUiState
import editprofile.EditProfileViewModel
import pt.pelranor.algorithmsvision.log.Logger

/** Single-argument callbacks; [caseIndex] selects which one runs. */
class ActionLambda2(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val state = this.target as O0_2
                val value = o as Boolean
                state.q.value = value
                return Unit
            }
            1 -> {
                val metricName = this.target as String
                val window = o as SessionEventWindow
                // Reads every record in the window's events and keeps its order value, then takes
                // the 0.05 percentile of that list. The result becomes the value of a Metric named
                // by the captured string.
                val list = SessionRecordReader.readRecords(window.events).map { record: SessionEventRecord -> record.order }
                val value = Statistics.percentile(list, 0.05)
                return Metric(metricName, "v1", null, value, null, 20)
            }
            2 -> {
                val viewModel: BaseStateViewModel = this.target as NordaLixViewModel
                val value = o as Boolean
                // Builds a new NordaLixUiState from the current one and the incoming Boolean, then
                // stores it back into the delegate's MutableState. It assigns a new object instead
                // of changing the old one, which is what lets readers of that state see the
                // update.
                val stateHolder = viewModel.stateDelegate
                (stateHolder.value as MutableState<Any?>).value = NordaLixUiState.copyWithDefaults(
                    (stateHolder.value as MutableState<*>).value as NordaLixUiState, value, null, 0L,
                    0L, 0, 0, null, null, null, null, false, 0, 0.0f, null, 16382)
                return Unit
            }
            3 -> {
                val viewModel = this.target as ClassWorkoutViewModel
                // Does nothing unless the timer-cancel feature flag is on. When it is on, the
                // steps run in this order: cancel the shared timer held in WorkoutTimerHolder
                // (skipped when it is null), mark the view model's timer inactive, and signal
                // timerStopped with true.
                if (viewModel.featureFlags.timerCancelFlag.getValue(FeatureFlags.delegatedProperties[78])) {
                    val timer = WorkoutTimerHolder.timer
                    timer?.cancel()
                    viewModel.setTimerActive(false)
                    viewModel.timerStopped.c(true)
                }
                return Unit
            }
            4 -> {
                val viewModel = this.target as EditProfileViewModel
                // Returns the new state instead of storing it. The caller passes in the current
                // EditProfileUiState and gets back a copy that also carries the extra-option
                // flag's value as read at this moment.
                return EditProfileUiState.copyWithDefaults(o as EditProfileUiState, false, false, 0, false, null, null, null, null, null, null, null,
                    null, null, false, false, false, false, false, 0, false, false, null, false,
                    viewModel.featureFlags.extraOptionFlag.getValue(FeatureFlags.delegatedProperties[107]), 16777214)
            }
            5 -> {
                val lambda = this.target as (Any?) -> Any?
                val scope = o as l0.b_2<*, *>
                // Unwraps the scope argument with e() and forwards the result to the captured
                // callback. Whatever the callback returns is dropped, and this case always returns
                // Unit.
                lambda.invoke(scope.e())
                return Unit
            }
            6 -> {
                val bridge = this.target as MotionDispatcherBridge
                val lock = bridge.lock
                // Holds the bridge's lock only around the log call. The finally block releases the
                // lock even if logging throws. This case always returns null.
                lock.lock()
                try {
                    Logger.instance.i("MotionDispatcherBridge", "IsFramingPausedQuery: framingManager not initialized")
                } finally {
                    lock.unlock()
                }
                return null
            }
            7 -> {
                // Pops the back stack up to the captured route
                val route = this.target as PopUpRoute
                val builder = o as i5.M_2
                // Sets the captured route on the builder before the remaining fields are set. Its
                // f and g then end up with the a and b values of a newly built i5.V_2.
                builder.i = route
                builder.d = -1
                builder.f = false
                val popUpToBuilder = i5.V_2()
                builder.f = popUpToBuilder.a
                builder.g = popUpToBuilder.b
                return Unit
            }
            else -> {
                // Handles every index not matched above. It returns a copy of the incoming
                // question that carries the captured answer and error code 0.
                val answer = this.target as FormAnswer
                val question = o as Question
                return Question.copyWithDefaults(question, null, answer, false, false, ErrorType2.Code(0), 519903)
            }
        }
    }
}
