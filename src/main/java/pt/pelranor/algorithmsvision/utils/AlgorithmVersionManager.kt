/*
 * Keeps a mutable map from algorithm types to version strings; each type carries a short text id,
 * and two constants hold separators for pairs and entries.
 */
package pt.pelranor.algorithmsvision.utils

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance

class AlgorithmVersionManager(instance: Instance): Contextualized(instance) {
    val versions = HashMap<AlgorithmType, String>()
    private val tag = AlgorithmVersionManager::class.simpleName

    /**
     * Every id here is distinct, so any id matches at most one type.
     */
    enum class AlgorithmType(val id: String) {
        FIRMWARE_VERSION("FV"),
        MOVEMENT_BASED_CALIBRATION("MC"),
        EXERCISE("EX"),
        SAMPLING_FREQUENCY("SF"),
        DISABLE_WRITTEN_INSTRUCTIONS("DWI"),
        EXPOSURE_ALGORITHM("EA"),
        HDR_ALGORITHM("HDR"),
        DUAL_CAMERA("DUAL"),
        AUTO_PAUSE("AP"),
        NONE("")
    }

    companion object {
        const val PAIR_SEPARATOR= "="
        const val ENTRY_SEPARATOR= "|"
    }
}
