/*
 * A limb pairs its shared description with a sensor colour and carries two copies of the
 * description's axis array: the reference axes and the calibrated axes. Calibration re-expresses a
 * vector from the reference axes in the calibrated ones. Limbs sort by side priority and then by
 * limb name chain order. Equality is identity of the description.
 */
package pt.pelranor.algorithmsvision.body.data

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.database.LimbInfo

class Limb(limbInfo: LimbInfo, val colorTracker: Body.SensorColor) :
    Comparable<Limb> {
    val info: LimbInfo = limbInfo
    /**
     * These are separate arrays, so replacing an entry in either one leaves the description's
     * array and the other copy unchanged.
     */
    val limbAxis: Array<Vector3D> = limbInfo.limbAxis.copyOf()
    val calibratedAxis: Array<Vector3D> = limbInfo.limbAxis.copyOf()

    /**
     * Projects the vector onto each reference axis and sums the calibrated axes scaled by those
     * projections. Both arrays need at least three entries. With identity axes in both, (1, 2, 3)
     * gives dot products 1, 2 and 3 and comes back as (1, 2, 3).
     */
    fun calibrateVector(vector: Vector3D): Vector3D {
        val calibratedVector = DoubleArray(3)
        for (i in 0..2) {
            val dot = limbAxis[i].dot(vector)
            calibratedVector[0] = calibratedVector[0] + calibratedAxis[i].x * dot
            calibratedVector[1] = calibratedVector[1] + calibratedAxis[i].y * dot
            calibratedVector[2] = calibratedVector[2] + calibratedAxis[i].z * dot
        }
        return Vector3D(calibratedVector)
    }

    override fun compareTo(limb: Limb): Int {
        return if (info.bodySide == limb.info.bodySide) {
            LimbName.BY_CHAIN_ORDER.compare(info.limbName, limb.info.limbName)
        } else {
            BodySide.BY_CHAIN_ORDER.compare(info.bodySide, limb.info.bodySide)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Limb) return false

        // Two limbs are equal only if they share the very same description object, so equal
        // descriptions held in different objects still count as different.
        return info === other.info
    }

    override fun hashCode(): Int {
        // Limbs that are equal share a description, so they always get the same hash.
        return info.hashCode()
    }

    override fun toString(): String {
        return "Limb{" +
                "limbInfo=" + info +
                ", limbAxis=" + limbAxis.contentToString() +
                ", colorTracker='" + colorTracker + '\'' +
                ", calibratedAxis=" + calibratedAxis.contentToString() +
                '}'
    }

    companion object {
        /**
         * Placeholder limb built from the NONE description and colour.
         */
        val DEFAULT: Limb = Limb(LimbInfo.NONE, Body.SensorColor.NONE)
    }
}
