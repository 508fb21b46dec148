package app.reminders.updatereminder

import androidx.compose.runtime.MutableState
import app.selectorwheel.TextSource
import com.talratix.guarda.domain.WeekDay
import pelvic.profile.questions.JalnoVanOptionUiState
import pelvic.profile.questions.JalnoVanQuestionsUiState
import pelvic.profile.questions.JalnoVanSessionQuestionsViewModel
import reminders2.Reminder

// Shows the loaded reminder together with the weekdays that have session reminder schedulers.
internal fun UpdateReminderViewModel.showReminderContent(
    reminder: Reminder,
    days: List<WeekDay>
) = { state: UpdateReminderUiState -> state.copy(
        screen = ScreenState.Content,
        reminder = reminder,
        numOfCommittedSessions = appSharedPreferences.maxReminderDays ,
        daysWithSessionReminderSchedulers = days,
        isAddToCalendar = reminder.calendarEventId != null,
    )
}

/**
 * Marks exactly one option of the question with questionKey as selected and clears the others;
 * other questions are kept. An unknown questionKey changes nothing, and if no option has
 * optionKey, every option of that question ends up unselected.
 */
internal fun JalnoVanSessionQuestionsViewModel.selectOption(
    questionKey: String,
    option: JalnoVanOptionUiState,
) = { state: JalnoVanQuestionsUiState ->
    // Get the questions from the UI state.
    val questions = state.questions

    val optionKey = option.key

    // Maps through the questions and creates a list of updated questions.
    val updatedQuestions =
        questions.map { _question ->
            // If the question matches the input, it maps the options of that question to create a list of updated options.
            var _question =  _question
            // Duplicate question keys would all receive the same selection.
            if ( _question.key == questionKey) {
                val options = _question.options
                val updatedOptions =
                    options.map {
                        // For each option, it checks if the option's key is equal to the optionKey.
                        // If it is, the selected property is set to true; otherwise, it is set to false.
                        JalnoVanOptionUiState(
                            key = it.key,
                            text = it.text,
                            value = it.value,
                            isSelected = it.key == optionKey,
                        )
                    }
                // copy creates a copy of the question with the updated options.
                _question = _question.copy(options = updatedOptions)
            }

            // return an updated question if it was modified or the original question if it wasn't.
            _question
        }

    state.copy(questions = updatedQuestions)
}

/**
 * Filters by case-insensitive substring match, always starting from the original list, so deleting
 * characters widens the results again. An empty query matches every entry.
 */
internal fun filterTimeZones(
    searchQuery: MutableState<String>,
    filteredTimeZones: MutableState<List<TextSource>>,
    original: List<TextSource>
) = { query: String ->
    // Update the state with the new search query
    searchQuery.value = query

    // Filter the list of updated time zones from original to include only those that contain the search query in their text attribute
    val filteredList = original.filter { it.text.contains(query, ignoreCase = true) }

    // Update the state with the filtered list
    filteredTimeZones.value = filteredList
}
