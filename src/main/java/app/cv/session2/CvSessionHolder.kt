/*
 * Keeps a camera view, a camera-active flag and the latest SessionData for a computer-vision
 * session. Building a holder registers an AndroidLogService with the shared Logger unless an equal
 * one is already there. updateSession replaces sessionData as a whole. It takes the body Position
 * from the first exercise's mappings when that exercise has a code, and otherwise from the
 * assessment session. SessionData fields that updateSession does not take, such as goSession, keep
 * their defaults.
 */
package app.cv.session2

import app.sections.AssessmentSession
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.cv.session.logic.model.ExerciseDetails as ExerciseDetails2
import com.talratix.guarda.domain.exercises.ExercisePosition
import com.talratix.sessionmanager.camera.CameraView
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.AndroidLogService
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.log.Logger
import app.me.MeResult as UserMeData

/**
 * Holds the current session data for the CV session.
 * This class is responsible for managing the session state.
 */
class CvSessionHolder {

    val cameraView = CameraView()

    val cameraActive = MutableStateFlow(false)

    var sessionData: SessionData? = null

    init {
        val logger = Logger.instance
        val logService = AndroidLogService()
        val services = logger.services
        // Keeps the shared logger from getting a second equal service when more than one holder is
        // built.
        if (!services.contains(logService)) {
            services.add(logService)
        }
    }

    fun updateSession(
        assessmentSession: AssessmentSession? = null,
        cvSession: CvSession? = null,
        cvSessionExerciseDetails: List<ExerciseDetails2>? = null,
        sessionGroup: String? = null,
        userMeData: UserMeData? = null
    ) {
        // Example: a null or empty list gives UNKNOWN_EXERCISE_KEY, which leads to the
        // assessment-position branch.
        val exerciseKey = cvSessionExerciseDetails.firstKey()
        val position = when {
            exerciseKey != UNKNOWN_EXERCISE_KEY -> {
                // A position that fromName rejects is logged and falls back to STANDING, so the
                // update still completes.
                runCatching {
                    Position.fromName(cvSessionExerciseDetails.orEmpty().first().exerciseMappings.position)
                }.onFailure { error ->
                    Logger.instance.error("CvSessionDataHolder", "Failed to get position for exercise $exerciseKey: $error")
                }.getOrDefault(Position.STANDING)
            }
            else -> {
                Logger.instance.warning("CvSessionDataHolder", "No exercise key found, assuming positioning has been done.")
                // A null or empty assessment position falls back to the uppercased STANDING id.
                // Unlike the first branch, a name that fromName rejects is not caught here.
                val positionName = assessmentSession?.position
                    ?.takeIf { it.isNotEmpty() }
                    ?: ExercisePosition.STANDING.id.uppercase()
                Position.Companion.fromName(positionName)
            }
        }
        val data = SessionData(
            assessmentSession = assessmentSession,
            cvSession = cvSession,
            cvSessionExerciseDetails = cvSessionExerciseDetails,
            sessionGroup = sessionGroup,
            position = position,
            userMeData = userMeData
        )

        sessionData = data
    }

    /**
     * Only the first exercise is looked at; later entries never change the key.
     */
    private fun List<ExerciseDetails2>?.firstKey(): Int = this
        ?.firstOrNull()
        ?.let {
            it.exerciseMappings.code
        }
            ?: UNKNOWN_EXERCISE_KEY

    companion object {
        private const val UNKNOWN_EXERCISE_KEY = -1
    }
}
