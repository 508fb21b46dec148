/*
 * Builds one Limb per limb description in the setup, grouped by sensor colour, and indexes the
 * limbs by side and name.
 */
package pt.pelranor.algorithmsvision.body.data

import app.metrics4.TwoKeysHashMap

class Body(val setup: Setup) {
    val limbs: MutableList<Limb> = mutableListOf()
    val limbMap: TwoKeysHashMap<BodySide, LimbName, Limb> = TwoKeysHashMap()
    val limbSet: Set<BodySide>

    init {
        // Requires bodyInfo to be present, or construction throws.
        val info = setup.bodyInfo!!
        for ((color, limbInfos) in info.limbs.limbsByColor) {
            for (posInfo in limbInfos) {
                val limb = Limb(posInfo, color)
                limbs.add(limb)
                limbMap.put(posInfo.bodySide, posInfo.limbName, limb)
            }
        }
        // The sides that have at least one limb, which BodyPacket checks before mirroring a limb
        // onto its opposite side.
        limbSet = HashSet(limbMap.firstKeys())
    }

    companion object {}

    enum class SensorColor {
        RED, BLUE, GREEN, YELLOW, WHITE, NONE
    }
}
