/*
 * Runs one of seven unrelated actions chosen by kind, each reading its inputs from target,
 * argument and the invoke argument by cast; a wrong type for the chosen kind throws
 * ClassCastException. Kinds 0 and 4 write rows through DAO adapters on the SQLiteConnection passed
 * to invoke, kind 1 counts stored calibration-relax events, and the remaining kinds drive UI
 * callbacks.
 */
package app.reminder.db

import activity.dao.ActivityDaoImpl
import androidx.compose.foundation.gestures.Orientation
import app.player4.VideoPlayerState
import app.sections.MindCalendarDay
import app.session.event.CalibrationRelaxEvent
import app.session.event.SessionEventStore
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import calibration.CardScoreAdjustment
import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import drag.DragLambda
import geometry.PackedOffset
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.runBlocking
import androidx.sqlite.SQLiteConnection

class ReminderActionTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val dao = target as SessionReminderDao
            val reminder = argument as SessionReminderSchedulerEntity
            dao.updateAdapter.handle(arg as SQLiteConnection, reminder)
        }
        1 -> {
            val sessionId = target as String
            val reason = argument as CalibrationReason?
            val store = arg as SessionEventStore
            // runBlocking blocks the calling thread until all stored events are loaded; only
            // CalibrationRelaxEvent instances are kept.
            val events = runBlocking {
                store.events.getAll().filterIsInstance<CalibrationRelaxEvent>()
            }
            // A null reason counts every relax event; otherwise only events with an equal reason
            // count, so three events with one match give a count of one.
            val filtered = events.filter { event -> reason == null || event.reason == reason }
            CardScoreAdjustment(sessionId, "v1", filtered.size)
        }
        2 -> {
            val callback = target as ((MindCalendarDay) -> Unit)?
            val day = argument as MindCalendarDay
            callback?.invoke(day)
            Unit
        }
        3 -> {
            val callback = target as VideoPlayerState
            val voiceEvent = argument as Function0<Unit>
            val progress = arg as Float
            val playbackSpeed = callback.floatValue
            // The callback fires only when progress equals the negated floatValue, e.g. floatValue
            // 2.0 fires at progress -2.0.
            if (progress == -playbackSpeed) voiceEvent.invoke()
            Unit
        }
        4 -> {
            val database = target as ActivityDaoImpl
            val entities = argument as ArrayList<*>
            database.insertAdapter.insertAll(arg as SQLiteConnection, entities)
            Unit
        }
        5 -> {
            val dragState = target as androidx.compose.foundation.gestures.b_2
            val reset = argument as DragLambda
            val delta = (arg as androidx.compose.foundation.gestures.c_2.b_2).a
            // The sign factor is -1 when h2() returns true, so the packed delta is mirrored before
            // one axis is read from it.
            val scaled = PackedOffset.times(if (dragState.h2()) -1.0f else 1.0f, delta)
            // Offsets are packed: x in the high 32 bits, y in the low 32 bits
            val axisValue = Float.fromBits(
                (if (dragState.Z == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
            )
            DragLambda.dispatch(reset, dragState.Y.d(axisValue))
            Unit
        }
        else -> {
            // Kind 6 and any other unmatched value land here; the answer is stored before
            // navigateNext receives it.
            val questionState = target as CustomQuestionAnswerState
            val navigateNext = argument as (Answer) -> Unit
            val answer = arg as Answer
            questionState.setAnswer(answer)
            navigateNext.invoke(answer)
            Unit
        }
    }
}
