/*
 * Configures a RomUnit task unit builder by only setting flipped to true.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

internal object RotationDifferentialTaskInfo2 : (RomUnit.TaskUnit.Builder) -> Unit {
    override fun invoke(builder: RomUnit.TaskUnit.Builder) {
        builder.flipped = true
    }
}
