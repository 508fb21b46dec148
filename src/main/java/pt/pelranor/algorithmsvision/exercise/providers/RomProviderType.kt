package pt.pelranor.algorithmsvision.exercise.providers

/**
 * Enum representing the different possible types of RomProviders.
 */
enum class RomProviderType {
    /**
     * RomProvider reports STANDARD, and TimeDifferentialRomProvider overrides this to report
     * TIME_DIFFERENTIAL.
     */
    STANDARD, // Default provider computing ROM from current body state
    TIME_DIFFERENTIAL, // Provider using time differentials for ROM
    ;
}
