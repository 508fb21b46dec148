/*
 * Holds one of two backend and store pairs, chosen by constructor: a trainer source with member
 * preferences, or a WorkDatabase_Impl with a store built from it. The overrides a and b cast to
 * the database pair. a runs a store call inside a transaction, and b returns the names linked to a
 * work spec id. invoke casts to the trainer pair and builds a flow that runs FetchTrainerJob,
 * wrapped in catchErrors.
 */
package trainer

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkName
import app.enrollment.ServiceCodeSource
import app.ext.catchErrors
import app.preferences2.MemberPreferences
import app.result.Result2
import app.trainer.model.Trainer
import work.unfinished.S_2
import k6.k_2
import k6.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTrainerUseCase : k_2 {
    val backend: Any
    val store: Any

    constructor(trainerRepository: ServiceCodeSource, appSharedPreferences: MemberPreferences) {
        backend = trainerRepository
        store = appSharedPreferences
    }

    constructor(database: WorkDatabase_Impl) {
        backend = database
        store = l_2(database)
    }

    override fun a(name: WorkName) {
        val database: RoomDatabase = backend as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        // The transaction is marked successful only if the store call returns, and endTransaction
        // always runs in finally.
        database.beginTransaction()
        try {
            (store as l_2).i(name)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun b(workSpecId: String): ArrayList<String> {
        val statement = RoomSQLiteQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1)
        statement.bindString(1, workSpecId)
        val database: RoomDatabase = backend as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        // The cursor and the statement are both released in finally, even if reading fails.
        val cursor: Cursor = DBUtil.query(database, statement, false, null)
        return try {
            // Sized to the row count, so an id with no rows gives an empty list.
            val value = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                value.add(cursor.getString(0))
            }
            value
        } finally {
            cursor.close()
            statement.release()
        }
    }

    operator fun invoke(): Flow<Result2<Trainer?>> {
        // The flow is cold, so each collection runs a new FetchTrainerJob.
        val trainerFlow = flow { FetchTrainerJob(this@GetTrainerUseCase).invoke(this) }
        return catchErrors(S_2.m(S_2.y(trainerFlow, Dispatchers.IO)))
    }
}
