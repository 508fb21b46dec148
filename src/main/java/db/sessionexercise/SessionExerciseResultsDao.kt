/*
 * Declares the suspending operations on stored session exercise results, which
 * SessionExerciseResultsDaoImpl implements over Room.
 */
package db.sessionexercise

import com.talratix.guarda.storage.database.tables.exercises.SessionExerciseResultsEntity

interface SessionExerciseResultsDao {
    suspend fun markLokiMessagePlayed(exerciseOrder: Int)

    suspend fun insertResult(sessionExerciseResultsEntity: SessionExerciseResultsEntity)

    suspend fun deleteAll(): Any?

    suspend fun resetAll()
}
