/*
 * Bundles a dozen small callbacks behind one function type, with `variant` choosing the branch and
 * `captured` holding the single value each branch closes over. Reducer branches take an old UI
 * state as the argument and return a modified copy, while action branches cast the argument to an
 * input, cause a side effect and return Unit. Variant 11 is a query that reads the unsubmitted
 * exercise rows for one session, and the secondary constructor builds exactly that variant. The
 * captured value and the argument are cast without checks, so each variant must be built with
 * matching types.
 */
package move.home

import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import bottomsheet.BottomSheetState
import chat.ui.ChatUiState
import app.workout.whiteboard.ClassWorkoutUiState
import app.workout.whiteboard.ClassWorkoutViewModel
import com.talratix.guarda.game.ui.game.model.GameToastType
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity
import command.Command
import guarda.data.converters.Converters
import app.ui.textfields.EmailTextFieldState
import execution.ExecutionScope
import app.game.model.GameUiState
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.launch
import homesections.MoveHomeSectionsResult
import app.navigation18.ActivityNavigationObserver
import app.pincode.insertpin.InsertPinCodeViewModel
import app.navigation.routes2.NavHostContentLambda
import app.navigation.routes2.NavHostScreenLambda
import sytenix.SyteNixAvailabilityResponse
import app.report.weekly.SyteNixAvailability
import workoutsession.WorkoutSessionDaoImpl

/**
 * Variants 0 through 11 have explicit branches; any other value returns captured as a
 * ByteReadChannel and ignores the argument.
 */
class MoveHomeLambda(
    @JvmField val captured: Any?,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    // Query lambda for the unsubmitted exercises of a workout session.
    constructor(workoutSessionId: String, dao: WorkoutSessionDaoImpl) : this(workoutSessionId, 11)

    override fun invoke(argument: Any?): Any? {
        when (variant) {
            // Only badges are taken from the sections result, and a null badges section sets
            // badges to null.
            0 -> {
                val result = captured as MoveHomeSectionsResult
                val oldState = argument as MoveHomeUiState
                return oldState.copy(
                    badges = result.badgesSection?.badges,
                )
            }

            // The argument is ignored; the branch only collapses the captured sheet.
            1 -> {
                (captured as BottomSheetState).setExpanded(false)
                return Unit
            }

            2 -> {
                val text = captured as androidx.compose.ui.text.b_2
                val oldState = argument as ChatUiState
                return oldState.copy(formattedText = text)
            }

            // Returns null when there is no response, otherwise wraps its available flag.
            3 -> {
                val response = captured as SyteNixAvailabilityResponse?
                return response?.let {
                    SyteNixAvailability(it.available)
                }
            }

            4 -> {
                val textFieldState = captured as EmailTextFieldState
                val text = argument as String
                textFieldState.onTextChange(text)
                return Unit
            }

            // The new refreshCount comes from the view model's current state, not from oldState;
            // if the two differ, the result is still the view model's value plus one, for example
            // 4 becomes 5.
            5 -> {
                val viewModel = captured as ClassWorkoutViewModel
                val oldState = argument as ClassWorkoutUiState
                return oldState.copy(refreshCount = viewModel.state.value.refreshCount + 1)
            }

            // Registers two string-routed destinations, each with its own content lambda built
            // from the same navigator; navigation calls must use these exact route strings.
            6 -> {
                val navigator = captured as ActivityNavigationObserver
                val navGraphBuilder = argument as NavGraphBuilder
                val rotatePhoneContent = NavHostScreenLambda(navigator)
                navGraphBuilder.composable("sessionMediaRotatePhoneRoute") { entry ->
                    rotatePhoneContent(this, entry, currentComposer, 0)
                }
                val mediaContent = NavHostContentLambda(navigator)
                navGraphBuilder.composable("sessionMediaRoute") { entry ->
                    mediaContent(this, entry, currentComposer, 0)
                }
                return Unit
            }

            7 -> {
                val selection = captured as androidx.compose.foundation.text.selection.o
                val change = argument as androidx.compose.ui.input.pointer.y_2
                if (selection.c(change.c)) {
                    change.a()
                }
                return Unit
            }

            8 -> {
                // Each entered digit fills the next slot; after the fourth one the code is submitted.
                val viewModel = captured as InsertPinCodeViewModel
                val digit = argument as Int
                // currentDigitIndex selects which digit field receives the value; an index of 4 or
                // more matches no branch, so the digit is not stored, but the index still
                // increases.
                val index = viewModel.currentDigitIndex
                val lazyState = viewModel.lazyState
                when (index) {
                    0 -> lazyState.value.value = lazyState.value.value.copy(firstDigit = digit.toString())
                    1 -> lazyState.value.value = lazyState.value.value.copy(secondDigit = digit.toString())
                    2 -> lazyState.value.value = lazyState.value.value.copy(thirdDigit = digit.toString())
                    3 -> lazyState.value.value = lazyState.value.value.copy(fourthDigit = digit.toString())
                }
                // The index is incremented before the comparison, so the fourth digit (index 3
                // becoming 4) triggers the joining step; input is disabled and the four digits are
                // read from state into pinCode, for example 1, 9, 0 and 4 give "1904".
                if (++viewModel.currentDigitIndex >= 4) {
                    lazyState.value.value = lazyState.value.value.copy(isInputEnabled = false)
                    val state = viewModel.state
                    viewModel.pinCode =
                        "${state.value.firstDigit}${state.value.secondDigit}${state.value.thirdDigit}${state.value.fourthDigit}"
                    // Submission runs in viewModelScope, so it is cancelled if the view model is
                    // cleared before it finishes.
                    viewModel.viewModelScope.launch {
                        viewModel.submitPinCode()
                    }
                }
                return Unit
            }

            // Runs the captured command in the given scope and returns whatever execute returns.
            9 -> {
                val command = captured as Command
                val scope = argument as ExecutionScope
                return scope.execute(command)
            }

            10 -> {
                val toastType = captured as GameToastType
                val oldState = argument as GameUiState
                return oldState.copy(toastConfig = toastType.toToastConfig())
            }

            // Variant 11 reads each row of move_workout_session_exercise for the session whose
            // submitted column is 0; rows with a NULL in submitted do not match, because NULL=0 is
            // not true in SQL.
            11 -> {
                val workoutSessionId = captured as String
                val connection = argument as SQLiteConnection
                val statement = connection.prepare(
                    "\n                SELECT * \n                FROM move_workout_session_exercise \n                WHERE workoutSessionId=? \n                    AND submitted=0\n            ",
                )
                // Column indexes are looked up by name before stepping, so a missing column throws
                // before any row is read; the finally block closes the statement on success and on
                // any exception.
                try {
                    // SQLite parameter indexes start at 1.
                    statement.bindText(1, workoutSessionId)
                    val workoutSessionIdIndex = getColumnIndexOrThrow(statement, "workoutSessionId")
                    val exerciseIdIndex = getColumnIndexOrThrow(statement, "exerciseId")
                    val exerciseOrderIndex = getColumnIndexOrThrow(statement, "exerciseOrder")
                    val startAtIndex = getColumnIndexOrThrow(statement, "startAt")
                    val endedAtIndex = getColumnIndexOrThrow(statement, "endedAt")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val skippedIndex = getColumnIndexOrThrow(statement, "skipped")
                    val submittedIndex = getColumnIndexOrThrow(statement, "submitted")
                    val result = ArrayList<WorkoutSessionExerciseEntity>()
                    while (statement.step()) {
                        val sessionId = statement.getText(workoutSessionIdIndex)
                        val exerciseId = statement.getText(exerciseIdIndex)
                        // Integer columns are read as Long and narrowed to Int, and booleans are
                        // stored as integers in which any nonzero value means true.
                        val exerciseOrder = statement.getLong(exerciseOrderIndex).toInt()
                        // startAt is required: a NULL column, or a value the converter maps to
                        // null, throws IllegalStateException and ends the whole query, while
                        // endedAt may stay null.
                        val startAt = Converters.fromTimestamp(
                            if (statement.isNull(startAtIndex)) null else statement.getLong(startAtIndex),
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val endedAt = Converters.fromTimestamp(
                            if (statement.isNull(endedAtIndex)) null else statement.getLong(endedAtIndex),
                        )
                        val duration = statement.getLong(durationIndex).toInt()
                        val skipped = statement.getLong(skippedIndex).toInt() != 0
                        // submitted is kept nullable, but the WHERE clause returns only rows where
                        // it is 0, so each returned entity has submitted set to false.
                        val submittedValue =
                            if (statement.isNull(submittedIndex)) null else statement.getLong(submittedIndex).toInt()
                        val submitted = submittedValue?.let { it != 0 }
                        result.add(
                            WorkoutSessionExerciseEntity(
                                sessionId,
                                exerciseId,
                                exerciseOrder,
                                startAt,
                                endedAt,
                                duration,
                                skipped,
                                submitted,
                            ),
                        )
                    }
                    // When no rows match, the result is an empty list.
                    return result
                } finally {
                    statement.close()
                }
            }

            else -> {
                // The argument is ignored and the captured value is returned as it is.
                return captured as ByteReadChannel
            }
        }
    }
}
