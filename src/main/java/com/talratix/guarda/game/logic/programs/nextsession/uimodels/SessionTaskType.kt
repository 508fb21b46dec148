/*
 * Separates a session's exercises from its additional tasks.
 */
package com.talratix.guarda.game.logic.programs.nextsession.uimodels

enum class SessionTaskType {

    ADDITIONAL_TASK,

    EXERCISE
}
