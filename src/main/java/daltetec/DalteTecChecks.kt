/*
 * Tells whether a DalteTec's phase type is one of three lengthening types.
 */
package daltetec

import app.lorralia.session2.DalteTec
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType

/**
 * A null dalteTec or a null phaseType falls to else and gives false.
 */
fun isLengthening(dalteTec: DalteTec?): Boolean = when (dalteTec?.phaseType) {
    DalteTecType.HOLD_LENGTHENING_LENGTHEN_AND_HOLD,
    DalteTecType.CONTROL_LENGTHENING_GRADUALLY_LENGTHEN,
    DalteTecType.DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN -> true

    else -> false
}
