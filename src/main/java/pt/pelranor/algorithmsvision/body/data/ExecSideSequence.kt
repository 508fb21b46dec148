package pt.pelranor.algorithmsvision.body.data

/**
 * The sides an exercise is executed on, in order, and which one is current. Each side is held for
 * [repeats] repetitions before the next one becomes current.
 */
class ExecSideSequence(val type: Type, vararg val sides: ExecutionSide) {
    var index = 0
    val repeats = 1
    var remaining = repeats

    /** The same sides, for callers that iterate them. */
    val executionSides: Array<out ExecutionSide>
        get() = sides

    fun current(): ExecutionSide = sides[index]

    fun currentSide(): ExecutionSide = current()

    override fun toString(): String = "ExecSideSequence{$type ${sides.contentToString()}}"

    enum class Type {
        LEFT, RIGHT, BOTH, ALTERNATE
    }
}
