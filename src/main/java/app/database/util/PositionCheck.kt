/*
 * Single check for whether the detected position matches the target.
 */
package app.database.util

interface PositionCheck {
    fun isPositionOnTarget(): Boolean
}
