package pt.pelranor.algorithmsvision.body.data

import kotlinx.serialization.Serializable

/**
 * The side an exercise is executed on, with the body sides it covers.
 */
@Serializable
enum class ExecutionSide(val bodySides: Set<BodySide>) {
    LEFT(setOf(BodySide.LEFT)),
    RIGHT(setOf(BodySide.RIGHT)),
    BOTH(setOf(BodySide.LEFT, BodySide.RIGHT)),
    NONE(emptySet());

    /** LEFT and RIGHT swap; BOTH and NONE stay. */
    val opposite: ExecutionSide
        get() = when (this) {
            LEFT -> RIGHT
            RIGHT -> LEFT
            else -> this
        }

    /**
     * LEFT and RIGHT match their body side, NONE matches NONE; BOTH matches no single side.
     */
    fun isEquivalentTo(bodySide: BodySide): Boolean = when (this) {
        LEFT -> bodySide == BodySide.LEFT
        RIGHT -> bodySide == BodySide.RIGHT
        NONE -> bodySide == BodySide.NONE
        BOTH -> false
    }
}
