/*
 * Pairs a pressure state with the numeric value reported for it.
 */
package app.pressure.statemachine

import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState

data class PressureStateValue(val state: PressureState, val value: Double)
