package app.camera

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.cv.session2.CvSessionHolder
import uistate.UiState
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import obvera.createLogger

/**
 * Exposes the camera blur state of a CV session and releases the camera when cleared.
 */
class CVSessionViewModel(private val cvSessionDataHolder: CvSessionHolder) : BaseStateViewModel<CVSessionUiState>() {
    private val logger = createLogger("CVSessionViewModel")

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

    init {
        // This runs after cameraVisibleState is built, so that state's initial value is the
        // previous cameraActive. Collectors then receive false.
        cvSessionDataHolder.cameraActive.value = false
    }

    override fun onCleared() {
        // Releases the camera source and the segmentation mask processor of the camera view.
        val cameraView = cvSessionDataHolder.cameraView
        val cameraSource = cameraView.cameraSource
        if (cameraSource != null) {
            cameraSource.orientationListener.disable()
            cameraSource.currentImage?.release()
            cameraSource.nextImage?.release()
            ProcessLifecycleOwner.get().lifecycle.removeObserver(cameraSource.lifecycleObserver)
            // The capture flags are cleared and the queued frame runnable is removed before
            // closeCamera.
            cameraSource.isCapturing = false
            cameraSource.isProcessing = false
            cameraSource.handler.removeCallbacks(cameraSource.frameRunnable)
            cameraSource.closeCamera()
            cameraSource.frameListener = null
            cameraSource.scope?.cancel()
        }
        // Cleared even when no source existed, so the view keeps no reference to a released
        // source.
        cameraView.cameraSource = null
        val maskProcessor = cameraView.maskProcessor
        if (maskProcessor != null) {
            maskProcessor.segmenter.close()
            maskProcessor.masks.clear()
            maskProcessor.lastMask = null
            // The bitmap is recycled, then the field is set to null so the recycled bitmap is not
            // kept.
            maskProcessor.maskBitmap?.recycle()
            maskProcessor.maskBitmap = null
        }
    }

    override val uiState get() = CVSessionUiState()
}
