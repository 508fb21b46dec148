/*
 * Listener contract for a countdown that reports the remaining milliseconds, then completion.
 */
package com.talratix.guarda.cv.session.ui.components

interface TimedCallback {
    fun onTick(timeLeftMs: Long)
    fun onFinished()
}
