/*
 * The states a practice session can be in, from running to backgrounded.
 */
package com.talratix.guarda.bloom.practice.ui.model

enum class PracticeState {
    RUNNING,
    NOT_RUNNING,
    TARGET_ACHIEVED,
    FINISHED,
    IDLE,
    CONNECTION_LOST,
    ON_BACKGROUND
}
