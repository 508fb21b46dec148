package app.stories2

import androidx.lifecycle.viewModelScope
import app.images.ImagePreloader
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.releasenotes3.ReleaseNotesTracker
import app.releasenotes5.GetStoredReleaseNotesUseCase
import kotlinx.coroutines.launch

class ReleaseNotesViewModel(
    private val releaseNotesEvents: ReleaseNotesTracker,
    private val appSharedPreferences: AppSharedPreferences,
    private val repository: GetStoredReleaseNotesUseCase,
    private val versionName: String,
    private val textProcessor: ImagePreloader
) : BaseStateViewModel<ReleaseNotesUiState>() {

    /**
     * isLoading is set before the coroutine launches, so the first state observed already shows
     * loading.
     */
    init {
        updateState { copy(isLoading = true) }
        viewModelScope.launch { getReleaseNotes() }
    }

    private suspend fun getReleaseNotes() {
        repository.load(
            version = appSharedPreferences.currentAppLanguage,
            language = repository.localeManager.getLocale().language,
            country = "en"
        ).also { result ->
            // Filter out releases with no text before preloading
            val releasesToPreload = result.releases.filter {
                // Null, empty and whitespace-only texts are dropped, so preloading never gets
                // blank entries.
                !it.text.isNullOrBlank()
            }

            // Preload images only for releases that will be displayed
            textProcessor.preloadImages(releasesToPreload.map { it.text.orEmpty() })

            // Update state with the loaded release notes
            updateState {
                // The unfiltered result is stored, so blank releases still count towards
                // releaseNotesCount.
                copy(
                    isLoading = false,
                    hasError = false,
                    releaseNotes = result
                )
            }
            // Track opening screen
            releaseNotesEvents.trackReleaseNotes(
                "MA_release_notes_open_page",
                versionName
            )
        }
    }

    /**
     * The state before anything loads: all defaults, with isLoading already true.
     */
    override val uiState: ReleaseNotesUiState get() {
        return ReleaseNotesUiState()
    }

}
