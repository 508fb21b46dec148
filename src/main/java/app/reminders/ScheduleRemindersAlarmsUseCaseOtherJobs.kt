package app.reminders

// The jobs R8 merged into ScheduleRemindersAlarmsUseCase besides the alarms and the text edits,
// moved out unchanged: kotlin-reflect's internal class finder, the program item repositories and
// the journey's data source stand nowhere in the tree. This file is not on the build list.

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

class ScheduleRemindersAlarmsUseCaseOtherJobs : ClassDataFinder {

    var reminderScheduler: Any? = null
    var reminderRescheduler: Any? = null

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

}
