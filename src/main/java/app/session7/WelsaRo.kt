/*
 * Holds a session summary for display, including goal, duration, optional new-level message, stars
 * and task previews. The no-argument constructor builds an empty default, and withTasksPreview
 * swaps in a task list.
 */
package app.session7

import app.session.dto.NewLevelReachedMessage
import app.session.dto.SessionTaskPreview

data class WelsaRo(
    val therapistPictureUrl: String,
    val sessionGoalRes: String,
    val sessionDurationInSeconds: Int,
    val sessionNewLevelReachedMessage: NewLevelReachedMessage?,
    val sessionTotalStars: Int,
    val sessionTasksPreview: List<SessionTaskPreview>,
    val isFirstTime: Boolean,
) {

    companion object {
        /**
         * Returns a new instance that is equal to this one except for sessionTasksPreview; it
         * works like copy(sessionTasksPreview = tasks).
         */
        fun WelsaRo.withTasksPreview(tasks: ArrayList<SessionTaskPreview>): WelsaRo {
            return WelsaRo(
                therapistPictureUrl,
                sessionGoalRes,
                sessionDurationInSeconds,
                sessionNewLevelReachedMessage,
                sessionTotalStars,
                tasks,
                isFirstTime,
            )
        }
    }

    constructor() : this("", "", 0, null, 0, emptyList(), false)

}
