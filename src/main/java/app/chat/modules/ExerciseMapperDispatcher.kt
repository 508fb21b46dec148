/*
 * Maps an untyped argument to a result through one of ten branches picked by the selector. The
 * branches read a payer name, copy UI state with one flag or field changed, or narrow a Context to
 * an Activity. Others unpack two integers into a FloatPair or format an activity's start time.
 */
package app.chat.modules

import android.app.Activity
import android.content.Context
import app.animation.FloatPair
import app.assessment.session.AssessmentEvveVioCvUiState
import app.booking.slot.DateUtils2
import app.compose.LokiOverlayUiState
import app.game.model.GameUiState
import app.profile.Payer
import app.wearable.data.ActivityData
import input.KeyEvent2
import motion2.PackedIntPair
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.factory.ConstraintSets

/**
 * Function whose body is picked by [selector].
 */
class ExerciseMapperDispatcher(
    val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Each selector casts arg0 to its own type. Any selector other than 0 to 8 expects
     * AssessmentEvveVioCvUiState.
     */
    override fun invoke(arg0: Any?): Any? {
        when (selector) {
            0 -> {
                val builder = arg0 as Constraint.ConstraintBuilder<*, *>
                val companion = ConstraintSets
                // Only order changes, to -1; every other builder setting stays as it was.
                builder.order = -1
                return Unit
            }

            1 -> {
                val p0 = arg0 as Payer
                return p0.name
            }

            2 -> {
                val u = arg0 as LokiOverlayUiState
                return u.copy(isLokiOverlayVisible = true)
            }

            3 -> {
                arg0 as KeyEvent2
                return Unit
            }

            4 -> {
                val p0 = arg0 as Context
                // Returns null instead of throwing when the Context is not an Activity.
                return p0 as? Activity
            }

            5 -> {
                val packed = arg0 as PackedIntPair
                // Each half is read as a signed Int and converted numerically, not reinterpreted
                // as float bits. A packedValue of 0x0000000300000005 yields FloatPair(3f, 5f), and
                // a low half of 0xFFFFFFFF yields -1f.
                val value = packed.packedValue
                // High 32 bits hold the first value, low 32 bits the second.
                return FloatPair(
                    (value shr 32).toInt().toFloat(),
                    (value and UInt.MAX_VALUE.toLong()).toInt().toFloat(),
                )
            }

            6 -> {
                // A null ActivityData or a null startAt both give the empty string instead of a
                // formatted date.
                val p0 = arg0 as ActivityData?
                return p0?.startAt?.let { DateUtils2.formatDateWithPattern("yyyy-MM-dd HH:mm:ss", it) } ?: ""
            }

            7 -> {
                val state = arg0 as GameUiState
                return state.copy(error = null)
            }

            8 -> {
                val state = arg0 as LokiOverlayUiState
                return state.copy(isLokiOverlayVisible = true)
            }

            else -> {
                val u = arg0 as AssessmentEvveVioCvUiState
                // Both flags change in a single copy of the assessment state.
                return u.copy(isLoading = false, hasError = true)
            }
        }
    }
}
