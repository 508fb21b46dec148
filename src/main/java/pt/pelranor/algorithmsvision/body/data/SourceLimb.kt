package pt.pelranor.algorithmsvision.body.data

/**
 * The body segment a limb name measures, the same for a limb and its opposite.
 */
enum class SourceLimb {
    NONE, GLOBAL, FULL_BODY, CHEST, SCAPULA, HIP, UPPER_ARM, FOREARM, HAND, PALM, UPPER_LEG, LOWER_LEG
}
