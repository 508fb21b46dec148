/*
 * Immutable snapshot of one CV session's inputs, as stored by CvSessionHolder.updateSession. Every
 * field except position is nullable and defaults to null, and position defaults to STANDING.
 */
package app.cv.session2

import app.sections.AssessmentSession
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.cv.session.logic.model.ExerciseDetails as ExerciseDetails2
import pt.pelranor.algorithmsvision.body.data.Position
import app.me.MeResult as UserMeData

data class SessionData(
    val assessmentSession: AssessmentSession? = null,
    val cvSession: CvSession? = null,
    val cvSessionExerciseDetails: List<ExerciseDetails2>? = null,
    val sessionGroup: String? = null,
    val sessionExerciseIds: List<Int>? = null,
    val position: Position = Position.STANDING,
    val userMeData: UserMeData? = null,
    val goSession: GoSessionEntity? = null,
    val exerciseRoute: String? = null,
)
