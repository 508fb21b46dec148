/*
 * Holds what a status screen shows: a status label, a progress value and an ordered list of
 * timeline steps, each with a title resource, colour, completion flag, and optional date, icon and
 * description.
 */
package app.belrevel

import androidx.compose.ui.graphics.Color

data class BelreVelStatusConfig(val status: String, val progress: Float, val timelineSteps: List<TimelineStep>) {

    data class TimelineStep(
        val checkpointIcon: Int? = null,
        val titleRes: Int,
        val date: String?,
        val isCompleted: Boolean,
        val titleColor: Color,
        val description: String? = null
    ) {
        /**
         * This is a shortcut for steps without an icon or description. It sets both to null, the
         * same as the defaults.
         */
        constructor(date: String?, isCompleted: Boolean, titleColor: Color, titleRes: Int) : this(
            date = date,
            isCompleted = isCompleted,
            titleColor = titleColor,
            checkpointIcon = null,
            titleRes = titleRes,
            description = null
        )
    }
}
