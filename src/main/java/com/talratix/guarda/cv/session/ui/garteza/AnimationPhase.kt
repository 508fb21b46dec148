/*
 * Names four animation phases: none, open, exit and idle.
 */
package com.talratix.guarda.cv.session.ui.garteza

enum class AnimationPhase { NONE, OPEN, EXIT, IDLE }
