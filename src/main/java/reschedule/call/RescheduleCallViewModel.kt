/*
 * Drives the reschedule-call screen. On creation it loads the session's free slots, builds a
 * calendar page from them and keeps that loaded page as a baseline. The user picks a day and a
 * slot, may toggle keeping the same therapist, which reloads the slots, and then confirms.
 * Confirming either submits through the base class or first fetches the therapists free at that
 * slot. Going back shows a confirmation sheet whenever the picked date or slot differs from the
 * baseline.
 */
package reschedule.call

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bodymass.BodyMassRepository
import app.booking.slot.AvailableDate
import app.booking.slot.AvailableSlot
import app.reschedule.usecases.RescheduleCallRepository
import therapist.PhysicalTherapistOption
import app.booking.slot.DateUtils2
import app.booking.slot.ScheduleInfo
import app.booking.slot.TimestampUtils
import app.calendar.reschedule.RescheduleCallPageUi
import app.booking.slot.DateUtils2.formatDefaultDate
import app.datetime.DateFormatter
import notification.band.SessionRepository
import app.result.Result2
import com.talratix.guarda.common.ui.calendar.CalendarViewType
import kotlinx.coroutines.launch
import miritec.LocalMiriTecInfoUseCase
import reschedule.call.navigation.Func7
import java.util.Locale
import java.util.TimeZone

class RescheduleCallViewModel(
    private val availabilityRepository: SessionRepository,
    private val dateProvider: TimestampUtils,
    rescheduleRepository: BodyMassRepository,
    analyticsHolder: LocalMiriTecInfoUseCase,
    savedStateHandle: SavedStateHandle,
    private val dateFormatter: DateFormatter,
    private val therapistsRepository: RescheduleCallRepository
) : RescheduleCallBaseViewModel<RescheduleCallUiState>(rescheduleRepository, analyticsHolder, savedStateHandle) {

    /**
     * The page as last loaded, before any user pick; onBackPressed compares the live page against
     * it. It stays null until the first successful load.
     */
    private var calendarPageUi: RescheduleCallPageUi? = null

    init {
        // Loads with the current checkbox value so the first fetch matches what the checkbox
        // shows.
        getRescheduleInformation(state.value.keepPtIsChecked)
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
        // Set before the launch so the loader shows at once; either result branch below clears it.
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            val systemTimezoneId = TimeZone.getDefault().id

            val response = availabilityRepository.requestUpdate(
                sessionId = rescheduleId,
                timezone = systemTimezoneId,
                isChooseSameTherapistSelected = keepPtIsChecked
            )

            // Drops a stale reply. For example, a load starts with true, the user toggles to false
            // and a second load starts; when the true reply arrives it differs from the state and
            // is ignored, and the false reply fills the page.
            if (keepPtIsChecked != state.value.keepPtIsChecked) return@launch

            if (response is Result2.Success) {
                val data = response.data

                // Today's date in the default format, used as the calendar's today marker.
                val currentCallDate = dateProvider.getCurrentDate().formatDefaultDate()

                // Rebuilds the schedule map: each date key stays, and its slots are sorted by
                // start timestamp and given a full weekday, month, day and year label. Each map
                // value must be an AvailableDate, because the cast throws otherwise.
                val scheduleInfo = ScheduleInfo(
                    HashMap(data.scheduleInfo.availableDates.entries.associate {
                        val date = it.key
                        val availableDate = it.value as AvailableDate

                        Pair(
                            date,
                            availableDate.copy(
                                slots = availableDate.slots.sortedWith(CalendarDateComparator()).map { slot ->
                                    slot.copy(formattedDate = dateFormatter.format("EEEE, MMMM d, yyyy", slot.date))
                                }
                            )
                        )
                    })
                )

                // The current call time is read as UTC, with a literal Z at the end of the
                // pattern.
                val ptCurrentCallDate = with(DateUtils2) {
                    data.currentCallDate.parseDateInZone(
                        format = "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        zone = TimeZone.getTimeZone("UTC")
                    ).orNow()
                }

                // Uses a 12-hour clock through h:mma, and passes the am and pm markers in
                // lowercase.
                val currentCallDisplayFormat = dateFormatter.formatWithAmPm(
                    date = ptCurrentCallDate,
                    value = "EEEE, MMMM d, yyyy, h:mma",
                    amPmArray = arrayOf(
                        "AM".lowercase(Locale.ROOT),
                        "PM".lowercase(Locale.ROOT)
                    )
                )

                // The calendar always opens in the monthly view.
                val availableDatesUi = CalendarViewType.MONTHLY

                // Saved as the baseline before it is published. The header starts empty and is
                // filled by updateCalendarHeaderText, the earliest schedule is preselected if one
                // exists, and no slot is preselected. The option to change therapist shows only
                // for the treatment_flow call type.
                calendarPageUi = RescheduleCallPageUi(
                    calendarViewType = availableDatesUi,
                    currentCallDate = currentCallDisplayFormat,
                    calendarHeaderText = "",
                    todayDate = currentCallDate,
                    selectedDate = scheduleInfo.earliestSchedule?.toDisplayDate(),
                    scheduleInfo = scheduleInfo,
                    selectedSlot = null,
                    timezone = data.timezone,
                    showChangePT = data.callType == "treatment_flow",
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

            if (response is Result2.ErrorResult) {
                // Only the loader and error flags change, so any page loaded earlier stays in the
                // state; retry reloads it.
                updateState { copy(isLoading = false, isError = true) }
            }
        }
    }

    // Asks for confirmation before leaving when the selection differs from the loaded page
    fun onBackPressed() {
        // Only the date and slot are compared, so a change to the header or the checkbox alone
        // does not open the sheet. Before the first load the baseline is null and back leaves
        // directly.
        val initialPageUi = calendarPageUi
        val currentPageUi = state.value.rescheduleCallPageUi
        if (initialPageUi != null && currentPageUi != null &&
            (initialPageUi.selectedDate != currentPageUi.selectedDate ||
                initialPageUi.selectedSlot != currentPageUi.selectedSlot)
        ) {
            setBottomSheetShown(true)
            return
        }
        navigateTo(Func7.Leave)
    }

    fun retry() = getRescheduleInformation(state.value.keepPtIsChecked)

    // The day's slots show; a slot picked on another day is dropped.
    fun onSelectDay(day: String) {
        // The therapist list is also cleared, since it was fetched for the old slot.
        updateState { copy(rescheduleCallPageUi = rescheduleCallPageUi?.copy(selectedDate = day, selectedSlot = null), therapists = emptyList()) }
    }

    fun onSlotSelected(slot: AvailableSlot) {
        // Clears the missing-slot error and any therapist list fetched for an earlier slot.
        updateState { copy(rescheduleCallPageUi = rescheduleCallPageUi?.copy(selectedSlot = slot), noSlotSelectedError = false, therapists = emptyList()) }
    }

    fun updateCalendarHeaderText(monthAndYear: Pair<String, String>) {
        // Joins the pair's two parts with one space.
        updateState { copy(rescheduleCallPageUi = rescheduleCallPageUi?.copy(calendarHeaderText = "${monthAndYear.first} ${monthAndYear.second}")) }
    }

    // Keeping the therapist or not changes the free slots, so they load again.
    fun onCheckboxClick() {
        // The new value is written to the state before the reload, so the stale check drops the
        // earlier request's reply.
        val keepPt = !state.value.keepPtIsChecked
        updateState { copy(keepPtIsChecked = keepPt) }
        getRescheduleInformation(keepPt)
    }

    fun onLeaveRescheduleCall() = onBackPressed()

    // The leave sheet's cancel and dismiss: the pick stays.
    fun hideBottomSheet() = setBottomSheetShown(false)

    // Without a picked slot the page says so. With the same therapist the slot is sent; otherwise
    // the therapists free at that slot are asked for, and the member picks one of them.
    fun onConfirmClick() {
        val slot = state.value.rescheduleCallPageUi?.selectedSlot
        if (slot == null) {
            updateState { copy(noSlotSelectedError = true) }
            return
        }
        if (state.value.keepPtIsChecked) {
            // An empty therapist id is sent when the same therapist is kept.
            sendRescheduleInformation(slot, "")
            return
        }
        viewModelScope.launch {
            // Asks with the slot's start timestamp, or an empty string when it is null. On success
            // the list fills the picker, and any other result shows the toast. Submitting is not
            // set during this fetch.
            val result = therapistsRepository.fetchTherapists(rescheduleId, slot.startTimeStamp.orEmpty())
            if (result is Result2.Success) {
                updateState { copy(therapists = result.data) }
            } else {
                setToastShown(true)
            }
        }
    }

    fun onTherapistSelected(therapist: PhysicalTherapistOption) {
        // Does nothing if the slot was cleared in the meantime; the therapist id is sent in its
        // string form.
        val slot = state.value.rescheduleCallPageUi?.selectedSlot ?: return
        sendRescheduleInformation(slot, therapist.id.toString())
    }

    /**
     * Each read builds a new default state instead of returning the live one.
     */
    override val uiState get() = RescheduleCallUiState()
}
