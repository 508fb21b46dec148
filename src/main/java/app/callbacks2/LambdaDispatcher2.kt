/*
 * Gathers twelve unrelated one-argument actions behind one callback type. The captured target and
 * the argument are cast to the types the chosen kind expects, so a mismatched pair throws a
 * ClassCastException. Most kinds perform a side effect and return Unit. Kind 3 returns the mapped
 * next-session section, kind 9 returns a Boolean or null, and the fallback returns an updated
 * Question.
 */
package app.callbacks2

import android.content.Intent
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import app.chipper2.EventQueries
import app.choice.Choice
import app.clinical.form.ErrorType2
import app.clinical.form.Question
import app.database.StatementBinder
import app.encoding.UrlEncodingTables
import app.home.data.HomeDataInfo
import app.motion.handlers.MotionDispatcherBridge
import usecases4.GetMoveHomeSectionsUseCase
import app.runtime.MutableState2
import app.sections.NextSessionResponse
import com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.log.Logger

// Single-argument callback; [kind] selects which captured action runs.
class LambdaDispatcher2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val state = target as TextFieldState
            // If there is no layout result yet, the coordinates are dropped.
            val coordinates = p1 as LayoutCoordinates?
            state.layoutResult?.decorationBoxCoordinates = coordinates
            Unit
        }

        // Percent-encodes one byte of a URL component.
        1 -> {
            val sb = target as StringBuilder
            val eb = p1 as Byte
            // A space (byte 32) becomes %20. A byte found in neither table is percent-encoded. A
            // byte found in either table is appended as the character with that code.
            if (eb.toInt() == 32) {
                sb.append("%20")
            } else if (!UrlEncodingTables.RESERVED_CHARS.contains(eb) && !UrlEncodingTables.UNRESERVED_CHARS.contains(eb)) {
                sb.append(UrlEncodingTables.toPercentEncoded(eb))
            } else {
                sb.append(eb.toInt().toChar())
            }
            Unit
        }

        2 -> {
            val fragment = target as SendBirdChannelFragment
            // A null argument throws here. Only true sends the broadcast, and setPackage limits it
            // to receivers in this app's own package.
            if ((p1 as Boolean?)!!) {
                val context = fragment.requireContext()
                val i = Intent("updatePendingActionsIntentAction")
                val packageName: String = fragment.requireContext().packageName
                i.setPackage(packageName)
                context.sendBroadcast(i)
            }
            Unit
        }

        3 -> {
            (target as ArrayList<HomeDataInfo>).add(
                HomeDataInfo(
                    "next_session",
                    0,
                    (p1 as NextSessionResponse).payload()
                )
            )
            // The section entry is appended to the list before the mapped result is returned.
            SectionMappers.mapNextSession(p1 as NextSessionResponse)
        }

        4 -> {
            val callback = target as Function1<Offset?, Unit>?
            val coordinates = p1 as LayoutCoordinates
            // A null callback makes this a no-op.
            if (callback != null) {
                callback.invoke(coordinates.v(Offset.Zero))
            }
            Unit
        }

        5 -> {
            (target as MutableState2<Boolean>).value = (p1 as FocusState).hasFocus
            Unit
        }

        6 -> (target as Function0<Unit>).invoke()

        7 -> {
            val query = target as EventQueries.PendingEventsQuery
            val statement = p1 as StatementBinder
            // Values are bound in order to positions 0, 1 and 2.
            statement.bindString(0, query.nameArg)
            statement.bindValue(1, query.firstArg)
            statement.bindValue(2, query.secondArg)
            Unit
        }

        8 -> {
            val placeable = target as Placeable
            (p1 as Placeable.PlacementScope).v(placeable, 0, 0, 0f)
            Unit
        }

        // Answers whether the exercise is ready for the next repetition; null when no exercise runs.
        9 -> {
            val bridge = target as MotionDispatcherBridge
            p1 as Choice.OptionSix
            val lock = bridge.lock
            // The lock covers the whole check and is released in finally, even when the non-null
            // assertion on stateMachine throws.
            lock.lock()
            try {
                val manager = bridge.exerciseManager
                if (manager != null) {
                    if (manager.isFinished) {
                        false
                    } else {
                        val execution = manager.stateMachine!!.execution
                        // The outcomes come in this order: a finished exercise answers false, and
                        // a prepared repetition answers true. Otherwise the request is tagged on
                        // the execution before the current state decides.
                        if (execution.isPrepared) {
                            true
                        } else {
                            execution.addEventTag(StateMachine.Event.ASKED_IF_CAN_PREPARE_REP)
                            execution.currentState.canPrepareRep()
                        }
                    }
                } else {
                    Logger.Companion.instance.warning("MotionDispatcherBridge", "IsReadyForNextRepetitionQuery: exerciseManager not initialized")
                    null
                }
            } finally {
                lock.unlock()
            }
        }

        // The argument may be null and is passed on as it is.
        10 -> {
            (target as GetMoveHomeSectionsUseCase).reportError(p1 as Int?, "28")
            Unit
        }

        else -> {
            // Every error other than NoError sets hasError on the copied question.
            val error = target as ErrorType2
            (p1 as Question).copy(
                hasError = error !is ErrorType2.NoError,
                error = error,
            )
        }
    }
}
