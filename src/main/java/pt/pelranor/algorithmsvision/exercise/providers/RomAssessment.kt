package pt.pelranor.algorithmsvision.exercise.providers

import com.alnotor.math.Angle
import com.alnotor.math.Quaternion
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.exercise.parameters.RomUnit
import java.util.HashMap

/**
 * How a task unit turns the limb packets of a frame into a range-of-motion angle.
 */
interface RomAssessment {

    /**
     * The number of limbs (and axes) a unit using this method must have, or Int.MIN_VALUE when
     * any number is accepted.
     */
    val jointSize: Int

    /** Whether and when the reference packets handed to [getRom] are captured. */
    val referencePacketType: ReferencePacketType
        get() = ReferencePacketType.NO_REFERENCE_PACKET

    /**
     * The angle of the unit's limbs in [packet]; [normalize] negates it.
     */
    fun getRom(
        packet: HashMap<LimbName, LimbPacket>,
        referencePackets: HashMap<LimbName, LimbPacket>?,
        task: RomUnit.TaskUnit,
        normalize: Boolean
    ): Angle

    /** Drops any state kept between frames. */
    fun reset() {}

    enum class ReferencePacketType {
        NO_REFERENCE_PACKET,
        REFERENCE_PACKET_UPDATED_ON_START_RUNNING,
        REFERENCE_PACKET_ON_FIRST_START_RUNNING;

        fun isReferencePacketToBeUsed(): Boolean = this != NO_REFERENCE_PACKET
    }

    /** A method written for one unit kind; it takes any number of limbs. */
    abstract class Custom : RomAssessment {
        override val jointSize: Int = Int.MIN_VALUE
    }

    /**
     * The methods for inertial limb packets. Each rotates the unit axis of a limb by the limb's
     * calibrated orientation.
     */
    enum class RomAssessmentMethod(override val jointSize: Int) : RomAssessment {
        /** The rotation of the first limb about its axis, signed by the direction of turn. */
        STANDARD(1) {
            override fun angle(packet: HashMap<LimbName, LimbPacket>, referencePackets: HashMap<LimbName, LimbPacket>?, task: RomUnit.TaskUnit): Angle {
                val quaternion = packet[task.limbs[0]]!!.calibratedQuaternion
                return Angle.fromRadians(Quaternion.IDENTITY.rotationVectorTo(quaternion).dot(task.axes[0]))
            }
        },

        /** The unsigned angle between the first limb's axis and that axis at rest. */
        NO_PROJECTION(1) {
            override fun angle(packet: HashMap<LimbName, LimbPacket>, referencePackets: HashMap<LimbName, LimbPacket>?, task: RomUnit.TaskUnit): Angle {
                val axis = task.axes[0]
                return packet[task.limbs[0]]!!.calibratedQuaternion.rotate(axis).angleTo(axis)
            }
        },

        /** The unsigned angle between the first limb's axis now and in the reference packet. */
        NO_PROJECTION_DIFFERENTIAL(1) {
            override val referencePacketType: ReferencePacketType
                get() = ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

            override fun angle(packet: HashMap<LimbName, LimbPacket>, referencePackets: HashMap<LimbName, LimbPacket>?, task: RomUnit.TaskUnit): Angle {
                val axis = task.axes[0]
                val current = packet[task.limbs[0]]!!.calibratedQuaternion.rotate(axis)
                val reference = referencePackets?.get(task.limbs[0])?.calibratedQuaternion?.rotate(axis) ?: axis
                return current.angleTo(reference)
            }
        },

        /** The unsigned angle between the axes of the first and the second limb. */
        NO_PROJECTION_TWO_JOINTS(2) {
            override fun angle(packet: HashMap<LimbName, LimbPacket>, referencePackets: HashMap<LimbName, LimbPacket>?, task: RomUnit.TaskUnit): Angle {
                val first = packet[task.limbs[0]]!!.calibratedQuaternion.rotate(task.axes[0])
                val second = packet[task.limbs[1]]!!.calibratedQuaternion.rotate(task.axes[1])
                return first.angleTo(second)
            }
        };

        protected abstract fun angle(
            packet: HashMap<LimbName, LimbPacket>,
            referencePackets: HashMap<LimbName, LimbPacket>?,
            task: RomUnit.TaskUnit
        ): Angle

        override fun getRom(
            packet: HashMap<LimbName, LimbPacket>,
            referencePackets: HashMap<LimbName, LimbPacket>?,
            task: RomUnit.TaskUnit,
            normalize: Boolean
        ): Angle = angle(packet, referencePackets, task).let { if (normalize) it.negate() else it }
    }
}
