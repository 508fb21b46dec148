/*
 * Holds the camera id and orientation passed to BaseCameraSource.
 */
package com.talratix.sessionmanager.camera

data class CameraConfiguration (val cameraId: String, val cameraOrientation: Int)
