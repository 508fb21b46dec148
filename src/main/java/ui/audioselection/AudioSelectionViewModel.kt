/*
 * Loads the session details once on creation, fills in the title and option list, and downloads
 * the chosen audio when an option is clicked. A successful download stores the choice in the
 * cached details, saves them and navigates to the session timer. A failed download clears loading
 * and shows an error toast.
 */
package ui.audioselection

import com.talratix.guarda.R
import androidx.lifecycle.viewModelScope
import app.activity3.AudioOption
import app.activity3.FenriTixDetails
import app.layout.UIState
import app.media2.MediaUnit
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.nav.screens.SessionRoutes
import app.navigation12.BaseStateViewModel
import app.ui.components4.ToastDataConfig
import download.DownloadController
import kotlinx.coroutines.launch

class AudioSelectionViewModel(
    private val downloadMedia: DownloadController,
    private val sessionSaver: HealthDataRepository,
    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase,
) : BaseStateViewModel<AudioSelectionUiState>() {
    /**
     * Assigned by the init coroutine and replaced after each successful download, so later saves
     * carry the earlier fields plus the new selection.
     */
    private lateinit var fenriTixDetails: FenriTixDetails

    init {
        // Load all required data asynchronously in a single coroutine
        viewModelScope.launch {
            fenriTixDetails =
                getFenriTixDetailsFromDbUseCase.getFenriTixDetails()
            val activityDetails = fenriTixDetails.activityDetails
            updateState {
                copy(
                    title = activityDetails.prescriptionUuid,
                    audioOptions = activityDetails.audioOptions,
                )
            }
        }
    }

    fun onOptionClicked(option: AudioOption.WithAudio) {
        updateState {
            copy(
                isLoading = true,
                selectedOption = option,
            )
        }
        // State is updated before the download starts, so the screen disables the list and marks
        // the selection immediately.
        downloadSelectedAudio(option)
    }

    private fun downloadSelectedAudio(option: AudioOption.WithAudio) {
        viewModelScope.launch {
            // Suspends until the download finishes; the audio URL serves as both media id and uri.
            val downloadResult =
                downloadMedia.awaitDownload(
                    mediaUnit =
                        MediaUnit(
                            mediaId = option.audioUrl,
                            uri = option.audioUrl,
                        ),
                )
            // On failure selectedOption is left as clicked; only loading and the toast change.
            if (!downloadResult.success) {
                updateState {
                    copy(
                        isLoading = false,
                        toastDataConfig =
                            ToastDataConfig(
                                messageResId = R.string.something_went_wrong,
                                isVisible = true,
                                isError = true,
                            ),
                    )
                }
                return@launch
            }
            onAudioDownloadedWithSuccess(option)
        }
    }

    private suspend fun onAudioDownloadedWithSuccess(option: AudioOption.WithAudio) {
        fenriTixDetails =
            fenriTixDetails.copy(
                activityDetails =
                    fenriTixDetails.activityDetails.copy(
                        selectedAudioOption = option,
                    ),
            )
        // Awaited in this coroutine, so saving completes before navigation is requested.
        sessionSaver.saveFenriTixDetails(fenriTixDetails)
        navigateTo(
            route = SessionRoutes.sessionTimerRoute,
        )
        // Loading is cleared only after navigation is requested, which keeps the list disabled
        // until then.
        updateState { copy(isLoading = false) }
    }

    /**
     * Builds a new default state on every read.
     */
    override val uiState: UIState get() {
        return AudioSelectionUiState()
    }
}
