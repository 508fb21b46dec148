/*
 * Stateless mapper whose only field picks which of nine conversions invoke applies, from reply
 * extraction and animation helpers to step-record building and game navigation. The argument is
 * cast to the branch's expected type, so a mismatched input throws ClassCastException. Any
 * selector outside 0 to 7 updates a GameUiState.
 */
package chat.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset
import app.auth.login.LoginCodeDigit
import app.booking.slot.DateUtils2
import app.chat.domain.Attachment
import app.game.model.ExerciseDestination
import app.game.model.GameUiState
import app.wear.data.StepData
import chat.message2.Message2
import com.talratix.guarda.domain.wearable.DataSource
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import steps.StepsRecord

class MappingFunction(private val mappingFuncName: Int) : (Any?) -> Any? {
    override fun invoke(source: Any?): Any? {
        return when (this.mappingFuncName) {
            // Yields null when there is no reply, no media, or media that is not a link thumbnail.
            0 -> (source as Message2).messageReply?.media as? Attachment.LinkThumbnail
            1 -> {
                val builder = source as Constraint.ConstraintBuilder
                builder.offset = -4
                Unit
            }
            // Transition used by AnimatedContent.
            2 -> fadeIn() togetherWith fadeOut()
            3 -> (source as LoginCodeDigit).value
            // Unwraps one ContextWrapper layer; a Context that is not a wrapper gives null.
            4 -> (source as Context as? ContextWrapper)?.baseContext
            5 -> {
                // Converts an animation vector back to an integer offset.
                val vector = source as AnimationVector2D
                // Each component is rounded to the nearest integer, so (2.5, -1.4) becomes (3,
                // -1).
                IntOffset(Math.round(vector.v1), Math.round(vector.v2))
            }
            6 -> (source as BodySide).ordinal
            7 -> {
                val step = source as StepData
                val steps = step.steps
                // Both times must parse with this pattern, or the !! throws a
                // NullPointerException.
                val startDate = DateUtils2.parseDate(step.startTime, "yyyy-MM-dd HH:mm:ss")!!
                val endDate = DateUtils2.parseDate(step.endTime, "yyyy-MM-dd HH:mm:ss")!!
                StepsRecord(startDate, endDate, steps, DataSource.WEAR_OS, null)
            }
            else -> (source as GameUiState).copy(destination = ExerciseDestination.Exercise)
        }
    }
}
