/*
 * Maps a phase and its animation progress into equal slices of one overall progress value.
 */
package jalnovan

import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase

internal val phaseStep = 1.0f / JalnoVanPhase.entries.size

internal fun scaledPhase(phase: JalnoVanPhase, animatedPhase: Float): Float =
  (phase.ordinal.toFloat() * phaseStep) + (animatedPhase * phaseStep)
