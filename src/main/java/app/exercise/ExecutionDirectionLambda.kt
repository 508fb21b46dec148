/*
 * Runs one of two bodies chosen by the constructor's variant, and both use the constructor's
 * target. Variant 0 treats target as an ExecutionDirection and assigns it to the feedback updater
 * of every engine in the given set, skipping a null set. Any other variant treats target as a
 * click callback. Inside a row it draws a clickable icon of Dimens.iconSize tinted with the
 * theme's icon color, or skips the group when the composer reports nothing to execute.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.exercise

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import J1.d_2
import androidx.compose.material.J0_2
import colors.AppColors
import app.ui.dimens11.Dimens
import app.pair.ModifierExtKt
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.analysers.FeedbackEngine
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
                // target is cast before the arguments, so a target that is not an
                // ExecutionDirection throws even when the engine set is null.
                val direction = target as ExecutionDirection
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
                arg1 as RowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = ModifierExtKt.clickable(
                        Modifier.size(Dimens.iconSize),
                        false,
                        false,
                        onClick,
                        15
                    )
                    // The icon gets an empty description string, and its color is read through
                    // composer.consume, so it follows the current ThemeLocals.colors value.
                    J0_2.a(
                        d_2.a(2131231279, composer, 0),
                        "",
                        modifier,
                        (composer.consume(ThemeLocals.colors) as AppColors).icon,
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
