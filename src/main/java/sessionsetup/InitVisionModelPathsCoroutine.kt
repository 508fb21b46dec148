/*
 * Builds the vision model setup for the view model's current exercise and points its detection and
 * landmark model paths at files in the app's external files directory. The same is done for the
 * optional fallback and parent setups. It then copies the setup's visualization model into the UI
 * state and hands the setup to the inference manager. The order matters: all paths are written
 * into the setup before it is passed to start, which receives that same object.
 */
package sessionsetup

import android.content.Context
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.parameters.exerciseVisionModelSetup
import com.talratix.sessionmanager.inference.InferenceManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import models.tfliteFileName

/** Points the vision models of the current exercise at their local files and starts inference. */
class initVisionModelPathsCoroutine(
    val viewModel: SessionSetupViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionSetupViewModel = viewModel
        val context: Context = sessionSetupViewModel.context
        // The setup is chosen by the exercise id, so the exercise manager must already hold an
        // exercise when this runs.
        val visionModelSetup: VisionModelSetup =
            exerciseVisionModelSetup(sessionSetupViewModel.exerciseManager.exercise.details.exerciseId)
        visionModelSetup.useLocalModels = true
        // getExternalFilesDir can return null when shared storage is unavailable; the File
        // constructors below then treat the child name alone as a relative path.
        val externalFilesDir = context.getExternalFilesDir("mjolnir")
        val file = File(externalFilesDir, tfliteFileName(visionModelSetup.detectionModelFileName))
        val file2 = File(externalFilesDir, tfliteFileName(visionModelSetup.landmarkModelFileName))
        // The fallback and parent setups, and their file names, are nullable; let builds a File
        // only when both are present, so file3 to file6 stay null otherwise.
        val file3 = visionModelSetup.fallbackSetup?.detectionModelFileName?.let {
            File(externalFilesDir, tfliteFileName(it))
        }
        val file4 = visionModelSetup.fallbackSetup?.landmarkModelFileName?.let {
            File(externalFilesDir, tfliteFileName(it))
        }
        val file5 = visionModelSetup.parentSetup?.detectionModelFileName?.let {
            File(externalFilesDir, tfliteFileName(it))
        }
        val file6 = visionModelSetup.parentSetup?.landmarkModelFileName?.let {
            File(externalFilesDir, tfliteFileName(it))
        }
        visionModelSetup.detectionModelPath = file.absolutePath
        visionModelSetup.landmarkModelPath = file2.absolutePath
        // Each optional path is written only when its File was built; the sub-setup is read again
        // and null-checked before the write.
        if (file3 != null) {
            val fallbackSetup2 = visionModelSetup.fallbackSetup
            if (fallbackSetup2 != null) {
                fallbackSetup2.detectionModelPath = file3.absolutePath
            }
        }
        if (file4 != null) {
            val fallbackSetup3 = visionModelSetup.fallbackSetup
            if (fallbackSetup3 != null) {
                fallbackSetup3.landmarkModelPath = file4.absolutePath
            }
        }
        if (file5 != null) {
            val parentSetup2 = visionModelSetup.parentSetup
            if (parentSetup2 != null) {
                parentSetup2.detectionModelPath = file5.absolutePath
            }
        }
        if (file6 != null) {
            val parentSetup3 = visionModelSetup.parentSetup
            if (parentSetup3 != null) {
                parentSetup3.landmarkModelPath = file6.absolutePath
            }
        }
        val stateHolder = sessionSetupViewModel.state
        // copy builds a new state object that differs only in visualizationModel, and assigning it
        // to the inner holder is what publishes the change.
        stateHolder.value.value = stateHolder.value.value.copy(
            visualizationModel = visionModelSetup.visualizationModel,
        )
        val inferenceManager: InferenceManager = sessionSetupViewModel.inferenceManager
        // start gets the view model too, alongside the fully resolved setup.
        inferenceManager.start(sessionSetupViewModel, visionModelSetup)
    }
}
