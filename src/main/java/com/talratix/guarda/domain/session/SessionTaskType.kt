/*
 * Labels a session task as either an exercise or an additional task.
 */
package com.talratix.guarda.domain.session

enum class SessionTaskType {
    ADDITIONAL_TASK,
    EXERCISE
}
