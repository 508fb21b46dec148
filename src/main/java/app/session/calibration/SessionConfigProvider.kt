/*
 * Holds a Thresholds repository and a MainGameConfigs field that starts as null.
 */
package app.session.calibration

import pod.config.Thresholds

class SessionConfigProvider(
    private val sessionConfigurationRepository: Thresholds,
) {
    private var mainGameConfigs: MainGameConfigs? = null
}
