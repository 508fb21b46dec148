/*
 * Compose disposable-effect result that holds a camera view but does nothing with it when
 * disposed.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.DisposableEffectResult
import com.talratix.sessionmanager.camera.CameraView

class CameraViewDisposer(
    val cameraView: CameraView
) : DisposableEffectResult {

    override fun dispose() {
        // Nothing to release here.
    }
}
