/*
 * Directions with short codes. Here opposite turns POSITIVE into NEGATIVE and turns every other
 * constant into POSITIVE.
 */
package pt.pelranor.algorithmsvision.body.data

enum class ExecutionDirection(val shortName: String) {
    POSITIVE("P"), NEGATIVE("N"), FRONT("F"), BACK("B"), RIGHT("R"), LEFT("L"), NONE("");

    val opposite: ExecutionDirection
        get() = if (this == POSITIVE) NEGATIVE else POSITIVE

    companion object {
        private val VALUES = values()
    }
}
