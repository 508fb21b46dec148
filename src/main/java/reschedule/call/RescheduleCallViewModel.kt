package reschedule.call

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bodymass.BodyMassRepository
import app.booking.slot.AvailableDate
import app.booking.slot.DateUtils2
import app.booking.slot.ScheduleInfo
import app.booking.slot.TimestampUtils
import app.calendar.reschedule.RescheduleCallPageUi
import app.dateutils.formatDefaultDate
import app.datetime.DateFormatter
import notification.band.GetAllBandNotificationsAfterUseCase
import app.result.Result2
import com.talratix.guarda.common.ui.calendar.CalendarViewType
import kotlinx.coroutines.launch
import miritec.LocalMiriTecInfoUseCase
import reschedule.call.navigation.Func7
import java.util.Locale
import java.util.TimeZone

class RescheduleCallViewModel(
    private val availabilityRepository: GetAllBandNotificationsAfterUseCase,
    private val dateProvider: TimestampUtils,
    rescheduleRepository: BodyMassRepository,
    analyticsHolder: LocalMiriTecInfoUseCase,
    savedStateHandle: SavedStateHandle,
    private val dateFormatter: DateFormatter
) : RescheduleCallBaseViewModel<RescheduleCallUiState>(rescheduleRepository, analyticsHolder, savedStateHandle) {

    /**
     * The page as first loaded; onBackPressed compares the live state against it to detect a
     * changed selection.
     */
    private var calendarPageUi: RescheduleCallPageUi? = null

    init {
        // Loads on creation using the initial state's default for keeping the same therapist.
        getRescheduleInformation(state.keepPtIsChecked)
    }

    override fun getStepName(): String = "schedule_call"

    override fun setSubmitting(isSubmitting: Boolean) {
        updateState {
            copy(isSubmitting = isSubmitting)
        }
    }

    override fun setBottomSheetShown(isShown: Boolean) {
        updateState {
            copy(isToShowBottomSheet = isShown)
        }
    }

    override fun setToastShown(isShown: Boolean) {
        updateState {
            copy(isToShowToast = isShown)
        }
    }

    // region reschedule calendar 
    private fun getRescheduleInformation(keepPtIsChecked: Boolean) {
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            val systemTimezoneId = TimeZone.getDefault().id

            val response = availabilityRepository.requestUpdate(
                sessionId = rescheduleId,
                timezone = systemTimezoneId,
                isChooseSameTherapistSelected = keepPtIsChecked
            )

            if (response is Result2.Success) {
                val data = response.data

                val currentCallDate = dateProvider.getCurrentDate().formatDefaultDate()

                val scheduleInfo = ScheduleInfo(
                    data.scheduleInfo.schedulesPerDay.entries.orEmpty().associate {
                        val date = it.key
                        val availableDate = it.value as AvailableDate

                        Pair(
                            date,
                            availableDate.withSlots(
                                slots = availableDate.slots.sortedWith(CalendarDateComparator()).map { slot ->
                                    slot.withFormattedDate(dateFormatter.format2("EEEE, MMMM d, yyyy", slot.date))
                                }
                            )
                        )
                    }
                )

                // The server string ends in a literal Z, so it is parsed in UTC rather than the
                // device zone.
                val ptCurrentCallDate = DateUtils2.orNow(
                    DateUtils2.parseDateInZone(
                        input = data.currentCallDate,
                        format = "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        zone = TimeZone.getTimeZone("UTC")
                    )
                )

                val currentCallDisplayFormat = dateFormatter.formatWithAmPm(
                    date = ptCurrentCallDate,
                    format = "EEEE, MMMM d, yyyy, h:mma",
                    amPm = arrayOf(
                        "AM".lowercase(Locale.ROOT),
                        "PM".lowercase(Locale.ROOT)
                    )
                )

                val availableDatesUi = CalendarViewType.MONTHLY

                // selectedSlot starts null. therapistAvailable is true only when callType is
                // exactly "treatment_flow".
                calendarPageUi = RescheduleCallPageUi(
                    calendarViewType = availableDatesUi,
                    currentCallDate = currentCallDisplayFormat,
                    currentCallTime = "",
                    todayDate = currentCallDate,
                    earliestDate = scheduleInfo.getEarliestSchedule()?.toDisplayDate(),
                    schedulesPerDay = scheduleInfo,
                    selectedSlot = null,
                    callTimezone = data.timezone,
                    therapistAvailable = data.callType == "treatment_flow",
                    therapistName = data.therapistName
                )

                updateState {
                    copy(
                        rescheduleCallPageUi = calendarPageUi,
                        isLoading = false,
                        isError = false
                    )
                }
            }

            // On error any previously loaded page stays in state; only the flags change.
            if (response is Result2.ErrorResult) {
                updateState { copy(isLoading = false, isError = true) }
            }
        }
    }

    // Asks for confirmation before leaving when the selection differs from the loaded page
    fun onBackPressed() {
        // If either page is null, as while loading or after an error, it leaves without asking.
        val initialPageUi = calendarPageUi
        val currentPageUi = state.rescheduleCallPageUi
        // Only earliestDate and selectedSlot count as a change; other field differences do not
        // trigger the sheet.
        if (initialPageUi != null && currentPageUi != null &&
            (initialPageUi.earliestDate != currentPageUi.earliestDate ||
                initialPageUi.selectedSlot != currentPageUi.selectedSlot)
        ) {
            setBottomSheetShown(true)
            return
        }
        navigateTo(Func7.Leave)
    }

    override val uiState get() = RescheduleCallUiState()
}
