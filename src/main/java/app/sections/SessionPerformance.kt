/*
 * Plain holder for one session's results; unlike the response form, every field here is non-null.
 */
package app.sections

import com.talratix.guarda.session.logic.domain.SessionType

data class SessionPerformance(
    val sessionId: String,
    val sessionName: Int,
    val date: String,
    val type: SessionType,
    val performancePercentage: Int,
    val executedExercises: Int,
    val prescribedExercises: Int,
)
