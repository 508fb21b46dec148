package app.feedback.data

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.gamestate.calc.FeedbackWelcomeReader
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.feedback.FeedbackEntity

class FeedbackDaoImpl(db: Database_Impl) : FeedbackDao {
    val __db: RoomDatabase = db

    /**
     * One adapter is reused for every insert. It keeps no per-call state here.
     */
    val __insertAdapterOfFeedbackEntity: FeedbackInsertAdapter =
        FeedbackInsertAdapter()

    // Read-only, outside a transaction.
    public override suspend fun queryFeedback(feedbackId: String): Any? =
        performSuspending(__db, true, false, FeedbackWelcomeReader(feedbackId, this))

    // Writable, inside a transaction.
    public override suspend fun insertFeedback(entity: FeedbackEntity) {
        // The flags are the reverse of queryFeedback: a writable connection, wrapped in a
        // transaction.
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfFeedbackEntity.insert(connection, entity)
        }
    }
}
