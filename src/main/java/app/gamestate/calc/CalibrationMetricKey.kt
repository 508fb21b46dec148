/*
 * Key for a calibration metric, pairing its BaseCalibrationMetricType with a CalibrationReason
 * wherever a MetricMarker is expected.
 */
package app.gamestate.calc

import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import com.talratix.guarda.member.app.unified.lib.session.metrics.BaseCalibrationMetricType

class CalibrationMetricKey(
    val name: String,
    val metricType: BaseCalibrationMetricType,
    val reason: CalibrationReason,
) : MetricMarker
