/*
 * Holds the kinds of repetition sequence, each with a numeric factor. Lookup by case-insensitive
 * name returns null for unknown text, and it is static for Java callers.
 */
package pt.pelranor.algorithmsvision.body.data

class ExecRepetitionSequence {
    enum class Type(val repetitionFactor: Float) {
        SINGLE(1F), ALTERNATE(0F), CONSECUTIVE(0.5F);

        companion object {
            @JvmStatic
            fun valueOfString(repetitionSequence: String): Type? {
                for (side in values()) {
                    if (side.toString().equals(repetitionSequence, ignoreCase = true)) {
                        return side
                    }
                }

                return null
            }
        }
    }

    companion object {
        private val TAG: String = ExecRepetitionSequence::class.simpleName!!
    }
}
