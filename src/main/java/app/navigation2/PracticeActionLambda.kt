/*
 * Holds the one-argument callbacks used by screens and a DAO, each chosen by kind. Branch 0 turns
 * a ConnectionChangeState into practice actions on a PracticeViewModel, reading its uiState and
 * timer on each call. Branch 1 checks a string's length before passing it on, and branch 2
 * forwards a sheet result. Branch 3 is a reducer that returns a new DemographicsUiState, and the
 * rest reads into a list through a DAO's database.
 */
package app.navigation2

import androidx.sqlite.SQLiteConnection
import bottomsheet.BottomSheetState
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.bloom.practice.ui.model.PracticeStep
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import com.talratix.guarda.session.logging.sessiondata.events.ConnectionType
import app.fenritix.FenriTixDaoImpl
import demographics.DemographicsInfoUi
import demographics.DemographicsUiState
import kotlin.jvm.internal.Intrinsics
import app.lifecycle.PermissionsState
import practice.ui.PracticeViewModel
import practice.ui2.PracticeUiState
import practicetimer.PracticeTimer
import sheetresult.SheetResult

/**
 * Compiled one-argument lambdas; [kind] selects the body and how [receiver] and [captured] are used.
 */
class PracticeActionLambda(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?,
) : (Any?) -> Any? {

    /**
     * receiver and captured are cast per branch; only branch 3 returns a value, and every other
     * branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val practiceViewModel = receiver as PracticeViewModel
                val uiState = practiceViewModel.uiState
                val timer = practiceViewModel.timer
                val permissionsState = captured as PermissionsState
                val state = value as ConnectionChangeState
                Intrinsics.checkNotNullParameter(state, "state")
                when (state) {
                    // A connect only matters after a loss: in CONNECTION_LOST the timer resumes,
                    // the reconnection is logged and the step resumes, except DOT_INTRODUCTION,
                    // which restarts; in any other state nothing happens.
                    ConnectionChangeState.CONNECTED ->
                        if (uiState.value.practiceState == PracticeState.CONNECTION_LOST) {
                            timer.resume()
                            practiceViewModel.logConnection(ConnectionType.RECONNECTION.value)
                            val step = uiState.value.practiceStep
                            when (step) {
                                PracticeStep.DOT_INTRODUCTION -> practiceViewModel.restartDotIntroduction()
                                else -> practiceViewModel.resumeStep(uiState.value.practiceStep, true)
                            }
                        }

                    // The running animation and practice jobs are cancelled and the loss is
                    // tracked before the code decides between ending and pausing.
                    ConnectionChangeState.DISCONNECTED -> {
                        val isRequestingPermissions = permissionsState.isRequestingPermissions
                        practiceViewModel.animationJob?.cancel(null)
                        practiceViewModel.practiceJob?.cancel(null)
                        practiceViewModel.trackDisconnection("practice")
                        // Remaining time at or below the threshold ends the session with a
                        // connection error. For example, remaining 5 with threshold 10 ends it,
                        // while remaining 30 marks the practice CONNECTION_LOST instead.
                        if (timer.remaining() <= practiceViewModel.timerConfig.threshold()) {
                            practiceViewModel.navigateTo(SessionDestinations.connectionError)
                            practiceViewModel.endSession()
                        } else {
                            val current = uiState.value
                            val lostState = PracticeState.CONNECTION_LOST
                            // The copied state keeps the current progress animation only when
                            // keepProgress is set; otherwise it is RESET.
                            practiceViewModel.updateState(
                                PracticeUiState.copy(
                                    current, null,
                                    if (uiState.value.keepProgress) uiState.value.progressAnimationState
                                    else ProgressAnimationState.RESET,
                                    null, null, null, lostState, false, null, 443,
                                ),
                            )
                            // Runs in order: pause, then PracticeTimer.start, then
                            // onConnectionLost with the permission flag read at the top.
                            timer.pause("practice")
                            PracticeTimer.start(timer)
                            practiceViewModel.onConnectionLost(isRequestingPermissions)
                        }
                    }

                    // Both timeout kinds report a reconnection timeout.
                    ConnectionChangeState.TIMED_OUT,
                    ConnectionChangeState.TIMED_OUT_NO_DATA ->
                        practiceViewModel.onConnectionTimeout(ConnectionType.RECONNECTION)

                    // The other three states leave the practice unchanged.
                    ConnectionChangeState.IDLE,
                    ConnectionChangeState.CONNECTED_CHECKING_DATA,
                    ConnectionChangeState.CONNECTED_DATA_CHECKED -> Unit
                }
                Unit
            }

            // Strings of up to 10 characters go to the receiver callback; a longer string hides
            // the bottom sheet instead and does not call it.
            1 -> {
                val onSuccess = receiver as (String) -> Any?
                val bottomSheetState = captured as BottomSheetState
                val lastFour = value as String
                Intrinsics.checkNotNullParameter(lastFour, "it")
                if (lastFour.length <= 10) {
                    onSuccess.invoke(lastFour)
                } else {
                    bottomSheetState.hide(false)
                }
                Unit
            }

            // Forwards the captured sheet id and the incoming result, either of which may be null,
            // to the two-argument receiver.
            2 -> {
                (receiver as Function2<Any?, Any?, Any?>).invoke(captured as BottomSheetIds?, value as SheetResult?)
                Unit
            }

            // Reducer for updateState: returns a copy of the incoming state whose info is a copy
            // of receiver carrying convertedText.
            3 -> {
                val updated = receiver as DemographicsInfoUi
                val convertedText = captured as String?
                val currentState = value as DemographicsUiState
                Intrinsics.checkNotNullParameter(currentState, "\$this\$updateState")
                DemographicsUiState.copy(
                    currentState, false, false, false, false, null,
                    DemographicsInfoUi.copy(
                        updated, null, null, null, null, null, convertedText, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 8388479,
                    ),
                    false, false, false, false, false, false, false, false, false, false, false, false, false, 524255,
                )
            }

            else -> {
                // The captured list is passed with the connection to collectReadings on the DAO's
                // database; the branch returns Unit whatever is read.
                val dao = receiver as FenriTixDaoImpl
                val list = captured as ArrayList<*>
                val connection = value as SQLiteConnection
                Intrinsics.checkNotNullParameter(connection, "_connection")
                dao.database.collectReadings(connection, list)
                Unit
            }
        }
    }
}
