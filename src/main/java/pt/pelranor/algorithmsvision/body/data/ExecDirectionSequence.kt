package pt.pelranor.algorithmsvision.body.data

/**
 * The directions an exercise moves in, in order. Each direction is held for [repeats]
 * repetitions before the next one becomes current; after the last the sequence starts over.
 */
class ExecDirectionSequence(val repeats: Int, vararg val directions: ExecutionDirection) {
    var index = 0
    var remaining = repeats

    fun current(): ExecutionDirection = directions[index]

    override fun toString(): String = "ExecDirectionSequence{${directions.contentToString()} x$repeats}"
}
