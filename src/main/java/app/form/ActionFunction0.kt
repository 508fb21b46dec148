/*
 * Wraps one of several unrelated deferred actions as a no-argument function. The constructor
 * stores a receiver and a case index, and invoke casts the receiver to the type that case expects
 * and runs only that branch. Side-effect branches return Unit, and the others return a message, a
 * DAO, a Bundle, a parsed link or a value built from the receiver. A receiver of the wrong type
 * fails with ClassCastException when invoke runs, not at construction.
 */
package app.form

import android.os.Bundle
import app.article.ArticleFragment
import app.band.BandCommands
import app.band.BandManager
import app.form.model.Question
import app.home.BaseHomeViewModel
import app.home.HomeUiState
import app.home.HomeViewModel
import app.link.LinkParser
import app.logs.LogMessageFunction0
import app.notification.NotificationViewModel
import app.session.SessionViewModel
import app.sheet.PermissionsSheetViewModel
import app.tasks.SessionTask
import com.talratix.guarda.storage.database.Database_Impl
import pt.pelranor.algorithmsvision.eventmanager.StartVisualCueEvent
import pt.pelranor.algorithmsvision.exercise.machine.IsometricStateMachine
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.utils.SynchronousTimer

/**
 * receiver is typed Any? so one class can serve every branch, and any caseIndex outside 0 to 12
 * falls to the ArticleFragment branch.
 */
class ActionFunction0(
    val receiver: Any?,
    val caseIndex: Int
): kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0->{
                receiver as Question.LinearScale
                TJ.u_2.h0(null)
                throw NullPointerException()
            }
            1->{
                return (receiver as androidx.compose.foundation.text.selection.i0_2).b()
            }
            2->{
                (receiver as NotificationViewModel).onPermissionResult("unknown")
                return Unit
            }
            3->{
                // Nothing is sent when the band manager has no device, and the branch still
                // returns Unit.
                val device = (receiver as BandManager).device
                if (device != null) {
                    // Only the first two of the 16 bytes are set here, and the array reaches
                    // device.c only after appendChecksum has run on it.
                    val command = ByteArray(16)
                    command[0] = -80
                    command[1] = -127
                    BandCommands.appendChecksum(command)
                    device.c(command)
                }
                return Unit
            }
            4->{
                (receiver as PermissionsSheetViewModel).bottomSheetPermissionsStateList.value = null
                return Unit
            }
            5->{
                val sessionViewModel = receiver as SessionViewModel
                sessionViewModel.launchTask(SessionTask(sessionViewModel, false, 1))
                return Unit
            }
            6->{
                receiver as IsometricStateMachine
                // A missing hold timer is reported the same way as reading an unset lateinit
                // property.
                val holdTimer: SynchronousTimer = receiver.holdTimer
                    ?: throw UninitializedPropertyAccessException("lateinit property holdTimer has not been initialized")
                // The repetition ends only when the hold time has run out and the repetition
                // tracker is not idle; otherwise nothing changes.
                if (holdTimer.expired && !receiver.repetitionTracker.isIdle()) {
                    Logger.instance.debug("IsometricStateMachine", LogMessageFunction0(2))
                    // Progress is set to 100 both in the field and through updateHoldProgress
                    // before endRepetition runs with MAX_HOLD.
                    receiver.holdProgress = 100f
                    receiver.updateHoldProgress(100f)
                    receiver.endRepetition(StateMachineExecution.EndOfRepetitionType.MAX_HOLD)
                }
                return Unit
            }
            7->{
                return ("Starting VisualCue not supported for visual cue type: " + (receiver as StartVisualCueEvent).cueType)
            }
            8->{
                return (Database_Impl.createWorkoutDao(receiver as Database_Impl))
            }
            9->{
                val valueClass = (receiver as e1.l_2).e
                if (valueClass != null) {
                    // valueClass.b fills the Bundle from A2.c_2.a(). An empty result counts as no
                    // data and yields null, as a null e does.
                    val deepLinkMap: Bundle = A2.c_2.a()
                    valueClass.b(deepLinkMap)
                    if (!deepLinkMap.isEmpty) {
                        return deepLinkMap
                    }
                }
                return null
            }
            10->{
                receiver as i5.x_2
                val origin = receiver.a
                return (i5.K_2(origin, receiver.b.s))
            }
            11->{
                val homeViewModel: BaseHomeViewModel = receiver as HomeViewModel
                // copy keeps every other HomeUiState field and clears only dialog, then the new
                // state replaces the old value.
                val updatedState = (homeViewModel.state.value as HomeUiState).copy(dialog = null)
                homeViewModel.state().value = updatedState
                return Unit
            }
            12->{
                return (i5.A_2(receiver as String,
                    null,
                    null))
            }
            else ->{
                // A null link short-circuits to null, and otherwise the result of LinkParser.parse
                // is returned.
                return (receiver as ArticleFragment)
                    .args.link
                    ?.let(LinkParser::parse)
            }
        }
    }
}
