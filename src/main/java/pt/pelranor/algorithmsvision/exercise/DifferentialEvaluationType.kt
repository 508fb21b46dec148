/*
 * Ways a repetition is evaluated; computeResults matches them by ordinal, so their order matters.
 */
package pt.pelranor.algorithmsvision.exercise

enum class DifferentialEvaluationType {
    NOT_DIFFERENTIAL,
    FROM_START_ROM,
    FROM_MAX_ROM,
    FROM_MIN_ROM
}
