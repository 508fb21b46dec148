/*
 * Runs one of two three-argument callbacks, chosen by kind. Kind 0 renders the current-job
 * selector from the stored focus manager, validation state and callback, and takes the Composer
 * from the second argument. Any other kind handles one landmark visit and widens a
 * VerticalCenteringMetric's min/max range with that landmark's value. Landmarks that are not
 * camera landmarks, landmarks that are sideways-crossed for the given input and exercise, and null
 * landmarks are skipped.
 */
package demographics

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.metrics.processors.ExerciseAwareVisionMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.VerticalCenteringMetric
import app.textfield.TextFieldValidationState

class MetricAndVisibilityLambda(
  val firstArg: Any?,
  val secondArg: Any?,
  val thirdArg: Any?,
  val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

  // kind picks which of the two merged lambdas runs
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (kind) {
      0 -> {
        val bottomSheetState = firstArg as FocusManager
        val state = secondArg as TextFieldValidationState
        val onChange = thirdArg as Function1<Any?, Unit>

        DemographicsQuestions.currentJobSelector(bottomSheetState, state, onChange, p2 as Composer, 0)
      }
      else -> {
        val metric = this.firstArg as VerticalCenteringMetric
        val input = this.secondArg as VisionInput
        val exercise = this.thirdArg as Exercise
        val name = p1 as LandmarkName
        val side = p2 as BodySide
        val landmark = p3 as Landmark?
        if(name.isACameraLandmark()) {
          // The sideways-crossing check takes the landmark name and body side together.
          val nameWithValue = LandmarkWithSide(name, side)
          if (!ExerciseAwareVisionMetric.isSidewaysCrossed(nameWithValue, input, exercise)) {
            // Widen the tracked vertical range with this landmark
            if (landmark != null) {
              val absValue = landmark.value
              // The two bounds are checked independently, so with minValue 4 and maxValue 6, a
              // value of 7 raises maxValue to 7 and leaves minValue at 4.
              if (absValue < metric.minValue) metric.minValue = absValue
              if (absValue > metric.maxValue) metric.maxValue = absValue
            }
          }
        }
      }
    }
  }
}
