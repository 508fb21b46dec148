package app.workout.session2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.assessment.card.WorkoutSessionStarQuery
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

class WorkoutSessionStarDaoImpl(
    __db: Database_Impl,
) : WorkoutSessionStarDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfWorkoutSessionStarEntity: EntityInsertAdapter<WorkoutSessionStarEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfWorkoutSessionStarEntity = WorkoutSessionStarInsertAdapter()
    }

    /**
     * Each call writes in its own transaction, and a conflicting row is replaced.
     */
    public override suspend fun insertSessionStar(sessionStar: WorkoutSessionStarEntity): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfWorkoutSessionStarEntity.insert(_connection, sessionStar)
    }

    /**
     * Read-only and outside a transaction. WorkoutSessionStarQuery runs the lookup for the given
     * session id.
     */
    public override suspend fun getSessionStar(sessionId: String): WorkoutSessionStarEntity? =
            performSuspending(__db, true, false, WorkoutSessionStarQuery(sessionId, 1))
}
