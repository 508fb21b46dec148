package app.storage.gosession

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.callbacks2.DatabaseActionLambda
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import app.dispatch2.DispatchFunction1
import kotlinx.coroutines.flow.Flow
import app.textfield.semantics.GoSessionInsertLambda
import app.sessions.ExerciseQueryFunction
import app.sessions.SessionQueryFunction

/**
 * Writes go through performSuspending, while reads are flows built by createFlow over named
 * tables.
 */
class GoSessionDao_Impl(__db: Database_Impl) : GoSessionDao {
    val __db: RoomDatabase = __db

    /**
     * Insert adapters are created once per DAO and then reused.
     */
    val __insertAdapterOfGoSessionEntity: SessionInsertionAdapter = SessionInsertionAdapter(this)

    val __insertAdapterOfGoSessionExerciseEntity: SessionExerciseInsertionAdapter =
        SessionExerciseInsertionAdapter(this)

    override suspend fun insertSession(session: GoSessionEntity) {
        // false and true mean this is a write, run inside a transaction.
        performSuspending(__db, false, true, GoSessionInsertLambda(2, this, session))
    }

    override suspend fun insertExercise(exercise: GoSessionExerciseEntity) {
        performSuspending(__db, false, true, DatabaseActionLambda(5, this, exercise))
    }

    override suspend fun deleteAll() {
        performSuspending(__db, false, true, SessionQueryFunction(3))
    }

    override fun observeSessions(): Flow<List<GoSessionEntity>> {
        // The flow re-runs its query each time the go_session table changes, outside a
        // transaction.
        return createFlow(__db, false, arrayOf("go_session"), DispatchFunction1(this))
    }

    override fun observeExercises(): Flow<List<GoSessionExerciseEntity>> {
        return createFlow(__db, false, arrayOf("go_session_exercise"), ExerciseQueryFunction(this))
    }
}
