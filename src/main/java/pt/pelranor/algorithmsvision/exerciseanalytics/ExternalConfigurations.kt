/*
 * Stores configuration values keyed by Configuration in a public string map and an internal float
 * map. getConfigValue reads only the float map and returns null for keys never set.
 */
package pt.pelranor.algorithmsvision.exerciseanalytics

class ExternalConfigurations internal constructor(){
    val stringValues = hashMapOf<Configuration, String>()
    internal val floatConfigs = hashMapOf<Configuration, Float>()
    enum class Configuration {
        MAIN_MODEL_DETECTOR_ID,
        MAIN_MODEL_TRACKER_ID,
        AUXILIARY_MODEL_DETECTOR_ID,
        AUXILIARY_MODEL_TRACKER_ID,
        VISION_MODEL_SETUP_INFO,
        EXPOSURE_ALGORITHM,
        HDR_ALGORITHM_TOGGLE,
        DUAL_CAMERA_TOGGLE,
        ENABLE_COLORSPACE_FIXES,
        ENABLE_CLOUD_INFERENCE,
        CLOUD_AGENT_VERSION,
        CLOUD_MODEL_VERSION,
    }

    fun getConfigValue(key: Configuration) = floatConfigs[key]
}
