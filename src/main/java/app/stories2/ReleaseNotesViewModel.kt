package app.stories2

import androidx.lifecycle.viewModelScope
import app.images.ImagePreloader
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.releasenotes3.ReleaseNotesTracker
import app.releasenotes5.GetStoredReleaseNotesUseCase
import kotlinx.coroutines.launch

/**
 * The release notes' stories: the notes stored at the login for the member's unit, in her app language (English
 * where it has none), one story each; a hold, a next tap, a page opened and the close are tracked with the version.
 */
class ReleaseNotesViewModel(
    val releaseNotesEvents: ReleaseNotesTracker,
    private val appSharedPreferences: AppSharedPreferences,
    private val repository: GetStoredReleaseNotesUseCase,
    val versionName: String,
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
            language = repository.localeManager.resolveAppLocale().language,
            region = appSharedPreferences.clearCysaRex(),
            unitState = "en"
        ).also { result ->
            // Preload images only for releases that will be displayed
            textProcessor.preloadImages(result.notes.mapNotNull { it.image?.takeIf(String::isNotBlank) })

            // Update state with the loaded release notes
            updateState {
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

    fun onHold() = releaseNotesEvents.trackReleaseNotes("MA_release_notes_tap_hold", versionName)

    /** true records a next tap, false a page opened. */
    fun onNext(fromUser: Boolean) = releaseNotesEvents.trackReleaseNotes(
        if (fromUser) "MA_release_notes_tap_next" else "MA_release_notes_open_page", versionName)

    /** The stories' player goes back itself; the tree tracks nothing for it. */
    fun onTapBack() = Unit

    fun onLastStoryFinished() = navigateTo(NavDirection.FinishActivity)

    fun onClose() {
        releaseNotesEvents.trackReleaseNotes("MA_release_notes_tap_close", versionName)
        navigateTo(NavDirection.FinishActivity)
    }

    /** Nothing is held past the screen. */
    fun onDestroy() = Unit

    /**
     * The state before anything loads: all defaults, with isLoading already true.
     */
    override val uiState: ReleaseNotesUiState get() {
        return ReleaseNotesUiState()
    }

}
