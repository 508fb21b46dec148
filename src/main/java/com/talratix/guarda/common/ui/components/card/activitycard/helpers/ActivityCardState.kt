/*
 * Display states of an activity card: completed, not completed or locked.
 */
package com.talratix.guarda.common.ui.components.card.activitycard.helpers

enum class ActivityCardState {
    COMPLETED,
    NON_COMPLETED,
    LOCKED,
}
