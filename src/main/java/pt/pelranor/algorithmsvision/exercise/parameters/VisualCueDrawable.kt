package pt.pelranor.algorithmsvision.exercise.parameters

/**
 * Defines an INTERFACE for objects that represent visual cues
 */
interface VisualCueDrawable {
}
