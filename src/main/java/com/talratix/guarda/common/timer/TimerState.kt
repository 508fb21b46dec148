/*
 * Four timer phases: idle, get ready, started and stopped.
 */
package com.talratix.guarda.common.timer

enum class TimerState {
    IDLE, GET_READY, STARTED, STOPPED
}
