package app.garteza

import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle
import app.cv.session2.SessionData
import app.di3.AppComponent
import app.di3.ComponentProviders
import app.di3.SoundComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.cv.session.logic.model.ExerciseData
import com.talratix.guarda.cv.session.logic.model.ExerciseDetails
import com.talratix.guarda.cv.session.logic.model.ExerciseMappings
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import com.talratix.sessionmanager.camera.CameraView
import com.talratix.sessionmanager.inference.TrackingState
import kotlinx.coroutines.runBlocking
import navigation.GarteZaArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils

/**
 * The camera session screen's view model, as the screen gets it from the DI, runs supine marches:
 * its session manager hands the poses of a recorded movement (three thigh lifts, made here) to the
 * vision engine, as the pose inference does, and the session counts three repetitions.
 */
@RunWith(RobolectricTestRunner::class)
class GarteZaRepetitionsTest {

    private var timestamp = 1_000L

    @Test
    fun threeLiftsOfARecordedMovementAreCounted() {
        val app = RuntimeEnvironment.getApplication()
        MemberPreferences(app).environmentUrl = "http://localhost/"
        val component = (app as MemberApplication).generatedComponent() as AppComponent
        Algorithms.LIB.reset()
        // The session as the earlier screens leave it: its exercise stored and in the session holder.
        val code = ExerciseUtils.Exercise.OPTICAL_SUPINE_MARCHES.getCodeBySide(ExecutionSide.BOTH)
        runBlocking {
            val dao = component.database.get().goSessionDao()
            dao.insertSession(GoSessionEntity("group", 1, emptyList(), "cv"))
            dao.insertExercise(GoSessionExerciseEntity(1, 7, 1, code, 70, 1, 3, 0, 1, "Supine marches", emptyList(), "", null, "", null, 1, "1"))
        }
        val mappings = ExerciseMappings(code, "Supine marches", 2f, false, 3, "lying", "side", constraints = emptyList())
        val data = ExerciseData(7, 70, 1, 3, 0, 0, 0, "", "1", "lying", 2f, 0, false, "", "", "", null, null, null, null, null, 0, "", 1, 1, false, emptyList())
        // The camera the session's screen opens (a front one on the phone), into the screen's layout.
        addFrontCamera()
        CameraView.openCamera(component.cvSessionHolder.get().cameraView, FrameLayout(app))
        component.cvSessionHolder.get().sessionData = SessionData(cvSessionExerciseDetails = listOf(ExerciseDetails(code, "", data, mappings)))
        val args = GarteZaArgs.typeMap.values.first().serializeAsValue(GarteZaArgs(exercisesToConfigure = listOf(7)))
        val sound = component.retainedComponentBuilder().build() as SoundComponent
        val viewModel = ComponentProviders(component, sound, null, SavedStateHandle(mapOf("args" to args)), null)
            .hiltViewModelMap.getValue(GarteZaViewModel::class.java).get() as GarteZaViewModel
        repeat(20) { if (viewModel.exerciseEntities.isEmpty()) idle() }

        // The screen comes up and the member starts once lying in place.
        viewModel.onAction(ExecutionEvent.OnResume)
        viewModel.onAction(ExecutionEvent.OnScreenStarted)
        viewModel.onAction(ExecutionEvent.StartTracking)
        idle()
        repeat(10) { frame(viewModel, 0.0, 0.0) }
        viewModel.onAction(ExecutionEvent.OnResumeClicked)
        idle()
        for (side in listOf(BodySide.LEFT, BodySide.RIGHT, BodySide.LEFT)) {
            val lift = (0..10).map { it * 9.0 } + (10 downTo 0).map { it * 9.0 }
            lift.forEach { degrees -> if (side == BodySide.LEFT) frame(viewModel, degrees, 0.0) else frame(viewModel, 0.0, degrees) }
            repeat(5) { frame(viewModel, 0.0, 0.0) }
            idle()
        }

        assertEquals(3, viewModel.sessionState.repetitionCount.value)
        assertTrue(viewModel.sessionState.exerciseFinished.value)
        assertEquals(TrackingState.TARGET_ACHIEVED, viewModel.state.value.trackingState)
    }

    private fun frame(viewModel: GarteZaViewModel, leftHip: Double, rightHip: Double) {
        publishSupinePose(viewModel.sessionManager, timestamp, leftHip, rightHip)
        timestamp += 33
    }

    private fun idle() {
        // The engine's UI messages reach the view model on the dispatcher's threads.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
