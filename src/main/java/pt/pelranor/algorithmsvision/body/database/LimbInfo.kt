package pt.pelranor.algorithmsvision.body.database

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName

/**
 * One tracked limb of a body setup: its name, its side and its own axes (unit X, Y and Z unless
 * given).
 */
class LimbInfo(
    val limbName: LimbName,
    val bodySide: BodySide,
    val limbAxis: Array<Vector3D> = arrayOf(Vector3D.PLUS_X, Vector3D.PLUS_Y, Vector3D.PLUS_Z)
) {
    override fun toString(): String = "LimbInfo{$limbName $bodySide}"

    companion object {
        val NONE = LimbInfo(LimbName.NONE, BodySide.NONE)
    }
}
