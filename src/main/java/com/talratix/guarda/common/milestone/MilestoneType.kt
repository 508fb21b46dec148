/*
 * Enumerates seven milestone kinds: overall duration and sessions, plus weekly and monthly
 * variants.
 */
package com.talratix.guarda.common.milestone

enum class MilestoneType {
    DURATION,
    SESSIONS,
    WEEKLY_DURATION_INCREASE,
    WEEKLY_DOUBLE_SESSIONS,
    WEEKLY_MORE_MINUTES,
    MONTHLY_DOUBLE_SESSIONS,
    MONTHLY_MORE_MINUTES
}
