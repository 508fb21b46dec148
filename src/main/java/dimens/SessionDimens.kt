package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Sizes of the camera session's screen. */
object SessionDimens {
    /** The large number of the execution bar (ExerciseAnimations.stepNumber). */
    val stepNumberFontSize: TextUnit = 96.sp
}
