/*
 * One timestamped position sample; DeadReckoningManager stores timestamps in seconds.
 */
package pt.pelranor.algorithmsvision.vision.dsp

import com.alnotor.math.Vector3D

class Reading(val timestamp: Double, val position: Vector3D) {
}
