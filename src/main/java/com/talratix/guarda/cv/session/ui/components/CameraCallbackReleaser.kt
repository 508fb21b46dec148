/*
 * Compose disposable-effect result that detaches the frame callback from the given camera view
 * when disposed.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.DisposableEffectResult
import com.talratix.sessionmanager.camera.CameraView

class CameraCallbackReleaser(
    val cameraView: CameraView
) : DisposableEffectResult {

    override fun dispose() {
        cameraView.frameCallback = null
    }
}
