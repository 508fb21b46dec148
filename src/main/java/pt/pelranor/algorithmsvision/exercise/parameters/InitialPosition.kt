package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

/**
 * The position an exercise must start from, checked by its constraint before the first
 * repetition; NONE checks nothing.
 */
enum class InitialPosition(val constraint: Constraint<*>?) {
    NONE(null)
}
