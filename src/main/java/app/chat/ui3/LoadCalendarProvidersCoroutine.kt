/*
 * Loads calendar providers, looks up a URL for each one, and publishes the providers that resolved
 * into the UI state. On an error result it clears the pending reminder event and note, and updates
 * that event's message if there was one.
 */
package app.chat.ui3

import app.result.Result2
import app.unfinished.DismissTutorialRef

class LoadCalendarProvidersCoroutine(
    private val viewModel: MonaLisaChatViewModel
) {

    suspend fun run() {
        when (
            val result = viewModel.calendarSyncUseCase.fetchWeekList()
        ) {
            is Result2.Success -> {
                // Providers whose URL lookup fails are dropped. The ones that succeed are changed
                // in place and kept; for example, three providers with one failed lookup leave
                // two.
                val updatedProvider = result.data.mapNotNull { provider ->
                    when (
                        val result =
                            viewModel.analyticsTracker.getProviderUrl(provider.provider)
                    ) {
                        is Result2.Success -> {
                            provider.url = result.data
                            provider
                        }

                        else -> {
                            null
                        }
                    }
                }

                val currentState = viewModel.uiState.value
                // Every success also makes the profile completion banner visible, even when the
                // provider list ends up empty.
                viewModel._uiState.value = currentState.copy(
                    providers = updatedProvider,
                    isProfileCompletionBannerVisible = true
                )
            }

            is Result2.ErrorResult -> {

                // The event is captured before both pending fields are cleared, so the update uses
                // the old value while both fields end up null.
                val event = viewModel.pendingReminderEvent
                viewModel.pendingReminderEvent = null
                viewModel.pendingReminderNote = null

                if (event != null) {
                    viewModel.updateMessage(
                        event,
                        DismissTutorialRef(7)
                    )
                }
            }

            else -> {}
        }
    }
}
