package app.callbacks2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import com.talratix.guarda.move.common.celebration.CelebrationType
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutStarSystemDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutStarSystemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Single-argument callback whose behaviour is chosen by [caseIndex].
 * [firstArg] and [secondArg] hold the values captured for the selected case.
 */
class CallbackLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {
    /**
     * Each case casts firstArg, secondArg and p1 without checks, so a case index paired with
     * values of other types throws ClassCastException when invoked. Any index outside 0..9 takes
     * the final branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Forwards the new text field value only when it differs from the current one
        0 -> {
            val old = firstArg as TextFieldValue
            val cb = secondArg as Function1<Any?, Any?>
            val new = p1 as TextFieldValue?
            if (old != new) {
                cb.invoke(new)
            }
            Unit
        }

        // Clears the flag, stores the new value and reports its text
        1 -> {
            val state = firstArg as textinput.TextInputState
            val cb = secondArg as Function1<Any?, Any?>
            val new = p1 as TextFieldValue
            // Any edit clears the error flag. The callback gets only the annotated string, not the
            // selection.
            state.isError.value = false
            state.textValue.value = new
            cb.invoke(new.annotatedString)
            Unit
        }

        // Opens the uri in an external viewer; onError runs when that fails
        2 -> {
            val context = firstArg as Context
            val onError = secondArg as Function0<Unit>
            val result = p1 as Uri
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(
                    result,
                    files.MimeTypeResolver.resolve(context, result)
                )
                // Lets the receiving app read the uri, which it may not be able to open otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                onError.invoke()
                logging.AppLogger.report(logging.AppLogger.instance, "No activity found to handle the intent", e, null, 10)
            } catch (e: Exception) {
                onError.invoke()
                logging.AppLogger.report(logging.AppLogger.instance, "Error starting activity", e, null, 10)
            }
            Unit
        }

        // Stores the selected answer and reports it for the work compensation question
        3 -> {
            val state = firstArg as questions.AnswerSelector
            val callback = secondArg as Function2<Any?, Any?, Any?>
            val value = p1 as app.triage.model.Answer
            state.select(value)
            callback.invoke(DemographicsQuestionsIds.WORK_COMPENSATION, value)
            Unit
        }

        // Brings the focused element into view
        4 -> {
            val scope = firstArg as CoroutineScope
            val block = secondArg as BringIntoViewRequester
            val focus = p1 as l1.H_2
            // bringIntoView suspends, so it is launched in the scope. Unfocused changes do
            // nothing.
            if (focus.isFocused) {
                scope.launch { block.bringIntoView() }
            }
            Unit
        }

        // Creates the disposable result for the captured pair
        5 -> {
            val composer = firstArg as l0.o0_2
            val arr = secondArg as l0.o0_2.a_2
            l0.s0_2(composer, arr)
        }

        // Runs the callback for step celebrations
        6 -> {
            val type = firstArg as CelebrationType
            val callback = secondArg as Function0<Unit>
            if (type == CelebrationType.STEPS) {
                callback.invoke()
            }
            Unit
        }

        // Passes the text on, then runs the callback
        7 -> {
            val state = firstArg as forms.TextEntryState
            val updateState = secondArg as Function0<Unit>
            val newStats = p1 as String
            // The text is passed on before updateState runs.
            state.onTextChanged(newStats)
            updateState.invoke()
            Unit
        }

        // Applies the scroll delta along the node's orientation
        8 -> {
            val cursorX = firstArg as p0.N_2
            val cursorY = secondArg as androidx.compose.foundation.gestures.h_2
            val scroll = (p1 as androidx.compose.foundation.gestures.c_2.b_2).a
            // The scroll is multiplied by -1 when cursorY.d0 is true, otherwise by 1.
            val delta = Offset.h(
                if (cursorY.d0) -1.0f else 1.0f,
                scroll
            )
            val gOrientation = cursorY.Z
            // Vertical takes the low 32 bits (y), any other orientation the high 32 bits (x). For
            // example, x 1.0f and y 0f pack to 0x3F800000_00000000, so Vertical yields 0.0f.
            p0.T_2.a
            // The packed offset keeps x in the high and y in the low 32 bits
            cursorX.a(
                Float.fromBits(
                    (if (gOrientation == Orientation.Vertical) delta and 0xffffffffL else delta shr 32).toInt()
                )
            )
            Unit
        }

        // Stores the new index and reports the resulting value
        9 -> {
            val state = firstArg as MutableIntState
            val onChange = secondArg as Function1<Any?, Any?>
            // p1 may be null. onChange gets s() read after e has run, so it reports the updated
            // value.
            state.e(p1 as Int?)
            onChange.invoke(state.s())
            Unit
        }

        // Writes the entity through the given connection
        else -> {
            val request = firstArg as WorkoutStarSystemDaoImpl
            val body = secondArg as WorkoutStarSystemEntity
            val callback = p1 as C5.a_2
            request.insertAdapter.D(callback, body)
            Unit
        }
    }
}
