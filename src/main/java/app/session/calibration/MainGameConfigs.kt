/*
 * Holds the screen and threshold points that configure the main game, plus a derived scale.
 */
package app.session.calibration

import app.strength.StrengthLevel

data class MainGameConfigs(
    val contractionStartPoint: Int,
    val lengtheningStartPoint: Int,
    val functionalLengtheningStartPoint: Int,
    val urgeLengtheningStartPoint: Int,
    val bottomFloorPoint: Int,
    val ceilingPoint: Int,
    val screenWidth: Int,
    val minValidContractionRange: Int,
    val strengthLevels: ArrayList<StrengthLevel>,
) {
    /**
     * For example, minValidContractionRange 300 with a largest levelGrams of 600 gives 0.5. maxOf
     * throws on an empty strengthLevels.
     */
    val scale = minValidContractionRange / strengthLevels.maxOf { it.levelGrams }.toDouble()
}
