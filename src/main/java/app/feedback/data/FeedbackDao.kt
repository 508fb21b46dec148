/*
 * Declares feedback storage operations: look up one entry by id, and insert one.
 */
package app.feedback.data

import com.talratix.guarda.storage.database.tables.feedback.FeedbackEntity

interface FeedbackDao {
    suspend fun queryFeedback(feedbackId: String): Any?

    suspend fun insertFeedback(entity: FeedbackEntity)
}
