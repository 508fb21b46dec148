/*
 * Picks its update by workType: 0 copies the preparation UI state, and any other value runs a SQL
 * update on the connection passed as c and returns Unit.
 */
package app.workout.preparation

import androidx.sqlite.SQLiteConnection

class WorkoutUpdateAction(
    private val sessionId: Int,
    private val workType: Int,
    private val preparationViewModel: Any,
) : Function1<Any?, Any> {
    override fun invoke(c: Any?): Any {
        when (workType) {
            0 -> {
                val oldState = c as WorkoutPreparationUiState
                // Only the first equipment entry is used, so an empty list throws
                // IndexOutOfBoundsException.
                return oldState.copy(
                    equipmentPrefix = sessionId,
                    equipmentString = (preparationViewModel as WorkoutPreparationViewModel).state.value.equipment[0],
                )

            }

            else -> {
                val connection = (c as SQLiteConnection).prepare("UPDATE move_workout_session SET exerciseCount=? WHERE id=?")
                try {
                    // sessionId goes into exerciseCount, and the string passed as
                    // preparationViewModel selects the row by id.
                    connection.bindLong(1, sessionId.toLong())
                    connection.bindText(2, preparationViewModel as String)
                    connection.step()
                    return Unit
                } finally {
                    connection.close()
                }
            }

        }
    }

}
