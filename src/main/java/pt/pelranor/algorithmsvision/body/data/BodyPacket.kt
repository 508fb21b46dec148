/*
 * Snapshots one frame of a body as a limb packet per limb. Each limb's motion comes either from a
 * landmark model applied to a vision input or from a per-colour inertial map, and its vision
 * packet comes from the input. Packets are kept in limb order and in a side/name map, where a limb
 * is also registered under the opposite side's counterpart name. A companion helper merges a
 * vision packet's landmarks into a table keyed by landmark and side.
 */
package pt.pelranor.algorithmsvision.body.data

import app.metrics4.EnumPairTable
import app.metrics4.EnumValueTable
import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.motionpacket.InertialMotionPacket
import pt.pelranor.algorithmsvision.motionpacket.InertialMotionPacketMap
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import pt.pelranor.algorithmsvision.vision.inputprocessing.LandmarkToInertialMotionPacketModel

class BodyPacket(val body: Body, inertialMotionMap: InertialMotionPacketMap?, inputMotionPacket: VisionInput? = null, landmarkToInertialMotionPacketModel: LandmarkToInertialMotionPacketModel? = null) {
    val limbPackets: MutableList<LimbPacket> = mutableListOf()
    val limbPacketMap: TwoKeysHashMap<BodySide, LimbName, LimbPacket> = TwoKeysHashMap()
    /**
     * Because && binds tighter than ||, the value is 0 when the inertial map has packets or there
     * is no input, and otherwise it is the input's frame count. For example, a null map with an
     * input at frame 42 gives 42, while a non-empty map with that same input gives 0.
     */
    val frameIndex: Int = if (inertialMotionMap != null && inertialMotionMap.packets.isNotEmpty() || inputMotionPacket == null) 0 else inputMotionPacket.frameCount
    /**
     * Without an input, this holds the text "null".
     */
    val inputTimestamp: String = inputMotionPacket?.timestamp.toString()

    init {
        for (limb in body.limbs) {
            val motionPacket: InertialMotionPacket?
            val visionPacket: VisionMotionPacket? = inputMotionPacket?.createMotionPacket(
                limbName = limb.info.limbName,
                bodySide = limb.info.bodySide
            )
            // The landmark model is used only with an input, a model and a status other than
            // NO_LANDMARKS. Otherwise the limb's packet is looked up by its sensor colour, or is
            // null when there is no map.
            motionPacket = if (inputMotionPacket == null || landmarkToInertialMotionPacketModel == null || inputMotionPacket.status === VisionInputStatus.NO_LANDMARKS) {
                if (inertialMotionMap != null) {
                    val color = limb.colorTracker
                    val packets = inertialMotionMap.packets
                    val tracker = color
                    // A colour without an entry yields null instead of failing.
                    if (packets.containsKey(tracker)) {
                        packets[tracker]
                    } else null
                } else {
                    null
                }
            } else {
                // Derives the inertial packet from this frame's landmarks for the limb's name and
                // side.
                landmarkToInertialMotionPacketModel.toMotionPacket(
                    inputMotionPacket.landmarks,
                    limb.info.limbName,
                    limb.info.bodySide,
                    inputMotionPacket.frameCount
                )
            }
            val limbMotionPacket = LimbPacket(limb, motionPacket, visionPacket)
            limbPackets.add(limbMotionPacket)
            limbPacketMap.put(limbMotionPacket.bodySide, limbMotionPacket.limbName, limbMotionPacket)
            // Mirroring means one packet can be found under both (LEFT, name) and (RIGHT,
            // name.opposite). This only happens when the limb name has an opposite and the body
            // has limbs on the opposite side.
            val oppositeLimbName = limbMotionPacket.limbName.opposite
            if (oppositeLimbName != null && body.limbSet.contains(limbMotionPacket.bodySide.opposite)) {
                limbPacketMap.put(limbMotionPacket.bodySide.opposite, oppositeLimbName, limbMotionPacket)
            }
        }
    }

    /** The limb packets registered under [side], keyed by limb name. */
    fun getLimbPacketMap(side: BodySide): LinkedHashMap<LimbName, LimbPacket> {
        val packets = LinkedHashMap<LimbName, LimbPacket>()
        // Skips null entries. The result's order follows the map's iteration and includes mirrored
        // registrations.
        limbPacketMap.forEachEntry { bodySide, name, packet -> if (bodySide == side && packet != null) packets[name] = packet }
        return packets
    }

    fun getLimbPacket(name: LimbName, side: BodySide): LimbPacket? {
        // May return a packet mirrored from the opposite side, not one of that side's own limbs.
        return limbPacketMap[side, name]
    }

    val inputStatus: VisionInputStatus?
        get() {
            // Takes the status from the last limb's vision packet. It throws
            // NoSuchElementException for a body with no limbs.
            val visionPacket = limbPackets.last().visionPacket
            return visionPacket?.inputStatus
        }

    override fun toString(): String {
        return limbPackets.toTypedArray().contentToString()
    }

    companion object {
        private val TAG: String = BodyPacket::class.simpleName!!

        /**
         * Keeps only camera or auxiliary visualization landmarks. A sided landmark goes under the
         * limb's side, or under the opposite side and the counterpart name when it is flagged
         * opposite. An unsided one goes under CENTER. For example, with limbSide LEFT, an opposite
         * sided key is stored under key.opposite with side RIGHT.
         */
        fun addLandmarks(pairTable: EnumPairTable<LandmarkName, BodySide, Landmark>, packet: VisionMotionPacket?, limbSide: BodySide) {
            if (packet == null) {
                return
            }
            val landmarks = packet.landmarks
            if (landmarks.isEmpty()) {
                return
            }
            for ((key, value) in landmarks) {
                if (!key.isACameraLandmark() && !key.isAuxilliaryVisualization) {
                    continue
                }
                // Throws if a landmark flagged opposite has no counterpart.
                val mappedKey = (if (key.isOpposite) key.opposite else key)!!
                val mappedValue = if (key.isSided) {
                    if (key.isOpposite) limbSide.opposite else limbSide
                } else {
                    BodySide.CENTER
                }
                // Find or create the row for this landmark, then store the value under its side
                val rows = pairTable.rows
                var row = rows.get(mappedKey)
                if (row == null) {
                    row = pairTable.newRow()
                    rows.put(mappedKey, row)
                }
                // A side is kept in the row's keys once, however often its slot is written.
                row.put(mappedValue, value)
            }
        }
    }
}
