/*
 * Pairs a landmark name with a body side as a value key whose equality and hash depend on both
 * parts.
 */
package pt.pelranor.algorithmsvision.vision

import pt.pelranor.algorithmsvision.body.data.BodySide

class LandmarkWithSide(val landmarkName: LandmarkName, val bodySide: BodySide) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || LandmarkWithSide::class.java != other.javaClass) {
            return false
        }
        other as LandmarkWithSide

        return landmarkName == other.landmarkName && bodySide == other.bodySide
    }

    override fun hashCode(): Int {
        var result = landmarkName.ordinal
        // Example: landmark ordinal 5 on side ordinal 1 hashes to 2005; codes stay distinct while
        // landmark ordinals are below 1000.
        result = 1000*(bodySide.ordinal+1) + result
        return result
    }

    override fun toString(): String {
        return (landmarkName.toString() + " " + bodySide.toString())
    }
}
