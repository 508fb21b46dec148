/*
 * Read-only exercise status and elapsed time; isRunning holds only in the RUNNING state.
 */
package app.database.util

import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExerciseState

interface ExerciseStateSource {
    val exerciseState: ExerciseState?
    val elapsedMs: Long

    val isRunning: Boolean get() = exerciseState == ExerciseState.RUNNING
}
