package sessionresult

import app.storage.gosession.GoSessionDao
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import kotlinx.coroutines.flow.first

/** The session's exercises as the database keeps them. */
class SessionRepository(private val goSessionDao: GoSessionDao) {

    /** The stored exercises with the given exercise ids, in the order of [exerciseIds]. */
    suspend fun getExercises(exerciseIds: List<Int>): List<GoSessionExerciseEntity> {
        val stored = goSessionDao.observeExercises().first()
        return exerciseIds.mapNotNull { id -> stored.firstOrNull { it.exerciseId == id } }
    }
}
