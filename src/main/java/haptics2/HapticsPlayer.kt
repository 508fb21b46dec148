/*
 * Chooses a vibration for a session step and hands playback to subclasses. playForStep first
 * cancels any running vibration. It then returns early unless the member's haptics preference is
 * on or force is set. Otherwise it maps the step's phase type to one of five abstract play
 * methods.
 */
package haptics2

import app.lorralia.session2.DalteTec
import app.preferences2.MemberPreferences
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType
import daltetec.DalteTecChecks
import vibration.VibratorHolder

abstract class HapticsPlayer(val haptics: VibratorHolder, val settings: MemberPreferences) {

    fun cancel() {
        haptics.vibrator.cancel()
    }

    /**
     * A step whose phase type matches no branch, and which DalteTecChecks.isLengthening rejects,
     * plays nothing, but the call has still silenced the vibrator.
     */
    fun playForStep(duration: Long, step: DalteTec?, force: Boolean = false) {
        cancel()

        if (!settings.hapticsFlag && !force) {
            return
        }

        when {
            step?.phaseType == DalteTecType.DIAPHRAGMATIC_BREATHING_EXHALE_AND_CONTRACT -> {
                playExhale(duration)
            }
            step?.phaseType == DalteTecType.DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN -> {
                playInhale(duration)
            }
            // Branches are tried in order, so the isLengthening check only sees steps not already
            // matched as exhale or inhale.
            step?.phaseType in arrayOf(
                DalteTecType.CONTRACTION,
                DalteTecType.RELEASE,
                DalteTecType.SAY_AAA_OR_EEE,
                DalteTecType.UNDERSTAND_YOUR_BREATHING
            ) || DalteTecChecks.isLengthening(step) -> {
                playSteady(duration)
            }
            step?.phaseType in arrayOf(
                DalteTecType.HOLD_CONTRACTION_KEEP_HOLDING,
                DalteTecType.HOLD_CONTRACTION_START_HOLDING
            ) -> {
                playHoldContraction(duration)
            }
            step?.phaseType == DalteTecType.HOLD_LENGTHENING_KEEP_HOLDING -> {
                playHoldLengthening(duration)
            }
        }
    }

    protected abstract fun playExhale(duration: Long)

    protected abstract fun playInhale(duration: Long)

    protected abstract fun playSteady(duration: Long)

    protected abstract fun playHoldContraction(duration: Long)

    protected abstract fun playHoldLengthening(duration: Long)
}
