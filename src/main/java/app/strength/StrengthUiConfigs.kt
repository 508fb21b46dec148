package app.strength

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState

/**
 * Colors, typeface and labels for drawing strength levels and the personal best, plus a
 * MutableState holding the scale of the personal best circle.
 */
data class StrengthUiConfigs(
    val levelColor: Color,
    val achievedLevelColor: Color,
    val personalBestColor: Color,
    val levelTextColor: Color,
    val personalBestTextColor: Color,
    val levelTextTypeface: Typeface?,
    val levelText: String,
    val personalBestText: String,
    val personalBestCircleScaleAnimationState: MutableState<Float>
)
