/*
 * Declares the storage operations for go sessions and their exercises: suspending inserts and a
 * bulk delete, plus Flows that re-emit whole-table contents.
 */
package app.storage.gosession

import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import kotlinx.coroutines.flow.Flow

interface GoSessionDao {
    suspend fun insertSession(session: GoSessionEntity)

    suspend fun insertExercise(exercise: GoSessionExerciseEntity)

    suspend fun deleteAll()

    fun observeSessions(): Flow<List<GoSessionEntity>>

    fun observeExercises(): Flow<List<GoSessionExerciseEntity>>
}
