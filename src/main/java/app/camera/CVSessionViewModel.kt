package app.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.cv.session2.CvSessionHolder
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Exposes the camera blur state of a CV session and releases the camera when cleared.
 */
class CVSessionViewModel(val cvSessionDataHolder: CvSessionHolder) : BaseStateViewModel<CVSessionUiState>() {
    /**
     * Mirrors cameraActive. WhileSubscribed(5_000) keeps the upstream running for five seconds
     * after the last collector leaves.
     */
    val cameraVisibleState = cvSessionDataHolder.cameraActive
        .map { hasBlur ->
            logger.debug("Camera blur update: hasBlur=$hasBlur")
            hasBlur
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            cvSessionDataHolder.cameraActive.value,
        )

    private val keepAwakeMutableStateFlow = mutableStateOf<Boolean?>(null)

    /**
     * What the camera's screen draws between the camera's background and foreground frames: the
     * content the graph's current screen hands over (the session's overlay), or nothing.
     */
    val transientState: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    /** The graph's screens hand their camera overlay here, and null when they leave. */
    @Suppress("UNCHECKED_CAST")
    fun setIntermediateCameraContent(content: Any?) {
        transientState.value = content as (@Composable () -> Unit)?
    }

    init {
        // This runs after cameraVisibleState is built, so that state's initial value is the
        // previous cameraActive. Collectors then receive false.
        cvSessionDataHolder.cameraActive.value = false
    }

    override fun onCleared() {
        // Releases the camera source of the camera view (its device, capture session and
        // threads); the view keeps no reference to the released source.
        cvSessionDataHolder.cameraView.stop()
    }

    override val uiState get() = CVSessionUiState()
}
