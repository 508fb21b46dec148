@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reminders

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.TextFieldValue
import academy.shorts.ShortLikeEvent
import academy.shorts.ShortLikeRequestCoroutine
import academy3.TopicSelection
import app.ext.toEmptyResult
import app.reminder.db.ReminderDao
import app.result.ApiResultFallback
import app.result.Result2
import kotlinx.coroutines.flow.first
import reminders2.Reminder

/**
 * The reminders' alarms: reminderScheduler is the reminder DAO and reminderRescheduler the alarm
 * manager. For the academy's like of a short (the academy tab's and the shorts player's like use
 * case) reminderScheduler is the shorts like request. The other jobs R8 merged into this class wait
 * in ScheduleRemindersAlarmsUseCaseOtherJobs.
 */
class ScheduleRemindersAlarmsUseCase {

    var reminderScheduler: Any? = null
    var reminderRescheduler: Any? = null

    constructor(reminderScheduler: Any?, reminderRescheduler: Any?) {
        this.reminderScheduler = reminderScheduler
        this.reminderRescheduler = reminderRescheduler
    }

    /**
     * Commands run in list order on the shared buffer. If one throws, the commands before it stay
     * applied.
     */
    fun applyEditCommands(commands: List<EditCommand>): TextFieldValue {
        val buffer = reminderRescheduler as EditingBuffer
        var lastCommand: EditCommand? = null
        try {
            for (i in 0 until commands.size) {
                lastCommand = commands[i]
                lastCommand.applyTo(buffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + buffer.length +
                    ", composition=" + buffer.composition +
                    ", selection=" + TextRange(buffer.selectionStart, buffer.selectionEnd) + "):"
            )
            builder.append('\n')
            // The command that threw is marked with "> " and the rest are indented by two spaces,
            // so the failing step is visible in the log.
            commands.joinTo(builder, separator = "\n") { command ->
                if (command === lastCommand) "> $command" else "  $command"
            }
            throw RuntimeException(builder.toString(), e)
        }
        val text = AnnotatedString(buffer.toString())
        val selection = TextRange(buffer.selectionStart, buffer.selectionEnd)
        // Keep the previous selection direction
        val newSelection = selection.takeIf { !(reminderScheduler as TextFieldValue).selection.reversed }
            ?: TextRange(selection.end, selection.start)
        val newState = TextFieldValue(text, newSelection, buffer.composition)
        // The new value replaces the stored one, so the next batch compares against this
        // selection.
        reminderScheduler = newState
        return newState
    }

    suspend fun scheduleAlarms() {
        // The stored reminders as they stand now (the first list the table's flow emits).
        val reminders = FlowWrapper((reminderScheduler as ReminderDao).observeAll(), 0).first() as List<Reminder>
        // Every stored reminder is scheduled. An empty list schedules nothing.
        reminders.forEach { (reminderRescheduler as ReminderAlarmManager).scheduleAlarms(it) }
    }

    /**
     * Toggles the like of a short; an audio's like has no request in the tree, so it and other
     * content types send nothing.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun handleSessionState(contentType: TopicSelection, id: Int): Result2<Unit> = when (contentType) {
        TopicSelection.Shorts -> {
            val request = reminderScheduler as ShortLikeEvent
            request.apiCall { ShortLikeRequestCoroutine(request, id)() as retrofit2.Response<Any?> }.toEmptyResult()
        }
        else -> ApiResultFallback
    }

    constructor()
}
