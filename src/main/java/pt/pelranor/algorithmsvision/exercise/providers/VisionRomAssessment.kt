/*
 * Computes a range-of-motion angle from vision data by merging the landmarks of a task's limbs
 * into one VisionMotionPacket and passing it to the subclass's computeRom. getRom merges the
 * current packets and merges the reference packets only when referencePacketType asks for them. It
 * can then negate the result. Both merges go through the shared mergeVisionPackets.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.exercise.parameters.RomUnit
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

abstract class VisionRomAssessment: RomAssessment {

    /**
     * Fixed for every vision-based assessment, and subclasses cannot override it.
     */
    final override val jointSize: Int = Int.MIN_VALUE

    final override fun getRom(
        packet: HashMap<LimbName, LimbPacket>,
        referencePackets: HashMap<LimbName, LimbPacket>?,
        task: RomUnit.TaskUnit,
        normalize: Boolean
    ): Angle {

        // The merge returns null only when the task lists no limbs, and the !! turns that case
        // into an exception.
        val mergedPacket = mergeVisionPackets(task, packet)!!
        val referencePacket : VisionMotionPacket? = if (referencePacketType.isReferencePacketToBeUsed()) {
            mergeVisionPackets(task, referencePackets)
        } else {
            null
        }
        // With normalize set, the sign flips, so 40° becomes -40°.
        return if (normalize) computeRom(mergedPacket,referencePacket).negate() else computeRom(mergedPacket,referencePacket)
    }


    abstract fun computeRom(limbPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle

    companion object {

        fun mergeVisionPackets(taskUnit: RomUnit.TaskUnit, limbPackets: HashMap<LimbName, LimbPacket>?): VisionMotionPacket? {
            var merged: VisionMotionPacket? = null

            // The first listed limb must be in the map with a vision packet, or the !! throws.
            // Later limbs that are absent are skipped. Landmarks from present ones are put onto
            // the copy in list order.
            for (limbName in taskUnit.limbs) {
                if (merged == null) {
                    merged = limbPackets?.get(limbName)!!.visionPacket!!.copy()
                } else {
                    limbPackets?.get(limbName)?.let {
                        it.visionPacket!!.landmarks.forEach { (name, pose) ->
                            merged.putLandmark(name, pose)
                        }
                    }
                }
            }

            return merged
        }
    }
}
