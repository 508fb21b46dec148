/*
 * Callbacks for a changing angle and for rotations that start or settle.
 */
package com.talratix.sessionmanager

interface DeviceOrientationListener {

    fun onAngleChanged(degrees: Float)

    fun onRotationStarted(rotation: UIRotation)

    fun onRotationSettled(rotation: UIRotation)
}
