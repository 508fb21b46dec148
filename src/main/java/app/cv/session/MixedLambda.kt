/*
 * A single function object whose integer type code picks one of nine unrelated one-argument
 * operations. Each branch casts the untyped argument to the type it expects, so passing the wrong
 * type for a code throws ClassCastException.
 */
package app.cv.session

import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.database.util.SessionState
import app.result.Result2 as Result
import kit.delivery.details.BelreVelDetailsUiState
import mband.sdk.LoggerHolder
import nav.NavArguments
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class MixedLambda(
        private val type: Int,
    ) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? =
            when (type) {
                // Formats a byte as two lowercase hex digits, for example 10 becomes "0a".
                0 -> String.format("%02x", p1 as Byte)
                1 -> {
                    p1 as TextLayoutResult
                    Unit
                }
                2 -> LoggerHolder.getLogger().error("failed firmware update: " + (p1 as Result.ErrorResult))
                // Returns the percentage of summed high-collision counts over summed hurdle
                // durations, for example 3 over 60 gives 5.0.
                3 ->
                    (p1 as SessionState).let { session ->
                        session.hurdleStates.sumOf { it.highCollisionCount }.toFloat() /
                            session.hurdleStates.sumHurdleDurations() * 100f
                    }
                4 -> {
                    (p1 as Constraint.ConstraintBuilder).order = 11
                    Unit
                }
                5 -> (p1 as Boolean).let { }
                // Creates the arguments view model from a saved-state handle derived from the
                // creation extras.
                6 -> NavArguments.ArgumentsViewModel((p1 as CreationExtras).createSavedStateHandle())
                // Renders an entry as "key=value". The key must be a String.
                7 -> ((p1 as kotlin.collections.Map.Entry<*, *>).key as String) + "=" + (p1 as kotlin.collections.Map.Entry<*, *>).value
                else -> (p1 as BelreVelDetailsUiState).copy(isLoading = false)
            }
    }
