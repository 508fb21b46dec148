/*
 * Average value of correct repetitions for one side and direction pair.
 */
package pt.pelranor.algorithmsvision.exercise

data class LevelInfo(
    val side: String,
    val direction: String,
    val medianCorrectRepValue: Float
)
