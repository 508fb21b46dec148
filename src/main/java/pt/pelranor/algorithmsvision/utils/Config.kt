package pt.pelranor.algorithmsvision.utils

class Config {
    private val tag = Config::class.simpleName!!

    /**
     * The label of the configuration.
     */
    var label = ""

    /**
     * Whether the acceleration analyser is enabled.
     */
    var runAccelerationAnalyser = true

    /**
     * Whether the orientation analyser is enabled.
     */
    var runOrientationAnalyser = true

    /**
     * Whether some 3D orientation corrections are applied.
     */
    var runOrientationCorrections = true

    /**
     * Stays UNSPECIFIED until assigned, so device-specific checks are off by default.
     */
    var deviceModel: DeviceModel = DeviceModel.UNSPECIFIED

    /**
     * True only for GANDALF and SAURON; the default UNSPECIFIED yields false.
     */
    fun isGandalfOrSauron(): Boolean = deviceModel == DeviceModel.GANDALF ||
            deviceModel == DeviceModel.SAURON

    enum class DeviceModel(
        val modelName: String
    ) {
        /**
         * The Gandalf device.
         */
        GANDALF("gandalf"),

        /**
         * The Sauron device.
         */
        SAURON("sauron"),

        /**
         * Any other device.
         */
        UNSPECIFIED("");

        /**
         * The empty companion object lets extension functions be declared on
         * DeviceModel.Companion.
         */
        companion object
    }

    override fun toString(): String {
        return "Config{" +
                super.toString() +
                ", deviceModel=$deviceModel" +
                ", testingEnvironment=false" +
                ", runAccelerationAnalyser=$runAccelerationAnalyser" +
                ", runOrientationAnalyser=$runOrientationAnalyser" +
                ", disableOrientationCorrections=${!runOrientationCorrections}" +
                "}"
    }
}
