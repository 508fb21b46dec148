/*
 * Renders the Move screen by collecting several sources as Compose state: the player view model's
 * flows, the star system controller's workout state, a session's stored count and the wearable
 * connection. renderProgress feeds set progress, renderControls feeds the rest screen with stop
 * actions, and renderContent feeds the exercise player. Most values reach the child composables as
 * lambdas, so each State is read where the lambda runs rather than when the lambda is built.
 */
package workout.move.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.exercise.player.ExercisePlayerContent
import app.flow.wrapFlow
import app.workout.player.ExercisePlayerImpl
import app.workout.session.SessionCountFlow
import app.whiteboard.StarSystemController
import app.workout3.SetProgress
import app.workout3.WorkoutRestContent
import miritec.LocalMiriTecInfoUseCase
import wear.WearableConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.talratix.guarda.wearable.common.ConnectionState

/**
 * Compose implementation of [MoveContent].
 */
class MoveContentView(
    private val viewModel: ExercisePlayerImpl,
    private val repository: LocalMiriTecInfoUseCase,
    private val starSystemController: StarSystemController,
    private val sessionId: String,
    private val wear: WearableConnection
) : MoveContent {

    /**
     * Flow mapper that converts an int to a display string, "-" for values of zero or less.
     */
    private class CountFlow(private val upstream: Flow<Int>) : Flow<String> {
        /**
         * Collects upstream inside the caller's collect, so values arrive in order and exactly one
         * string is emitted per upstream value. For example, 72 becomes "72" and -1 becomes "-".
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect { heartRate ->
                collector.emit(
                    if (heartRate <= 0) {
                        "-"
                    } else {
                        heartRate.toString()
                    }
                )
            }
        }
    }

    @Composable
    override fun renderProgress() {
        // The workout state supplies both the calculateTotal result and the segment list, so the
        // total and the segments always come from the same emission.
        val workout by starSystemController.stateFlow.collectAsState()
        val currentIndex by viewModel.currentIndex.collectAsState()
        val repsDone by viewModel.repsDone.collectAsState()

        SetProgress(
            totalReps = workout.calculateTotal(),
            segments = workout.segments,
            currentIndex = currentIndex,
            repsDone = repsDone
        )
    }

    @Composable
    override fun renderControls() {
        val currentIndex by viewModel.currentIndex.collectAsState()
        val restDurationMillis by viewModel.restDurationMillis.collectAsState()

        // viewModel::stop calls stop with its default arguments, and only the complete button
        // passes complete = true.
        WorkoutRestContent(
            onStopClick = viewModel::stop,
            onCompleteClick = { viewModel.stop(complete = true) },
            currentRestDuration = { restDurationMillis },
            currentIndex = { currentIndex },
            onModifyRest = null,
            onModifyReps = null,
            onSkip = null,
        )
    }

    @Composable
    override fun renderContent() {
        // remember keeps one flow instance across recompositions, and DISCONNECTED is shown until
        // the connection emits.
        val bleStatus by remember { wear.connectionState }.collectAsState(ConnectionState.DISCONNECTED)
        val displayHeartRate by remember {
            // The chain is built once: observeSession(sessionId) is wrapped by SessionCountFlow
            // and then wrapFlow, and CountFlow turns it into text. The "-" initial value matches
            // CountFlow's placeholder until the first value arrives.
            CountFlow(wrapFlow(SessionCountFlow(repository.dao.observeSession(sessionId))))
        }.collectAsState("-")
        var showAppSignatureMismatchDialog by remember { mutableStateOf(true) }
        val workout by remember { starSystemController.stateFlow }.collectAsState()

        // The Unit key runs this once when renderContent enters composition, replacing the initial
        // true with whatever wear.unpair() returns.
        LaunchedEffect(Unit) {
            showAppSignatureMismatchDialog = wear.unpair()
        }

        val exerciseState by viewModel.exerciseState.collectAsState()
        val currentExercise by viewModel.currentExercise.collectAsState()
        val isRunning by viewModel.isRunning.collectAsState()
        val playDurationMillis by viewModel.playDurationMillis.collectAsState()

        // getCurrentExerciseNameInitial returns the first length characters of the exercise name,
        // so "Squat" with 2 gives "Sq". It returns "" when there is no exercise or no name.
        // isWatchConnected is true only when the flag set from unpair is still true and the
        // connection state is anything but DISCONNECTED.
        ExercisePlayerContent(
            slideUp = true,
            getCurrentExerciseNameInitial = { length: Int -> currentExercise?.displayName?.take(length) ?: "" },
            shouldResume = { isRunning },
            currentExercise = { currentExercise },
            exerciseState = { exerciseState },
            hasCurrentExercise = { currentExercise != null },
            currentTimerDuration = { playDurationMillis },
            isWatchConnected = { showAppSignatureMismatchDialog && bleStatus != ConnectionState.DISCONNECTED },
            onDiscardClick = viewModel::stop,
            currentExerciseName = { currentExercise?.displayName ?: "" },
            onCompleteClick = {},
            heartRateSingleRead = { displayHeartRate },
            workout = { workout },
            onSuccessfullyCompleteExCount = { workout.calculateTotalOfSegment() },
        )
    }
}
