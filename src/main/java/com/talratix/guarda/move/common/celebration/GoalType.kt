/*
 * Lists the activity goal kinds and the step goal kinds.
 */
package com.talratix.guarda.move.common.celebration

enum class GoalType {
    ACTIVITY_WEEK,
    ACTIVITY_MONDAY,
    ACTIVITY_DAY,
    STEP_FIRST_DAY_WEEK,
    STEP_STREAK,
    STEP_DAY
}
