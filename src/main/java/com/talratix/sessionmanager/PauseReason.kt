/*
 * Five constants naming reasons for a pause, including skeleton dimensions.
 */
package com.talratix.sessionmanager

enum class PauseReason {
    OutOfScreen,
    FacingAwayFromCamera,
    Moving,
    Interacting,
    NonCompliantSkeletonDimensions,
}
