package app.flags

/**
 * Provides methods to check the status of active features that can be toggled on or off.
 */
interface FeatureToggles {

    /**
     * Checks if the initial calibration feature for Phoenix is enabled.
     *
     * @return `true` if the feature is enabled, `false` otherwise.
     */
    fun isPhoenixInitialCalibrationEnabled(): Boolean

    /**
     * Checks if the bilateral feature for Phoenix is enabled.
     *
     * @return `true` if the feature is enabled, `false` otherwise.
     */
    fun isPhoenixBilateralEnabled(): Boolean

    /**
     * Determines if the Loki feature is in shadow mode.
     *
     * @return `true` if the Loki feature is in shadow mode, `false` otherwise.
     */
    fun isLokiInShadowMode(): Boolean

    /**
     * Determines if the Loki feature is enabled.
     *
     * @return `true` if the Loki feature is enabled and Phoenix Supported in the current language, `false` otherwise.
     */
    fun isLokiEnabled(): Boolean

    /**
     * Determines if the pause on Phoenix feature is enabled.
     *
     * @return `true` if the pause on Phoenix feature is enabled and the member belongs to a Mind unit, `false` otherwise.
     */
    fun isPauseOnPhoenixEnabled(): Boolean
}
