package cameracontent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.computervision.api.ComputerVisionSessionApi
import app.cv.session2.CvSessionHolder
import app.navigation18.NavDirection
import app.session.mapping.toCvSession
import app.session.mapping.toSession
import app.storage.gosession.GoSessionDao
import base.BaseViewModel
import cameraroutes.CameraDestination
import cameraroutes.CameraRoute
import cameraroutes.CameraSubRoute
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import kotlinx.coroutines.launch
import navigation.GarteZaArgs

/**
 * The camera graph's first step: loads the session of the link's session id as the session preview
 * loads it (app/inject/LoadSessionContinuation: the member's upcoming session, then the details of
 * each of its exercises, failed ones dropped), puts the session and its exercises in the session
 * holder and the exercises in the database (as app/garteza/SetupCvSessionCoroutine builds their
 * entities), then goes on to the session screen, whose view model reads them there. A session that
 * can't be loaded goes on with nothing loaded.
 */
class CameraRouteViewModel(
    private val sessionApi: ComputerVisionSessionApi,
    private val goSessionDao: GoSessionDao,
    private val cvSessionDataHolder: CvSessionHolder,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<Unit>() {

    val params = savedStateHandle.toRoute<CameraRoute>(CameraDestination.typeMap).params

    init {
        viewModelScope.launch { loadSession() }
    }

    private suspend fun loadSession() {
        val sessionId = params.sessionId
        val upcomingSession = runCatching { sessionApi.getUpcomingSession() }.getOrNull()?.takeIf { it.isSuccessful }?.body()
        var exerciseIds = emptyList<Int>()
        if (sessionId != null && upcomingSession != null) {
            val session = upcomingSession.toCvSession().copy(sessionId = sessionId)
            // Load the details of every exercise of the session: each set of an exercise done in sets is one.
            val exercises = session.normalExercises?.exercises.orEmpty().flatMap { it.setList.ifEmpty { listOf(it.exerciseResults) } }
            val exerciseDetails = exercises.mapIndexedNotNull { index, exercise ->
                runCatching { sessionApi.getSessionExercise(sessionId, exercise.sessionExerciseId.toString()) }
                    .getOrNull()?.takeIf { it.isSuccessful }?.body()?.toSession(index)
            }
            if (exerciseDetails.isNotEmpty()) {
                // Only this session's exercises stay stored.
                goSessionDao.deleteAll()
                goSessionDao.insertSession(GoSessionEntity(params.sessionGroup, sessionId.toIntOrNull() ?: 0,
                    session.recommendedMaterials, session.sessionType))
                for (exercise in exerciseDetails) {
                    goSessionDao.insertExercise(
                        GoSessionExerciseEntity(
                            0,
                            exercise.data.id.toInt(),
                            sessionId.toIntOrNull() ?: 0,
                            exercise.exerciseMappings.code,
                            exercise.data.sessionExerciseId.toInt(),
                            exercise.data.series,
                            exercise.data.repeats,
                            exercise.data.repeatsIncrement,
                            exercise.data.prescribedSeries,
                            exercise.exerciseMappings.labelPatient ?: "",
                            listOfNotNull(exercise.data.material),
                            exercise.data.videoUrl,
                            exercise.data.videoDuration,
                            exercise.data.audioUrl,
                            exercise.data.audioDuration,
                            exercise.data.order,
                            exercise.data.sequence,
                        )
                    )
                }
                cvSessionDataHolder.updateSession(cvSession = session, cvSessionExerciseDetails = exerciseDetails,
                    sessionGroup = params.sessionGroup)
                exerciseIds = exerciseDetails.map { it.data.id.toInt() }
            }
        }
        val args = GarteZaArgs(currentIndex = params.exerciseIndex, sessionCode = sessionId, exercisesToConfigure = exerciseIds)
        navigateTo(NavDirection.NavigateToComposeRouteDirection(CameraSubRoute(args), null, true))
    }

    override fun initialState() = Unit
}
