// Lines of MonaLisaChatViewModel (MonaLisaChatViewModel.kt) moved here unchanged, the AI chat's parts that stand on
// pieces the tree does not hold and that no job of it reaches yet: its reminder card (postReminder,
// onReminderRequested, updateMessage: SessionAdapter.postReminder and the card's title, description,
// isCalendarEvent and isAdded stand nowhere; the calendar providers it loads, LoadCalendarProvidersCoroutine, need
// WeatherDisplay.fetchWeekList and UnfinishedWorkRepository.getProviderUrl, which stand nowhere), its call and kit
// cards' sources (ApiRequester, BodyMassRepository.fetchBodyMass: GetCallInformationCoroutine and
// GetBelreVelStatusCoroutine, left out), the subscription's state (ObserveSubscriptionStatusCoroutine:
// SubscriptionManager.observeState stands nowhere) and the header's actions on resume (updateHeaderActions:
// ChatHeaderAction and the header's state stand nowhere). They move back into the view model once those are built.
// This file is not on the build list.

import app.mind.session.FenriTixRepository
import app.mind.session.WeatherDisplay

import app.ui.support.ApiRequester
import app.bodymass.BodyMassRepository
import app.reminders.SessionAdapter
import work.unfinished.UnfinishedWorkRepository

import app.chat.domain.ChatItem.ReminderSchedule

import com.talratix.guarda.mind.setup.logic.domain.CalendarConnectionStatus
import app.result.Result2

    internal val monaLisaRepository: ApiRequester,

    internal val dateFormatter: BodyMassRepository,
    private val chatMessageRepository: SessionAdapter,
    private val calendarConnectionUseCase: FenriTixRepository,
    internal val calendarSyncUseCase: WeatherDisplay,
    internal val analyticsTracker: UnfinishedWorkRepository,

    internal var pendingReminderEvent: ReminderSchedule? = null
    internal var pendingReminderNote: String? = null

        viewModelScope.launch { ObserveSubscriptionStatusCoroutine(this@MonaLisaChatViewModel).run() }

    override fun onResume() {
        super.onResume()
        viewModelScope.launch { updateHeaderActions() }
    }


    fun postReminder(
        reminder: ReminderSchedule,
        note: String,
        addToCalendar: Boolean,
    ) {
        viewModelScope.launch {
            // A null description is sent as an empty string.
            val result = chatMessageRepository.postReminder(
                reminder.activityUuid,
                reminder.title,
                note,
                addToCalendar,
                reminder.description ?: "",
            )
            // Only failure touches the UI: the card's isAdded is reset and a message is shown.
            // Success leaves the card unchanged.
            if (result is Result2.ErrorResult) {
                updateMessage(reminder) { it.copy(isAdded = false) }
                showMessage(2131968377, isSuccess = false)
            }
        }
    }

    fun onReminderRequested(reminder: ReminderSchedule, note: String) {
        // Calendar events wait for the calendar connection check. Other reminders post at once
        // without adding to the calendar.
        if (reminder.isCalendarEvent) {
            // Keep the reminder until the calendar connection has been checked.
            pendingReminderEvent = reminder
            pendingReminderNote = note
            viewModelScope.launch {
                val result = calendarConnectionUseCase.getCalendarConnectionStatus()
                if (result is Result2.Success) {
                    if (result.data == CalendarConnectionStatus.ACTIVE) {
                        // Pending fields are read again after the suspending call. A newer request
                        // made meanwhile has replaced them, so the latest reminder is posted. Both
                        // fields are cleared before posting, so a later check finds nothing to
                        // post twice.
                        val pendingEvent = pendingReminderEvent
                        if (pendingEvent != null) {
                            val pendingNote = pendingReminderNote
                            if (pendingNote != null) {
                                pendingReminderEvent = null
                                pendingReminderNote = null
                                postReminder(pendingEvent, pendingNote, true)
                            }
                        }
                    } else if (screenState.value.calendarProviders.isNotEmpty()) {
                        screenState.value = screenState.value.copy(isToShowCalendarProvidersBottomSheet = true)
                    } else {
                        viewModelScope.launch { LoadCalendarProvidersCoroutine(this@MonaLisaChatViewModel).run() }
                    }
                }
                if (result is Result2.ErrorResult) {
                    viewModelScope.launch { LoadCalendarProvidersCoroutine(this@MonaLisaChatViewModel).run() }
                }
            }
            return
        }
        postReminder(reminder, note, false)
    }

    // Every reminder card with the same activityUuid is transformed, not only this instance. All
    // other items pass through unchanged.
    internal fun updateMessage(
        message: ReminderSchedule,
        transform: (ReminderSchedule) -> ReminderSchedule,
    ) {
        val updatedMessages = state.value.messages.map { item ->
            val card = item.run { customType }
            if (card is ReminderSchedule && card.activityUuid == message.activityUuid) {
                item.copy(customType = transform(card))
            } else {
                item
            }
        }
        updateState { copy(messages = updatedMessages) }
    }
