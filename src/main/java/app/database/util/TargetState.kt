/*
 * Ties a target evaluation to the ball reading it describes.
 */
package app.database.util

interface TargetState {
    val ballState: BallState
}
