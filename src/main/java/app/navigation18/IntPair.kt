package app.navigation18

/**
 * Pair of two ints.
 */
class IntPair(val first: Int, val second: Int)
