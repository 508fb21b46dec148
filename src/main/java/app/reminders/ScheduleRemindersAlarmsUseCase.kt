package app.reminders

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.TextFieldValue
import app.journey.JourneyRemoteDataSource
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences.isJourneyEligible
import app.preferences.isJourneyForced
import app.programs.ProgramType
import app.programs.primary.PrimaryItemRepository
import app.programs.secondary.SecondaryItemRepository
import app.reminders.model.SessionReminder
import app.results.GenericFailure
import app.results.Outcome
import app.results.toOutcome
import kotlin.reflect.jvm.internal.components.ReflectKotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.findKotlinClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList

class ScheduleRemindersAlarmsUseCase : ClassDataFinder {

    var reminderScheduler: Any? = null
    var reminderRescheduler: Any? = null

    constructor(reminderScheduler: Any?, reminderRescheduler: Any?) {
        this.reminderScheduler = reminderScheduler
        this.reminderRescheduler = reminderRescheduler
    }

    /**
     * Returns null when no class is found. The assert is only checked when JVM assertions are
     * enabled.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val classFinder = reminderScheduler as ReflectKotlinClassFinder
        val resolver = reminderRescheduler as DeserializedDescriptorResolver
        val kotlinClass = classFinder.findKotlinClass(
            classId,
            resolver.components.configuration.metadataVersion
        ) ?: return null
        assert(kotlinClass.classId == classId)
        return resolver.readClassData(kotlinClass)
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
        val reminders: List<SessionReminder> = (reminderScheduler as RemindersLocalRepository).dao
            .observeDays()
            .asFlow()
            .toList()
        // Every stored reminder is scheduled. An empty list schedules nothing.
        reminders.forEach { (reminderRescheduler as ReminderAlarmScheduler).schedule(it) }
    }

    suspend fun fetchItem(type: ProgramType, id: Int): Outcome<*> {
        if (type is ProgramType.Primary) {
            val source = reminderScheduler as PrimaryItemRepository
            return source.apiCall { source.getItem(id) }.toOutcome()
        }
        // Types other than Primary and Secondary return GenericFailure without any remote call.
        if (type !is ProgramType.Secondary) {
            return GenericFailure
        }
        val source = reminderRescheduler as SecondaryItemRepository
        return source.apiCall { source.getItem(id) }.toOutcome()
    }

    suspend fun assignJourney(requested: Boolean, reassign: Boolean): Outcome<*> {
        val preferences = reminderRescheduler as AppSharedPreferences
        val source = reminderScheduler as JourneyRemoteDataSource
        // && binds tighter than ||, so a forced journey is assigned even when requested is false.
        val assign = requested && preferences.isJourneyEligible() || preferences.isJourneyForced()
        return source.apiCall { source.assignJourney(assign, reassign) }.toOutcome()
    }

    constructor()
}
