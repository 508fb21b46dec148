/*
 * Holds one untyped captured value and an integer variant, and when invoked inside composition
 * casts the value to match the variant. It then draws either a padded, themed icon button that
 * calls the captured function on click, or a count label for a workout's session stars bonus. The
 * caller must pair each variant with the right value type, since a mismatch throws at the cast.
 */
package app.chat.ui

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import app.theme.shape.RoundedCornerShapes
import app.typography.Typography
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.ui.lambdas.CompletedCountLabel
import app.workout.completed.WorkoutCompletedUiState
import colors.AppColors
import foundation.background
import layout.PaddingHelper
import obvera.Alignment2
import obvera.Modifier2

/**
 * Composable content shared by two call sites, selected by [variant]:
 * 0 renders the weekly reminders button, anything else renders the stars bonus label.
 */
class WizardLambda(
    private val captured: Any?,
    private val variant: Int,
) {
    /**
     * Theme colors, shapes and typography are read from composition locals and cast to concrete
     * types, so a theme supplying other types throws here.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // Variant 0 needs a no-argument function. Any other value throws
                // ClassCastException at this cast.
                val captured = captured as Function0<Unit>
                // The label is empty, so only the icon shows. The background uses the theme's
                // button color clipped to the radiusL shape.
                ActionButton(
                    modifier = PaddingHelper.padding(
                        modifier = Modifier2.ModifierCompanion,
                        horizontal = Dimens.sizeSixteen
                    )
                        .background(
                            color = (ThemeLocals.localColors.current as AppColors).buttonBackground,
                            shape = (ThemeLocals.localShapes.current as RoundedCornerShapes).radiusL
                        ),
                    label = "",
                    horizontalPadding = Dimens.sizeSixteen,
                    height = Dimens.sizeEight,
                    icon = R.drawable.ic_power_sliver_high_pressed,
                    tint = R.color.weekly_reminders_button_text_color_selector,
                    style = (ThemeLocals.localTypography.current as Typography).bodyMedium,
                    align = Alignment2.AlignmentCompanion.defaultAlignment,
                    onClick = captured
                )
            }

            else -> {
                // Every variant other than 0 needs a WorkoutCompletedUiState here.
                val captured = captured as WorkoutCompletedUiState
                val sessionStarsBonus = captured.sessionStarsBonus
                // A null bonus draws nothing at all. Otherwise the value goes through toInt to
                // become the label's count.
                if (sessionStarsBonus != null) {
                    CompletedCountLabel(
                        modifier = null,
                        count = sessionStarsBonus.toInt()
                    )
                }
            }
        }
    }
}
