package db.sessionexercise

import androidx.room.RoomDatabase
import app.callbacks2.ActionDispatcher
import app.callbacks2.MultiCaseLambda2
import androidx.room.util.performSuspending
import app.storage.dao2.MultiEntityInsertionAdapter
import gardenex.GardeNexDispatchLambda
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.exercises.SessionExerciseResultsEntity

internal class SessionExerciseResultsDaoImpl(
    db: Database_Impl,
) : SessionExerciseResultsDao {
    @JvmField
    val db: RoomDatabase = db

    @JvmField
    val insertionAdapterOfSessionExerciseResultsEntity: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(1)

    public override suspend fun markLokiMessagePlayed(exerciseOrder: Int) {
        // Writes here, in resetAll and in insertResult pass the same flag pair; deleteAll passes
        // the reverse pair.
        performSuspending(db, false, true, LokiMessagePlayedUpdate(exerciseOrder))
    }

    /**
     * The only call whose result reaches the caller; the other methods discard what
     * runWithConnection returns.
     */
    public override suspend fun deleteAll(): Any? = performSuspending(db, true, false, MultiCaseLambda2(10))

    public override suspend fun resetAll() {
        performSuspending(db, false, true, ActionDispatcher(0.toByte(), 7))
    }

    public override suspend fun insertResult(sessionExerciseResultsEntity: SessionExerciseResultsEntity) {
        performSuspending(db, false, true, GardeNexDispatchLambda(3, this, sessionExerciseResultsEntity))
    }
}
