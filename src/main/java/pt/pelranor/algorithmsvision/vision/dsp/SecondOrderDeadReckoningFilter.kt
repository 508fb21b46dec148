/*
 * Per-landmark state for DeadReckoningManager: up to three recent readings, the
 * constant-acceleration fit derived from them, and a blend weight toward the latest reading.
 */
package pt.pelranor.algorithmsvision.vision.dsp

import com.alnotor.math.Vector3D

class SecondOrderDeadReckoningFilter(val alpha: Double = 0.6) {
    class Builder {}

    val readings = ArrayDeque<Reading>(3)
    var basePosition: Vector3D = Vector3D.ZERO
    var velocity: Vector3D = Vector3D.ZERO
    var acceleration: Vector3D = Vector3D.ZERO // acceleration is a vector (not scalar)
    var referenceTime: Double = 0.0
    var hasFit: Boolean = false

}
