package app.exercise

import J1.d_2
import S0.o
import androidx.compose.material.J0_2
import colors.AppColors
import app.ui.dimens11.Dimens
import h1.k_2
import app.pair.ModifierExtKt
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.analysers.FeedbackEngine
import t0.A0_2
import t0.E0_2
import app.compose.screen.ThemeLocals

class ExecutionDirectionLambda(
    private val target: Any,
    private val variant: Int
): (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ) {
        // variant selects the body to run
        when (variant) {
            0 -> {
                val direction = target as ExecutionDirection
                // Cast only for its check; the value is unused.
                arg1 as Int
                val side = arg2 as BodySide
                @Suppress("UNCHECKED_CAST")
                val feedbackEngines = arg3 as Set<FeedbackEngine>?
                feedbackEngines?.forEach { engine: FeedbackEngine ->
                    engine.feedbackUpdater.executionDirection = direction
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as () -> Unit
                arg1 as A0_2
                val composer = arg2 as o
                val changed = arg3 as Int
                // Bit 0 and the 0x11 mask feed r. For example, changed = 16 passes false and
                // changed = 17 passes true.
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    // Clicking runs the target callback.
                    val modifier = ModifierExtKt.clickable(
                        E0_2.n(k_2.a_2.a, Dimens.iconSize),
                        false,
                        false,
                        onClick,
                        15
                    )
                    J0_2.a(
                        d_2.a(2131231279, composer, 0),
                        "",
                        modifier,
                        (composer.N(ThemeLocals.colors) as AppColors).icon,
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.H()
                }
            }
        }
    }
}
