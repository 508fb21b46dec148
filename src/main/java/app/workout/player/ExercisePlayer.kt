/*
 * Defines an exercise player whose state is exposed as mutable state flows that callers can both
 * observe and write. It also offers controls to pause, resume, advance to the next exercise and
 * release. reset does nothing unless an implementation overrides it.
 */
package app.workout.player

import app.model3.Exercise2
import com.talratix.guarda.workout.logic.ExerciseState
import kotlinx.coroutines.flow.MutableStateFlow

interface ExercisePlayer {
    val currentIndex: MutableStateFlow<Int>
    val exerciseState: MutableStateFlow<ExerciseState?>
    val repsDone: MutableStateFlow<Int>
    val exerciseName: MutableStateFlow<String>
    val pendingExercise: MutableStateFlow<Exercise2?>
    val elapsedSeconds: MutableStateFlow<Int>
    val isRunning: MutableStateFlow<Boolean>
    val isFinished: MutableStateFlow<Boolean>
    val lastPauseMillis: MutableStateFlow<Long>
    val isMuted: MutableStateFlow<Boolean>
    val remainingMillis: MutableStateFlow<Long>
    val elapsedMillis: MutableStateFlow<Long>

    fun pause()

    fun release()

    fun resume()

    fun moveToNext()

    fun reset() {}
}
