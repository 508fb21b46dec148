package execution

import app.garteza.GarteZaViewModel
import com.talratix.guarda.cv.session.logic.model.AnimationData
import com.talratix.sessionmanager.visualization.AnimationParameters
import executioncontroller.ExerciseExecutionController
import geometry.Rect2

/**
 * The repetition's animations to show: each with its placement on screen (null when the body
 * anchor was not seen yet), and the local Rive file of each that has one.
 */
data class ShowAnimationsEvent(
    val parameters: List<Pair<AnimationData, Rect2?>>,
    val sessionState: ExerciseExecutionController,
    val animations: List<AnimationData>,
    val riveFilePaths: Map<String, String>,
    val viewModel: GarteZaViewModel,
    val bodyStep: String,
    val side: String,
)
