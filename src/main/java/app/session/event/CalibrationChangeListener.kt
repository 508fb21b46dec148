package app.session.event

import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler

/**
 * Told by CalibrationDataStore when the relax value or the contraction range changes (the
 * unchanged one is null), with the reason of the change. It hands the change to the session's
 * calibration logging callback.
 */
class CalibrationChangeListener : (Double?, Double?, String) -> Unit {
    override fun invoke(relaxValue: Double?, contractionRange: Double?, context: String) {
        SessionEventHandler.startCallback?.invoke(relaxValue, contractionRange, context, System.currentTimeMillis())
    }
}
