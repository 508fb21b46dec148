/*
 * Applies one of nine branches, chosen by the constructor's selector, to an untyped argument in
 * invoke. The branches configure a constraint or JSON builder, read an Option label, clear a
 * database flag, pack two floats into an Offset or copy a game state. Each branch casts the
 * argument unchecked, so an argument of the wrong type throws ClassCastException.
 */
package app.chat.modules

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import app.animation.FloatPair
import app.game.model.GameUiState
import app.model3.Option
import database.DbConnection
import kotlinx.serialization.json.JsonBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.factory.ConstraintSets

/**
 * Function whose body is picked by [selector].
 */
class ExerciseLambdaDispatcher(
    val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg0: Any?): Any? {
        when (selector) {
            0 -> {
                val receiver = arg0 as Constraint.ConstraintBuilder<*, *>
                val companion = ConstraintSets
                receiver.order = 12
                receiver.lagTime = 0.5f
                receiver.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                return Unit
            }

            1 -> {
                val receiver = arg0 as Option
                // A null label becomes the empty string, so this branch always returns a non-null
                // String.
                return receiver.label ?: ""
            }

            2 -> {
                val u = arg0
                return u
            }

            3 -> {
                val receiver = arg0 as DbConnection
                // The statement has no WHERE clause, so it sets isToShow to 0 on every row of
                // achieved_badges. The finally block closes the statement even when step throws.
                val statement = receiver.prepare("UPDATE achieved_badges SET isToShow = ?")
                try {
                    statement.bindLong(1, 0L)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }

            4 -> {
                val intent = arg0 as Intent
                return Unit
            }

            5 -> {
                // The mask keeps only the low 32 bits for the second coordinate. A negative float
                // has negative raw bits, and widening them to Long sign-extends them, which would
                // overwrite the first coordinate in the high half.
                val pair = arg0 as FloatPair
                // Both coordinates packed into one Long, first in the high bits.
                val packed = (pair.first.toRawBits().toLong() shl 32) or
                    (pair.second.toRawBits().toLong() and 0xffffffffL)
                return Offset(packed)
            }

            6 -> {
                val f = arg0 as Float
                return Unit
            }

            7 -> {
                val builder = arg0 as JsonBuilder
                builder.encodeDefaults = true
                builder.isLenient = false
                builder.ignoreUnknownKeys = true
                return Unit
            }

            else -> {
                val state = arg0 as GameUiState
                // Reached for every selector other than 0 to 7, negative ones included; only
                // isLoading changes in the returned copy.
                return state.copy(isLoading = false)
            }
        }
    }
}
