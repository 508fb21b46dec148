/*
 * Builds a position by summing one vector per limb of the task's chain, each rotated by its sensor
 * quaternion and signed by the chain's positive flags. SELF_SENSOR adds a turn about global Z for
 * each limb, CHEST moves the sum into the chest's frame, and on the right side the flagged
 * components change sign. If any chain limb has no packet or no motion packet, the method returns
 * early and position keeps its previous value.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import java.util.LinkedHashMap

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.exercise.parameters.PositionUtils
import com.alnotor.math.Quaternion
import com.alnotor.math.Vector3D

class PositionProvider(instance: Instance, code: PositionUtils.TaskCode, side: BodySide)
    : Provider<PositionUtils.TaskInfo, PositionUtils.TaskCode>(instance, code, side)
{
    /**
     * Reading this before the first complete batch throws, since lateinit has no value until then.
     */
    lateinit var position: Vector3D

    override fun onPackets(packetMap: LinkedHashMap<LimbName, LimbPacket>)
    {
        // This local shadows the property, which is only assigned once the whole chain has been
        // summed.
        var position = Vector3D(0.0, 0.0, 0.0)

        val taskInfo = this.taskInfo

        for (i in 0 until taskInfo.chain.limbs.size)
        {
            val name = taskInfo.chain.limbs[i]

            // Returning here leaves the property unchanged for this batch.
            val packet = packetMap[name] ?: return
            if (packet.motionPacket == null)
            {
                return
            }
            val motionPacket = packet.motionPacket
            val quaternion = motionPacket?.quaternion

            // A motion packet with no quaternion adds a zero vector.
            var limbVector = if(quaternion != null){
                quaternion.rotate(packet.calibrateAxis(packet.limb.calibration.getLimbVector()!!))
            }
            else
                Vector3D.ZERO

            // Self sensor coincides with local
            if (taskInfo.system == PositionUtils.CoordinatesSystem.SELF_SENSOR)
            {
                val localY = Vector3D.PLUS_Y

                val globalY = packet.motionPacket?.quaternion?.rotate(packet.calibrateAxis(localY))
                    ?: Vector3D.ZERO

                val globalZ = Vector3D.PLUS_Z
                // The turn is about global Z by the signed angle from the sensor's rotated Y axis
                // to plain Y in the plane normal to Z; when there is no quaternion, globalY is
                // zero.
                val rotation = Quaternion(globalZ, globalY.signedAngleInPlane(localY, globalZ))
                limbVector = rotation.rotate(limbVector)
            }

            // Limbs whose positive entry is false are subtracted from the sum.
            if (!taskInfo.chain.positive[i])
            {
                limbVector = limbVector.negated()
            }

            position += limbVector
        }

        if (taskInfo.system == PositionUtils.CoordinatesSystem.CHEST)
        {
            // The `!!` throws in CHEST mode if the batch has no chest packet.
            val chest = packetMap[LimbName.CHEST]!!
            val q = chest.calibratedQuaternion

            // Rotate the position by the inverse of the normalized chest quaternion
            val norm = Math.sqrt((q.w * q.w + q.x * q.x + q.y * q.y + q.z * q.z))
            // Dividing by the norm makes the quaternion unit length, so its conjugate is its
            // inverse even if the calibrated quaternion is not normalized.
            val qc = Quaternion(q.w / norm, -q.x / norm, -q.y / norm, -q.z / norm)
            position = qc.rotate(position)
        }

        if (this.bodySide == BodySide.RIGHT)
        {
            val positionComponents = doubleArrayOf(position.x, position.y, position.z)

            // Flags index x, y, z in order: flags of true, false, false turn (1, 2, 3) into (-1,
            // 2, 3).
            for (i in taskInfo.flags.indices)
            {
                if (taskInfo.flags[i])
                {
                    positionComponents[i] = -positionComponents[i]
                }
            }

            position = Vector3D(positionComponents)
        }

        this.position = position
    }
}
