/*
 * Runs one callback chosen by kind: it maps a wizard option response to a label-only WizardOption,
 * unpacks an Offset's two floats, builds a mention match, resets OTP or overlay state, or passes
 * config values to a builder. Each branch casts its argument and throws ClassCastException on a
 * mismatch.
 */
package app.mapping

import androidx.compose.ui.geometry.Offset
import AI.j_2
import AI.m_2
import androidx.compose.foundation.text.selection.g0_2
import app.authentication2.InsertOtpUiState
import app.compose.LokiOverlayUiState
import app.loki.LokiOrbState
import app.wizard.WizardOption
import k0.e0_2
import k0.o
import k0.u_2
import app.animation.k_2
import app.animation.n_2
import mention.MentionMatch
import nL.h_2
import zI.N_2
import zI.T_2
import zI.r_2

/** Single-argument callbacks sharing one class; [kind] picks which one runs. */
class ReducerFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val option = value as WizardOptionResponse
                WizardOption(option.label)
            }
            1 -> {
                value as u_2<*>
                o.c(e0_2.e(k_2.e(600, 0, null, 6), 2), e0_2.g(k_2.e(600, 0, null, 6), 2))
            }
            2 -> {
                val offset = value as Offset
                val packed = offset.a
                // Unspecified offsets map to the shared unspecified vector
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    val x = Float.fromBits((packed shr 32).toInt())
                    // The high 32 bits hold x and the low 32 bits hold y, which reverses the
                    // packing in MapperFunction kind 4.
                    val y = Float.fromBits((offset.a and 0xffffffffL).toInt())
                    n_2(x, y)
                } else {
                    g0_2.a
                }
            }
            3 -> (value as LokiOverlayUiState).copy(orbState = LokiOrbState.Idle)
            4 -> {
                val match = value as h_2
                val text = match.value
                // Drops the leading character, so "@ann" gives the name "ann". An empty value
                // makes substring throw.
                val name = match.value.substring(1)
                val start = match.range.a
                // The end passed on is one more than range.d, so 4 becomes 5.
                val end = match.range.d + 1
                MentionMatch(text, start, end, name, null)
            }
            // Returns a copy, and all other OTP fields stay unchanged.
            5 -> (value as InsertOtpUiState).copy(
                remainingSeconds = 0,
                attemptCount = 0,
                isTimerRunning = false
            )
            else -> {
                val builder = value as AI.c_2<*>
                val config = builder.b as zI.q_2
                val validators = TJ.u_2.G0(config.a)
                // The same handlers list feeds both the T_2 and the N_2 calls.
                val handlers = TJ.u_2.G0(config.b)
                val expectSuccess = config.c
                builder.a(m_2.a, r_2.b(expectSuccess, null))
                builder.a(j_2.a, r_2.c(validators, null))
                builder.a(T_2.a, r_2.d(handlers, null))
                builder.a(N_2.a, r_2.e(handlers, null))
                Unit
            }
        }
    }
}
