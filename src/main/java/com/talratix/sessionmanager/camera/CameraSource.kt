/*
 * Declares the frame callback that receives each converted TimedBitmap.
 */
package com.talratix.sessionmanager.camera

interface CameraSource {

    fun interface Listener {
        fun onFrame(bitmap: TimedBitmap)
    }
}
