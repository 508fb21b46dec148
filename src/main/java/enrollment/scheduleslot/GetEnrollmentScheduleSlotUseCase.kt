/*
 * Loads the slot-picking step of enrollment and turns the response into a ScheduleSlotPage. The
 * invoke call switches to the injected dispatcher, reads the stored enrollment uuid, and sends the
 * request by invoking a GetEnrollmentScheduleSlotContinuation inside enrollmentApi.apiCall. A
 * successful body is mapped into languages, future slots grouped by day, the already chosen slot,
 * back navigation, progress and the previous professional's name. Error results go through
 * EnrollmentErrorMapper and parseResponse, and a success with no body yields ApiResultFallback.
 */
package enrollment.scheduleslot

import api.ApiResult
import app.booking.slot.AvailableDate
import app.booking.slot.AvailableSlot
import app.booking.slot.DateUtils2
import app.booking.slot.DateUtils2.calendarFromString
import app.booking.slot.DateUtils2.getTimeOfDay
import app.booking.slot.DateUtils2.orNow
import app.booking.slot.DateUtils2.parseUtcDate
import app.enrollment.schedule.EnrollmentScheduleCallConfigsResponse
import app.enrollment.schedule.EnrollmentScheduleCallDataResponse
import app.enrollment.schedule.GetEnrollmentScheduleSlotContinuation
import app.ext.parseResponse
import app.booking.slot.ScheduleInfo
import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest
import app.preferences2.MemberPreferences
import app.result.Result2
import app.result.ApiResultFallback
import app.schedule2.ScheduleSlotLanguage
import app.schedule2.ScheduleSlotPage
import com.talratix.guarda.common.utils.date.TimeOfDay
import dates.createDateCalendar
import dates.formatDefaultDate
import enrollment.model.EnrollmentErrorMapper
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import enrollment.response.EnrollmentResponse
import retrofit2.Response
import sessionsetup.toProgressUi
import sessionsetup.toNavigationOrNull

/**
 * The dispatcher, the request object and the preferences are injected, so the use case holds no
 * state of its own between calls.
 */
class GetEnrollmentScheduleSlotUseCase(
    val defaultCoroutineDispatcher: CoroutineDispatcher,
    val enrollmentApi: EnrollmentUuidTypeKeyRequest,
    val appSharedPreferences: MemberPreferences
) {

    /**
     * All five arguments are passed to the request unchanged, except categories, which is joined
     * first; the whole body runs on defaultCoroutineDispatcher.
     */
    suspend operator fun invoke(
        categories: List<String>,
        patientId: String,
        therapistId: String,
        timeZoneId: String,
        fetchLastSlots: Boolean
    ): Result2<ScheduleSlotPage> = withContext(defaultCoroutineDispatcher) {
        // The uuid is read again on every call, so a value stored by an earlier enrollment step is
        // picked up.
        val uuid = appSharedPreferences.enrollmentUuid
        // For example, ["a","b"] becomes "a,b", while an empty list becomes null instead of an
        // empty string.
        val joinedCategories = categories.joinToString(",").ifEmpty { null }
        when (
            val result = enrollmentApi.apiCall {
                GetEnrollmentScheduleSlotContinuation(
                    enrollmentApi, uuid, patientId, therapistId, timeZoneId, joinedCategories, fetchLastSlots
                )() as Response<Any>
            }
        ) {
            is ApiResult.Success -> {
                // The success value is cast to the enrollment response with schedule data and
                // config types, and the cast allows null.
                val response = result.value as EnrollmentResponse<EnrollmentScheduleCallDataResponse, EnrollmentScheduleCallConfigsResponse>?
                if (response != null) {
                    val version = response.version
                    // When the response has no selected languages, every option is marked
                    // selected. Otherwise keys are compared without case, so a selected "EN" marks
                    // the option keyed "en".
                    val languages = response.configs?.languages?.let { languages ->
                        val selectedLanguages = languages.selected.orEmpty().map { it.lowercase() }
                        languages.options.map {
                            ScheduleSlotLanguage(
                                it.key,
                                it.title,
                                it.image,
                                selectedLanguages.isEmpty() || selectedLanguages.contains(it.key.lowercase())
                            )
                        }
                    }.orEmpty()

                    // Past slots are dropped, the remaining ones are grouped per day
                    val scheduleInfo = response.configs?.slots?.options
                        ?.filter { slot -> DateUtils2.run { slot.start.toEpochMillis() } >= System.currentTimeMillis() }
                        ?.sortedBy { slot -> slot.start }
                        ?.groupBy { availableSlot ->
                            formatDefaultDate(availableSlot.start.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orNow())
                        }
                        ?.mapValues { (date, availableSlots) ->
                            createDateCalendar(date).let { calendar ->
                                AvailableDate(
                                    day = calendar[Calendar.DAY_OF_MONTH],
                                    month = calendar[Calendar.MONTH],
                                    year = calendar[Calendar.YEAR],
                                    slots = availableSlots.map { slot ->
                                        val calendar = slot.start.calendarFromString(
                                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                            TimeZone.getDefault()
                                        )

                                        // Slots inside a day keep the order from sortedBy on the
                                        // start string, but the result is copied into a HashMap,
                                        // so the map does not keep day order. The hour is read in
                                        // the device's default time zone, so 11:59 counts as
                                        // MORNING and 12:00 as AFTERNOON.
                                        AvailableSlot(
                                            date = calendar.time,
                                            startTimeStamp = slot.start,
                                            endTimeStamp = slot.end,
                                            timeOfDay = if (calendar[Calendar.HOUR_OF_DAY] >= 12) TimeOfDay.AFTERNOON else TimeOfDay.MORNING
                                        )
                                    }
                                )
                            }
                        }?.let { ScheduleInfo(HashMap(it)) }

                    // This is the zone reported with the slot options, or empty when configs or
                    // slots are missing.
                    val timezone = response.configs?.slots?.timezone.orEmpty()
                    // This is the slot already chosen in the data block. It is not dropped if it
                    // lies in the past. A start that fails to parse gives the current time, and
                    // its time of day comes from getTimeOfDay rather than from the hour check used
                    // for the list.
                    val selectedSlot: AvailableSlot? = response.data?.slot?.let { slot ->
                        AvailableSlot(
                            date = slot.start.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orNow(),
                            startTimeStamp = slot.start,
                            endTimeStamp = slot.end,
                            timeOfDay = slot.start.getTimeOfDay()
                        )
                    }

                    // Only the previous step is used, and navigation stays null when it is missing
                    // or does not convert.
                    val navigation = response.navigation?.previousStep?.toNavigationOrNull()
                    val progress = response.progress?.toProgressUi()
                    val previousProfessional = response.configs?.previousProfessional?.name

                    // The arguments are positional, so their order has to follow the
                    // ScheduleSlotPage parameters.
                    Result2.Success(
                        ScheduleSlotPage(
                            version,
                            languages,
                            scheduleInfo,
                            timezone,
                            selectedSlot,
                            navigation,
                            progress,
                            previousProfessional
                        )
                    )
                } else {
                    // A success with a null body is reported as the generic fallback result
                    // instead of an empty page.
                    ApiResultFallback
                }
            }
            is ApiResult.ApiError ->
                parseResponse(EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode), result.errorData)
        }
    }
}
